/*
 * Shows the result screen for a health form that was not approved. It displays the user's avatar
 * with a red ring, the user's name and title, the approval time formatted in the chosen form
 * language, and localized headings. One button opens a resources page in the browser. The other
 * clears the cached answers and relaunches the form activity. The back key closes the whole
 * activity instead of stepping back through fragments.
 */
package com.ixrodex.plugin.healthform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ixrodex.R
import com.ixrodex.basic.fullname
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.CButton
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.color
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.openBrowser
import com.melvetix.widget.dsl.dip
import kotlinx.coroutines.launch
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class HealFormNotApproveFragment : BasicFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.healform_not_approve_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pattern yields text such as "at 3:07 PM" for the time part, with month names in the
        // form language. The next line lowercases the marker to give "3:07 pm". When approveDate
        // is null, the current time is shown instead.
        val formatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy 'at' h:mm a", Locale(HealthForm.healFormLang))
        val dateString = (HealthForm.approveDate ?: LocalDateTime.now()).format(formatter)?.replace("AM", "am")?.replace("PM", "pm")

        // The ring width is 4 dip converted to pixels for this activity, and it is drawn in the
        // health form red.
        requireView().findViewById<AvatarView>(R.id.avatar).setShowRingWithDrawable(true)
        requireView().findViewById<AvatarView>(R.id.avatar).setCircleSize(dip(basicActivity, 4))
        requireView().findViewById<AvatarView>(R.id.avatar).setCircleColor(color(basicActivity, R.color.health_form_red))

        requireView().findViewById<TextView>(R.id.tx_status_1).text = dateString
        val basicUser = GlobalHelper.getUser()
        requireView().findViewById<AvatarView>(R.id.avatar).bindAvatar(basicUser)
        requireView().findViewById<TextView>(R.id.tx_name).text = basicUser.fullname()
        requireView().findViewById<TextView>(R.id.tx_detail).text = basicUser?.title

        requireView().findViewById<TextView>(R.id.tx_notApproved).langStr("notApproved")
        requireView().findViewById<TextView>(R.id.tx_notApprovedSubTitle).langStr("notApprovedSubTitle")
        requireView().findViewById<TextView>(R.id.tx_notApprovedTips).langStr("notApprovedTips")


        requireView().findViewById<CButton>(R.id.btn_submitNewTest).langStr("submitNewTest")
        requireView().findViewById<CButton>(R.id.btn_viewResources).langStr("viewResources")
        requireView().findViewById<CButton>(R.id.btn_viewResources).onClick {
            // An empty localized link falls back to the fixed address given below.
            val link = HealthForm.safeGetWorld("viewResourcesLink")
            openBrowser(
                basicActivity,
                if (link.isEmpty())
                    "https://www.cdc.gov/coronavirus/2019-ncov/testing/index.html"
                else link)
        }

        requireView().findViewById<CButton>(R.id.btn_submitNewTest).onClick {
            // Cached answers are cleared first. Then this activity finishes, and a new
            // HealthFormActivity is started with true.
            lifecycleScope.launch {
                HealthForm.answerCache.clear()
                basicActivity.finish()
                HealthFormActivity.start(basicActivity, true)
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning true marks the back press as handled, so the activity closes instead of
        // returning to an earlier form step.
        basicActivity.finish()

        return true
    }
}
