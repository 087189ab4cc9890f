/*
 * Builds the concierge form on a ConciergeVM bound to the layout. Tapping the select box opens a
 * bottom picker over the loaded topics. Tapping send validates first, then shows a loading state
 * around vm.send and reports the outcome as a dialog or a toast. The topics are requested at the
 * end of onCreate, and the requests are disposed in onDestroy.
 */
package com.v6.ui.concierge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.ActivityConciergeBinding
import com.v6.BaseActivity
import com.v6.data.response.ConciergeOptionsRes
import com.v6.widget.select.BottomPickerBuilder

/**
 * Asking the concierge for something: pick a topic, write the request, send it.
 */
class ConciergeActivity : BaseActivity() {

    private lateinit var binding: ActivityConciergeBinding
    /**
     * Created directly rather than through a ViewModelProvider, so the form state lasts only as
     * long as this activity instance.
     */
    private val vm = ConciergeVM()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_concierge)
        binding.vm = vm
        binding.selectBox.setOnClickListener {
            // The picker lists the options loaded so far and preselects the current topic by id.
            // The id the user picks is resolved back to an option by vm.select.
            BottomPickerBuilder<ConciergeOptionsRes>(this)
                .setData(vm.mOptions.get())
                .setSelectedId(vm.mSelectedOption.get()?.getId())
                .setListener { vm.select(it) }
                .build().show()
        }
        binding.send.setOnClickListener {
            // The checks run in order: a missing topic is reported before an empty message.
            when (vm.check()) {
                ConciergeVM.Problem.NO_TOPIC -> toast(getString(R.string.concierge_no_topic))
                ConciergeVM.Problem.NO_MESSAGE -> toast(getString(R.string.concierge_no_message))
                null -> {
                    // Shown only after check passed. Because check passed, a topic is set and
                    // vm.send reaches its callback, which closes the loading state on both success
                    // and failure.
                    showLoading(false)
                    vm.send { ok, message ->
                        closeLoading()
                        if (ok) {
                            showOKDialog(getString(R.string.concierge_sent), null, false)
                        } else {
                            // An empty server or error message falls back to the generic failure
                            // text.
                            toast(if (message.isEmpty()) getString(R.string.concierge_failed) else message)
                        }
                    }
                }
            }
        }
        // Runs after the listeners are set. The picker shows an empty list until the options
        // arrive.
        vm.subscribe()
    }

    override fun onDestroy() {
        vm.unSubscribe()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun toConciergeActivity(context: Context) {
            context.startActivity(Intent(context, ConciergeActivity::class.java))
        }
    }
}
