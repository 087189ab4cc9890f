/*
 * Turns a map of search-result groups, keyed by UniversalSearchType, into one flat list of rows
 * for a RecyclerView. Groups are placed in enum-ordinal order. Each non-empty group yields a
 * header row, then its items, then a load-more row when fewer items are loaded than the group's
 * total. Each row's view type is its type's ordinal, which onCreateViewHolder maps back to a view
 * holder.
 */
package com.ixrodex.universal.binder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.universal.UniversalSearchVM
import com.ixrodex.universal.source.entities.UniversalSearchEntity
import com.ixrodex.universal.source.remote.UniversalSearchType
import com.melvetix.common.ext.string
import java.util.SortedMap

class UniversalSearchAdapter(private val mContext: Context,  private val mUniversalSearchVM: UniversalSearchVM) :
        RecyclerView.Adapter<USBasicVH>() {

    /**
     * Ordinal-sorted copy of the last map given to setData, reassigned on every update.
     */
    private lateinit var mResultData: SortedMap<UniversalSearchType, *>

    /**
     * Rows backing the adapter, indexed by adapter position. Outside code can read the list, but
     * only this class can reassign it, and updateEntities rebuilds it in place.
     */
    var mEntities: ArrayList<UniversalSearchData> = arrayListOf()
        private set

    /**
     * Rows are rebuilt wholesale, so the whole list is refreshed instead of notifying finer
     * changes.
     */
    fun setData(result: HashMap<UniversalSearchType, *>) {
        updateEntities(result)
        notifyDataSetChanged()
    }

    private fun updateEntities(result: HashMap<UniversalSearchType, *>) {
        // Clearing first makes each call replace the rows rather than append to them.
        mEntities.clear()
        // Sorting by enum declaration order gives sections a fixed order no matter how the HashMap
        // iterates, e.g. a type declared earlier always appears above one declared later.
        result.toSortedMap(Comparator<UniversalSearchType> { p0, p1 ->
            return@Comparator if (p0 == null || p1 == null) 0
            else p0.ordinal.compareTo(p1.ordinal)
        }).also {
            mResultData = it
            for (item in it.iterator()) {
                val key = item.key
                val group=item.value
                // These groups carry their own title. A group with an empty list adds no rows, not
                // even a header.
                if (group is UniversalSearchEntity ) {
                    if(group.list.isNotEmpty()) {
                        mEntities.add(HeaderData(UniversalSearchType.HEADER, group.title))
                        for (e in group.list) {
                            mEntities.add(UniversalSearchData(key, e))
                        }
                        // Example: total 25 with 10 items loaded adds one LoadMore row whose
                        // payload is this group's key.
                        if(group.list.size<group.total) {
                            mEntities.add(UniversalSearchData(UniversalSearchType.LoadMore, key))
                        }
                    }
                }
                // ROOMS and DESKS can instead arrive as a Pair of total count and item list. Their
                // header text comes from string resources.
                if ((key == UniversalSearchType.ROOMS || key == UniversalSearchType.DESKS)&& group is Pair<*,*>) {
                    if(group.first is Int && group.second is MutableList<*>){
                        val title= if(key == UniversalSearchType.ROOMS  ) string(mContext,R.string.Rooms) else string(mContext,R.string.universal_search_desk)
                        mEntities.add(HeaderData(UniversalSearchType.HEADER, title))
                        for (e in (group.second as MutableList<*>)) {
                            // Null entries are skipped, so they add no row.
                            e?.let {
                                mEntities.add(UniversalSearchData(key, e))
                            }
                        }
                        // This is the same load-more rule as above, with first used as the total.
                        if((group.second as MutableList<*>).size < group.first as Int ) {
                            mEntities.add(UniversalSearchData(UniversalSearchType.LoadMore, key))
                        }
                    }
                }

            }

        }
    }

    /**
     * viewType is the ordinal from getItemViewType, turned back into the enum. ROOMS and DESKS
     * share the desk holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): USBasicVH {
        val type = UniversalSearchType.valueOf(viewType)
        return when(type){
            UniversalSearchType.HEADER -> USHeaderVH.create(parent)
            UniversalSearchType.COVEO -> USCoveoVH.create(parent)
            UniversalSearchType.PEOPLE -> USPeopleVH.create(parent)
            UniversalSearchType.ROOMS -> USDesksVH.create(parent)
            UniversalSearchType.NEWS -> USNewsVH.create(parent)
            UniversalSearchType.DESKS -> USDesksVH.create(parent)
            UniversalSearchType.AMENITIES -> USAmenitiesVH.create(parent)
            UniversalSearchType.NOTIFICATION -> USNotificationsVH.create(parent)
            UniversalSearchType.LoadMore -> USLoadMoreVH.create(parent, mUniversalSearchVM)
        }
    }

    override fun getItemCount(): Int {
        return mEntities.size
    }

    override fun onBindViewHolder(holder: USBasicVH, position: Int) {
        val item = mEntities[position]
        holder.onBind(item)
        if (holder is USHeaderVH || holder is USLoadMoreVH) {
            holder.itemView.setBackgroundResource(R.color.main_background)
        } else {
            // Position counts header and load-more rows too, so striping follows absolute position
            // rather than the index within a section.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundResource(R.color.main_background_2nd)
            } else {
                holder.itemView.setBackgroundResource(R.color.main_background)
            }
        }
    }

    /**
     * This ordinal round-trips through UniversalSearchType.valueOf in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return mEntities[position].type.ordinal
    }
}
