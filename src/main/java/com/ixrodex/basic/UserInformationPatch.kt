/*
 * Fills a user detail view from a BasicUserEntity and wires its contact actions. Each field has a
 * row layout whose gone state is computed from the field's emptiness, and a TextView filled
 * through setTextOrGone. Email and phone also depend on a visibility flag. Once the rows are set,
 * click handlers are attached so that the email and phone text start a mail or dial action and
 * record tracking events.
 */
package com.ixrodex.basic

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.utils.ext.setTextOrGone
import com.ixrodex.CxMetrics
import com.ixrodex.CxTrackingFirebase
import com.melvetix.common.ext.dial
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.sendMail

/**
 * Holds no state of its own, so all work happens inside bind against the view that is passed in.
 */
internal class UserInformationPatch : IUserPatch {
    override fun bind(view: View, entity: BasicUserEntity) {
        // Department, unit, building, desk and timezone are tested with isNullOrEmpty, while
        // email, phone and location are tested with isEmpty.
        view.findViewById<LinearLayout>(R.id.user_dept_layout)
            .gone(entity.department.isNullOrEmpty())
        view.findViewById<TextView>(R.id.user_dept).setTextOrGone(entity.department)

        view.findViewById<LinearLayout>(R.id.user_unit_layout)
            .gone(entity.unit.isNullOrEmpty())
        view.findViewById<TextView>(R.id.user_unit).setTextOrGone(entity.unit)

        // The row's gone condition is true when the address is empty or allowEmail is false, so a
        // non-empty address with allowEmail false still gives true.
        view.findViewById<LinearLayout>(R.id.user_email_layout)
            .gone((entity.email.isEmpty() || !entity.allowEmail))

        // The same allowEmail flag is passed along with the address, so the text and its row are
        // decided by the same inputs.
        view.findViewById<TextView>(R.id.user_email)
            .setTextOrGone(entity.email, entity.allowEmail)

        view.findViewById<LinearLayout>(R.id.user_phone_layout)
            .gone(entity.phoneNumber.isEmpty() || !entity.isPhoneShown)

        view.findViewById<TextView>(R.id.user_phone)
            .setTextOrGone(entity.phoneNumber, entity.isPhoneShown)

        view.findViewById<LinearLayout>(R.id.user_location_layout)
            .gone(entity.location.isEmpty())

        view.findViewById<TextView>(R.id.user_location).setTextOrGone(entity.location)

        view.findViewById<LinearLayout>(R.id.user_building_layout)
            .gone(entity.building.isNullOrEmpty())
        view.findViewById<TextView>(R.id.user_building).setTextOrGone(entity.building)

        view.findViewById<LinearLayout>(R.id.user_desk_layout)
            .gone(entity.cubical.isNullOrEmpty())
        view.findViewById<TextView>(R.id.user_desk).setTextOrGone(entity.cubical)

        view.findViewById<LinearLayout>(R.id.user_timezone_layout)
            .gone(entity.timezone.isNullOrEmpty())
        view.findViewById<TextView>(R.id.user_timezone).setTextOrGone(entity.timezone)

        // The address is read back from the TextView text rather than from entity.email. The mail
        // action runs only when the click receiver's context is non-null, but both tracking calls
        // run either way.
        view.findViewById<TextView>(R.id.user_email).onClick {
            context?.let {
                it.sendMail(view.findViewById<TextView>(R.id.user_email).text.toString(), "", "")
            }
            CxMetrics.tracking(133, view.findViewById<TextView>(R.id.user_email).text.toString(), "Email")
            CxTrackingFirebase.cxTracking("attendee_click_action").name(entity.fullname()).addition1("email").submit()
        }
        // The email TextView is enabled unconditionally, including when allowEmail is false.
        view.findViewById<TextView>(R.id.user_email).isEnabled = true

        // Dials entity.phoneNumber directly. Unlike the email click, only the Firebase event is
        // sent and there is no CxMetrics call.
        view.findViewById<TextView>(R.id.user_phone).onClick {
            context?.let { it.dial(entity.phoneNumber) }
            CxTrackingFirebase.cxTracking("attendee_click_action").name(entity.fullname()).addition1("phone").submit()
        }
    }

}
