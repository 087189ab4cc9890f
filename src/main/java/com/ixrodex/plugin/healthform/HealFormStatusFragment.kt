package com.ixrodex.plugin.healthform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ixrodex.R
import com.ixrodex.basic.fullname
import com.ixrodex.databinding.HealformStatusFragmentBinding
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.color
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.dip
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/** Result of a submitted health form. */
enum class Status {
    /** Approved and still within the form's validity days. */
    Approved,

    /** Approved once, but the validity days have passed: a new form is due. */
    Expired
}

/**
 * The health pass: the user, the approval date and how long it holds, the submitted test photo,
 * and a way to submit a new form. An expired pass shows the renewal tips.
 */
class HealFormStatusFragment(val status: Status = Status.Approved) : BasicFragment() {

    private lateinit var binding: HealformStatusFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HealformStatusFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val approved = status == Status.Approved
        val user = GlobalHelper.getUser()
        binding.avatar.bindAvatar(user)
        binding.avatar.setShowRingWithDrawable(true)
        binding.avatar.setCircleSize(dip(basicActivity, 4))
        binding.avatar.setCircleColor(color(basicActivity, if (approved) R.color.health_form_green else R.color.health_form_red))
        binding.txName.text = user.fullname()
        binding.txDetail.text = user?.title

        val formatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy 'at' h:mm a", Locale(HealthForm.healFormLang))
        val approvedAt = HealthForm.approveDate ?: LocalDateTime.now()
        binding.txApproved.langStr(if (approved) "approved" else "expired")
        binding.txStatus1.text = approvedAt.format(formatter)
        binding.txStatus2.text = HealthForm.safeGetWorld("validUntil") + " " +
                approvedAt.plusDays(HealthForm.validityDay().toLong()).format(formatter)
        binding.tvUploadTestResultsTips.langStr("uploadTestResultsTips")
        binding.layoutRenewing.visible(!approved)
        binding.txExpiredTipsTitle.langStr("expiredTipsTitle")
        binding.tvExpiredTipsContent.langStr("expiredTipsContent")

        binding.btnViewTestResults.langStr("viewTestResults")
        binding.btnViewTestResults.onClick { start(PhotoFragment(true)) }
        binding.btnSubmitNewTest.langStr("submitNewTest")
        binding.btnSubmitNewTest.onClick {
            HealthForm.answerCache.clear()
            basicActivity.finish()
            HealthFormActivity.start(basicActivity, true)
        }

        lifecycleScope.launch {
            HealthForm.getHealthFormPhoto()?.toBitMap()?.let {
                binding.imgPhoto.setImageBitmap(it)
                binding.imgPhoto.setBackgroundResource(0)
            }
        }
    }

    /** Back leaves the form: the result is its last page. */
    override fun onBackPressedSupport(): Boolean {
        basicActivity.finish()
        return true
    }
}
