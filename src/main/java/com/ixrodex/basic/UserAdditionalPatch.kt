/*
 * Binds a person's four additional-information values into a profile block. It hides each row
 * whose value is null or empty, and hides the whole block when all four are. Each Triple pairs a
 * row layout, its text view and the value. A button then folds the rows' container open or shut
 * and turns the arrow.
 */
package com.ixrodex.basic

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.utils.ext.setTextOrGone
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.visible

/**
 * The "Additional information" block of a profile: cost center, hire date, level and worker type.
 * The block is hidden when none is set; its button folds the rows in and out.
 */
class UserAdditionalPatch : IUserPatch {

    override fun bind(view: View, entity: BasicUserEntity) {
        val rows = listOf(
            Triple(R.id.user_additional_info_cost_center_layout, R.id.user_additional_info_cost_center, entity.costCenter),
            Triple(R.id.user_additional_info_hire_date_layout, R.id.user_additional_info_hire_date, entity.hireDate),
            Triple(R.id.user_additional_info_level_layout, R.id.user_additional_info_level, entity.level),
            Triple(R.id.user_additional_info_worker_type_layout, R.id.user_additional_info_worker_type, entity.workerType)
        )
        rows.forEach { (layout, value, text) ->
            view.findViewById<LinearLayout>(layout).gone(text.isNullOrEmpty())
            view.findViewById<TextView>(value).setTextOrGone(text)
        }
        // The block shows as soon as one of the four values is non-empty.
        view.gone(rows.all { it.third.isNullOrEmpty() })

        val container = view.findViewById<LinearLayout>(R.id.user_additional_info_container)
        val arrow = view.findViewById<ImageView>(R.id.user_additional_arrow)
        view.findViewById<TextView>(R.id.user_additional_info_btn).onClick {
            // Toggles from the container's current visibility, so what the first tap does depends
            // on how the layout starts it.
            val open = container.visibility != View.VISIBLE
            container.visible(open)
            arrow.rotation = if (open) 180f else 0f
        }
    }
}
