package com.ixrodex.news.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.news.ui.list.mainBinder.DefaultPostBean
import com.ixrodex.news.ui.list.mainBinder.DefaultPostBinder
import com.ixrodex.news.ui.list.mainBinder.MemberBean
import com.ixrodex.news.ui.list.mainBinder.MemberPostBinder
import com.ixrodex.news.ui.list.mainBinder.WeekBean
import com.ixrodex.news.ui.list.mainBinder.WeekBinder
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.recycleView.ExpandAdapter
import com.melvetix.widget.recycleView.NodeWrap

/**
 * How the newer news feed shows its items: a header per week with that week's items under it,
 * member posts and other content each with its own row.
 */
class NewsListRender(val activity: BasicActivity) {

    fun registerClass2Binder(adapter: ExpandAdapter) {
        adapter.register(WeekBean::class.java, WeekBinder())
        adapter.register(DefaultPostBean::class.java, DefaultPostBinder())
        adapter.register(MemberBean::class.java, MemberPostBinder())
    }

    fun layoutManager(adapter: ExpandAdapter): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    /**
     * Adds the weeks of division to nodes: the items of a week already shown go under its
     * header, other weeks get a new header.
     */
    fun generaAllNode(nodes: ArrayList<NodeWrap>, division: NewsFeedDivision): ArrayList<NodeWrap> {
        for ((week, items) in division.weekPostArray) {
            val header = nodes.firstOrNull { (it.raw as? WeekBean)?.time == week }
                ?: NodeWrap(WeekBean(week)).also { nodes.add(it) }
            items.forEach { header.addChildNode(if (it.isMemberPost()) MemberBean(it) else DefaultPostBean(it)) }
        }
        return nodes
    }
}

/** A week in milliseconds: the feed is grouped by weeks counted back from now. */
const val week: Long = 7 * 24 * 60 * 60 * 1000L
