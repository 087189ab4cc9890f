package com.ixrodex.redirect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.ixrodex.R
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity

/**
 * Entry for links from outside the current screen (notifications, the media session, deep links)
 * and host of a single routed page.
 *
 * Started with a router path it shows that page. Otherwise, after the registered before-works ran,
 * a signed-in user's link goes on to the main activity, which handles the push entity; anyone else
 * goes to the launch screen.
 */
class RouterActivity : BasicActivity() {

    companion object {
        private const val ROUTER_PATH = "ROUTER_PATH"
        private const val ROUTER_ARGS = "ROUTER_ARGS"
        private const val MAIN_ACTIVITY = "com.ixrodex.mec.MecActivity"
        private const val LAUNCH_ACTIVITY = "com.ixrodex.splash.launch.LaunchActivity"

        /** Runs on every RouterActivity before it routes (set by the application). */
        var setRouterBeforeWorks: ((RouterActivity) -> Unit)? = null

        fun intent(context: Context, router: SimpleRouter, bundle: Bundle?): Intent =
            Intent(context, RouterActivity::class.java)
                .putExtra(ROUTER_PATH, router.path)
                .putExtra(ROUTER_ARGS, bundle ?: Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRouterBeforeWorks?.invoke(this)

        val path = intent?.getStringExtra(ROUTER_PATH)
        if (path != null) {
            // The same id on every create, so the pages restored after a device turn find their container.
            val container = FrameLayout(this).apply { id = R.id.router_container }
            setContentView(container)
            if (savedInstanceState == null) {
                val page = SimpleRouter[path].createPage(intent.getBundleExtra(ROUTER_ARGS))
                if (page == null) {
                    finish()
                    return
                }
                loadRootFragment(container.id, page)
            }
            return
        }

        val next = Intent().setClassName(this, if (GlobalHelper.user != null) MAIN_ACTIVITY else LAUNCH_ACTIVITY)
        intent?.extras?.let { next.putExtras(it) }
        intent?.data?.let { next.data = it }
        next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(next)
        finish()
    }
}
