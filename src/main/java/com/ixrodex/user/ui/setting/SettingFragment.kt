package com.ixrodex.user.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.ixrodex.R
import com.ixrodex.databinding.SettingFragmentBinding
import com.ixrodex.notifications.source.remote.PushApi
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.toast
import com.melvirex.PushHelper
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * 个人设置
 *
 * Edit my profile: name, title, company, location, phone, LinkedIn link, what others may see
 * (e-mail, phone, LinkedIn) and which notifications I get; the bio on its own page. Also sign
 * out and delete the account.
 */
open class SettingFragment : BasicFragment() {

    companion object {
        private val userUpdated = PublishSubject.create<UserEntity>()

        /** Emits the user each time the profile was saved. */
        fun onUserUpdated(): Observable<UserEntity> = userUpdated.hide()

        /** Saved profile, as the server and GlobalHelper now hold it. */
        internal fun publish(user: UserEntity) = userUpdated.onNext(user)
    }

    protected val userApi by lazy { UserApi() }
    private var binding: SettingFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = SettingFragmentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val user = GlobalHelper.user ?: return
        show(b, user)
        b.btnBio.setOnClickListener { start(EditBioFragment()) }
        b.userSettingSubmit.setOnClickListener { save() }
        b.btnLogout.setOnClickListener { confirm(R.string.setting_logout_confirm) { logout() } }
        b.btnRemove.setOnClickListener { confirm(R.string.setting_delete_account_confirm) { deleteAccount() } }
        b.btnImportLinkedin.gone()
        b.btnUploadProfile.gone()
        b.btnUpdatePwdLayout.gone()
        b.userSettingBeacon.gone()
        b.userSettingShareBookDesk.gone()
        b.userSettingSharing.gone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun show(b: SettingFragmentBinding, user: UserEntity) {
        b.ivAvatar.bindAvatar(user.firstName, user.lastName, user.image)
        b.edtFirst.setText(user.firstName)
        b.edtLast.setText(user.lastName)
        b.edtTitle.setText(user.title)
        b.edtCompany.setText(user.company)
        b.edtLocation.setText(user.location)
        b.edtPhone.setText(user.phoneNumber)
        b.edtEmail.setText(user.email)
        b.edtEmail.isEnabled = false
        b.edtLinkedinUrl.setText(user.linkedInURL)
        b.toggleAllowEmail.isChecked = user.allowEmail
        b.togglePhone.isChecked = user.isPhoneShown
        b.toggleAllowLinkedin.isChecked = user.isLinkedInShown
        b.toggleNotification.isChecked = user.receiveNotifications != false
        b.toggleSurvey.isChecked = user.notifySurveys
        b.toggleActivitySteamComment.isChecked = user.notifyComments
        b.toggleActivitySteamLike.isChecked = user.notifyLikes
        b.toggleFollowsComment.isChecked = user.notifyFollowingComments
        b.toggleFollowsLike.isChecked = user.notifyFollowingLikes
    }

    /** The user as the form now says; null (with a message) when a required field is empty. */
    fun edited(): UserEntity? {
        val b = binding ?: return null
        val user = GlobalHelper.user ?: return null
        val first = b.edtFirst.text.toString().trim()
        val last = b.edtLast.text.toString().trim()
        if (first.isEmpty() || last.isEmpty()) {
            context?.toast(getString(R.string.setting_name_required))
            return null
        }
        val copy = Gson().fromJson(Gson().toJson(user), UserEntity::class.java)
        copy.firstName = first
        copy.lastName = last
        copy.title = b.edtTitle.text.toString().trim()
        copy.company = b.edtCompany.text.toString().trim()
        copy.location = b.edtLocation.text.toString().trim()
        copy.phoneNumber = b.edtPhone.text.toString().trim()
        copy.linkedInURL = b.edtLinkedinUrl.text.toString().trim()
        copy.allowEmail = b.toggleAllowEmail.isChecked
        copy.isPhoneShown = b.togglePhone.isChecked
        copy.isLinkedInShown = b.toggleAllowLinkedin.isChecked
        copy.receiveNotifications = b.toggleNotification.isChecked
        copy.notifySurveys = b.toggleSurvey.isChecked
        copy.notifyComments = b.toggleActivitySteamComment.isChecked
        copy.notifyLikes = b.toggleActivitySteamLike.isChecked
        copy.notifyFollowingComments = b.toggleFollowsComment.isChecked
        copy.notifyFollowingLikes = b.toggleFollowsLike.isChecked
        return copy
    }

    fun save() {
        val user = edited() ?: return
        userApi.updateProfile(user)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(false) }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ res ->
                if (res.has("result") && res["result"].asString == "succeeded") {
                    GlobalHelper.user = user
                    publish(user)
                    onSaved()
                } else {
                    context?.toast(res["error"]?.asString ?: getString(R.string.network_error))
                }
            }, {
                it.printStackTrace()
                context?.toast(getString(R.string.network_error))
            })
    }

    /** The profile was saved. */
    protected open fun onSaved() {
        context?.toast(getString(R.string.setting_profile_saved))
    }

    private fun confirm(message: Int, action: () -> Unit) {
        AlertDialog.Builder(requireContext()).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> action() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Signs out here and on the server, then starts over at the launch screen. */
    fun logout() {
        val ctx = requireContext().applicationContext
        // The device's push token comes off the server first, while the session still holds.
        PushApi().removePushToken(PushHelper.getPushToken()).onErrorReturnItem(false)
            .flatMap { userApi.logout().subscribeOn(Schedulers.io()) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { SimpleRouter.ACTION_LOGOUT_SILENT.start(ctx) }
            .subscribe({}, { it.printStackTrace() })
    }

    fun deleteAccount() {
        userApi.deleteAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ res ->
                if (res.has("result") && res["result"].asString == "succeeded") logout()
                else context?.toast(res["error"]?.asString ?: getString(R.string.network_error))
            }, {
                it.printStackTrace()
                context?.toast(getString(R.string.network_error))
            })
    }
}
