/*
 * A side-menu fragment that lists HomeIcons entries under a user header and above a footer with
 * app and legal information. The list comes from the arguments Bundle written by instance(), or
 * from SlideMenuMeetingSource when no list was supplied. onCreateHeader inflates the header, keeps
 * it in `header` and registers onUserUpdate, which later rewrites the header's views. Item
 * callbacks reach the parent class only through reBindEvent. onViewCreated calls it only when
 * AppConfig.usingNewEvent is false, so the callbacks must be set before the view is created or
 * reBindEvent must be called again.
 */
package com.ixrodex.slidemenu.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.slidemenu.SlideMenuFragment
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ext.getCxVersion
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.ext.autoTextSize
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.runOnUiThread
import com.melvetix.common.ext.versionCode
import com.melvetix.common.ext.visible
import java.util.ArrayList

class SlideMenuMeetingFragment : SlideMenuFragment() {

    companion object {

        private const val PARAMS_ENTITIES = "PARAMS_ENTITIES"

        /**
         * Stores the list under PARAMS_ENTITIES, so onCreate finds it and skips the fallback
         * source.
         */
        fun instance(entity: ArrayList<HomeIcons>): SlideMenuMeetingFragment {
            val fragment = SlideMenuMeetingFragment()
            val args = Bundle()
            args.putParcelableArrayList(
                PARAMS_ENTITIES,
                entity
            )
            fragment.arguments = args
            return fragment
        }

    }

    private var header: View? = null

    var onItemClick: ((View, HomeIcons) -> Unit)? = null

    /**
     * The default returns false for every item; reBindEvent hands it to the parent's
     * setOnItemClickListener.
     */
    var onBeforeItemClickListener: (HomeIcons) -> Boolean = { false }

    /**
     * The default opens the P_USER_SETTING route from basicActivity with request value 2, then
     * passes the clicked view to onCloseClickListener.
     */
    var onClickHeader: (View) -> Unit = {
        SimpleRouter.start(SimpleRouter.P_USER_SETTING, basicActivity, 2)
        onCloseClickListener.invoke(it)
    }

    /**
     * Lazy creation keeps one listener instance for this fragment; onCreateHeader registers it,
     * with the fragment passed alongside.
     */
    val onUserUpdate: GlobalHelper.OnUserUpdatedListener by lazy {
        object : GlobalHelper.OnUserUpdatedListener {
            override fun onUserUpdated(old: UserEntity?, entity: UserEntity?) {
                // Nothing changes when the new user is null, the activity is destroyed or the
                // fragment is detached; later updates still apply.
                if (entity == null) {
                    return
                }

                if (basicActivity.isDestroyed) {
                    return
                }

                if (isDetached) {
                    return
                }

                // Views are touched only on the UI thread and only once the header exists; names
                // are joined with a space, so "Ann" and "Lee" show as "Ann Lee".
                this@SlideMenuMeetingFragment.runOnUiThread {
                    header?.let {
                        it.findViewById<AvatarView>(R.id.slide_menu_avatar).bindAvatar(entity)
                        it.findViewById<TextView>(R.id.slide_menu_meeting_name).text =
                            "${entity.firstName} ${entity.lastName}"
                        it.findViewById<TextView>(R.id.slide_menu_meeting_title).text = entity.title
                        it.findViewById<TextView>(R.id.slide_menu_meeting_company).text =
                            entity.company
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fallback replaces the whole Bundle whenever arguments or the list are missing;
        // basicActivity!! throws if there is no activity at this point.
        val entities = arguments?.getParcelableArrayList<HomeIcons>(PARAMS_ENTITIES)
        if (arguments == null || entities == null) {
            arguments = Bundle()
            arguments!!.putParcelableArrayList(
                PARAMS_ENTITIES,
                SlideMenuMeetingSource(basicActivity!!).mData
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!AppConfig.usingNewEvent) {
            reBindEvent()
        }
    }

    /**
     * onItemClick is forwarded only when it is non-null, while onBeforeItemClickListener is always
     * passed, including its default.
     */
    fun reBindEvent() {
        onItemClick?.run {
            super.setOnItemAfterClickListener(this)
        }
        super.setOnItemClickListener(onBeforeItemClickListener)
    }

    override fun onCreateHeader(inflater: LayoutInflater, parent: ViewGroup): View? {
        // Taps on the layout and on the avatar both pass the header layout view, so onClickHeader
        // gets the same view either way; `header` is already assigned when a tap arrives.
        header =
            inflater.inflate(R.layout.slide_menu_meeting_header, parent, false).apply {
                findViewById<ConstraintLayout>(R.id.slide_menu_header_layout).onClick {
                    onClickHeader.invoke(header!!.findViewById(R.id.slide_menu_header_layout))
                }
                findViewById<AvatarView>(R.id.slide_menu_avatar).onClick {
                    onClickHeader.invoke(header!!.findViewById(R.id.slide_menu_header_layout))
                }
            }
        GlobalHelper.addOnUserUpdatedListener(onUserUpdate, this)
        return header
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateFooter(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.slide_menu_meeting_footer, parent, false).apply {
            val logo = findViewById<ImageView>(R.id.slide_menu_footer_logo)
            // The logo and domain views are shown or hidden from AppConfig flags.
            logo.visible(AppConfig.hasThecxappLogo)

            val domain = findViewById<TextView>(R.id.slide_menu_footer_domain)
            domain.visible(AppConfig.hasThecxappDomain)

            findViewById<TextView>(R.id.slide_menu_footer_version).autoTextSize()
            // The version text stays empty when there is no context or getCxVersion returns null;
            // tapping it shows the versionCode as a toast.
            findViewById<TextView>(R.id.slide_menu_footer_version).text =
                this@SlideMenuMeetingFragment.context?.run { getCxVersion() ?: "" } ?: ""
            findViewById<TextView>(R.id.slide_menu_footer_version).onClick {
                toast(this@SlideMenuMeetingFragment.context?.versionCode.toString())
            }
            GlobalHelper.config?.run {
                findViewById<TextView>(R.id.slide_menu_footer_copyright).text = terms.copyright.text
                findViewById<TextView>(R.id.slide_menu_footer_copyright).autoTextSize()
                findViewById<TextView>(R.id.slide_menu_footer_copyright).onClick {
                    // An empty link makes the tap do nothing.
                    if (terms.copyright.link.isEmpty()) {
                        return@onClick
                    }

                    BrowserActivity.start(requireContext(), terms.copyright.link)
                }
                findViewById<TextView>(R.id.slide_menu_footer_terms).text = terms.title
                findViewById<TextView>(R.id.slide_menu_footer_terms).autoTextSize()
                findViewById<TextView>(R.id.slide_menu_footer_terms).onClick {
                    // The metric is recorded before the link check, so it counts taps even when
                    // the terms link is empty.
                    CxMetrics.tracking(66)
                    if (terms.link.isEmpty()) {
                        return@onClick
                    }

                    BrowserActivity.start(requireContext(), terms.link)
                }
            }
        }
    }
}
