/*
 * Builds a rounded button from a label and an optional icon, styled from XML attributes. It
 * recolors its background drawable for three looks: default, checked (reverse) and solid. Every
 * restyle goes through setCxBtnStyle, which tints the fill, outline and label from a Style's color
 * resources. The init reads the attributes in a fixed order, so a solid_bg of true overrides the
 * look set by check.
 */
package com.v6.widget.cxButton

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import pellara.widget.CTextView
import com.ixrodex.AppConfig
import com.ixrodex.BuildConfig
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.V6ViewBtnRoundRectBinding
import android.graphics.drawable.GradientDrawable

class RoundRectBtn(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val defaultStyle = Style()
    private val reverseStyle = Style(R.color.v6_cx_btn_stroke, R.color.v6_cx_btn_bg_color_reverse, R.color.v6_cx_btn_text_reverse)
    private val solidStyle =
        Style(R.color.v6_cx_btn_stroke, R.color.v6_cx_btn_bg_color_solid, R.color.v6_cx_btn_text_solid)

    private var mBinding: V6ViewBtnRoundRectBinding

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.Btn)

        gravity = Gravity.CENTER
        setPadding(1, 1, 1, 1)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = V6ViewBtnRoundRectBinding.inflate(inflater, this, true)

        mBinding.label.setTextColor(resources.getColor(R.color.v6_cx_btn_text))
        setBackgroundResource(R.drawable.v6_btn_bg)

        orientation = LinearLayout.HORIZONTAL

        var text = a.getString(R.styleable.Btn_cx_btn_text)
        // Uppercased only when AppConfig.IS_CAPITAL_BTN is set; name() applies the same rule
        // later.
        if (text != null && AppConfig.IS_CAPITAL_BTN)
            text = text.toUpperCase()
        mBinding.label.text = text
        // 指定渠道下标签字体为粗体
        if (BuildConfig.FLAVOR == "hpe"){
            mBinding.label.setTypeface(mBinding.label.typeface, Typeface.BOLD)
        }
        val id = a.getResourceId(R.styleable.Btn_cx_btn_icon, 0)
        // Without an icon attribute the icon is set to GONE, so only the label takes space.
        if (a.hasValue(R.styleable.Btn_cx_btn_icon)) mBinding.icon.setImageResource(id)
        else mBinding.icon.visibility = View.GONE

        setCxBtnStyle(defaultStyle)


        if (a.hasValue(R.styleable.Btn_check)) {
            checked(a.getBoolean(R.styleable.Btn_check, true))
        }
        // The default of true is never used, since hasValue is checked first; this runs after
        // check, so solid wins over checked.
        if (a.hasValue(R.styleable.Btn_solid_bg) && a.getBoolean(R.styleable.Btn_solid_bg, true)) {
            setCxBtnStyle(solidStyle)
        }

        a.recycle()
    }

    private fun setCxBtnStyle(style: Style) {
        // mutate() keeps the tint from changing drawable state shared with other views; the cast
        // throws if the current drawable is not a GradientDrawable. The stroke is 4 pixels.
        val drawble = background.mutate().current as GradientDrawable

        drawble.setColor(resources.getColor(style.bgColor))
        drawble.setStroke(4, resources.getColor(style.stroke))
        mBinding.label.setTextColor(resources.getColor(style.textColor))
    }

    fun name(label: String) {
        val temLabel = if (AppConfig.IS_CAPITAL_BTN) label.toUpperCase() else label
        mBinding.label.text = temLabel
    }

    fun color(res: Int) {
        mBinding.label.setTextColor(resources.getColor(res))
    }

    fun icon(resId: Int) {
        mBinding.icon.setImageResource(resId)
    }

    /**
     * Switches between the reverse and default looks, replacing any solid look.
     */
    fun checked(isCheck: Boolean) {
        if (isCheck) {
            setCxBtnStyle(reverseStyle)
        } else {
            setCxBtnStyle(defaultStyle)
        }
    }

    fun lable(): CTextView {
        return mBinding.label
    }


}
