/*
 * refresh() reads two things from the server: the reservation, and the free lockers only when
 * there is no reservation. render() then chooses which panels to show. Lock, unlock and end each
 * call the service in a lifecycle coroutine and finish with refresh(), so the screen re-reads the
 * server's state instead of changing its own. Ticking a size box re-filters the free lockers
 * already loaded, without a new request.
 */
package com.ixrodex.locker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodex.databinding.CxlockMainFragmentBinding
import com.ixrodex.locker.view.CxLockerEndConfirmDialog
import com.ixrodex.locker.view.CxLockerMsgDialog
import com.ixrodex.locker.view.CxLockerOutOfDayDialog
import com.ixrodex.utils.GlobalHelper
import com.lxj.xpopup.XPopup
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.visible
import kotlinx.coroutines.launch
import me.drakeet.multitype.MultiTypeAdapter
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Smart lockers of the campus. With a reservation, its locker is shown on top: swipe to lock or
 * unlock it, end the reservation; a reservation from an earlier day is warned about and ended.
 * Without one, the free lockers are listed (filtered by the ticked sizes) with a button to book.
 */
class CxLockMainFragment : BasicFragment() {

    private lateinit var binding: CxlockMainFragmentBinding
    val cxLocker = CxLocker()
    private val adapter = MultiTypeAdapter()
    private var available: List<Locker> = emptyList()

    /** The user's reservation as last loaded. */
    var reservation: Locker? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CxlockMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCxlockerCampusName.text = GlobalHelper.meeting?.name
        binding.btnLockerTest.visible(false)
        adapter.register(Locker::class.java, LockerBinder())
        adapter.register(LockerDesc::class.java, LockerDescBinder { refresh() })
        binding.listLayout.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.listLayout.recyclerView.adapter = adapter
        // The boxes are ticked before their listener is attached, so the initial ticking does not
        // filter the still-empty list three times.
        listOf(binding.listLayout.sizeSmall, binding.listLayout.sizeMedium, binding.listLayout.sizeLarge).forEach {
            it.isChecked = true
            it.setOnCheckedChangeListener { _, _ -> showAvailable() }
        }
        binding.cxLockerReservation.swipeLockerView.onSwipe = { toggleLock() }
        binding.cxLockerReservation.btnLockerEnd.onClick {
            // The reservation is read when the button is tapped; if none is loaded, the tap is
            // ignored. Confirming the dialog ends the locker captured here.
            val locker = reservation ?: return@onClick
            XPopup.Builder(requireContext()).asCustom(CxLockerEndConfirmDialog(requireContext(), locker.lockerNumber) {
                endReservation(locker)
            }).show()
        }
        refresh()
    }

    /** Loads the reservation and the free lockers again. */
    fun refresh() {
        // The loading indicator is opened and closed under the same tag.
        lifecycleScope.launch {
            showLoading("cxLockerRefresh", "")
            reservation = cxLocker.reservation()
            // When a reservation exists, the free list is not fetched at all. A failed reservation
            // call gives null, so the code goes on to load the free lockers instead.
            available = if (reservation == null) cxLocker.availableLockers() else emptyList()
            closeLoading("cxLockerRefresh")
            render()
        }
    }

    private fun render() {
        val locker = reservation
        // Exactly one group is visible: the reservation panels when a locker is held, otherwise
        // the empty top, the bottom panel and the filterable list.
        binding.cxlockerTopPanel.visible(locker != null)
        binding.cxLockerReservation.root.visible(locker != null)
        binding.lockerTopNothingLayout.visible(locker == null)
        binding.cxLockerBottomPanel.visible(locker == null)
        binding.listLayout.root.visible(locker == null)
        if (locker != null) {
            binding.cxLockerReservation.tvLockerName.text = locker.lockerNumber
            binding.cxLockerReservation.tvLockerBuildName.text = locker.location.ifEmpty { locker.lockerGroupName }
            binding.tvLockerBookedDate.text = locker.validFrom
            binding.cxLockerReservation.lockerBottomTipsText.text =
                getString(if (locker.isLocked()) com.ixrodex.R.string.locker_swipe_unlock else com.ixrodex.R.string.locker_swipe_lock)
            // This check runs on every render, so the warning comes back after each reload until
            // the reservation is ended.
            if (isOutOfDay(locker)) {
                XPopup.Builder(requireContext()).asCustom(CxLockerOutOfDayDialog(requireContext(), locker.lockerNumber) {
                    endReservation(locker)
                }).show()
            }
        } else {
            showAvailable()
        }
    }

    private fun showAvailable() {
        val sizes = mapOf(
            "small" to binding.listLayout.sizeSmall.isChecked,
            "medium" to binding.listLayout.sizeMedium.isChecked,
            "large" to binding.listLayout.sizeLarge.isChecked
        )
        // A locker passes when any ticked size name occurs in its size, ignoring case, or when it
        // has no size. For example, with only medium ticked, "Medium" passes, "Large" fails and a
        // null size passes. Each locker is followed by a LockerDesc row that joins its location
        // and size with " · " and skips a null size.
        adapter.items = available
            .filter { locker -> sizes.entries.any { it.value && locker.size.orEmpty().contains(it.key, true) } || locker.size.isNullOrEmpty() }
            .flatMap { listOf(it, LockerDesc(desc = listOfNotNull(it.location, it.size).joinToString(" · "), isBooked = false, locker = it)) }
        adapter.notifyDataSetChanged()
    }

    /** Unlocks a locked locker, locks an open one. */
    fun toggleLock() {
        val locker = reservation ?: return
        val id = locker.id ?: return
        lifecycleScope.launch {
            showLoading("cxLockerToggle", "")
            // The action follows the state loaded before the swipe: a locked locker is opened, and
            // any other is closed.
            val unlocking = locker.isLocked()
            val res = if (unlocking) cxLocker.openLocker(id) else cxLocker.closeLocker(id)
            closeLoading("cxLockerToggle")
            // A null answer, or any result other than "succeeded", shows the failure text.
            val msg = if (!CxLocker.succeeded(res)) getString(com.ixrodex.R.string.locker_failed)
            else getString(if (unlocking) com.ixrodex.R.string.locker_unlocked else com.ixrodex.R.string.locker_locked)
            // refresh() starts its own coroutine, so the message dialog opens at once while the
            // new lock state is reloaded.
            refresh()
            XPopup.Builder(requireContext()).asCustom(CxLockerMsgDialog(requireContext(), locker.lockerNumber, msg)).show()
        }
    }

    private fun endReservation(locker: Locker) {
        // Without an id, nothing is sent. The end call's answer is not checked; the reload then
        // shows whatever the server now holds.
        val id = locker.id ?: return
        lifecycleScope.launch {
            showLoading("cxLockerEnd", "")
            cxLocker.endReservation(id)
            closeLoading("cxLockerEnd")
            refresh()
        }
    }

    companion object {
        fun newInstance() = CxLockMainFragment()

        /** A reservation whose day (validFrom, UTC) is before today is out of day. */
        fun isOutOfDay(locker: Locker, today: LocalDate = LocalDate.now()): Boolean {
            val from = locker.validFrom?.takeIf { it.isNotBlank() } ?: return false
            return try {
                // A time without a trailing Z gets one appended and is read as UTC. It is then
                // moved to the device's zone before its date is taken, so near midnight the local
                // day can differ from the UTC day. Text that Instant.parse rejects, such as a time
                // with a +02:00 offset, gives false.
                Instant.parse(if (from.endsWith("Z")) from else from + "Z").atZone(ZoneId.systemDefault()).toLocalDate().isBefore(today)
            } catch (e: Exception) {
                false
            }
        }
    }
}
