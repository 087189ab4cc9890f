/*
 * Shows either a web address or a raw HTML string inside a BrowserFragment. The companion starters
 * decide the route: PDF links and CampusActivity callers go to other router pages, and everything
 * else launches this activity with intent extras. onCreate reads those extras, sets up the title
 * bar and a close button, and then loads the fragment or finishes. Titles reported by the page
 * replace the main title only when the intent supplied none, and results from the fragment are
 * passed back to the caller.
 */
package com.ixrodex.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixrodex.CxMetrics
import com.ixrodex.CxTrackingFirebase
import com.ixrodex.R
import com.ixrodex.api.exception.UnauthorizedEntity
import com.ixrodex.pack.CampusActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.dimen
import com.melvetix.common.ext.onClick
import com.melvetix.widget.title.TitleBar

class BrowserActivity : BasicActivity(), IBrowserListener {

    companion object {

        private const val BROWSER_URI = "BROWSER_URI"
        private const val BROWSER_TITLE = "BROWSER_TITLE"
        private const val BROWSER_HAS_FOOTER = "BROWSER_HAS_FOOTER"
        private const val BROWSER_UNAUTHORIZED = "BROWSER_UNAUTHORIZED"

        // Opens raw HTML instead of just a link
        private const val BROWSER_RAW_HTML = "BROWSER_RAW_HTML"


        /**
         * Only the URI path is checked for the PDF case, so "/docs/a.pdf?x=1" still counts as a
         * PDF, and its query is ignored. A PDF link from a context that is not a BasicActivity
         * falls through to the later branches. hideFooter is stored under the BROWSER_HAS_FOOTER
         * key.
         */
        fun start(context: Context, url: String, title: String = "", hideFooter: Boolean = true) {
            // An empty url returns silently, with no navigation and no tracking.
            if(url.isEmpty()) return

            val path = Uri.parse(url).path ?: ""
            if (path.endsWith(".pdf") && context is BasicActivity) {
                SimpleRouter.P_PDF.start(context, bundle = Bundle().apply { putString("url", url) })
            } else if (context is CampusActivity) {
                SimpleRouter.P_IFRAME.start(context, 0, Bundle().apply { putString("url", url) })
            } else {
                val intent = Intent(context, BrowserActivity::class.java).apply {
                    putExtra(BROWSER_URI, url)
                    putExtra(BROWSER_TITLE, title)
                    putExtra(BROWSER_HAS_FOOTER, hideFooter)
                }
                context.startActivity(intent)
                // Metrics are recorded only on this branch. The two router branches above record
                // nothing here.
                CxMetrics.tracking(171, url, title)
            }

        }

        // Opens raw HTML instead of just a link
        fun openRawHtml(context: Context, rawHtml: String, title: String = ""){
            // Empty HTML is ignored, and otherwise the whole HTML string travels inside the Intent
            // extra.
            if(rawHtml.isEmpty()) return

                val intent = Intent(context, BrowserActivity::class.java)
                intent.putExtra(BROWSER_RAW_HTML, rawHtml)
                intent.putExtra(BROWSER_TITLE, title)
                context.startActivity(intent)
            CxMetrics.tracking(171, "raw html", title)

        }
    }

    override var pageCode: String = "p_web"

    /**
     * Becomes true once the intent supplied a title, which stops onReceivedTitle from overwriting
     * it.
     */
    private var hasTitle = false
    private var unauthorized: UnauthorizedEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.browser_activity)

        // A non-empty intent title is set as the main title and sends one visit_web event.
        intent.getStringExtra(BROWSER_TITLE).let {
            if (!it.isNullOrEmpty()) {
                hasTitle = true
                findViewById<TitleBar>(R.id.browser_title_bar).setMMainTitle(it)
                CxTrackingFirebase.cxTracking("visit_web").name(it).submit()
            }
        }

        // The minor title is the current meeting name, or an empty string when there is no
        // meeting.
        findViewById<TitleBar>(R.id.browser_title_bar).setMMinorTitle(GlobalHelper.meeting?.name ?: "")

        findViewById<TitleBar>(R.id.browser_title_bar).let {
            // Close button on the right side of the title bar
            it.findViewById<LinearLayout>(com.melvetix.R.id.right_container).apply {
                // Adds an 18dp close icon with a 12dp end margin, and tapping it behaves like the
                // back action.
                addView(ImageView(context).apply {
                    setBackgroundResource(R.drawable.ic_close_white_24dp)
                    layoutParams = LinearLayout.LayoutParams(
                        dimen(R.dimen.dp_18),
                        dimen(R.dimen.dp_18)
                    ).apply {
                        marginEnd = dimen(R.dimen.dp_12)
                    }
                    onClick {
                        onBackPressedSupport()
                    }
                })
            }
            it.findViewById<LinearLayout>(com.melvetix.R.id.left_container)
        }
        // Ensure there is a URI or raw HTML to show
        val raw = intent.getStringExtra(BROWSER_RAW_HTML)
        val uri = intent.getStringExtra(BROWSER_URI)

        // When both extras are missing there is nothing to show, so the activity closes before any
        // fragment is made.
        if(uri.isNullOrEmpty() && raw.isNullOrEmpty()) {
            finish();
            return;
        }
        unauthorized = intent.getParcelableExtra(BROWSER_UNAUTHORIZED) as UnauthorizedEntity?
         val fragment = if(!uri.isNullOrEmpty()) BrowserFragment.instance(this, uri)
            else BrowserFragment.instanceRawHtml(raw)

        // The URI takes precedence over raw HTML when both are present, and if the factory yields
        // null the activity closes instead of loading.
        if(fragment == null){
            finish();
        }
        else {
            // Registering this activity as listener is what routes the fragment's title and result
            // callbacks here.
            fragment.setOnBrowserListener(this)
            loadRootFragment(R.id.browser_container, fragment)
        }

    }

    /**
     * Passes the fragment's result code and data to the caller, then closes.
     */
    override fun onDestroyResult(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        finish()
    }

    override fun onReceivedTitle(title: String?) {

        if (!title.isNullOrEmpty() && !hasTitle && !title.startsWith("https://") && !title.startsWith(
                "http://"
            )
        ) {
            findViewById<TitleBar>(R.id.browser_title_bar).setMMainTitle(title)
            CxTrackingFirebase.cxTracking("visit_web").name(title).submit()
        }
    }

    /**
     * Only delegates to the base class; the close button also routes through here.
     */
    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
    }
}
