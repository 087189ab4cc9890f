/*
 * A bottom popup form that checks the visitor's name and email on the device, then sends the
 * invite through EnvoyCore in the activity's lifecycle scope. arrival holds the chosen time: the
 * date-time wheel writes into it, and its setter keeps the shown text in step once the layout is
 * bound. The loading dialog is opened and closed under the same tag around the request.
 */
package com.ixrodex.envoy

import androidx.lifecycle.lifecycleScope
import com.ixrodex.R
import com.ixrodex.databinding.VisitorInvitePopupBinding
import com.ixrodex.widget.wheel.date.DateTimeSelectorWidget
import com.lxj.xpopup.core.BottomPopupView
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.toast
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * Invites a visitor: full name, email, arrival time (the next full hour unless changed), a note
 * and whether the host is told. Name and email are required; a sent invite closes the popup and
 * calls onInviteSucceed.
 */
class EnvoyInvitePopup(
    val activity: BasicActivity,
    val envoyCore: EnvoyCore,
    val onInviteSucceed: () -> Unit
) : BottomPopupView(activity) {

    private lateinit var binding: VisitorInvitePopupBinding

    /** When the visitor is expected. */
    var arrival: ZonedDateTime = ZonedDateTime.now().truncatedTo(ChronoUnit.HOURS).plusHours(1)
        set(value) {
            field = value
            // The setter can run before onCreate binds the layout; the check skips the text then,
            // and onCreate shows the value itself.
            if (::binding.isInitialized) binding.visitorArrivalTimeValue.text = value.format(ARRIVAL_FORMAT)
        }

    override fun getImplLayoutId(): Int = R.layout.visitor_invite_popup

    override fun onCreate() {
        super.onCreate()
        // The layout named by getImplLayoutId is bound as the first child of the popup's
        // container.
        binding = VisitorInvitePopupBinding.bind(bottomPopupContainer.getChildAt(0))
        binding.visitorArrivalTimeValue.text = arrival.format(ARRIVAL_FORMAT)
        DateTimeSelectorWidget(arrival.zone).selected(arrival).onSelected { arrival = it }.onDone { arrival = it }
            .build(binding.dateTimeSelector.root)
        binding.btnCancel.onClick { dismiss() }
        binding.btnSubmit.onClick { submit() }
    }

    fun submit() {
        val name = binding.tvVisitorFullName.text?.toString()?.trim().orEmpty()
        val email = binding.tvVisitorEmail.text?.toString()?.trim().orEmpty()
        // Both fields are checked before returning, so both errors show at once; an empty email
        // fails the platform's email pattern too.
        binding.tvlVisitorFullName.error = if (name.isEmpty()) activity.getString(R.string.visitor_name_required) else null
        binding.tvlVisitorEmail.error = if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches())
            activity.getString(R.string.visitor_email_invalid) else null
        if (binding.tvlVisitorFullName.error != null || binding.tvlVisitorEmail.error != null) return

        // The note and the notify switch are read when the request starts; on failure the popup
        // stays open so the user can send again.
        activity.lifecycleScope.launch {
            activity.showLoading("envoyInvite")
            val invite = envoyCore.invite(name, email, arrival, binding.edtNote.text.toString(), binding.sbNotify.isChecked)
            activity.closeLoading("envoyInvite")
            if (invite == null) {
                toast("Invite failed")
            } else {
                dismiss()
                onInviteSucceed()
            }
        }
    }

    companion object {
        private val ARRIVAL_FORMAT = DateTimeFormatter.ofPattern("EEE, MMM d h:mm a")
    }
}
