/*
 * A tag-like button that inflates its label and icon layout into itself and switches between an
 * outlined default style and a filled selected style. bindData builds both styles from one button
 * colour and must run before selected. Both then repaint the background and label through
 * setCxBtnStyle and record the state in isCheck.
 */
package com.ixrodex.legacy.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.melvetix.common.ext.color
import java.util.Locale

open class TagBtn(context: Context) : LinearLayout(context) {
    init {
        gravity = Gravity.CENTER
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_tab_layout_btn, this, true)
        val label = findViewById<TextView>(R.id.label)
        label.setTextColor(resources.getColor(R.color.btn_font_color))
        setBackgroundResource(R.drawable.tag_btn_bg)
        orientation = HORIZONTAL
    }

    /**
     * Set only in bindData; calling selected first throws UninitializedPropertyAccessException.
     */
    private lateinit var defaultStyle: TagStyle
    private lateinit var solidStyle: TagStyle

    fun bindData(label: String, btnColor: String, selected: Boolean) {
        val color = try {
            Color.parseColor(btnColor)
        } catch (e: Exception) {
            context.color(R.color.agenda_tag_selected_bg)
        }
        val borderColor = context.color(R.color.agenda_tag_selected_bg)
        // Outlined look: stroke in the button colour, white fill, label in the selected-tag
        // colour.
        defaultStyle = TagStyle(color, Color.WHITE, borderColor)

        val bgColor = context.color(R.color.agenda_tag_unselected_bg)
        // Filled look: stroke and fill in the button colour, label in the unselected-tag colour.
        solidStyle = TagStyle(color, color, bgColor)

        val btnLabel = findViewById<TextView>(R.id.label)
        btnLabel.text = label

        if (selected)
            setCxBtnStyle(solidStyle)
        else
            setCxBtnStyle(defaultStyle)
        isCheck = selected
    }

    fun icon(resId: Int) {
        val icon = findViewById<ImageView>(R.id.icon)
        icon.setImageResource(resId)
    }

    fun name(label: String) {
        val btnLabel = findViewById<TextView>(R.id.label)
        // Unlike bindData, this honours AppConfig.IS_CAPITAL_BTN, upper-casing with the default
        // locale.
        val name = if (AppConfig.IS_CAPITAL_BTN) label.uppercase(Locale.getDefault()) else label
        btnLabel.text = name
    }

    fun color(res: Int) {
        val btnLabel = findViewById<TextView>(R.id.label)
        btnLabel.setTextColor(resources.getColor(res))
    }

    // 是否选中
    var isCheck = false

    open fun selected(selected: Boolean) {
        isCheck = selected
        if (selected) {
            setCxBtnStyle(solidStyle)
        } else {
            setCxBtnStyle(defaultStyle)
        }
    }

    private fun setCxBtnStyle(style: TagStyle) {
        // mutate keeps the change off other views sharing the drawable; current takes the active
        // layer of a state-list background, which must be a GradientDrawable or the cast throws.
        val bgDrawable = background.mutate().current as GradientDrawable // 背景色
        bgDrawable.setColor(style.bgColor)
        // The stroke width is 7 pixels, not dp.
        bgDrawable.setStroke(7, style.stroke)

        val btnLabel = findViewById<TextView>(R.id.label)
        btnLabel.setTextColor(style.textColor)
    }

}
