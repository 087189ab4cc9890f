/*
 * Edits the bio of the signed-in user held in GlobalHelper.user. save sends a copy of that user
 * with the new bio through UserApi.updateProfile. Only a "succeeded" result replaces
 * GlobalHelper.user, emits the bio to onBioUpdated subscribers, publishes the copy to
 * SettingFragment and closes the page.
 */
package com.ixrodex.user.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.ixrodex.R
import com.ixrodex.databinding.SettingEditBioBinding
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.toast
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * My bio on its own page: edit it and save it to the profile.
 */
open class EditBioFragment : BasicFragment() {

    companion object {
        /** The host's title while the page shows. */
        var legacyVisible: (title: String) -> Unit = {}

        /**
         * Static, so one subject serves all instances. hide exposes it as an Observable that
         * subscribers cannot push into, and only subscribers present at the moment of a save
         * receive the bio.
         */
        private val bioUpdated = PublishSubject.create<String>()

        /** Emits the bio each time it was saved. */
        fun onBioUpdated(): Observable<String> = bioUpdated.hide()
    }

    private var binding: SettingEditBioBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = SettingEditBioBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.bioEditor.setText(GlobalHelper.user?.bio)
        b.btnUpdate.setOnClickListener { save(b.bioEditor.text.toString().trim()) }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs each time the page becomes visible, so the host title is set again on return from
        // another page.
        legacyVisible(getString(R.string.setting_bio))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun save(bio: String) {
        val user = GlobalHelper.user ?: return
        // A Gson round trip makes a separate object, so GlobalHelper.user stays unchanged when the
        // server refuses the change or the call fails.
        val copy = Gson().fromJson(Gson().toJson(user), UserEntity::class.java)
        copy.bio = bio
        // Results arrive on the main thread, and the subscription is disposed with this fragment's
        // lifecycle, so the toasts and pop do not run after the fragment ends.
        UserApi().updateProfile(copy)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(false) }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ res ->
                if (res.has("result") && res["result"].asString == "succeeded") {
                    GlobalHelper.user = copy
                    bioUpdated.onNext(bio)
                    SettingFragment.publish(copy)
                    context?.toast(getString(R.string.setting_profile_saved))
                    pop()
                } else {
                    // A refusal shows the server's error text, or the network error message when
                    // the response has no "error" field.
                    context?.toast(res["error"]?.asString ?: getString(R.string.network_error))
                }
            }, {
                it.printStackTrace()
                context?.toast(getString(R.string.network_error))
            })
    }
}
