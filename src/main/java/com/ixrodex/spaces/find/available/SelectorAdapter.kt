/*
 * Drives an expandable filter selector built on TreeViewAdapter, acting as its own click and
 * toggle listener. setData stores the root nodes, and every click changes that tree in place.
 * Expanding a node stashes its siblings in mDeletedTemp and collapses other expanded roots, while
 * collapsing restores stashed children sorted by name; refresh then redraws from the roots. Each
 * click also reports a type code, the content and either its id or an empty string through
 * onItemSelected, and expansions log the node's name path to CxMetrics.
 */
package com.ixrodex.spaces.find.available

import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.CxMetrics
import com.ixrodex.widget.treeView.LayoutItemType
import com.ixrodex.widget.treeView.TreeNode
import com.ixrodex.widget.treeView.TreeViewAdapter
import com.ixrodex.widget.treeView.TreeViewBinder

@Suppress("UNCHECKED_CAST")
class SelectorAdapter constructor(viewBinders: ArrayList<TreeViewBinder<out RecyclerView.ViewHolder>>) :
    TreeViewAdapter(ArrayList<TreeNode<LayoutItemType>>(), viewBinders),
    TreeViewAdapter.OnTreeNodeListener {
    private var mSourceNodes: List<TreeNode<out BasicType>> = arrayListOf()
    /**
     * Receives the type code chosen in onClick, the clicked content, and its id when the node was
     * collapsed before the click or an empty string otherwise; the default ignores all three.
     */
    var onItemSelected: (Int, BasicType, String) -> Unit = { _, _, _ -> }
    /**
     * Keyed by parent node, it holds the children removed by removeOtherItems until
     * resetDeletedData puts them back.
     */
    private var mDeletedTemp =
        HashMap<TreeNode<*>, ArrayList<TreeNode<out LayoutItemType>>>()

    /**
     * 设置数据源
     */
    fun setData(nodes: ArrayList<TreeNode<out BasicType>>) {
        mSourceNodes = nodes
        super.refresh(mSourceNodes)
    }

    /**
     * 处理结点点击
     */
    override fun onClick(node: TreeNode<*>, holder: RecyclerView.ViewHolder): Boolean {
        val isClose = node.isExpand.not()
        // isClose is true when the node was collapsed before this click. Clicking an already
        // expanded root returns true before any toggle, pruning or callback.
        if (node == rootParent(node) && !isClose) {
            return true
        }
        onToggle(isClose, holder)
        if (node.isLeaf) {
            node.toggle()
        }
        if (isClose) {
            // Opening a node clears the child nodes of every other expanded root and restores that
            // root's stash. It also restores the clicked node's own root if that root is still
            // collapsed.
            mSourceNodes.forEach {
                // 伸缩
                if (it != rootParent(node) && it.isExpand) {
                    // 关闭父节点需要清空非属于其路径节点
                    removeChildNodes(it)
                    notifyDataSetChanged()
                    resetDeletedData(it)
                } else if (it == rootParent(node) && !it.isExpand) {
                    //展开 恢复节点
                    resetDeletedData(it)
                }
            }
        }
        val basicType: BasicType? = node.content as? BasicType
        if (isClose && node.parent != null) {
            // 移除其他兄弟结点，避免数据太多
            removeOtherItems(node.parent as TreeNode<*>, node)
        } else if (node.parent != null) {
            // 恢复待删除数据
            resetDeletedData(node.parent as TreeNode<*>)
        }
        if (basicType != null) {
            // Codes are office 0, close-to-me 1, building-or-floor 2, building 3 and floor 4; any
            // other BasicType keeps 0.
            var type = 0
            when (basicType) {
                is FindOfficeType -> {
                    type = 0
                }
                is FindClose2MeType -> {
                    type = 1
                }
                is FindBuildingOrFloorType -> {
                    type = 2
                }
                is FindBuildingType -> {
                    type = 3
                }
                is FindFloorType -> {
                    type = 4
                }
            }
            onItemSelected.invoke(
                type, basicType,
                if (isClose) {
                    // Track the selected filter path
                    when (node.content) {
                        is FindOfficeType -> {
                            // Each branch logs under its own event code, using the comma-joined
                            // name path from generateMetricsFilter.
                            CxMetrics.tracking(
                                98,
                                generateMetricsFilter(node as TreeNode<BasicType>)
                            )
                        }
                        is FindClose2MeType -> {
                            CxMetrics.tracking(
                                100,
                                generateMetricsFilter(node as TreeNode<BasicType>)
                            )
                        }
                        else -> {
                            CxMetrics.tracking(
                                102,
                                generateMetricsFilter(node as TreeNode<BasicType>)
                            )
                        }
                    }

                    basicType.id
                } else {
                    ""
                }
            )
        }
        // The tree was changed above, so the visible list is rebuilt from the source roots.
        refresh(mSourceNodes)
        return false
    }

    override fun onToggle(isExpand: Boolean, holder: RecyclerView.ViewHolder) {
        (holder as? AvailableSelectorBinder.ItemHolder)?.toggle(isExpand)
    }

    init {
        setOnTreeNodeListener(this)
        setPadding(0)
        ifCollapseChildWhileCollapseParent(true)
    }

    /**
     * 获取树根结点
     */
    private fun rootParent(node: TreeNode<out LayoutItemType>): TreeNode<out LayoutItemType> {
        return if (node.isRoot) {
            node
        } else {
            rootParent(node.parent)
        }
    }

    /**
     * 移除除了child的其他节点
     */
    private fun removeOtherItems(
        node: TreeNode<*>,
        child: TreeNode<*>
    ) {
        if (node.childList == null || node.childList.isEmpty()) {
            return
        }
        val removedNodes = node.childList.filter { it != child }
        val childs = node.childList
        childs.removeAll(removedNodes)
        // Removed siblings are appended to any earlier stash for this parent, so nothing hidden by
        // an earlier call is lost.
        val temp = mDeletedTemp[node] ?: arrayListOf()
        temp.addAll(removedNodes)
        mDeletedTemp[node] = temp
    }

    /**
     * 恢复已经删除的数据
     */
    private fun resetDeletedData(node: TreeNode<*>) {
        val temp = mDeletedTemp[node]
        if (temp != null) {
            mDeletedTemp.remove(node)
            node.childList?.addAll(temp)
            // Restored children go back at the end of the list, so lists of two or more are
            // re-sorted by name; this throws if any child's content is not a BasicType.
            if (node.childList?.size ?: 0 > 1) {
                node.childList?.sortWith(BasicTypeNameComparator())
            }
        }
        // Recurses into every child that has children, so stashes held deeper under this node are
        // restored too.
        node.childList?.forEach {
            if (it.childList != null && it.childList.isNotEmpty()) {
                resetDeletedData(it)
            }
        }
    }

    // Generate filter path
    private fun generateMetricsFilter(node: TreeNode<BasicType>): String {
        // Builds the path from this node up through its BasicType parents; for example, a floor
        // named F3 under building B1 yields "F3,B1".
        var filter = node.content.name
        if (node.parent?.content is BasicType) {
            filter += "," + generateMetricsFilter(node.parent as TreeNode<BasicType>)
        }
        return filter
    }

}
