/*
 * Each factory builds a new view for the given context on every call. The two linear layout
 * factories differ only in the orientation they set before returning the view.
 */
package com.melvetix.widget.dsl

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.melvetix.widget.flowLayout.InfFlowLayout
import com.melvetix.widget.title.TitleBar

/** The factories of the views the DSL builds. */
object DslViews {
    val VIEW: (Context) -> View = { ctx -> View(ctx) }
    val TEXT_VIEW: (Context) -> TextView = { ctx -> TextView(ctx) }
    val BUTTON: (Context) -> Button = { ctx -> Button(ctx) }
    val TITLE_BAR: (Context) -> TitleBar = { ctx -> TitleBar(ctx) }
    val FLOW_LAYOUT: (Context) -> InfFlowLayout = { ctx -> InfFlowLayout(ctx) }
    val FRAME_LAYOUT: (Context) -> _FrameLayout = { ctx -> _FrameLayout(ctx) }
    val VERTICAL_LAYOUT_FACTORY: (Context) -> _LinearLayout = { ctx ->
        _LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
    }
    val HORIZON_LAYOUT_FACTORY: (Context) -> _LinearLayout = { ctx ->
        _LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
    }
}
