/*
 * Fills the profile screen from user entities. setUserNameAndAdditional binds the additional-info
 * patch, shows its divider to match, and builds the name text as a styled string with an optional
 * colored marker. setUser and setUserInfo pass their views to the organizational-structure and
 * header patches.
 */
package com.v6.ui.profile

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.ixrodex.attendees.ui.organizational_structure.OrgStructurePatch
import com.ixrodex.basic.BasicUserEntity
import com.ixrodex.basic.UserAdditionalPatch
import com.ixrodex.basic.UserInformationPatch
import com.ixrodex.user.source.entities.UserEntity
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.dimen
import com.cyrozo.ixrodex.R

fun MyProfileFragment.setUserNameAndAdditional(
    entity: BasicUserEntity,
    view: View
) {
    UserAdditionalPatch().bind(
        view.findViewById(R.id.user_additional_info),
        entity
    )
    // Must run after the bind above, because the divider copies whatever visibility the bind left
    // on the info view.
    view.findViewById<View>(R.id.user_additional_info_line).visible(
        view.findViewById<View>(R.id.user_additional_info).visibility == View.VISIBLE
    )

    val spannable = SpannableStringBuilder()
    // Builds the first name, then a space only if the first name is non-empty, then the last name;
    // an empty first name and last name Lee give Lee with no leading space.
    var name: StringBuilder? = StringBuilder().append(entity.firstName)
    val necessary = name!!.isNotEmpty()
    if (necessary) {
        name!!.append(" ")
    }
    name!!.append(entity.lastName)
    if (name!!.isNotEmpty()) {
        spannable.append(name)
        if (!entity.employeeGroupId.isNullOrEmpty()) {
            // Group ids 1 to 5 and 8 pick a color; any other id gives null, so no marker is added.
            val securityLogo = when (entity.employeeGroupId) {
                "1" -> view.color(R.color.red)
                "2" -> view.color(R.color.purple)
                "3" -> view.color(R.color.blue)
                "4" -> view.color(R.color.orange)
                "5" -> view.color(R.color.orange)
                "8" -> view.color(R.color.blue)
                else -> null
            }
            if (securityLogo != null) {
                spannable.append(" ▲")
                val index = spannable.indexOf("▲")
                // Both spans cover only the single marker character: one colors it and one sizes
                // it to the sp_18 dimension.
                spannable.setSpan(
                    ForegroundColorSpan(securityLogo),
                    index,
                    index + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(view.context.dimen(R.dimen.sp_18)),
                    index,
                    index + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    (view.findViewById<TextView>(R.id.username) as View).gone(spannable.isEmpty())
    view.findViewById<TextView>(R.id.username).text = spannable
}

fun MyProfileFragment.setUser(entity: BasicUserEntity, view: View) {
    OrgStructurePatch(this, entity)
        .bind(view.findViewById(R.id.user_patch_organizational_structure))
}

fun setUserInfo(
    view: View,
    entity: UserEntity
) {
    UserInformationPatch().bind(
        view.findViewById(R.id.user_header_2),
        entity
    )
}
