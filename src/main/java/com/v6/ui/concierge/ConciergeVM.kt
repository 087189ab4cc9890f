/*
 * Holds the form state as observable fields for data binding: the topic options, the chosen option
 * and the message text. subscribe fills the options. select resolves a picked id against them.
 * check tells which field blocks sending. send posts the topic id and the trimmed message, then
 * calls back with the outcome.
 */
package com.v6.ui.concierge

import androidx.databinding.ObservableField
import com.v6.BaseViewModel
import com.v6.data.response.ConciergeOptionsRes
import com.v6.data.source.ConciergeApi

/**
 * A request to the concierge: the topic picked among the meeting's options and the message.
 */
class ConciergeVM : BaseViewModel() {

    val mOptions = ObservableField<List<ConciergeOptionsRes>>(emptyList())
    val mSelectedOption = ObservableField<ConciergeOptionsRes>()
    val mMessage = ObservableField("")

    private val api = ConciergeApi()

    /** What stops a request from being sent, or null when it can go. */
    enum class Problem { NO_TOPIC, NO_MESSAGE }

    override fun subscribe() {
        addDisposable(api.conciergeOptions().subscribe({ mOptions.set(it) }, { it.printStackTrace() }))
    }

    fun select(id: String) {
        // An id not among the loaded options sets null, so check then reports NO_TOPIC.
        mSelectedOption.set(mOptions.get()?.firstOrNull { it.getId() == id })
    }

    fun check(): Problem? = when {
        mSelectedOption.get() == null -> Problem.NO_TOPIC
        // A message of spaces counts as empty.
        mMessage.get().isNullOrBlank() -> Problem.NO_MESSAGE
        else -> null
    }

    /**
     * Sends the request; done hears whether the server took it and its message.
     */
    fun send(done: (Boolean, String) -> Unit) {
        val option = mSelectedOption.get() ?: return
        addDisposable(api.conciergeSend(option.getId(), mMessage.get()!!.trim()).subscribe({ res ->
            val ok = res.get("result")?.asString == "succeeded"
            val message = res.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
            // The message is kept on failure so the user can send it again unchanged.
            if (ok) mMessage.set("")
            done(ok, message)
        }, { done(false, it.message ?: "") }))
    }
}
