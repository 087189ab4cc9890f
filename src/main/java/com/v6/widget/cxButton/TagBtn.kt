/*
 * Implements a tag button whose outline and fill colors come from a color string given to
 * bindData. bindData builds two TagStyles, an outlined default and a filled solid one, and picks
 * one by the selected flag. selected() later swaps between them and keeps isCheck in step. Both
 * styles are lateinit, so bindData must run before selected().
 */
package com.v6.widget.cxButton

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import pellara.widget.CTextView
import com.ixrodex.AppConfig
import com.v6.utils.extFun.getColorExt
import com.cyrozo.ixrodex.R

open class TagBtn(context: Context): LinearLayout(context) {
    private lateinit var defaultStyle: TagStyle
    private lateinit var solidStyle: TagStyle
    private var isCheck = false
    init {
        gravity = Gravity.CENTER
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_tab_layout_btn, this, true)

        view.findViewById<CTextView>(R.id.label).setTextColor(resources.getColor(R.color.v6_cx_btn_text))
        setBackgroundResource(R.drawable.tag_btn_bg)

        orientation = LinearLayout.HORIZONTAL

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, com.ixrodex.R.animator.selector_come_in)
    }

    fun isCheck(): Boolean {
        return isCheck
    }

    fun setCheck(check: Boolean) {
        // Changes only the flag; the colors stay as they are until selected() or bindData runs.
        this.isCheck = check
    }

    /**
     * btnColor String 颜色RGB字符串值
     */
    fun bindData(label: String, btnColor: String, selected: Boolean) {
        // For example "#FF0000" gives a red outline on white when unselected, and a red fill when
        // selected.
        val colorInt: Int = try {
            Color.parseColor(btnColor)
        } catch (e: Exception) {
            context.getColorExt(R.color.font_1st)
        }
        val cl = context.getColorExt(R.color.font_1st)

        defaultStyle = TagStyle(colorInt, Color.WHITE, cl)
        solidStyle = TagStyle(colorInt, colorInt, context.getColorExt(R.color.v6_cx_btn_text_solid))
        val lable = findViewById<CTextView>(R.id.label)
        // Set as given, without the uppercasing that name() applies.
        lable.text = label
        if (selected) {
            setCxBtnStyle(solidStyle)
        } else {
            setCxBtnStyle(defaultStyle)
        }
        this.isCheck = selected
    }



    private fun setCxBtnStyle(style: TagStyle) {
        // mutate() stops the tint reaching other views that share the drawable; the stroke here is
        // 7 pixels, against 4 in RoundRectBtn.
        val drawble = background.mutate().current as GradientDrawable

        drawble.setColor(style.bgColor)
        drawble.setStroke(7, style.stroke)
        findViewById<CTextView>(R.id.label).setTextColor(style.textColor)
    }

    fun name(label: String) {
        val temLabel = if (AppConfig.IS_CAPITAL_BTN) label.toUpperCase() else label
        findViewById<CTextView>(R.id.label).text = temLabel
    }

    fun color(res: Int) {
        findViewById<CTextView>(R.id.label).setTextColor(resources.getColor(res))
    }

    fun icon(resId: Int) {
        findViewById<ImageView>(R.id.icon).setImageResource(resId)
    }

    open fun selected(selected: Boolean) {
        // Both restyles and records the state, unlike setCheck.
        isCheck = when {
            selected -> {
                setCxBtnStyle(solidStyle)
                true
            }
            else -> {
                setCxBtnStyle(defaultStyle)
                false
            }
        }
    }


}
