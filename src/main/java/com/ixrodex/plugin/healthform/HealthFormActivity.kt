package com.ixrodex.plugin.healthform

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.title.TitleBar
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.ISupportFragment

/**
 * Host of the health form. It loads the form (questions and strings in every language) and then
 * shows the last result while it holds (approved, expired or not approved), else the language
 * picker that starts a new form. Started with newForm, it always starts a new form.
 */
class HealthFormActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.healform_activity)
        findViewById<TitleBar>(R.id.title_bar).setMMainTitle(getString(R.string.health_form_title))
        if (savedInstanceState != null) return

        val newForm = intent.getBooleanExtra(NEW_FORM, false)
        lifecycleScope.launch {
            showLoading("initLangJson")
            HealthForm.initLangJson(this@HealthFormActivity)
            HealthForm.checkShouldResetDateTime()
            closeLoading("initLangJson")
            loadRootFragment(R.id.healform_activity_container, firstPage(newForm))
        }
    }

    private fun firstPage(newForm: Boolean): ISupportFragment = when {
        newForm -> HealFormMainFragment()
        HealthForm.healthFormApproveByCMS() -> HealFormStatusFragment(Status.Approved)
        HealthForm.hasSaveApproveDate() ->
            HealFormStatusFragment(if (HealthForm.isExpired()) Status.Expired else Status.Approved)
        HealthForm.hasSaveNotApproveDate() -> HealFormNotApproveFragment()
        else -> HealFormMainFragment()
    }

    companion object {
        private const val NEW_FORM = "NEW_FORM"

        fun start(context: Context, newForm: Boolean = false) {
            context.startActivity(Intent(context, HealthFormActivity::class.java).putExtra(NEW_FORM, newForm))
        }
    }
}
