/*
 * Hosts a full-screen WebView page that is opened either with a URL or with a raw HTML fragment
 * passed in launch extras, or that hands document links to an external viewer. The companion
 * functions build the Intent extras, bindIntent copies them into fields during onCreate, and
 * calculateAction then picks one Action, which decides whether to load a URL, render the HTML
 * template or finish. Every GET request from the page is refetched through OkHttp, with cookies
 * copied to and from the WebView CookieManager. Special URLs can run the shared extAction callback
 * once and set RESULT_OK for callers that used startForResult.
 */
package com.tool

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import pellara.widget.VideoEnabledWebChromeClient
import pellara.widget.VideoEnabledWebView
import pellara.widget.log.L

import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.browser.BrowserActivity
import com.google.android.gms.security.ProviderInstaller
import com.melvetix.widget.title.TitleBar
import com.v6.BaseActivity
import com.v6.utils.UiUtils
import com.cyrozo.ixrodex.OldIxroDex

import java.net.URISyntaxException
import java.security.KeyStore

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.Request

class WebActivity : BaseActivity() {

    private lateinit var mTitelBar: TitleBar
    private lateinit var mWebView: VideoEnabledWebView
    private var mDefTitle = "CX App"
    /**
     * Empty until bindIntent copies KEY_LINK; an empty value rules out both the DOC_LINK and
     * SPECIAL_LINK branches of calculateAction.
     */
    private var mDefUrl = ""
    /**
     * Replaced by the KEY_RAW_HTML extra in bindIntent, which may be null; any non-empty value
     * makes calculateAction return RAW_HTML before anything else is checked.
     */
    private var mRawHtml: String? = ""
    private var mAction = Action.NORMAL_LINK
    private var mErrorDialog: AlertDialog? = null
    private var mFileType: String? = null
    /**
     * Height seen on the previous global layout pass; the layout listener compares against it to
     * detect the view shrinking.
     */
    var lastWebHeight = 0
    internal var tips_block: View? = null
    private var btn_download: View? = null
    private var btn_thanks: View? = null
    /**
     * Set from KEY_IN_APP; when true, a URL ending in .pdf still loads inside the WebView because
     * calculateAction returns NORMAL_LINK before the document check.
     */
    private var goInApp = false

    enum class Action {
        DOC_LINK,
        FILE_LINK,
        SPECIAL_LINK,
        NORMAL_LINK,
        RAW_HTML
    }

    companion object {

        /**
         * Shared, process-wide callback run once by shouldOverrideUrlLoading on a matching URL,
         * then reset to a no-op so a later page cannot run it again.
         */
        var extAction: () -> Boolean = { false }

        fun openBrowser(context: Context, lnk: String?, title: String, fileType:String?) {
            if (lnk == null) return
            var link = ""
            link = when {
                lnk.startsWith("www.linkedin.com") -> "https://$lnk"
                lnk.startsWith("linkedin.com") -> "https://www.$lnk"
                !lnk.startsWith("http") -> AppConfig.getImageUrl(lnk)
                else ->lnk
            }
            CxMetrics.tracking(150, lnk, title)
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("KEY_TITLE", title)
            intent.putExtra("KEY_LINK", link)
            intent.putExtra("KEY_FILE_TYPE", fileType)
            context.startActivity(intent)
        }

        /**
         * Does nothing for a null context or an empty link; otherwise it forwards the link to
         * BrowserActivity instead of this activity.
         */
        fun go(context: Context?, link: String?, title: String) {
            if (context != null && link != null && link.isNotEmpty()) {
               BrowserActivity.start(context, link , title, true)
            }
        }

        /**
         * A mailto link is handed straight to a VIEW intent. A link starting with http travels as
         * KEY_LINK, and anything else is treated as an HTML fragment and sent as KEY_RAW_HTML.
         * When context is null the safe calls skip startActivity, so nothing opens.
         */
        fun goInApp(context: Context?, link: String?, title: String) {
            if (link != null && link.isNotEmpty()) {
                if(link.startsWith("mailto")) {
                    val uri = Uri.parse(link)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context?.startActivity(intent)
                    return
                }
                val intent = Intent(context, WebActivity::class.java)
                if (link.startsWith("http")) {
                    intent.putExtra("KEY_TITLE", title)
                    intent.putExtra("KEY_LINK", link)
                } else {
                    intent.putExtra("KEY_TITLE", title)
                    intent.putExtra("KEY_RAW_HTML", link)
                }
                // KEY_IN_APP makes calculateAction choose NORMAL_LINK, so document-like URLs stay
                // in the WebView instead of opening externally.
                intent.putExtra("KEY_IN_APP", true)
                CxMetrics.tracking(150, link, title)
                context?.startActivity(intent)
            }
        }

        fun loadHtml(context: Context, rawHtml: String?, title: String) {
            if (rawHtml == null) return
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("KEY_RAW_HTML", rawHtml)
            intent.putExtra("KEY_TITLE", title)
            context.startActivity(intent)
        }

        /**
         * The caller receives RESULT_OK whenever this activity pauses or reaches a matching back
         * or survey URL, since both paths call setResult.
         */
        fun startForResult(context: BaseActivity, link: String?, title: String, code: Int) {
            if (link == null) return
            CxMetrics.tracking(150, link, title)
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("KEY_LINK", link)
            intent.putExtra("KEY_TITLE", title)
            context.startActivityForResult(intent, code)
        }
    }

    private val cxWebViewClient = object : WebViewClient() {
        // OkHttp client used only by shouldInterceptRequest. It gets the TLSSocketFactory together
        // with the platform default X509 trust manager that OkHttp needs alongside a custom socket
        // factory.
        private val okHttp = OkHttpClient.Builder()
            .sslSocketFactory(TLSSocketFactory(), systemTrustManager()).build()

        // Platform default trust manager, so server certificates are validated
        private fun systemTrustManager(): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Passing a null KeyStore makes the factory use the system's installed certificate
            // authorities.
            factory.init(null as KeyStore?)
            return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

        // Loads every GET request through OkHttp and hands the stream back to the WebView
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
            try {
                // Only GET is refetched. Returning null for other methods lets the WebView send
                // them itself, because their request body is not available here.
                if (request.method != "GET") return null
                val builder = Request.Builder()
                val url = request.url.toString()
                request.requestHeaders?.forEach { (k, v) -> builder.header(k, v) }
                // The WebView's own cookies for this URL are copied into the OkHttp request, and
                // any Set-Cookie headers in the response are written back. This keeps both cookie
                // stores in step, so later WebView loads see sessions started here.
                CookieManager.getInstance().getCookie(url)?.let { builder.header("Cookie", it) }
                val mRequest = builder.url(url).build()
                val response = okHttp.newCall(mRequest).execute()
                response.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(url, it) }
                var contentType = response.header("Content-Type")
                // Strips parameters from the MIME type. For example, "text/html; charset=UTF-8"
                // becomes "text/html", "application/json; charset=x" becomes "application/json",
                // and a missing header stays null.
                contentType = if (contentType != null && contentType.contains("text/html")) {
                    "text/html"
                } else if (contentType != null && contentType.contains(";")) {
                    contentType.split(";")[0]
                } else {
                    contentType
                }
                val encoding = response.header("Content-Encoding") ?: "utf-8"
                val body = response.body!!
                return WebResourceResponse(contentType, encoding, body.byteStream())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            if (error != null) {
                error.certificate?.let {
                    Log.e("ssl", it.toString())
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading(true)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            closeLoading()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            closeLoading()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, newUrl: String?): Boolean {
            if (newUrl == null) return false
            // A URL containing both "back" and "ixrodex", or containing "surveydone", runs
            // extAction once, marks the result OK and is still loaded. Returning true stops the
            // WebView from starting a second load of the same URL.
            if((newUrl.contains("back") && newUrl.contains("ixrodex")) || newUrl.contains("surveydone")) {
                extAction.invoke()
                extAction = {false}
                setResult(Activity.RESULT_OK)
                view?.loadUrl(newUrl)
                return true
            }
            if (newUrl.startsWith("intent://")) {
                try {
                    val intent = Intent.parseUri(newUrl, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (!newUrl.startsWith("http")) {
                // Other non-http schemes are handed to the system as VIEW intents. When no app can
                // handle one, false lets the WebView try it.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(newUrl))
                    intent.flags = 805306368
                    startActivity(intent)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }

            } else {
                view?.loadUrl(newUrl)
            }

            return false
        }

    }

    /**
     * Wraps the raw HTML fragment in a page with a device-width viewport, padding and images
     * capped at the screen width. mRawHtml is inserted as-is, so its markup becomes part of the
     * body.
     */
    private fun getWebTemplate() = """
            <!DOCTYPE html>
            <html>
            <head>
             <meta name="viewport"  content="width=device-width"  />
            <style type="text/css" >
             body {
              word-wrap:break-word;
              font-family: cx_regular ;
              src: url('file:///android_assets/fonts/cx_regular.otf');
              font-size:1em;
              margin:0; padding:0.7em;
             }
             img{ max-width:100% !important; width:auto; height:auto; }
             iframe {
              width:100%
             }
            </style>
            </head>
            <body>
            $mRawHtml
            </body>
            </html>

            """

    private fun calculateAction(): Action {
        return when {
            !mRawHtml.isNullOrEmpty() -> Action.RAW_HTML

            goInApp -> Action.NORMAL_LINK

            mDefUrl.isNotEmpty() &&
                    (mDefUrl.endsWith(".pdf")
                            || mDefUrl.endsWith("excel")
                            || mDefUrl.endsWith("word")
                            || mDefUrl.endsWith("powerpoint"))
            -> Action.DOC_LINK

            !mFileType.isNullOrEmpty()
                    && (mFileType == "pdf"
                    || mFileType == "excel"
                    || mFileType == "word"
                    || mFileType == "powerpoint")
            -> Action.FILE_LINK

            mDefUrl.contains("files.iaug.org/download/")
            -> Action.SPECIAL_LINK

            else -> Action.NORMAL_LINK
        }
    }

    /**
     * Re-reads the new intent's extras into the fields. Nothing here recomputes mAction or loads a
     * page.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        bindIntent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.cyrozo.ixrodex.R.layout.activity_webview)
        // bindIntent has to run before calculateAction, which reads its fields, and setupWebView
        // has to run before mTitelBar is used, because that lateinit field is assigned there.
        bindIntent()
        setupWebView()
        try {
            // Asks Google Play services to update the security provider. Failures, such as Play
            // services being missing, are only logged, and loading continues.
            ProviderInstaller.installIfNeeded(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mTitelBar.mMainTitle = mDefTitle
        mAction = calculateAction()

        when (mAction) {
            Action.NORMAL_LINK -> {
                loadUrlWithCatch(mDefUrl)
            }

            Action.FILE_LINK,
            Action.SPECIAL_LINK,
            Action.DOC_LINK -> {
                // Document, file and special links are handed to OldIxroDex and this activity
                // finishes without showing the WebView.
                OldIxroDex.openExternalUrl(this, mDefUrl)
                finish()
            }

            Action.RAW_HTML -> {
                loadHtml(getWebTemplate())
            }
        }
    }

    private fun doFileLinkType(url: String) {
        tips_block!!.visibility = View.VISIBLE
        btn_download!!.setOnClickListener {
            OldIxroDex.openPdf(this@WebActivity, mDefUrl)
        }
        btn_thanks!!.setOnClickListener {
            val disappear = AlphaAnimation(1f, 0f)
            disappear.duration = 600
            disappear.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    tips_block!!.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            tips_block!!.startAnimation(disappear)
        }
        loadUrlWithCatch(url)
    }

    private fun getScale(): Int {
        val width = (this.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width.toDouble()
        val `val` = width / mWebView.width

        return (`val` * 100.0).toInt()
    }

    private fun setupWebView() {
        mWebView = findViewById<VideoEnabledWebView>(com.ixrodex.R.id.webview)
        mTitelBar = findViewById<TitleBar>(com.melvetix.R.id.title_bar)
        tips_block = findViewById<View>(com.cyrozo.ixrodex.R.id.tips_block)
        btn_download = findViewById<View>(com.cyrozo.ixrodex.R.id.btn_down)
        btn_thanks = findViewById<View>(com.cyrozo.ixrodex.R.id.btn_thx)

        with(mWebView.settings) {
            javaScriptEnabled = true
            allowFileAccess = true
            setSupportZoom(true)
            setDisplayZoomControls(false)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }

        mWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        with(mWebView.settings) {
            loadWithOverviewMode = true
            useWideViewPort = true
            setAppCacheEnabled(true)
        }

        // clearCache(false) clears only the in-memory cache. Combined with LOAD_NO_CACHE below, it
        // means pages are not served from cache.
        mWebView.clearCache(false)

        with(mWebView.settings) {
            setBuiltInZoomControls(true)
            setDomStorageEnabled(true)
            cacheMode = WebSettings.LOAD_NO_CACHE
            mediaPlaybackRequiresUserGesture = true
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        WebView.setWebContentsDebuggingEnabled(false)
        mWebView.requestFocus()
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Appends a marker with the Android release and package name to the platform user agent,
        // so servers can tell requests from this app apart.
        var ua = mWebView.settings.userAgentString + " "
        ua += "IXRODEX/STAGE(Android " + Build.VERSION.RELEASE + "; Package Name " + getApplication().packageName + ")"
        mWebView.settings.userAgentString = ua

        // mProgressDialog comes from BaseActivity and may be null, in which case no listener is
        // set. Pressing back while it is showing closes it and finishes the activity instead of
        // only dismissing the dialog.
        mProgressDialog?.setOnKeyListener { di, i, event ->
            if (i == KeyEvent.KEYCODE_BACK) {
                if (event.repeatCount == 0 && mProgressDialog != null && mProgressDialog!!.isShowing) {
                    closeLoading()
                    finish()
                    return@setOnKeyListener true
                }
            }
            false
        }

        mWebView.webViewClient = cxWebViewClient
        // Downloads are not saved by the WebView; the URL is passed to whatever app handles VIEW
        // for it.
        mWebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        val videoWebChromeClient = object : VideoEnabledWebChromeClient(this, null, mWebView) {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // The page title replaces the bar title only when mDefTitle is empty, so a title
                // supplied through the extras always wins.
                if (mDefTitle.isEmpty()) {
                    mTitelBar.mMainTitle = title
                }
            }

            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                // While the activity is finishing, super is used. Otherwise, returning false
                // leaves the alert to the WebView's default handling.
                return if (isFinishing) {
                    super.onJsAlert(view, url, message, result)
                } else false
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Hides the loading indicator once progress passes 50, for example at 60, without
                // waiting for onPageFinished.
                if (newProgress > 50) {
                    closeLoading()
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        mWebView.setWebChromeClient(videoWebChromeClient)
        videoWebChromeClient.setOnToggledFullscreen(object : VideoEnabledWebChromeClient.ToggledFullscreenCallback {
            override fun toggledFullscreen(fullscreen: Boolean) {
                // Entering video fullscreen sets the fullscreen and keep-screen-on flags and dims
                // system bars. Leaving clears both flags with a bitwise and of their inverse, so
                // other window flags survive.
                if (fullscreen) {
                    val attrs = window.attributes
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    window.attributes = attrs
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
                } else {
                    val attrs = window.attributes
                    attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                    attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
                    window.attributes = attrs
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
            }
        })

        // When the view shrinks while the page end is visible, scroll to keep the bottom in sight
        mWebView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val webView = mWebView
                // Content height is multiplied by the scale truncated to an Int. For example,
                // contentHeight 1000 at scale 2.0 gives 2000, and with height 1500 and scrollY 495
                // the remainder is 5, which counts as the end being visible.
                val contentTotalHeightToBottom = (webView.contentHeight * webView.scale.toInt()) - (webView.height + webView.scrollY)
                val isEndVisible = contentTotalHeightToBottom <= 10
                val deltaHeight = webView.height - lastWebHeight
                // Continuing that example, if the view shrinks from 1500 to 900, the delta is -600
                // and the page scrolls by 600 / 2.4 = 250 pixels. On the first pass lastWebHeight
                // is 0, so the delta is positive and nothing scrolls.
                if (deltaHeight < 0 && isEndVisible) {

                    val scaleFactor = 2.4
                    webView.scrollBy(0, ((lastWebHeight - webView.height) / scaleFactor).toInt())
                }
                // Updated on every pass so the next comparison only sees the change since the last
                // layout.
                lastWebHeight = webView.height
            }
        })
    }

    private fun bindIntent() {
        val intent = intent
        val title = intent.getStringExtra("KEY_TITLE")
        val link = intent.getStringExtra("KEY_LINK")
        goInApp = intent.getBooleanExtra("KEY_IN_APP", false)
        mRawHtml = intent.getStringExtra("KEY_RAW_HTML")
        // A missing file type becomes an empty string, which the FILE_LINK check skips.
        mFileType = intent.getStringExtra("KEY_FILE_TYPE") ?: ""

        // The title is kept at its default unless UiUtils returns a non-null value. A missing
        // KEY_LINK likewise keeps the previous mDefUrl rather than clearing it.
        UiUtils.shouldCapitalTitle(title)?.let {
            mDefTitle = it
        }
        link?.let {
            mDefUrl = it
        }

        L.d("WebActivity", "mDefUrl:$mDefUrl")
        L.d("WebActivity", "mDefTilt:$mDefTitle")
        L.d("WebActivity", "mFileType:$mFileType")
        L.d("WebActivity", "mRawHtml:$mRawHtml")
    }

    private fun loadUrlWithCatch(url: String) {
        L.showLog("loadUrlWithCatch:$url")
        try {
            mWebView.loadUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A null base URL loads the template without an origin from any site. Relative links in the
     * fragment therefore have nothing to resolve against.
     */
    private fun loadHtml(htmlStr: String) {
        try {
            mWebView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("onConfigurationChanged", "onConfigurationChanged")
    }

    /**
     * Pausing the WebView stops its timers and media while the activity is hidden. The result is
     * set to OK on every pause, so any caller of startForResult that sees this activity pause
     * receives RESULT_OK.
     */
    override fun onPause() {
        super.onPause()
        mWebView.onPause()
        setResult(Activity.RESULT_OK)
    }

    /**
     * Resumes the WebView that onPause suspended.
     */
    override fun onResume() {
        super.onResume()
        mWebView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mErrorDialog != null && mErrorDialog!!.isShowing) {
            mErrorDialog!!.dismiss()
        }
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
    }
}
