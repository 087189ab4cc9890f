/*
 * The tree of roots is kept apart from visible, the flat list of nodes now shown. A position in
 * visible is always an adapter position. flatten rebuilds visible and the MultiType items from it
 * after setData and after every fold or unfold, keeping the two lists parallel. getNode exposes
 * visible for outside readers such as the sticky-header grid.
 */
package com.melvetix.widget.recycleView

import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.MultiTypeAdapter

/**
 * A MultiType adapter over a tree of [NodeWrap]s: it shows each top node and, while that node is expanded, its
 * children, each bound by the binder registered for its raw item's class. A tap on a node with children folds or
 * unfolds it; a tap on any other row goes to [setOnItemClick].
 */
class ExpandAdapter : MultiTypeAdapter() {
    private val roots = ArrayList<NodeWrap>()
    /**
     * Rebuilt by flatten and never edited in place. Index i is both row i and items[i].
     */
    private val visible = ArrayList<NodeWrap>()
    private var onItemClick: (NodeWrap, Int) -> Unit = { _, _ -> }
    private var mRecyclerView: RecyclerView? = null

    fun setData(data: List<NodeWrap>) {
        roots.clear()
        roots.addAll(data)
        flatten()
    }

    fun setOnItemClick(method: (NodeWrap, Int) -> Unit) {
        onItemClick = method
    }

    fun getRecyclerView(): RecyclerView? = mRecyclerView

    /** The node shown at [position]. */
    fun getNode(position: Int): NodeWrap = visible[position]

    /**
     * Depth-first, parent before children. Suppose root A is expanded with children B and C, and
     * root D is folded with child E: the shown order is A, B, C, D.
     */
    private fun flatten() {
        visible.clear()
        roots.forEach { add(it) }
        // Set only after visible is complete, so each row's raw item matches its node.
        items = visible.map { it.raw }
    }

    private fun add(node: NodeWrap) {
        visible.add(node)
        // A folded node hides its whole subtree, but the expanded flags below it are kept, so
        // unfolding restores the old view.
        if (node.isExpanded) node.child.forEach { add(it) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mRecyclerView = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // Read at tap time, since folding earlier rows shifts positions. NO_POSITION means the
            // row is leaving and the tap is dropped.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val node = visible[pos]
            // Nodes with children only fold or unfold; they never reach onItemClick.
            if (node.child.isNotEmpty()) {
                node.isExpanded = !node.isExpanded
                flatten()
                // A full refresh is used because folding changes how many rows follow.
                notifyDataSetChanged()
            } else {
                onItemClick(node, pos)
            }
        }
    }
}
