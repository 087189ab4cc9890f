/*
 * Lists the filter options of one filter type in a RecyclerView and prepends an "All <type>" entry
 * with id "-1". Each row toggles its option's mLocalSelected flag on click. The "All" row pushes
 * its new state to every entry, and after any click the "All" row is set again to whether all
 * other entries are selected. The adapter and its view holders share mData, so the click logic
 * depends on the "All" entry staying at index 0.
 */
package com.v6.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.v6.data.response.NewsFiltersVo
import com.v6.widget.multiList.MultiAdapter
import com.cyrozo.ixrodex.databinding.NewsSearchFiltersItemBinding

class SearchFiltersAdapter(private val id: String, private val mTypeName: String) : MultiAdapter<SearchFiltersAdapter.ViewHolder>() {
    override fun getId(): String = id
    override fun getTitle(): String = mTypeName
    /**
     * After setData, index 0 holds the synthetic "All" entry; the click handler reads and writes
     * mData[0] on that basis.
     */
    var mData: ArrayList<NewsFiltersVo.FiltersVo> = arrayListOf()

    fun setData(mData: ArrayList<NewsFiltersVo.FiltersVo>) {
        this.mData = mData
        val vo = NewsFiltersVo.FiltersVo()
        vo.name = "All $mTypeName"
        vo.id = "-1"
        // The entry is inserted into the caller's own list, so that list grows by one, and each
        // further setData call with the same list adds another "All" entry.
        mData.add(0, vo)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(NewsSearchFiltersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        holder.bind(data)
    }

    inner class ViewHolder(val bind: NewsSearchFiltersItemBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(vo: NewsFiltersVo.FiltersVo) {
            bind.vo = vo
            bind.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    vo.mLocalSelected = !vo.mLocalSelected
                    if (vo.id == "-1") {
                        mData.forEach {
                            it.mLocalSelected = vo.mLocalSelected
                        }
                    }
                    // Example: with A and C selected, a click on B sets it to true, every
                    // non-"All" entry is then selected, and mData[0] becomes true.
                    mData.filter { it.id != "-1" }.let {
                        mData[0].mLocalSelected = it.all {
                            it.mLocalSelected
                        }
                    }
                }
            })
        }
    }

}
