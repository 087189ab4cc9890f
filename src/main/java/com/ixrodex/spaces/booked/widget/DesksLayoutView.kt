/*
 * Shows desk statuses as rows of image slots, stacked in a vertical LinearLayout, with every row
 * inflated from the same layout. notifyDataChanged clears the view and splits the list into one or
 * two rows. addLayout fills each row's slots by index, picks an image and a content description
 * for each status, and sets the row heights just before the first draw. onItemClick must be called
 * before notifyDataChanged, because a slot gets a click listener only if the callback is already
 * set when its row is built.
 */
package com.ixrodex.spaces.booked.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixrodex.R
import com.ixrodex.basic.BusinessApp
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible

@SuppressLint("CheckResult")
class DesksLayoutView(context: Context, attrs: AttributeSet?, defStyle: Int) : LinearLayout(context, attrs, defStyle) {
    /**
     * Read only while rows are built, so replacing it later does not change slots that already
     * exist.
     */
    private var onItemClick: ((String, Int) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    init {
        orientation = LinearLayout.VERTICAL

        // Runs only in the layout editor preview and shows two sample rows; the 16 passed to
        // setMargins is in pixels.
        if (isInEditMode) {
            val layout = inflate(R.layout.spaces_find_desks_layout_view, false).apply {
                val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 0, 0, 16)
                }
                layoutParams = params
            }
            this@DesksLayoutView.addView(layout)

            this@DesksLayoutView.inflate(R.layout.spaces_find_desks_layout_view, true)
        }
    }

    /**
     * Split examples: 5 items become rows of 3 and 2; 4 become 2 and 2; 3 become 2 and 1; 0 to 2
     * become one row. An empty list still adds one row with no slots filled. Only the first of two
     * rows is asked for a bottom margin.
     */
    fun notifyDataChanged(source: List<DesksLayoutView.Data>) {
        this@DesksLayoutView.removeAllViews()

        if (source.size > 4) {
            addLayout(source.subList(0, 3), true)
            addLayout(source.subList(3, source.size), false)
        } else if (source.size > 2) {
            addLayout(source.subList(0, 2), true)
            addLayout(source.subList(2, source.size), false)
        } else {
            addLayout(source.subList(0, source.size), false)
        }
    }


    /**
     * Inflates a new, unattached row and fills it. The item at position index goes to the view
     * whose id name is spaces_find_desks_available_ followed by index, and indexes restart at 0 in
     * every row.
     */
    private fun addLayout(source: List<DesksLayoutView.Data>, shouldBottom: Boolean = false) {
        val layout = inflate(R.layout.spaces_find_desks_layout_view, false).apply {
            source.forEachIndexed { index, data ->
                val idName = "spaces_find_desks_available_$index"
                // getIdentifier returns 0 when the name is unknown, and an item with no matching
                // view is skipped by the elvis return.
                val view = findViewById<ImageView>(resources.getIdentifier(idName, "id", BusinessApp.instance().packageName))
                view ?: return@forEachIndexed

                // Only slots that receive an item are made visible; the others keep whatever state
                // the inflated layout gives them.
                view.visible()

                // Any status other than UNAVAILABLE, AVAILABLE or BOOKING, including DISABLE (-2),
                // falls through to the disabled image.
                when (data.status) {
                    DesksLayoutView.Data.UNAVAILABLE -> {
                        view.setImageResource(R.drawable.spaces_find_desks_layout_unavailable)
                        view.contentDescription = view.string(R.string.unavailable)
                    }
                    DesksLayoutView.Data.AVAILABLE -> {
                        view.setImageResource(R.drawable.spaces_find_desks_layout_available)
                        view.contentDescription = view.string(R.string.available)
                    }
                    DesksLayoutView.Data.BOOKING -> {
                        view.setImageResource(R.drawable.spaces_find_desks_layout_booking)
                        view.contentDescription = view.string(R.string.booking)
                    }
                    else -> {
                        view.setImageResource(R.drawable.spaces_find_desks_layout_disable)
                        view.contentDescription = view.string(R.string.disable)
                    }
                }

                // Passes the item's id and status back to the caller.
                if (onItemClick != null) {
                    view.onClick { onItemClick!!(data.id, data.status) }
                }
            }

            // To adjust desks row size here:
            if (this is ViewGroup) {
                // Row sizes depend on measured widths, so they are set in a pre-draw pass once
                // measuring has happened.
                viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val marginWidth = findViewById<View>(R.id.spaces_find_desks_available_divider).measuredWidth
                        this@apply.run {
                            for (index in 0 until this.childCount) {
                                val childView = this.getChildAt(index)
                                // 3 * width + 2 * marginWidth == measuredWidth
                                val height = (this.measuredWidth - marginWidth * 2) / 3 / 16 * 10
                                val params = childView.layoutParams as LinearLayout.LayoutParams
                                params.height = height
                                childView.layoutParams = params
                            }
                            val params = this.layoutParams as LinearLayout.LayoutParams
                            // Spaces the first row from the second by the divider's width, so the
                            // gap between rows matches the gap between columns.
                            if (shouldBottom) params.setMargins(0, 0, 0, marginWidth)
                            this.layoutParams = params
                        }
                        // Removing the listener makes the sizing run only once per row; returning
                        // true lets this frame draw.
                        this@apply.viewTreeObserver?.removeOnPreDrawListener(this)
                        return true
                    }
                })
            }
        }

        // Rows are appended in the order addLayout is called.
        this@DesksLayoutView.addView(layout)
        requestLayout()
    }


    @SuppressLint("CheckResult")
    fun onItemClick(onItemClick: (String, Int) -> Unit) {
        this.onItemClick = onItemClick
    }


    /**
     * One desk slot: id is passed back on click, and status selects the image through the
     * constants below.
     */
    data class Data(val id: String, val status: Int) {
        companion object {
            const val DISABLE = -2
            const val UNAVAILABLE = -1
            const val AVAILABLE = 0
            const val BOOKING = 1
        }
    }

}
