/*
 * Shows a two-page splash pager with a card-flip transition and a custom scroller, then after one
 * second runs an interceptor chain. The chain's final target invokes the callback registered
 * through onAfterLaunch. That callback lives in the companion, so it must be set before the chain
 * reaches its target, and it stays set for later launches. A duplicate launcher start on a
 * non-root task finishes at once.
 */
package com.ixrodex.splash.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixrodex.R
import com.ixrodex.overview.campus.animation.CardFlipPageTransformer
import com.ixrodex.splash.launch.interceptors.AskBackgroundLocationAllowInterceptor
import com.ixrodex.splash.launch.interceptors.ConfigureInterceptor
import com.ixrodex.splash.launch.interceptors.IfShouldVideoInterceptor
import com.ixrodex.splash.launch.interceptors.InterceptorChain
import com.ixrodex.splash.launch.interceptors.PermissionsInterceptor
import com.ixrodex.splash.launch.interceptors.PermissonDescrptionInterceptor
import com.ixrodex.splash.launch.interceptors.ProfileInterceptor
import com.ixrodex.splash.launch.interceptors.Target
import com.ixrodex.widget.NoScrollViewPager
import com.ixrodex.widget.viewpager.ViewPagerScroller
import com.melvetix.common.base.BasicActivity
import kotlinx.android.synthetic.main.launch_activity.*

class LaunchActivity : BasicActivity() {
    companion object {

        /**
         * Defaults to a no-op, so if nothing is registered the flow ends without further action.
         */
        private var onAfterLaunch: LaunchActivity.() -> Unit = {}

        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, LaunchActivity::class.java))
        }

        fun onAfterLaunch(method: LaunchActivity.() -> Unit) {
            onAfterLaunch = method
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A MAIN/LAUNCHER intent arriving while this activity is not the task root means a task
        // already exists beneath it. The activity finishes instead of repeating the splash.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        setContentView(R.layout.launch_activity)
        launch_view_pager.adapter = LaunchPagerAdapter()
        launch_view_pager.setPageTransformer(true, CardFlipPageTransformer())
        val scroller = ViewPagerScroller(this, 2400)
        scroller.initViewPagerScroll(launch_view_pager)
        launch_view_pager.postDelayed({
            val next = object : Target {
                override fun proceed() {
                    onAfterLaunch(this@LaunchActivity)
                }
            }
            // The merged interceptor puts the configuration and profile steps together with the
            // video check as one chain entry. next is given to the chain as its final target.
            val chain = InterceptorChain(this@LaunchActivity, next)
            chain.addInterceptor(PermissonDescrptionInterceptor())
            chain.addInterceptor(AskBackgroundLocationAllowInterceptor())
            chain.addInterceptor(PermissionsInterceptor())
            val interceptor = IfShouldVideoInterceptor()
            interceptor.merge(ConfigureInterceptor())
            interceptor.merge(ProfileInterceptor())
            chain.addInterceptor(interceptor)
            chain.proceed()
        },1000)
    }

    override fun onResume() {
        super.onResume()
        enterFullScreen()
    }
}
