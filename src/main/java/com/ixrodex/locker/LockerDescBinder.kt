/*
 * Binds a LockerDesc row into the cx_locker_item_detail layout and books the locker when its
 * button is tapped. The row shows either the booked section or the description section, depending
 * on data.isBooked. A tap calls CxLocker inside the activity's lifecycle scope, with a loading
 * indicator keyed "requestLockerBooking". On success the row is marked booked, the adapter
 * refreshes, and onBooked receives the locker after a one-second pause. On failure a toast is
 * shown instead.
 */
package com.ixrodex.locker

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.ixrodex.R
import com.ixrodex.mec.AndroidxViewBinder
import com.ixrodex.mock.cxMock
import com.ixrodex.mock.tagGb
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.toast
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.safeGet
import com.melvetix.common.ext.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onBooked is called only after a successful booking and the one-second pause, and it receives
 * that row's locker.
 */
class LockerDescBinder(
    val onBooked: (locker: Locker) -> Unit
) : AndroidxViewBinder<LockerDesc>() {

    /**
     * One CxLocker instance serves the booking clicks of every row bound by this binder.
     */
    val cxLocker = CxLocker()
    override fun getLayoutId(): Int {
        return R.layout.cx_locker_item_detail
    }

    override fun onBindView(itemView: View, data: LockerDesc, index: Int) {

        val bookedLayout: LinearLayoutCompat = itemView.findViewById(R.id.layout_state_booked)
        // The booked and description layouts get opposite visibility, so exactly one of them shows
        // for any value of isBooked.
        bookedLayout.visible(isVisible = data.isBooked)
        val descLayout: LinearLayoutCompat = itemView.findViewById(R.id.layout_state_desc)
        descLayout.visible(isVisible = !data.isBooked)
        itemView.findViewById<CButton>(R.id.btn_booked_locker).onClick {
            // The row's context must be a BasicActivity, which supplies the loading UI and the
            // lifecycle scope.
            val activity = itemView.context as BasicActivity
            // The request and the later delay run in the activity's lifecycleScope, so they are
            // cancelled when the activity is destroyed.
            activity.lifecycleScope.launch {
                activity.showLoading("requestLockerBooking")
                // A null locker id is sent as an empty string.
                val res = cxLocker.requestLockerBooking(data.locker.id ?: "")

                // Only a response whose "result" field is exactly "succeeded" counts as success; a
                // null response or any other value takes the failure branch.
                if (res?.safeGet("result")?.asString == "succeeded") {
                    data.isBooked = true
                    // Refreshing the whole adapter rebinds this row, which now shows the booked
                    // layout.
                    adapter.notifyDataSetChanged()
                    activity.closeLoading("requestLockerBooking")
                    delay(timeMillis = 1 * 1000)


                    val st = data.locker.validFrom
                    cxMock.objLog(tagGb, data.locker)
                    onBooked(data.locker)

                } else {
                    // Each branch closes the loading indicator with the same key that
                    // showShowLoading opened it with.
                    activity.closeLoading("requestLockerBooking")
                    itemView.context.toast("fail to book this locker ${data.locker.id}")
                }

            }

        }
    }

}
