/*
 * Hosts fragment pages under a bound title bar, with a right-side drawer. setDefaultFragment loads
 * the root page and records its class and title. toNext, toHome and back presses change the
 * fragment stack and then call setPageTitle, which writes both titleVM and the activity title.
 * onCreate creates titleBinding, so the drawer and background methods may only run after it. The
 * drawer starts locked closed.
 */
package com.v6

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.melvetix.widget.dsl.onClick
import com.v6.ui.TitleVM
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.V6ActivityWithTitleBinding
import com.cyrozo.ixrodex.ui.main.fixTitleBar

abstract class BaseTitleActivity : BaseActivity() {

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; lockMenu, unlockMenu, drawerToggle
     * and setBackgroundColor read it.
     */
    lateinit var titleBinding: V6ActivityWithTitleBinding
    /**
     * Bound to the layout once in onCreate. A subclass that replaces it after that leaves the
     * binding holding the old instance.
     */
    var titleVM = TitleVM()
        protected set

    /**
     * home fragment class
     */
    private lateinit var homeFragmentClass: Class<BaseFragment<BaseTitleActivity>>

    /**
     * 初始页的标题
     */
    internal var defaultTitle = ""

    /**
     * Kept in step with the drawer lock mode by lockMenu and unlockMenu; it starts true to match
     * the lockMenu call in onCreate.
     */
    private var isLockMenu = true

    /**
     * 设置最外层右侧菜单Fragment
     * @param fragment BaseFragment
     */
    fun setDrawerFragment(fragment: BaseFragment<BaseTitleActivity>) {
        // Replaces whatever is in the right_drawer container and tags the fragment with its class
        // name.
        supportFragmentManager.beginTransaction()
                .replace(R.id.right_drawer, fragment, fragment::class.java.name)
                .commit()
    }

    /**
     * to next
     * @param target BaseFragment
     * @param customTitle String?
     */
    fun toNext(target: BaseFragment<BaseTitleActivity>, customTitle: String? = null) {
        // The page is started before the title is set. A non-null customTitle wins over the
        // target's own title.
        start(target)

        target.title.let {
            setPageTitle(customTitle ?: it)
        }
    }

    /**
     * 设置首页Fragment, 覆盖式加载
     * @param fragment BaseFragment<BaseTitleActivity>
     */
    fun setDefaultFragment(fragment: BaseFragment<BaseTitleActivity>?) {
        // A null fragment leaves the stack, the home class and both titles unchanged.
        if (fragment == null) return
        homeFragmentClass = fragment.javaClass
        // Loads only when no fragment of this class is already in the stack, so a repeat call adds
        // no duplicate root. The titles below are set either way.
        if (findFragment(homeFragmentClass) == null) {
            loadRootFragment(R.id.content_body, fragment, true, true)
        }
        setPageTitle(fragment.title)
        defaultTitle = fragment.title
    }

    /**
     * set page title
     * @param title String
     */
    open fun setPageTitle(title: String) {
        titleVM.title.set(title)
        setTitle(title)
    }

    /**
     * to home page
     */
    fun toHome() {
        // Passing false keeps the home fragment itself and removes only the pages above it.
        popTo(homeFragmentClass, false)
        setPageTitle(defaultTitle)
    }

    /**
     * back press
     */
    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // 在pop之后，更新标题
        supportDelegate.post {
            // The post defers this until the pop has finished, so topFragment is the new top page.
            // If that page is not a BaseFragment, the title stays as it was.
            val topFragment = topFragment
            if (topFragment is BaseFragment<*>) setPageTitle(topFragment.title)
        }
    }

    fun lockMenu() {
        isLockMenu = true
        titleBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun unlockMenu() {
        isLockMenu = false
        titleBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }


    fun drawerToggle() {
        titleBinding.rightDrawer.let {
            // Toggle: the drawer closes if it is open, and opens otherwise.
            if (titleBinding.drawerLayout.isDrawerOpen(it))
                titleBinding.drawerLayout.closeDrawer(it)
            else
                titleBinding.drawerLayout.openDrawer(it)

        }
    }

    fun setBackgroundColor(@ColorRes color: Int) {
        titleBinding.drawerLayout.setBackgroundColor(resources.getColor(color))
    }

    override fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun getBodyId(): Int = R.id.content_body

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //预测动画效果
        titleBinding = DataBindingUtil.setContentView(this, getContentLayout())
        // The enter transition is held until the first pre-draw, when the content has been laid
        // out. The listener removes itself, so it fires once.
        postponeEnterTransition()
        val decor = window.decorView
        decor.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        decor.viewTreeObserver.removeOnPreDrawListener(this)
                        startPostponedEnterTransition()
                        return true
                    }
                }
        )

        titleBinding.titlteVm = titleVM
        fixTitleBar(titleVM)
        // The back button goes through onBackPressedSupport, so it gets the same title refresh as
        // the system back key.
        findViewById<View>(R.id.btn_back).onClick { onBackPressedSupport() }
        lockMenu()
    }

    override fun getContentLayout(): Int = R.layout.v6_activity_with_title

}
