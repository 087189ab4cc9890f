package com.ixrodex.spaces.seebookings.colleague.bookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.spaces.seebookings.colleague.api.ColleagueApi
import com.ixrodex.spaces.seebookings.colleague.entities.ColleagueEntity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment
import io.reactivex.disposables.CompositeDisposable
import org.threeten.bp.ZonedDateTime

/**
 * The desks colleagues who share with me have booked today (who, which desk, where), and the way
 * to choose who may see my own bookings.
 */
class BookingsFragment : BasicFragment() {

    private var onAddViewer: (() -> Unit)? = null
    private val disposables = CompositeDisposable()

    /** The colleagues' bookings shown. */
    var bookings: List<ColleagueEntity> = emptyList()
        private set

    fun setOnAddViewerClickListener(listener: () -> Unit) {
        onAddViewer = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                text = "Add viewer"
                setOnClickListener { onAddViewer?.invoke() }
            })
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                tag = LIST
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val today = ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).toLocalDate().atStartOfDay(GlobalHelper.meeting.getZoneId())
        val start = today.toInstant().toEpochMilli()
        val end = today.plusDays(1).toInstant().toEpochMilli() - 1
        disposables.add(ColleagueApi().shareUserSeats(start, end).toApiEntity().subscribeIO().observeMain()
            .subscribe({ list -> show(view, list) }, { it.printStackTrace(); show(view, emptyList()) }))
    }

    private fun show(view: View, list: List<ColleagueEntity>) {
        bookings = list
        val rows = view.findViewWithTag<LinearLayout>(LIST) ?: return
        rows.removeAllViews()
        if (list.isEmpty()) {
            rows.addView(TextView(view.context).apply { text = "No bookings shared with you today." })
        }
        list.forEach { c ->
            rows.addView(TextView(view.context).apply {
                setPadding(32, 24, 32, 24)
                text = "${c.userName ?: listOfNotNull(c.userFirstName, c.userLastName).joinToString(" ")}: " +
                    "${c.seat_name ?: "-"}, ${c.buildingName ?: "-"}"
            })
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private companion object {
        const val LIST = "colleague_bookings"
    }
}
