package com.ixrodex.mec

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain holder of one row's view, for the adapters and MultiType binders that find their
 * views by id when binding.
 */
open class AndroidxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
