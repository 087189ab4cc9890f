/*
 * Shows the choices in a bottom-sheet list whose rows read from shown, the filtered subset.
 * onCreate starts with every choice. Each change in the search box refilters and redraws the whole
 * list. Tapping a row passes its item to onPicked and closes the sheet.
 */
package com.ixrodex.spaces.feedback

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.lxj.xpopup.core.BottomPopupView
import com.melvetix.common.ext.gone

/**
 * The bottom sheet that picks one choice of the feedback form, with a search box narrowing the
 * list by name; picking one hands it to [onPicked] and closes the sheet.
 */
class FeedBackSelector(
    context: Context,
    private val choices: List<FeedBackData>,
    private val onPicked: (FeedBackData) -> Unit
) : BottomPopupView(context) {

    /**
     * Rebuilt by filter on each search change. The row adapter reads only this list, never
     * choices.
     */
    private val shown = arrayListOf<FeedBackData>()

    override fun getImplLayoutId(): Int = R.layout.space_feedback_selector

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        val search = findViewById<EditText>(R.id.edit_search)
        list.layoutManager = LinearLayoutManager(context)
        val adapter = Rows()
        list.adapter = adapter
        // The empty string is contained in every name, so the list starts with all choices.
        filter("")
        adapter.notifyDataSetChanged()
        // The clear button may be absent from the layout. Emptying the text fires
        // afterTextChanged, which restores the full list.
        findViewById<ImageView>(R.id.btn_clear_text)?.setOnClickListener { search.setText("") }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                filter(s?.toString() ?: "")
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun filter(words: String) {
        shown.clear()
        // Matches the trimmed words against name1 or name2, ignoring case. For example, " north "
        // finds a building whose full name is "North Tower". A null name2 never matches.
        shown.addAll(choices.filter { it.name1.contains(words.trim(), true) || it.name2?.contains(words.trim(), true) == true })
    }

    private inner class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.space_feedback_selector_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = shown[position]
            holder.itemView.findViewById<TextView>(R.id.name1).text = item.name1
            holder.itemView.findViewById<TextView>(R.id.name2).apply {
                text = item.name2 ?: ""
                // The second line hides when it is empty or repeats the first, so a plain floor
                // shows one line.
                gone(item.name2.isNullOrEmpty() || item.name2 == item.name1)
            }
            holder.itemView.setOnClickListener {
                onPicked(item)
                dismiss()
            }
        }
    }
}
