package com.ixrodex.news.ui.search

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.news.source.remote.NewsApi

/**
 * The filter groups of the news search, one after the other: each group's name and its
 * filters, with "All" on top.
 */
class FilterRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private val groups = arrayListOf<Pair<NewsApi.FilterGroup, SearchFilterAdapter>>()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = GroupAdapter()
    }

    fun setGroups(list: List<NewsApi.FilterGroup>) {
        groups.clear()
        list.forEach { groups.add(it to SearchFilterAdapter(it.name, it.filters)) }
        adapter?.notifyDataSetChanged()
    }

    /** The ids of the filters picked, in all groups ("All" itself is no filter). */
    fun selectedIds(): List<String> =
        groups.flatMap { (_, adapter) -> adapter.bindableData.map { it.data } }.filter { it.selected && it.id != "-1" }.map { it.id }

    private inner class GroupAdapter : Adapter<GroupHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val title = TextView(parent.context).apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
            val list = RecyclerView(parent.context).apply { layoutManager = LinearLayoutManager(parent.context) }
            row.addView(title)
            row.addView(list)
            return GroupHolder(row, title, list)
        }

        override fun onBindViewHolder(holder: GroupHolder, position: Int) {
            val (group, filters) = groups[position]
            holder.title.text = group.name
            holder.list.adapter = filters
        }

        override fun getItemCount() = groups.size
    }

    private class GroupHolder(view: LinearLayout, val title: TextView, val list: RecyclerView) : ViewHolder(view)
}
