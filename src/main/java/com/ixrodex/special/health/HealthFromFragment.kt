/*
 * Shows the current user's health pass: name, title and avatar from GlobalHelper.user, plus issued
 * and expiry times. Both times come from HealthFromHelper.mStartTime, with expiry 24 hours later,
 * the same window isExpired uses. A QR code image is fetched from the health API. That request
 * shows loading through this fragment and is disposed with its lifecycle.
 */
package com.ixrodex.special.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.api.entity.showLoading
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.basic.fullname
import com.ixrodex.special.health.api.HealthFromApi
import com.ixrodex.utils.AppTime
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicFragment
import com.melvetix.ext.loadOrGone
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class HealthFromFragment : BasicFragment() {

    companion object {
        fun instance(): HealthFromFragment {
            return HealthFromFragment().apply {
                // This is an empty bundle, and nothing in the fragment reads arguments.
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.special_health_from_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.special_health_from_name).text = GlobalHelper.user.fullname()
        view.findViewById<TextView>(R.id.special_health_from_title).text = GlobalHelper.user?.title
        view.findViewById<AvatarView>(R.id.special_health_from_avatar).bindAvatar(GlobalHelper.user)
        // mStartTime is in milliseconds. The pattern pairs 24-hour HH with an am/pm marker, so
        // 2:05 in the afternoon reads as 14:05 PM.
        view.findViewById<TextView>(R.id.special_health_from_start).text = "Issued: ${
        AppTime.format(
            HealthFromHelper.mStartTime, "HH:mm a, MMMM dd, yyyy"
        )
        }"
        view.findViewById<TextView>(R.id.special_health_from_end).text = "Expires: ${
        AppTime.format(
            HealthFromHelper.mStartTime + 24 * 60 * 60 * 1000, "HH:mm a, MMMM dd, yyyy"
        )
        }"

        HealthFromApi.healthFrom().showLoading(this).toApiEntity().`as`(
            AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))
        ).subscribe({
            // The image is filled only on success, from the response's qrcode value.
            view.findViewById<ImageView>(R.id.special_health_from_qr_code).loadOrGone(it.qrcode)
        }, {
            // Failures are only printed, and the QR view keeps its layout state.
            it.printStackTrace()
        })
    }
}
