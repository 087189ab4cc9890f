package com.ixrodex.agenda.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

const val HAS_CLICK_NOTIFY_ME = "HAS_CLICK_NOTIFY_ME"

const val CODE_SURVEY_DONE = 1000

@BindingAdapter("bindAgendaMenu")
fun bindAgMenu(recyclerView: RecyclerView, items: List<AgendaMenu>) {
    // Throws ClassCastException if the RecyclerView has no adapter or one that is not an
    // AgDetailBtnAdapter, so the adapter must be attached before binding runs.
    val adapter = recyclerView.adapter as AgDetailBtnAdapter
    adapter.setData(items)
}


operator fun Bundle.set(key: String, value: Parcelable) {
    putParcelable(key, value)
}
