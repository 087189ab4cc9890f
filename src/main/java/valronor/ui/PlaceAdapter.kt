/*
 * Binds SearchResult items into V6PlaceItemBinding rows and titles each row by its placemark, tag
 * or map name. Each position is paired with a CustomX entry whose second component drives a status
 * label and a colored bubble. Lists are loaded through setData, or through addAll and addAllX,
 * which do not notify the adapter. Clicks reach the overridable onItemClick with the row's bound
 * data.
 */
package valronor.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pellara.widget.CTextView

import com.valrorio.meridian.search.SearchResult
import com.valrorio.meridian.search.SearchResult.ResultType
import com.valrorio.meridian.util.Strings
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.V6PlaceItemBinding

import valronor.hook.CustomX

// Search result list adapter bound through data binding
abstract class PlaceAdapter(internal val markSearchActivity: MarkSearchActivity) :
    RecyclerView.Adapter<PlaceAdapter.ViewHolder>() {

    private var mList: MutableList<SearchResult>? = mutableListOf()
    /**
     * This list is read at the same position as mList, so it needs at least as many entries as
     * mList or binding throws.
     */
    private val customXList = arrayListOf<CustomX>()


    fun setData(list: MutableList<SearchResult>?) {
        // A null list is ignored, and the current data stays shown.
        if (list == null) return

        // The caller's list itself is kept, so a later clear() or addAll empties and refills that
        // same list object.
        mList = list
        notifyDataSetChanged()
    }


    fun clear() {
        if (mList == null) return

        mList!!.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = V6PlaceItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // The listener reads the binding's data at click time, so it reports whatever row the
        // holder was last bound to.
        itemBinding.root.setOnClickListener {
            onItemClick(itemBinding.data!!)
        }

        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val result = mList!![position]
        val status = customXList[position]
        val itemBinding = holder.binding

        val text: CTextView = itemBinding.name
        // For example, a status of spot-available shows the label "spot available" with a green
        // bubble, and spot-in-use shows a red one. The literal string "null" hides both the bubble
        // and the label. Other non-empty values show the label with no bubble.
        if (!TextUtils.isEmpty(status.component2())) {
            val text3 = itemBinding.name3

            text3.visibility = View.VISIBLE
            itemBinding.name3.text = status.component2()!!.replace("-", " ")
            if ("spot-available" == status.component2()) {
                itemBinding.status.visibility = View.VISIBLE
                itemBinding.status.setBackgroundResource(R.drawable.status_bubble_green)
            } else if ("spot-in-use" == status.component2()) {
                itemBinding.status.visibility = View.VISIBLE
                itemBinding.status.setBackgroundResource(R.drawable.status_bubble_red)
            } else {
                if ("null" == status.component2()) {
                    itemBinding.status.visibility = View.INVISIBLE
                    itemBinding.name3.visibility = View.GONE
                }else {
                    itemBinding.status.visibility = View.GONE
                }
            }
        } else {
            itemBinding.status.visibility = View.INVISIBLE
            itemBinding.name3.visibility = View.GONE
        }

        if (result.type == ResultType.PLACEMARK) {
            val placemark = result.placemark
            // A placemark with no name falls back to its type name.
            if (!Strings.isNullOrEmpty(placemark.name)) {
                        text.text = placemark.name
            } else {
                text.text = placemark.typeName
            }
        } else if (result.type == ResultType.TAG) {
            val tag = result.tag
            text.text = tag.name
        } else if (result.type == ResultType.MAP) {
            val map = result.map
            text.text = map.name
        }
        // The result is stored so the click listener can read this row's SearchResult.
        itemBinding.data = mList!![position]
    }

        override fun getItemCount(): Int {
            return mList!!.size
        }

        inner class ViewHolder(val binding: V6PlaceItemBinding) :
        RecyclerView.ViewHolder(binding.root)

        open fun onItemClick(data: SearchResult) {}

        /**
         * Replaces the contents in place without notifying the adapter.
         */
        fun addAll(results: List<SearchResult>) {
            mList!!.clear()
            mList!!.addAll(results)
        }

        fun addAllX(results: List<CustomX>) {
            customXList.clear()
            customXList.addAll(results)
        }

    }
