package com.ixrodex.pack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.GravityCompat
import com.ixrodex.R
import com.ixrodex.databinding.CampusActivityBinding
import com.ixrodex.overview.campus.home.OverviewCampusFragment
import com.ixrodex.slidemenu.campus.SlideMenuCampusFragment
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity

/**
 * The home of the selected campus: its name in the title bar, its overview (banners, home icons,
 * bulletins) as the first page, the pages its icons open on top of it, and its side menu behind
 * the title bar's menu button.
 */
class CampusActivity : BasicActivity() {

    companion object {
        /** The pid of the last push routed, so one push is not routed twice. */
        var MPID: String = ""

        /** What the title bar's search icon does (the campus' news search, set by the chooser). */
        var onSearchIconClickListener: ((View) -> Unit)? = null

        fun start(ctx: Context) {
            val intent = Intent(ctx, CampusActivity::class.java)
            if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    private lateinit var binding: CampusActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val campus = GlobalHelper.meeting
        if (campus == null) {
            finish()
            return
        }
        binding = CampusActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setMMainTitle(campus.navigationTitle.takeIf { it.isNotEmpty() } ?: campus.name)
        binding.titleBar.findViewById<LinearLayout>(com.melvetix.R.id.right_container)?.addView(ImageView(this).apply {
            setImageResource(android.R.drawable.ic_menu_more)
            contentDescription = getString(R.string.campus_menu)
            setOnClickListener { toggleMenu() }
        })

        // the side menu first: the pages the home opens start above the last fragment added, the overview
        if (supportFragmentManager.findFragmentById(R.id.campus_right_menu) == null) {
            val menu = SlideMenuCampusFragment.instance(ArrayList(campus.navMenus ?: arrayListOf()))
            menu.onCloseClickListener = { toggleMenu() }
            supportFragmentManager.beginTransaction().replace(R.id.campus_right_menu, menu).commit()
        } else {
            (supportFragmentManager.findFragmentById(R.id.campus_right_menu) as? SlideMenuCampusFragment)
                ?.onCloseClickListener = { toggleMenu() }
        }
        if (findFragment(OverviewCampusFragment::class.java) == null) {
            loadRootFragment(R.id.container, OverviewCampusFragment())
        }
    }

    /** Opens the side menu, or closes it when it is open. */
    fun toggleMenu() {
        val drawer = binding.campusDrawerLayout
        if (drawer.isDrawerOpen(GravityCompat.END)) drawer.closeDrawer(GravityCompat.END) else drawer.openDrawer(GravityCompat.END)
    }

    override fun onBackPressedSupport() {
        if (binding.campusDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.campusDrawerLayout.closeDrawer(GravityCompat.END)
            return
        }
        super.onBackPressedSupport()
    }
}
