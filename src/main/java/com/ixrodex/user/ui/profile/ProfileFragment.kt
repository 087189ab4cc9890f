/*
 * Shows the signed-in user's profile: avatar, name, title, company, bio, neighborhood, a LinkedIn
 * button, organizational structure, attributes, and edit and preference buttons. onViewCreated
 * either refreshes the user through UserApi when a meeting is present or renders the cached
 * GlobalHelper user at once. afterLoading fills every view, and it runs again whenever
 * GlobalHelper reports a user update. The button layout and labels depend on whether the current
 * GlobalHelper meeting hasNews. Region selection and the title report go through companion lambdas
 * that do nothing until they are assigned.
 */
package com.ixrodex.user.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ixrodex.R
import com.ixrodex.attendees.ui.organizational_structure.OrgStructurePatch
import com.ixrodex.basic.BasicUserEntity
import com.ixrodex.basic.UserAttributesPatch
import com.ixrodex.basic.UserInformationPatch
import com.ixrodex.globaldirectory.GDHomeActivity
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.main.source.meetings.entities.hasNews
import com.ixrodex.pack.CampusActivity
import com.cyrozo.ixrodex.temp.MeetingActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.io2main
import com.ixrodex.utils.subscribePlus
import com.ixrodex.utils.ext.setTextOrGone
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.string
import com.melvetix.common.ext.autoTextSize
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import com.melvetix.common.ext.onClick
import com.melvetix.widget.dsl.dimen
import com.melvetix.widget.title.TitleBar
import com.uber.autodispose.AutoDispose

/**
 * The default for meeting is read from GlobalHelper when the fragment is constructed. Later checks
 * combine this field with a fresh GlobalHelper.getMeeting() call, and the two values can differ.
 */
class ProfileFragment(val meeting: Meeting? = GlobalHelper.getMeeting()) : BasicFragment() {
    companion object {
        /**
         * Both lambdas are shared by all instances and default to empty bodies, so clicks and
         * visibility calls do nothing until they are reassigned.
         */
        var toSelRegion: (activity: BasicActivity) -> Unit = {}
        var legacyVisible : (title: String) -> Unit = {}
    }

    /**
     * Kept across afterLoading calls so that a user update rebinds one patch rather than building
     * a new one with new callbacks.
     */
    private var attributesPatch: UserAttributesPatch? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.user_profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title bar is hidden inside these host activities. It is also hidden whenever a
        // meeting is present, further down.
        when (activity) {
            is CampusActivity, is MeetingActivity, is  GDHomeActivity -> {
                requireView().findViewById<TitleBar>(R.id.title_bar).gone()
            }
        }
        // requireNotNull throws IllegalStateException if no user is stored, so this screen needs a
        // logged-in user.
        requireNotNull(GlobalHelper.getUser()).let { user ->
            if (meeting != null) {
                requireView().findViewById<TitleBar>(R.id.title_bar).gone()
                // The fetched profile is written to GlobalHelper in doOnSuccess. The view is then
                // rendered from GlobalHelper.getUser() rather than from the emitted value.
                // AutoDispose ends the request with scopeOnDestory, and the loading indicator is
                // closed on success, error or disposal.
                UserApi().profile(user).compose(io2main())
                    .doOnSuccess { GlobalHelper.setUser(it) }
                    .doOnSubscribe { showLoading() }
                    .doFinally { closeLoading() }
                    .`as`(AutoDispose.autoDisposable(scopeOnDestory))
                    .subscribePlus {
                        afterLoading(requireNotNull(GlobalHelper.getUser()), view)
                    }
            }else{
                afterLoading(user, view)
            }
            // Registered with this fragment as the owner. Every user update re-renders the whole
            // profile, and null entities are ignored.
            GlobalHelper.addOnUserUpdatedListener(object : GlobalHelper.OnUserUpdatedListener {
                override fun onUserUpdated(old: UserEntity?, entity: UserEntity?) {
                    entity?.let {
                        afterLoading(it, view)
                    }
                }
            }, this)
        }
    }

    /**
     * Can run several times for one view: once after the initial load and again on each user
     * update. The user must also be a BasicUserEntity, or the casts throw ClassCastException.
     */
    private fun afterLoading(user: UserEntity, view: View) {
        requireView().findViewById<AvatarView>(R.id.user_avatar)
            .bindAvatar(user as BasicUserEntity)
        setUserInfo(user)
        UserInformationPatch().bind(
            view.findViewById(R.id.user_patch_information),
            user as BasicUserEntity
        )
        setOrgStructure(user, view)
        setAttributes(user, view)

        // The two-button row needs both a meeting on this fragment and news on the current global
        // meeting. Otherwise the single-button row is shown.
        if (meeting != null && GlobalHelper.getMeeting().hasNews()) {
            requireView().findViewById<LinearLayout>(R.id.edt_one_btn_style).gone()
            requireView().findViewById<LinearLayout>(R.id.edt_two_btn_style).visible()
            requireView().findViewById<CButton>(R.id.btn_edit_preference_2).visible()
        } else {
            requireView().findViewById<LinearLayout>(R.id.edt_one_btn_style).visible()
            requireView().findViewById<LinearLayout>(R.id.edt_two_btn_style).gone()
            requireView().findViewById<CButton>(R.id.btn_edit_preference_2).gone()
        }

        // Shown only when the current meeting has news and a non-empty id
        requireView().findViewById<CButton>(R.id.btn_edit_preference_1)
            .gone(!(GlobalHelper.getMeeting().hasNews() && !GlobalHelper.getMeeting()?.id.isNullOrEmpty()))
        requireView().findViewById<CButton>(R.id.btn_edit_preference_1).onClick {
            toSelRegion(basicActivity)
        }

        requireView().findViewById<CButton>(R.id.btn_edit_profile_1).apply { autoTextSize(context.dimen(R.dimen.sp_11)) }
        requireView().findViewById<CButton>(R.id.btn_edit_profile_1).onClick {
            SimpleRouter.P_USER_SETTING.start(basicActivity)
        }
        // The label is chosen by hasNews alone. For example, a meeting without news gets
        // user_profile_amp_preferences_2.
        requireView().findViewById<CButton>(R.id.btn_edit_profile_1).text = if (GlobalHelper.getMeeting().hasNews()) requireContext().string(R.string.user_profile_amp_preferences) else requireContext().string(R.string.user_profile_amp_preferences_2)

        requireView().findViewById<CButton>(R.id.btn_edit_profile_2).apply { autoTextSize(context.dimen(R.dimen.sp_11)) }
        requireView().findViewById<CButton>(R.id.btn_edit_profile_2).onClick {
            SimpleRouter.P_USER_SETTING.start(basicActivity)
        }
        requireView().findViewById<CButton>(R.id.btn_edit_preference_2).onClick {
            toSelRegion(basicActivity)
        }
    }

    private fun setUserInfo(entity: UserEntity) {
        requireView().findViewById<TextView>(R.id.username).text =
            "${entity.firstName} ${entity.lastName}"
        requireView().findViewById<TextView>(R.id.user_title).text = entity.title
        requireView().findViewById<TextView>(R.id.user_company).text = entity.company
        requireView().findViewById<TextView>(R.id.user_bio).setTextOrGone(entity.bio)
        // The neighborhood row is hidden entirely when the value is null or empty, not just its
        // text.
        requireView().findViewById<LinearLayout>(R.id.user_neighborhood_layout).visible(
            !entity.neighborhood.isNullOrEmpty()
        )
        requireView().findViewById<TextView>(R.id.user_neighborhood).setTextOrGone(entity.neighborhood)

        // The icon and the button use the same test. Both need the user's isLinkedInShown flag and
        // a non-empty URL.
        requireView().findViewById<ImageView>(R.id.user_icon_linkedin).visible(
            entity.isLinkedInShown && !entity.linkedInURL.isNullOrEmpty()
        )
        requireView().findViewById<CButton>(R.id.btn_linkedin).visible(
            entity.isLinkedInShown && !entity.linkedInURL.isNullOrEmpty()
        )

        // The listener captures the entity from this bind. A later afterLoading replaces it with
        // the newer user.
        requireView().findViewById<CButton>(R.id.btn_linkedin).onClick {
            if (!entity.linkedInURL.isNullOrEmpty()) {
                openProfileInLinkedinApp(entity.linkedInURL!!)
            }
        }

    }

    /**
     * First targets the LinkedIn app package. If startActivity throws, for example because that
     * app is not installed, the URL is opened with any app that can view it.
     */
    private fun openProfileInLinkedinApp(profileUrl: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(profileUrl))
            intent.setPackage("com.linkedin.android")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(profileUrl)))
        }
    }

    /**
     * Reports the profile title through the companion callback each time the fragment becomes
     * visible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        legacyVisible(getString(R.string.user_profile_title))
    }

    private fun setAttributes(user: UserEntity, view: View) {
        // Created only on the first call, so the callbacks keep the view passed in at that time.
        if (attributesPatch == null) {
            attributesPatch = UserAttributesPatch(this).apply {
                setOnLoaded {
                    // The divider under the attributes is shown only when the attributes view
                    // itself ended up VISIBLE after loading.
                    view.findViewById<View>(R.id.user_patch_attributes_line).visible(
                        view.findViewById<View>(R.id.user_patch_attributes).visibility == View.VISIBLE
                    )
                }
                // A tapped attribute opens the global directory, with the attribute passed under
                // the "attribute" key.
                setOnAttributesClick { _, attribute ->
                    SimpleRouter.P_GLOBAL_DIRECTORY.start(this@ProfileFragment, bundle = Bundle().apply {
                        putString("attribute", attribute)
                    })
                }
            }
        }
        attributesPatch?.bind(
            view.findViewById(R.id.user_patch_attributes),
            user as BasicUserEntity
        )
    }

    private fun setOrgStructure(user: UserEntity, view: View) {
        // Unlike the attributes patch, a new instance is built and bound on every call.
        OrgStructurePatch(
            this, user as BasicUserEntity
        ).bind(view.findViewById(R.id.user_patch_organizational_structure))
    }
}
