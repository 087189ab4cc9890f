/*
 * Builds the health form's language-selection screen. For each language from HealthForm it looks
 * up localized strings in the raw JSON and adds a prompt line and a button. Tapping a button saves
 * that language, then opens either the privacy screen or the questionnaire, depending on
 * HealthForm.usingPlanB. The title bar is set from the English strings each time this screen
 * becomes visible.
 */
package com.ixrodex.plugin.healthform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.ixrodex.R
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.onClick
import com.melvetix.widget.title.TitleBar

class HealFormMainFragment : BasicFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.healform_main_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val languages = HealthForm.allLanguage()
        val rawJson = HealthForm.rawJson

        val layoutInflater = LayoutInflater.from(context)
        // Both containers are emptied first, so recreating the view does not add a second set of
        // prompts and buttons.
        requireView().findViewById<LinearLayoutCompat>(R.id.languageChooseTips_layout).removeAllViews()
        requireView().findViewById<LinearLayoutCompat>(R.id.languageBtn_layout).removeAllViews()
        // The return inside this lambda leaves onViewCreated itself. So a language with no
        // localized strings ends the loop, and no later language gets a prompt or a button.
        languages.forEachIndexed { index, language ->
            val world = hfLocalizedStrings(rawJson, language) ?: return

            val tipsView = layoutInflater.inflate(R.layout.healform_lang_tx_item, requireView().findViewById<LinearLayoutCompat>(R.id.languageBtn_layout), false) as TextView
            tipsView.text = world["languageChooseTips"] as String

            requireView().findViewById<LinearLayoutCompat>(R.id.languageChooseTips_layout).addView(tipsView)

            // Only the first language gets the highlighted button layout; every later language
            // uses the grey layout.
            val btnView = if (index == 0) {
                layoutInflater.inflate(R.layout.healform_lang_btn_item, requireView().findViewById<LinearLayoutCompat>(R.id.languageBtn_layout), false) as TextView
            } else {
                layoutInflater.inflate(R.layout.healform_lang_btn_grey_item, requireView().findViewById<LinearLayoutCompat>(R.id.languageBtn_layout), false) as TextView
            }
            btnView.text = world["languageName"] as String
            btnView.onClick {
                // The language is stored before navigation and before the title is re-read through
                // HealthForm.safeGetWorld.
                HealthForm.saveHealFormLang(language)
                //if true ->Plan B
                if (HealthForm.usingPlanB()) {
                    start(HealFormPrivacyFragment())
                } else {//plan A
                    start(HealFormQnFragment())
                }

                val titleBar = basicActivity.findViewById<TitleBar>(R.id.title_bar)
                titleBar?.setMMainTitle(HealthForm.safeGetWorld("headerTitle"))
            }
            requireView().findViewById<LinearLayoutCompat>(R.id.languageBtn_layout).addView(btnView)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        val rawJson = HealthForm.rawJson
        // This always reads the English strings, so the title shown on returning here is English
        // whatever language was chosen. Nothing is set if those strings are missing.
        val world = hfLocalizedStrings(rawJson, "en") ?: return
        basicActivity.findViewById<TitleBar>(R.id.title_bar)?.setMMainTitle(world["headerTitle"] as String)
    }
}
