package com.ixrodex.slidemenu.campus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.databinding.SlideMenuCampusFooterBinding
import com.ixrodex.databinding.SlideMenuCampusHeaderBinding
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.slidemenu.SlideMenuFragment
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ext.getCxVersion
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.autoTextSize
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.visible

import java.util.ArrayList

class SlideMenuCampusFragment : SlideMenuFragment() {

    override fun onCreateHeader(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = SlideMenuCampusHeaderBinding.inflate(inflater, parent, false)

        // Basic user info
        GlobalHelper.user?.let { user ->
            binding.root.findViewById<AvatarView>(R.id.slide_menu_avatar).run {
                // The initial bind uses the user present right now; if there is none, the avatar
                // stays unbound until the listener fires.
                bindAvatar(this, user.firstName, user.lastName, AppConfig.getImageUrl(user.image))
            }
        }
        // 监听用户变化
        GlobalHelper.addOnUserUpdatedListener(object : GlobalHelper.OnUserUpdatedListener {
            override fun onUserUpdated(old: UserEntity?, entity: UserEntity?) {
                binding.root.findViewById<AvatarView>(R.id.slide_menu_avatar).run {
                    // When the new user is null, the names are bound as null and getImageUrl
                    // receives an empty image path.
                    bindAvatar(this, entity?.firstName, entity?.lastName, AppConfig.getImageUrl(entity?.image ?: ""))
                }
            }
        }, this)

        binding.slideMenuHeaderLayout.onClick {
            // The host activity must be a BasicActivity for this cast to succeed. The menu closes
            // only after the profile page has been started.
            SimpleRouter.P_USER_PROFILE.start(activity as BasicActivity)
            onCloseClickListener.invoke(this)
        }
        // The binding variable is set once here, so later user changes reach only the avatar
        // through the listener.
        binding.user = GlobalHelper.user
        return binding.root
    }

    override fun onCreateFooter(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = SlideMenuCampusFooterBinding.inflate(inflater, parent, false)
        binding.slideMenuFooterVersion.autoTextSize()
        // The version text is left empty when the fragment has no context.
        binding.slideMenuFooterVersion.text = context?.getCxVersion() ?: ""
        // The logo and domain views may be absent from the layout, and the ?. call skips them when
        // they are.
        binding.root.findViewById<View>(R.id.slide_menu_campus_logo)?.visible(AppConfig.hasThecxappLogo)
        binding.root.findViewById<View>(R.id.slide_menu_campus_domain)?.visible(AppConfig.hasThecxappDomain)

        // Non basic content
        GlobalHelper.config?.let { config ->
            binding.slideMenuFooterCopyright.autoTextSize()
            binding.slideMenuFooterCopyright.text = config.terms?.copyright?.text

            binding.slideMenuFooterCopyright.onClick {
                val link = config.terms?.copyright?.link
                // With no link the tap does nothing and the menu stays open.
                if (link.isNullOrEmpty()) return@onClick

                BrowserActivity.start(requireContext(), link)
                onCloseClickListener.invoke(this)
            }

            binding.slideMenuFooterTerms.text = config.terms?.title

            binding.slideMenuFooterTerms.autoTextSize()
            binding.slideMenuFooterTerms.onClick {
                // The metrics event is recorded on every terms tap, even when the link turns out
                // to be empty.
                CxMetrics.tracking(66)
                val link = config.terms?.link
                if (link.isNullOrEmpty()) return@onClick

                BrowserActivity.start(requireContext(), link)
                onCloseClickListener.invoke(this)
            }
        }

        return binding.root
    }

    companion object {
        private const val PARAMS_ENTITIES = "PARAMS_ENTITIES"

        fun instance(entity: ArrayList<HomeIcons>): SlideMenuCampusFragment {
            return SlideMenuCampusFragment().apply {
                arguments = Bundle().apply {
                    // The list travels as a parcelable ArrayList inside the arguments, so it is
                    // still there when the fragment is recreated.
                    putParcelableArrayList(PARAMS_ENTITIES, entity)
                }
            }
        }
    }
}
