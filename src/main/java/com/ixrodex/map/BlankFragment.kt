/*
 * Builds a fallback screen in code, with no XML layout, that shows one centred line of text saying
 * map support is absent.
 */
package com.ixrodex.map

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.TextView
import com.melvetix.common.base.BasicFragment
import com.melvetix.widget.dsl.DslViews
import com.melvetix.widget.dsl.Internals
import com.melvetix.widget.dsl._LinearLayout

class BlankFragment : BasicFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if the fragment has no context, so it relies on onCreateView being called while
        // attached.
        val ctx = context!!
        val layout: _LinearLayout = DslViews.VERTICAL_LAYOUT_FACTORY.invoke(ctx)
        val manager: ViewManager = layout
        val textView: TextView = DslViews.TEXT_VIEW.invoke(Internals.getContext(manager))
        textView.text = "This app without Map Support"
        Internals.addView(manager, textView)
        // LinearLayout.LayoutParams because the parent is the vertical LinearLayout; it is set
        // after the view is added and replaces any earlier params.
        textView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }
        Internals.addView(ctx, layout, false)
        // The root fills whatever container hosts the fragment.
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return layout
    }
}
