/*
 * Builds Android view trees from nested Kotlin lambdas. Each builder makes a view with a factory
 * from DslViews and runs the caller's init block on it, so the children declared there are added
 * to it first. Only then is the view attached through Internals.addView. The parent can be a
 * ViewManager, a Context (passing isActivity = true) or a Fragment, whose root is passed with
 * false and then given MATCH_PARENT width and height. include and inflate bring in ready-made
 * views or XML layouts instead.
 */
package com.melvetix.widget.dsl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melvetix.widget.flowLayout.InfFlowLayout
import com.melvetix.widget.title.TitleBar

const val NO_GETTER = "Property does not have a getter"

/**
 * Returns Nothing, so it fits as the getter body of a write-only property; calling it always
 * throws an Exception carrying NO_GETTER.
 */
fun noGetter(): Nothing = throw Exception(NO_GETTER)

/**
 * Takes the context from the manager through Internals.getContext. Because init runs before
 * Internals.addView, the whole subtree is built before this view joins its parent.
 */
inline fun <T: View> ViewManager.dslView(factory: (Context) -> T, init: T.() -> Unit): T {
    return factory(Internals.getContext(this)).apply {
        init()
        Internals.addView(this@dslView, this@apply)
    }
}


/**
 * Unlike the ViewManager form, the factory gets the receiver Context itself, and isActivity is
 * forwarded unchanged to Internals.addView.
 */
inline fun <T: View> Context.dslView(isActivity: Boolean = false, factory: (Context) -> T, init: T.() -> Unit): T {
    return factory(this).apply {
        init()
        Internals.addView(this@dslView, this@apply, isActivity)
    }
}



inline fun ViewManager.view(init: View.() -> Unit = {}) = dslView(
    factory = DslViews.VIEW,
    init = init
)

inline fun ViewManager.titleBar(init: TitleBar.() -> Unit = {})
        = dslView(DslViews.TITLE_BAR, init)

/**
 * # 实现TextView Dsl
 */
inline fun ViewManager.textView(text: String = "", init: TextView.() -> Unit = {}) =
        dslView(DslViews.TEXT_VIEW) {
            // The text is set before init runs, so a text assigned inside init replaces the
            // argument.
            this.text = text
            init()
        }

/**
 * # 实现Button Dsl
 */
inline fun ViewManager.button(text: String = "", init: TextView.() -> Unit = {}): Button =
        dslView(DslViews.BUTTON) {
            this.text = text
            init()
        }


inline fun ViewManager.flowLayout(init: InfFlowLayout.() -> Unit = {}) = dslView(
    factory = DslViews.FLOW_LAYOUT,
    init = init
)
/**
 * #实现FrameLayout 的 Dsl
 */
inline fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit = {}): FrameLayout
        = dslView(factory = DslViews.FRAME_LAYOUT, init = init)




/**
 * # 实现VerticalLayout 及 HorizonLayout 的 Dsl语言
 */
inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout
        = dslView(DslViews.VERTICAL_LAYOUT_FACTORY, init)


inline fun ViewManager.horizonLayout(init: _LinearLayout.() -> Unit): LinearLayout
        = dslView(DslViews.HORIZON_LAYOUT_FACTORY, init)



/**
 * view: create and add to manager
 */
inline fun <T: View> ViewGroup.include(view: T, init: T.() -> Unit): T {
    // Attaches with the group's own addView rather than Internals.addView, and only after init has
    // run.
    view.init()
    addView(view)

    return view
}

inline fun <T: View> ViewGroup.include(layoutId: Int, init: T.() -> Unit = {}): T {
    // Inflates with attachToRoot false, so the view is not yet attached when init runs. The cast
    // to T is unchecked because T is not reified, so a wrong T only fails where the result is
    // used.
    return Internals.getContext(this)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            .let { it as LayoutInflater }
            .inflate(layoutId, this, false)
            .let {
                @Suppress("UNCHECKED_CAST")
                (it as T).apply(init)
            }
            .also {
                Internals.addView(this, it)
            }
}

/**
 * Same inflation as include, but the view is never added; the caller must attach it.
 */
inline fun <T: View> ViewGroup.inflate(layoutId: Int, init: T.() -> Unit = {}): T {
    return context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            .let { it as LayoutInflater }
            .inflate(layoutId, this, false)
            .let {
                @Suppress("UNCHECKED_CAST")
                (it as T).apply(init)
            }
}




inline fun Context.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout
        = dslView(isActivity = true, factory = DslViews.FRAME_LAYOUT, init = init)

inline fun Context.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout
        = dslView(isActivity = true, factory = DslViews.VERTICAL_LAYOUT_FACTORY, init = init)

inline fun Context.horizonLayout(init: _LinearLayout.() -> Unit): LinearLayout
        = dslView(isActivity = true, factory = DslViews.HORIZON_LAYOUT_FACTORY, init = init)


/**
 * # Fragment 根布局, 宽高均为 MATCH_PARENT
*/
inline fun Fragment.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout {
    // The !! throws NullPointerException when the fragment has no context, for example before it
    // is attached.
    return context!!.let {
        DslViews.FRAME_LAYOUT(it).apply {
            init()
            Internals.addView(it, this, false)
            // The MATCH_PARENT params are assigned after Internals.addView, replacing any params
            // set inside init.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}

inline fun Fragment.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout {
    return context!!.let {
        DslViews.VERTICAL_LAYOUT_FACTORY(it).apply {
            init()
            Internals.addView(it, this, false)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}

inline fun Fragment.horizonLayout(init: _LinearLayout.() -> Unit): LinearLayout {
    return context!!.let {
        DslViews.HORIZON_LAYOUT_FACTORY(it).apply {
            init()
            Internals.addView(it, this, false)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
