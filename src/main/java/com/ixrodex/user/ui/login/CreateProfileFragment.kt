/*
 * Collects the new account's fields, checks them locally and sends them through UserApi.register.
 * submit stops at the first failing check with a toast. Otherwise it builds a UserEntity, shows
 * the loading indicator and subscribes. On success it hands over to LoginFragment.onLoginSucceed;
 * on failure it shows the error. The binding lives only between onCreateView and onDestroyView.
 */
package com.ixrodex.user.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrodex.R
import com.ixrodex.databinding.CreateProfileFragmentBinding
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.io2main
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.isEmail
import com.melvetix.common.ext.toast

/**
 * Registration of a new account from the sign-in screen ("Create profile"): name, e-mail,
 * company, title, phone and a password typed twice. The server's /m/register/ signs the new user
 * in, and the start goes on as after a sign-in.
 */
class CreateProfileFragment : BasicFragment() {

    private val userApi = UserApi()

    /**
     * Set back to null once the view is gone, so the fragment holds no views after onDestroyView.
     */
    private var binding: CreateProfileFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = CreateProfileFragmentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.titleBar.setMMainTitle(getString(R.string.create_profile_title))
        b.btnNext.setOnClickListener { submit(b) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun submit(b: CreateProfileFragmentBinding) {
        // Names and email are trimmed but the passwords are not, so spaces in a password count and
        // must match.
        val first = b.createProfileFirst.text.toString().trim()
        val last = b.createProfileLatest.text.toString().trim()
        val email = b.createProfileEmail.text.toString().trim()
        val pwd1 = b.createProfilePwd1.text.toString()
        val pwd2 = b.createProfilePwd2.text.toString()
        // Checks run in order and only the first failure is shown: an empty last name with a bad
        // email shows only the name message. A value of 0 means every check passed.
        val error = when {
            first.isEmpty() || last.isEmpty() -> R.string.create_profile_name_required
            !email.isEmail() -> R.string.create_profile_email_invalid
            pwd1.isEmpty() -> R.string.create_profile_password_required
            pwd1 != pwd2 -> R.string.create_profile_password_mismatch
            else -> 0
        }
        if (error != 0) {
            requireContext().toast(getString(error))
            return
        }
        // The password is not part of the entity; it goes to register as its own argument.
        val entity = UserEntity().apply {
            firstName = first
            lastName = last
            useremail = email
            company = b.createProfileCompany.text.toString().trim()
            title = b.createProfileTitle.text.toString().trim()
            phoneNumber = b.createProfilePhone.text.toString().trim()
        }
        showLoading()
        userApi.register(entity, pwd1, "")
            .compose(io2main())
            .doFinally { closeLoading() }
            .subscribe({
                LoginFragment.onLoginSucceed(basicActivity)
            }, { e ->
                e.printStackTrace()
                requireContext().toast(e.message ?: getString(R.string.create_profile_failed))
            })
    }
}
