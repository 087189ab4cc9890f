/*
 * Built from an inflated layout, then styled once from TitleGlobal's configuration and filled from
 * XML attributes. Later configuration changes do not reach bars already built. Titles are shown
 * through property setters that apply TitleGlobal's case, reapply the stored colours and, for the
 * main title, notify TitleGlobal. The Kotlin property and the getter/setter functions below are
 * two routes to the same state.
 */
package com.melvetix.widget.title

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melvetix.R

/**
 * The screens' title bar: a status bar spacer, then a row of a left container (with the back button), the main and
 * minor titles, and a right container. Titles follow [TitleGlobal]'s sizes and letter case, and each main title
 * shown is reported to [TitleGlobal]'s listeners.
 */
open class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Copied from the layout during init and reapplied on every title set; 0 until then.
     */
    protected var mMainTitleColor: Int = 0
    protected var mMinorTitleColor: Int = 0

    /** Minimum height of the bar (status bar spacer included), set by [setMiniHeight]. */
    protected var minHeight: Int = 0

    /** Spacer the height of the status bar above the title row. */
    protected val mockStatusBar: View

    private val mMainTitleView: TextView
    private val mMinorTitleView: TextView
    private val mBackButton: ImageView

    /** The main title; setting it shows it (in the configured letter case) and tells TitleGlobal's listeners. */
    var mMainTitle: String = ""
        /**
         * JvmName keeps the Java accessors mainTitle() and showMainTitle() from clashing with
         * getMMainTitle and setMMainTitle declared below.
         */
        @JvmName("mainTitle") get
        @JvmName("showMainTitle") set(value) {
            field = value
            // The field keeps the raw text; only what is displayed changes case. With Uppercase,
            // "home" is shown as "HOME" but mMainTitle stays "home".
            mMainTitleView.text = TitleGlobal.applyCase(value, TitleGlobal.mTitleConfig.mainTitleCase)
            mMainTitleView.setTextColor(mMainTitleColor)
            // Fires on every set, including repeats of the same title and titles from XML.
            TitleGlobal.notifyTitleChanged(value)
        }

    /** The line under the main title; setting it shows it (an empty one hides the line). */
    var mMinorTitle: String = ""
        @JvmName("minorTitle") get
        @JvmName("showMinorTitle") set(value) {
            field = value
            mMinorTitleView.text = TitleGlobal.applyCase(value, TitleGlobal.mTitleConfig.minorTitleCase)
            mMinorTitleView.setTextColor(mMinorTitleColor)
            // GONE, so an empty minor line takes no space and the main title sits alone.
            mMinorTitleView.visibility = if (value.isEmpty()) GONE else VISIBLE
        }

    init {
        orientation = VERTICAL
        // Attached to this bar, so the findViewById calls below can find the children.
        LayoutInflater.from(context).inflate(R.layout.inf_title_bar, this, true)
        mockStatusBar = findViewById(R.id.infrastructure_titlebar_mock_status_bar)
        mMainTitleView = findViewById(R.id.infrastructure_titlebar_main_title)
        mMinorTitleView = findViewById(R.id.infrastructure_titlebar_minor_title)
        mBackButton = findViewById(R.id.title_bar_back_button)
        // Must run before any title is set, or the title setters would apply colour 0.
        mMainTitleColor = mMainTitleView.currentTextColor
        mMinorTitleColor = mMinorTitleView.currentTextColor

        val config = TitleGlobal.mTitleConfig
        // A value of 0 in the configuration leaves the layout's own background and sizes.
        if (config.mBackgroundRes != 0) setBackgroundResource(config.mBackgroundRes)
        if (config.mainTitleSize > 0) mMainTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.mainTitleSize.toFloat())
        if (config.minorTitleSize > 0) mMinorTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.minorTitleSize.toFloat())

        var includeBack = true
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            // The back button is shown unless XML turns it off.
            includeBack = array.getBoolean(R.styleable.TitleBar_tb_hasBackButton, true)
            val main = array.getString(R.styleable.TitleBar_tb_mainTitle)
            val minor = array.getString(R.styleable.TitleBar_tb_minorTitle)
            array.recycle()
            // XML titles go through the same setters, so they are case-converted and reported too.
            if (main != null) setMMainTitle(main)
            if (minor != null) setMMinorTitle(minor)
        }
        // Pressing back only does something when the bar's context is an Activity.
        mBackButton.setOnClickListener { (getContext() as? Activity)?.onBackPressed() }
        setIncludeBackButton(includeBack)
        // This runs during construction, so an override runs before the subclass's own properties
        // are initialised and must not depend on them.
        setMiniHeight()
    }

    /** Minimum height: the action bar height (the status bar spacer is empty by default). */
    open fun setMiniHeight() {
        val tv = TypedValue()
        var actionBar = 0
        // If the theme has no action bar size, the minimum height is 0.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Converts the theme dimension to pixels; for example, 56dp at density 2 gives 112.
            actionBar = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        minHeight = actionBar
        // Applied to the view itself; the field keeps the value for subclasses to build on.
        minimumHeight = minHeight
    }

    fun getMMainTitle(): String = mMainTitle

    /** Shows [title] as the main title. */
    fun setMMainTitle(title: String?) {
        // Null becomes an empty title.
        mMainTitle = title ?: ""
    }

    fun getMMinorTitle(): String = mMinorTitle

    /** Shows [title] under the main title; an empty one hides the line. */
    fun setMMinorTitle(title: String?) {
        mMinorTitle = title ?: ""
    }

    open fun setMainTitle(resId: Int) {
        setMMainTitle(context.getString(resId))
    }

    open fun setMinorTitle(resId: Int) {
        setMMinorTitle(context.getString(resId))
    }

    /** Shows or hides the back button. */
    fun setIncludeBackButton(include: Boolean) {
        // GONE lets the titles use the freed space.
        mBackButton.visibility = if (include) VISIBLE else GONE
    }

    /**
     * A view that a title bar subclass adds to one of its containers: an icon, a text or a layout, by resource id,
     * registered under [tag] unless it is NULL_TAG.
     */
    open class Contents {
        enum class Rule { LEFT, TITLE, RIGHT }

        enum class Mode { ICON, TEXT, VIEW }

        /**
         * JvmField exposes these as plain Java fields, so Java subclasses can assign them
         * directly.
         */
        @JvmField var rule = Rule.RIGHT
        @JvmField var mode = Mode.ICON
        @JvmField var resId = -1
        @JvmField var tag = "NULL_TAG"

        /** Click on the generated view. */
        open fun onClick(view: View) {}

        /** Last changes to the generated view before it is placed. */
        open fun updateView(view: View) {}
    }
}
