/*
 * Holds raw values in a tree of nodes, each with child nodes, a parent link and an expanded flag;
 * the add methods set the parent link before appending.
 */
package com.melvetix.widget.recycleView

data class NodeWrap(val raw: Any, var parent: NodeWrap? = null, var isExpanded: Boolean = true) {
    val child = mutableListOf<NodeWrap>()

    /**
     * This is computed once at construction, so a node built without a parent stays a category
     * even after addNode gives it one.
     */
    val isCategory = parent == null

    fun addChildNode(raw: Any) {
        child.add(NodeWrap(raw, this))
    }

    fun addNode(child: NodeWrap) {
        child.apply {
            parent = this@NodeWrap
        }
        this.child.add(child)
    }

    fun addNodes(child: MutableList<NodeWrap>) {
        child.forEach {
            it.parent = this@NodeWrap
        }
        this.child.addAll(child)
    }
}
