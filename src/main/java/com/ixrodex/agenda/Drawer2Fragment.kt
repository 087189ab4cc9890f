/*
 * Hosts a drawer holding a view-agenda button and a vertical menu list. onCreateView inflates the
 * layout, forwards button taps to whatever onViewAgendaClick holds at tap time, then sets up the
 * list. The list gets its adapter later, through setUpAdapter.
 */
package com.ixrodex.agenda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment

class Drawer2Fragment : BasicFragment() {
    private lateinit var mMenuContent: RecyclerView
    /**
     * Read on each tap rather than captured, so the listener can be assigned or replaced after the
     * view exists; if it is null, taps do nothing.
     */
    var onViewAgendaClick: View.OnClickListener? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_drawer2, container, false)
        view.findViewById<CButton>(R.id.btn_view_agenda).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                onViewAgendaClick?.onClick(v)
            }

        })
        // Must run before setUpAdapter, because mMenuContent is lateinit and touching it earlier
        // throws.
        initView(view)
        return view
    }

    private fun initView(view: View) {
        mMenuContent = view.findViewById<View>(R.id.menu_content) as RecyclerView
        mMenuContent.layoutManager = LinearLayoutManager(activity)

    }

    /**
     * Only valid after onCreateView has run initView; calling it sooner hits the uninitialized
     * mMenuContent.
     */
    fun setUpAdapter(adapter: MenuAdapter) {
        mMenuContent.adapter = adapter
    }

    companion object {
        fun newInstance() = Drawer2Fragment()
    }
}
