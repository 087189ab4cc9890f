/*
 * A title bar that reads its XML flags, picks a background and a contrasting text color from the
 * current meeting's header color or global settings, and sets up the main title, minor title and
 * back button. Callers can also add icon, text or inflated views to the left, title and right
 * containers. Views stored under a tag can be fetched later through findViewByTag. The
 * doNotPaddingTop flag takes the status bar height out of the measured height, top padding and
 * minimum height together.
 */
package com.v6.widget.title

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import pellara.widget.CTextView
import com.ixrodex.AppConfig
import com.melvetix.common.DeviceUtils
import com.melvetix.widget.dsl.color
import com.melvetix.widget.title.TitleGlobal
import com.v6.utils.CXGlobalTools
import com.v6.utils.UiUtils
import com.cyrozo.ixrodex.R
import qiu.niorgai.StatusBarCompat

class TitleBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : com.melvetix.widget.title.TitleBar(context, attrs, defStyleAttr) {
    private var hasBackBtn = true
    private var mMainTitleRes: Int = -1
    private var mMinorTitleRes: Int = -1
    private var isFollowApiColor = false
    private var doNotPaddingTop = false
    /**
     * Maps each tag to its view. add refuses a duplicate tag, but the built-in setters overwrite
     * their fixed tags freely.
     */
    private var mTitleViews: HashMap<String, View>? = null
    /**
     * Captured once in init; setMainTitle(String) and genMinorTitle reset the title colors to
     * these, replacing any header-derived color.
     */
    private var mDefaultMainTitleColor: Int = 0
    private var mDefaultMinorTitleColor: Int = 0

    private var leftContainer: LinearLayout? = null
    private var titleContainer: LinearLayout? = null
    private var rightContainer: LinearLayout? = null

    init {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Attributes must be read before the color and title steps, because isFollowApiColor,
     * doNotPaddingTop and the title ids decide those branches.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        mDefaultMainTitleColor = resources.getColor(R.color.v6_title_bar_text_color)
        mDefaultMinorTitleColor = resources.getColor(R.color.v6_title_bar_minor_text_color)

        mMainTitleColor = resources.getColor(R.color.v6_title_bar_text_color)
        leftContainer = findViewById(com.ixrodex.R.id.left_container)
        titleContainer = findViewById(com.ixrodex.R.id.title_container)
        rightContainer = findViewById(R.id.right_container)
        mTitleViews = HashMap()

        initAttrs(context, attrs, defStyleAttr)
        val mCurrentMeeting = CXGlobalTools.getCurrentMeeting()
        // The meeting color is used only when it is non-empty, the flag is on (it defaults to
        // true) and a meeting is present; otherwise the global background resource or the default
        // color applies.
        if (!TextUtils.isEmpty(mCurrentMeeting.getNewsHeaderColor()) && isFollowApiColor && !CXGlobalTools.isEmptyMeeting()) {
            try {
                val newsHeaderColor = mCurrentMeeting.getNewsHeaderColor()
                setBackgroundColor(Color.parseColor(newsHeaderColor))
                // Channels are read as hex pairs after the leading character, so "#F0F0F0" gives
                // 240 each; 240/255 is about 0.941, 1 - 0.941 = 0.059 is not below 0.05, so the
                // text is white, while "#FFFFFF" gives 0 and black.
                val red = Integer.parseInt(newsHeaderColor.substring(1, 3), 16)
                val green = Integer.parseInt(newsHeaderColor.substring(3, 5), 16)
                val blue = Integer.parseInt(newsHeaderColor.substring(5, 7), 16)
                // Black text on a very light header, white text otherwise
                mMinorTitleColor = if (1.0 - (0.299 * red + 0.587 * green + 0.114 * blue) / 255 < 0.05) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }

                // The main title uses the same contrast color as the minor title.
                mMainTitleColor = mMinorTitleColor

            } catch (e: Exception) {

                e.printStackTrace()
            }

        } else if (TitleGlobal.mTitleConfig.mBackgroundRes != 0) {
            // A nonzero global background resource is used only when the meeting color is not.
            setBackgroundResource(TitleGlobal.mTitleConfig.mBackgroundRes)
        } else {
            setBackgroundColor(color(context, R.color.v6_title_bar_bg_color))
        }

        // An id of -1 means the attribute was absent, and these setters then return without
        // changes.
        setMainTitle(mMainTitleRes)
        setMinorTitle(mMinorTitleRes)
        setHasBackBtn(hasBackBtn)

        // Re-applying the current padding goes through the override below, which subtracts the
        // status bar height from the top.
        if (doNotPaddingTop) {
            setPadding(left, top, right, bottom)
        }

        // For these meeting types the meeting name replaces any minor title set from attributes,
        // or becomes empty when the name is null.
        if (CXGlobalTools.getCurrentMeeting().type == "Community" || CXGlobalTools.getCurrentMeeting().type == "Campus") {
            super.mMinorTitle = CXGlobalTools.getCurrentMeeting().name ?: ""
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        // Only a non-exact height limit is reduced; for example AT_MOST 800 with a 60 px status
        // bar becomes AT_MOST 740.
        if ((mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) && doNotPaddingTop) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size - DeviceUtils.getStatusBarHeight(), mode))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * The editor preview gets only the action bar height. At runtime the context is cast to
     * Activity to make the status bar translucent, and the height adds the status bar unless
     * doNotPaddingTop is set.
     */
    override fun setMiniHeight() {
        if (isInEditMode) {
            minHeight = DeviceUtils.getActionBarHeight(context)
        } else {
            mockStatusBar.layoutParams.height = DeviceUtils.getStatusBarHeight()
            StatusBarCompat.translucentStatusBar(context as Activity, false)
            minHeight = DeviceUtils.getActionBarHeight(context) + if (doNotPaddingTop) 0 else DeviceUtils.getStatusBarHeight()
        }
        minimumHeight = minHeight
    }

    /**
     * Values are read by fixed index into the TitleBar styleable. Defaults: back button shown,
     * follow API color on, top padding kept, no titles.
     */
    fun initAttrs(context: Context, attrs: AttributeSet?, defStyleRes: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        hasBackBtn = array.getBoolean(2, true)
        mMainTitleRes = array.getResourceId(9, -1)
        mMinorTitleRes = array.getResourceId(16, -1)
        isFollowApiColor = array.getBoolean(7, true)
        doNotPaddingTop = array.getBoolean(8, false)
        array.recycle()
    }

    /**
     * The cast is unchecked, so asking for the wrong type fails only where the result is used; an
     * unknown tag returns null.
     */
    fun <T : View?> findViewByTag(tag: String): T? {
        return mTitleViews!![tag] as T?
    }

    /**
     * Nothing is added when genChild gives null or the rule is not LEFT, TITLE or RIGHT.
     * "NULL_TAG" means the view is not registered. BACK_BUTTON_TAG is always registered by init,
     * so adding with it throws.
     */
    fun add(contents: Contents) {
        val v = genChild(contents) ?: return
        when (contents.rule) {
            Contents.Rule.LEFT -> leftContainer!!.addView(v)
            Contents.Rule.TITLE -> titleContainer!!.addView(v)
            Contents.Rule.RIGHT -> rightContainer!!.addView(v)
            else -> return
        }

        if (contents.tag != "NULL_TAG") {
            if (mTitleViews!!.containsKey(contents.tag)) {
                throw IllegalArgumentException("An identical tag already exists!")
            } else {
                mTitleViews!![contents.tag] = v
            }
        }
    }

    /**
     * Side-container icons and text get setupView; title-container ones keep default params. Text
     * takes mMainTitleColor at creation, so it follows a header-derived color. VIEW content is
     * inflated with this as parent for layout params but not attached.
     */
    private fun genChild(contents: Contents): View? {
        var v: View? = null
        when (contents.mode) {
            Contents.Mode.ICON -> {
                val iv = ImageView(context)
                v = iv
                if (contents.rule != Contents.Rule.TITLE) setupView(v)
                iv.setImageResource(contents.resId)
            }
            Contents.Mode.TEXT -> {
                val tv = CTextView(context)
                v = tv
                if (contents.rule != Contents.Rule.TITLE) setupView(v)
                if (contents.resId != -1) {
                    val str = context.getString(contents.resId)
                    tv.text = str
                }
                tv.setTextColor(mMainTitleColor)
                tv.gravity = Gravity.CENTER
                tv.isAllCaps = AppConfig.IS_CAPITAL_TITLE
            }
            Contents.Mode.VIEW -> {
                v = LayoutInflater.from(context)
                        .inflate(contents.resId, this, false)
            }
            else -> {
            }
        }
        if (v == null) {
            return null
        }
        v.setOnClickListener { view -> contents.onClick(view) }
        contents.updateView(v)
        return v
    }

    /**
     * Wrap-content width, full container height and space_8 of padding on both sides.
     */
    private fun setupView(v: View) {
        v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val padding = resources.getDimensionPixelOffset(R.dimen.space_8)
        v.setPadding(padding, 0, padding, 0)
    }


    /**
     * Unlike the String overload, this keeps mMainTitleColor, so a header-derived color set in
     * init survives.
     */
    override fun setMainTitle(resId: Int) {
        if (resId == -1) return
        val tv = findViewById<TextView>(com.ixrodex.R.id.infrastructure_titlebar_main_title)
        tv.tag = MAIN_TITLE_TAG
        mMainTitle = UiUtils.shouldCapitalTitle(context.getString(resId))
        mTitleViews!![MAIN_TITLE_TAG] = tv
        tv.gravity = Gravity.CENTER
        tv.isAllCaps = AppConfig.IS_CAPITAL_TITLE

    }

    /**
     * Single line, ellipsized at the end, and mMainTitleColor goes back to the default.
     */
    fun setMainTitle(title: String) {
        val tv = findViewById<TextView>(com.ixrodex.R.id.infrastructure_titlebar_main_title)
        tv.tag = MAIN_TITLE_TAG
        tv.setSingleLine()
        tv.ellipsize = TextUtils.TruncateAt.valueOf("END")
        mMainTitle = UiUtils.shouldCapitalTitle(title)
        mTitleViews!![MAIN_TITLE_TAG] = tv
        mMainTitleColor = mDefaultMainTitleColor
        tv.gravity = Gravity.CENTER
        tv.isAllCaps = AppConfig.IS_CAPITAL_TITLE
    }


    /**
     * genMinorTitle resets the minor color to the default before the text is set on the view.
     */
    override fun setMinorTitle(resId: Int) {
        if (resId == -1) return
        genMinorTitle()?.setText(resId)
    }

    /**
     * Only assigns mMinorTitle; the view is not looked up, styled or registered.
     */
    fun setMinorTitle(title: String) {
        super.mMinorTitle = title
    }


    /**
     * Looks up, styles and registers the fixed minor title view on each call.
     */
    private fun genMinorTitle(): TextView {
        val tv = findViewById<TextView>(com.ixrodex.R.id.infrastructure_titlebar_minor_title)
        tv.tag = MINOR_TITLE_TAG
        tv.setSingleLine()
        tv.ellipsize = TextUtils.TruncateAt.valueOf("END")
        mTitleViews!![MINOR_TITLE_TAG] = tv
        mMinorTitleColor = mDefaultMinorTitleColor
        tv.gravity = Gravity.CENTER
        return tv
    }

    /**
     * The back button is registered whether or not it is shown.
     */
    fun setHasBackBtn(isShow: Boolean) {
        val back = findViewById<ImageView>(com.ixrodex.R.id.title_bar_back_button)
        back.tag = BACK_BUTTON_TAG
        setIncludeBackButton(isShow)
        mTitleViews!![BACK_BUTTON_TAG] = back
    }

    /**
     * With the flag set, each call subtracts the status bar height from the given top; for example
     * a top of 60 with a 60 px bar becomes 0.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (doNotPaddingTop) {
            super.setPadding(left, top - DeviceUtils.getStatusBarHeight(), right, bottom)
        } else {
            super.setPadding(left, top, right, bottom)
        }
    }

    companion object {

        /**
         * Fixed tags for the built-in views, written directly into the tag map.
         */
        const val BACK_BUTTON_TAG = "BACK_BUTTON_TAG"
        const val MAIN_TITLE_TAG = "MAIN_TITLE_TAG"
        const val MINOR_TITLE_TAG = "MINOR_TITLE_TAG"
    }

}
