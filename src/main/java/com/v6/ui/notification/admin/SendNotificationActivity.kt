/*
 * Hosts a screen where an app admin composes and sends a notification, keeping every choice in
 * observable fields of SendNotificationVM, which is also bound to the layout. Templates, recipient
 * types and link types are picked from bottom pickers built over lists the view model already
 * holds. Each choice, or a cleared choice, is written back to the matching field. The extra
 * recipient button opens either an attendee chooser or an entitlement multi-select, depending on
 * the chosen recipient type, and their results return through onActivityResult by request code.
 * Submitting asks for confirmation first, and onResume closes the screen for users who are not app
 * admins.
 */
package com.v6.ui.notification.admin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.ixrodex.utils.GlobalHelper
import com.v6.BaseActivity
import com.v6.data.response.NotificationTemplate
import com.v6.data.response.SendNotificationInfo
import com.v6.ui.notification.admin.attendees.SelectAttendeesActivity1
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.onNo
import com.v6.utils.extFun.onYes
import com.v6.widget.select.BottomPickerBuilder
import com.v6.widget.select.MultiSelectActivity
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.databinding.V6ActivitySendNotificationV2Binding
import com.cyrozo.ixrodex.entity.AttendeeItemVo
import com.cyrozo.ixrodex.ui.main.MainActivity
import qiu.niorgai.R

class SendNotificationActivity : BaseActivity() {

    companion object {
        /**
         * Request codes tell results apart in onActivityResult, so each must stay distinct from
         * the others.
         */
        private const val SELECT_ATTENDEES_ACTIVITY_CODE = 0

        /**
         * Results for this code are stored in mSelectedLinkType2.
         */
        private const val SELECT_NEWS_ITEM_DATA_CODE = 1

        private const val SELECT_ENTITLEMENT_DATA_CODE = 2

        /**
         * Starts a plain launch with no extras and no request code.
         */
        fun toSendNotificationActivityV2(mContext: Context) {
            val intent = Intent(mContext, SendNotificationActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    lateinit var mBind: V6ActivitySendNotificationV2Binding

    lateinit var mSendVM: SendNotificationVM

    /**
     * The layout is set through data binding in onCreate rather than through this value.
     */
    override fun getContentLayout(): Int {
        return 0
    }

    override fun getBodyId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBind is lateinit, so it must be assigned here before any listener or setVm touches it.
        mBind = DataBindingUtil.setContentView(this, com.cyrozo.ixrodex.R.layout.v6_activity_send_notification_v2)
        mBind.titleBar.setMMinorTitle(CXGlobalTools.getCurrentMeeting().getName())
        // The view model is created and subscribed before any listener reads its fields.
        mSendVM = SendNotificationVM(this, this)
        mSendVM.subscribe()
        mBind.isShowHeaderIcon = "amazon" == "hpecampus" || "amazonTablet" == "hpecampus"

        mBind.template.setOnClickListener {
            val builder = BottomPickerBuilder<NotificationTemplate.DataBean>(this)
            // mTemplate must already hold a value when the row is tapped, because the non-null
            // assertion throws otherwise.
            val data = mSendVM.mTemplate.get()!!.data
            if (data.size == 0) {
                toast("Templates Not Found!")
                return@setOnClickListener
            }
            builder.setData(data)
            // Preselects the current template so the picker opens on it.
            if (mSendVM.mTemplateSelected.get() != null) builder.setSelectedId(
                mSendVM.mTemplateSelected.get()!!._id
            )
            // The listener gets the picked id. An empty id clears the selection, and an id not
            // found in data leaves the current selection unchanged.
            builder.setListener { s ->
                if (!TextUtils.isEmpty(s)) {
                    val current = data.find { it._id == s }
                        ?: return@setListener
                    mSendVM.mTemplateSelected.set(current)
                } else {
                    mSendVM.mTemplateSelected.set(null)
                }
            }
            builder.build().show()
        }

        mBind.recipients.setOnClickListener {
            val builder = BottomPickerBuilder<SendNotificationInfo.ParticipantTypeBean>(this)
            // As with templates, mSendInfo must be loaded before this tap.
            val participantType = mSendVM.mSendInfo.get()!!.participantType
            if (participantType.size == 0) {
                toast("Recipients Not Found!")
                return@setOnClickListener
            }
            builder.setData(participantType)
            if (mSendVM.mSelectedParticipant.get() != null) builder.setSelectedId(
                mSendVM.mSelectedParticipant.get()!!.id
            )
            builder.setListener { s ->
                if (!TextUtils.isEmpty(s)) {
                    val current = participantType.find { it.id == s }
                        ?: return@setListener
                    mSendVM.mSelectedParticipant.set(current)
                } else {
                    mSendVM.mSelectedParticipant.set(null)
                }
            }

            builder.build().show()
        }

        mBind.additional1.setOnClickListener {
            // A recipient type must already be chosen. Only the ids "selected" and "entitlement"
            // open anything, and any other id makes this tap do nothing.
            when (mSendVM.mSelectedParticipant.get()!!.id) {
                "selected" -> {
                    // Passes the attendees picked so far, so the chooser opens with them marked.
                    // The recipient name is used as its label, or an empty string if none is set.
                    SelectAttendeesActivity1.toMemberShareActivity(
                        this, SELECT_ATTENDEES_ACTIVITY_CODE, mSendVM.getSelectedIds(),
                        mSendVM.mSelectedParticipant.get()?.name ?: ""
                    )
                }
                "entitlement" -> {
                    // The groups arrive through a callback, so the multi-select opens only once
                    // the request answers. An empty list shows a toast instead.
                    mSendVM.requestEntitlementGroup(object :
                        SendNotificationVM.OnResponse<ArrayList<SendNotificationInfo.ParticipantTypeBean>> {
                        override fun onResponse(t: ArrayList<SendNotificationInfo.ParticipantTypeBean>) {
                            if (t.size == 0) {
                                toast("Entitlement Group Not Found!")
                                return
                            }

                            // The current entitlement selection is passed in so that earlier picks
                            // reappear checked.
                            MultiSelectActivity.toMultiSelectActivity(
                                this@SendNotificationActivity,
                                SELECT_ENTITLEMENT_DATA_CODE,
                                R.string.app_name,
                                t,
                                mSendVM.mSelectedEntitlement.get(),
                                "Select Entitlement"
                            )
                        }
                    })

                }
            }

        }

        mBind.linkTarget.setOnClickListener {
            val builder =
                BottomPickerBuilder<SendNotificationInfo.LinkTypeBean>(this)
            val linkType = mSendVM.mSendInfo.get()!!.linkType
            if (linkType.size == 0) {
                toast("Link Type Not Found!")
                return@setOnClickListener
            }
            builder.setData(linkType)
            if (mSendVM.mSelectedLinkType.get() != null) builder.setSelectedId(
                mSendVM.mSelectedLinkType.get()!!.id
            )
            builder.setListener { s ->
                if (!TextUtils.isEmpty(s)) {
                    val current = linkType.find { it.id == s }
                        ?: return@setListener
                    mSendVM.mSelectedLinkType.set(current)
                } else {
                    mSendVM.mSelectedLinkType.set(null)
                }
            }
            builder.build().show()
        }

        // This click handling is delegated to a separate listener that holds this activity.
        mBind.mAdditional2Option.setOnClickListener(
            Additional2OptionListener(
                this
            )
        )

        mBind.submit.setOnClickListener {
            showConfirmDialog()
        }

        // Binding the view model hands its observable fields to the layout.
        mBind.setVm(mSendVM)

        // Records one page view each time the screen is created.
        Metric.init()
            .viewPage("p_send_notification", MainActivity.getVId(), MainActivity.getMeetingId())
            .commit()
    }

    override fun onResume() {
        super.onResume()
        val user = GlobalHelper.getUser()
        // isAppAdmin is compared to true, so both null and false close the screen. Because this
        // runs on every resume, losing admin rights between visits also closes it.
        if (user != null && user.isAppAdmin == true) {
            Log.d("isAppAdmin", "isAppAdmin")
        } else {
            finish()
        }
    }

    /**
     * The yes action, SendConfirmedAction, receives this activity. The no action is
     * CancelSendAction.
     */
    private fun showConfirmDialog() {
        AlertDialog.Builder(this).setTitle("")
            .setMessage("Are you sure you want to send this notification?")
            .onYes(SendConfirmedAction(this))
            .onNo(CancelSendAction)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no result intent, nothing is read, even when the result is RESULT_OK.
        if (data == null) return

        if (requestCode == SELECT_ATTENDEES_ACTIVITY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing attendee list becomes an empty list rather than null.
                mSendVM.setSelectedAttendees(
                    data.getParcelableArrayListExtra<AttendeeItemVo>
                        ("SELECT_ATTENDEES_RESULT_DATA")
                        ?: arrayListOf()
                )
            }
        } else if (requestCode == SELECT_NEWS_ITEM_DATA_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val parcelableExtra =
                    data.getParcelableExtra<SendNotificationInfo.LinkTypeBean>("SELECT_NEWS_ITEM_DATA")

                // If the extra is absent, this stores null and clears the second link choice.
                mSendVM.mSelectedLinkType2.set(parcelableExtra)
            }
        } else if (requestCode == SELECT_ENTITLEMENT_DATA_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val selectedEntitlement =
                    data.getParcelableArrayListExtra<SendNotificationInfo.ParticipantTypeBean>(
                        "MULTI_SELECT_ACTIVITY_DATA"
                    )
                // The extra must be present. An empty list is stored as null, so deselecting every
                // group, for example a size of 0, leaves no entitlement selected.
                mSendVM.mSelectedEntitlement.set(if (selectedEntitlement!!.size == 0) null else selectedEntitlement)
            }
        }
    }

}
