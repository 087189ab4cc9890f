/*
 * Shows a health questionnaire as one scrolling list and decides which screen comes next once the
 * user proceeds. onViewCreated flattens HealthForm.questions() into rows: a header, each question
 * followed by its sub-questions, then a button. It stores the same question objects in
 * HealthForm.answerCache. The radio binders write each tap back into those shared answer objects.
 * The button binder then reads answerCache to validate the answers and pick the next fragment.
 */
package com.ixrodex.plugin.healthform

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.mec.AndroidxViewBinder
import com.ixrodex.utils.ext.textWithLinkByTag
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.openBrowser
import com.melvetix.widget.dsl.color
import com.melvetix.widget.dsl.dip

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.drakeet.multitype.MultiTypeAdapter

/**
 * Each row type is a distinct wrapper class because MultiTypeAdapter picks a binder by the item's
 * class.
 */
class HealFormQnFragment : BasicFragment() {
    /**
     * Header and BtnItem serve only as markers for the first and last rows; their binders never
     * read name.
     */
    data class Header(val name: String = "")
    data class QnItem(val question: HealthForm.Question)
    data class SubQnItem(val subqn: HealthForm.SubQuestion)
    data class BtnItem(val name: String = "")
    private val multiAdapter = MultiTypeAdapter()

    /**
     * The view holds a RecyclerView with id recycler_view and a sub_title TextView, which
     * onViewCreated looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.healform_questionare_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(context)
        // Binders are registered before items and the adapter are set, so every item class already
        // has a binder when the list first binds.
        multiAdapter.register(Header::class, HeaderBinder())
        multiAdapter.register(QnItem::class, QnItemBinder())
        multiAdapter.register(SubQnItem::class, SubQnItemBinder())
        multiAdapter.register(BtnItem::class, BtnBinder())
        val questions = HealthForm.questions()
        // Row order, for example: question 1 with no sub-questions and question 2 with two gives
        // Header, Q1, Q2, S2a, S2b, Btn, six rows in all.
        val ary: MutableList<Any> = ArrayList()
        ary.add(Header())
        questions.forEach {
            ary.add(QnItem(it))
            it.subQuestions?.forEach { sq ->
                ary.add(SubQnItem(sq))
            }
        }
        ary.add(BtnItem())
        // The cache is the same list whose Question objects the rows wrap, so answers changed by
        // the radio listeners are what BtnBinder validates.
        HealthForm.answerCache = questions
        multiAdapter.items = ary
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = multiAdapter
        requireView().findViewById<TextView>(R.id.sub_title).langStr("introText")
    }

    inner class HeaderBinder : AndroidxViewBinder<Header>() {
        override fun getLayoutId(): Int = R.layout.healform_qn_header_layout
        override fun onBindView(itemView: View, data: Header, index: Int) {
            itemView.findViewById<TextView>(R.id.tv_introDetails).langStr("introDetails")
            itemView.findViewById<TextView>(R.id.tv_selfDeclaration).langStr("selfDeclaration")
            itemView.findViewById<TextView>(R.id.tv_selfDeclaration).gone(false)
            itemView.findViewById<TextView>(R.id.tv_introDetails).gone(false)

            // textWithLinkByTag colours the tagged part of the text with health_form_blue; tapping
            // it opens testDescription.link.link in a browser.
            val testDescription = HealthForm.testDescription()
            itemView.findViewById<TextView>(R.id.tv_testDescription)
                .textWithLinkByTag(
                    testDescription.text,
                    testDescription.link.tag,
                    R.color.health_form_blue
                ) {
                basicActivity.openBrowser(testDescription.link.link)
            }
        }
    }

    inner class BtnBinder : AndroidxViewBinder<BtnItem>() {
        override fun getLayoutId(): Int = R.layout.healform_qn_btn_item
        override fun onBindView(itemView: View, data: BtnItem, index: Int) {
            itemView.findViewById<CButton>(R.id.btn_proceedToUploadImage).langStr("proceedToUploadImage")
            itemView.findViewById<CButton>(R.id.btn_proceedToUploadImage).onClick {
                // This builds one Boolean per question. A question without sub-questions passes
                // when at least one of its answers is checked. A question with sub-questions
                // passes only when every sub-question has a checked answer, and its own answer
                // list is then ignored. An empty cache yields no entries and passes.
                val allValid = HealthForm.answerCache.map {
                    if (it.subQuestions == null) {
                        it.answer?.any { child -> child.isChecked } ?: false
                    } else {
                        it.subQuestions.all { subQuestion ->
                            subQuestion.answer?.any { child -> child.isChecked } ?: false
                        }
                    }
                }
                // On any failed question a dialog shows the introDetails text, and the click ends
                // without navigating.
                if (allValid.any { it == false }) {
                    dialog {
                        message(HealthForm.safeGetWorld("introDetails"))
                        onPositive(HealthForm.safeGetWorld("close"))
                        show()
                    }
                    return@onClick
                }

                // The loading indicator is keyed by the same string in showLoading and every
                // closeLoading, and each branch below closes it after calling start.
                lifecycleScope.launch {
                    basicActivity.showLoading("btn_proceedToUploadImage")
                    delay(500)
                    // When usingPlanB() is false, every valid submission goes to the viral test
                    // screen.
                    if (!HealthForm.usingPlanB()) {
                        start(HealFormViralTestFragment())
                        basicActivity.closeLoading("btn_proceedToUploadImage")
                        return@launch
                    }

                    //using plan b
                    val allMustGetNegative = HealthForm.planBNegative()
                    // In plan B with planBNegative() true, the choice rests only on whether the
                    // first answer of the last question in the cache is checked. If it is, the
                    // next screen is the vaccination card; otherwise it is the viral test.
                    if (allMustGetNegative) {
                        val dontHaveFever = HealthForm.answerCache.last().answer?.get(0)?.isChecked == true
                        if (dontHaveFever) {
                            start(HealFormVaccinationCardFragment())
                            basicActivity.closeLoading("btn_proceedToUploadImage")
                        } else {
                            start(HealFormViralTestFragment())
                            basicActivity.closeLoading("btn_proceedToUploadImage")
                        }
                        return@launch
                    }

                    // In plan B with planBNegative() false, a not-approved date is saved and the
                    // form is submitted as "positive" before the not-approved screen is shown.
                    HealthForm.saveNotApproveDate()
                    HealthForm.healthFormSubmit("positive")
                    start(HealFormNotApproveFragment())
                    basicActivity.closeLoading("btn_proceedToUploadImage")
                }

            }
        }
    }

    inner class QnItemBinder : AndroidxViewBinder<QnItem>() {
        override fun getLayoutId(): Int = R.layout.healform_qn_item
        override fun onBindView(itemView: View, data: QnItem, index: Int) {
            itemView.findViewById<TextView>(R.id.tx_index).text = data.question.number.toString()
            itemView.findViewById<TextView>(R.id.tx_title).text = data.question.title
            // The listener is cleared first because a recycled row still carries the listener
            // bound to an earlier question. Without this, rebuilding the buttons and restoring
            // isChecked could write into the wrong answers.
            itemView.findViewById<RadioGroup>(R.id.qn_radio_group).setOnCheckedChangeListener(null)
            itemView.findViewById<RadioGroup>(R.id.qn_radio_group).removeAllViews()

            // If any answer text is longer than 25 characters, the buttons stack vertically at
            // full width. Otherwise they sit in a row with zero width and weight 1, so three short
            // answers each take a third of the width.
            val params = if (data.question.answer?.any { it.text.length > 25 } == true) {
                itemView.findViewById<RadioGroup>(R.id.qn_radio_group).orientation = LinearLayout.VERTICAL
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            } else {
                itemView.findViewById<RadioGroup>(R.id.qn_radio_group).orientation = LinearLayout.HORIZONTAL
                LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1.0f
                }
            }

            data.question.answer?.forEach { answer ->
                val radioBtn: RadioButton = RadioButton(context)
                // A generated id is set on each button because RadioGroup uses button ids to keep
                // only one button checked.
                radioBtn.id = View.generateViewId()
                radioBtn.layoutParams = params
                radioBtn.text = answer.text
                radioBtn.apply {
                    buttonTintList =
                        ColorStateList.valueOf(context.color(R.color.health_form_qnitem_radio_btn))
                    val padding = context.dip(2)
                    setPadding(padding, padding, padding, padding)
                }
                radioBtn.isChecked = answer.isChecked
                itemView.findViewById<RadioGroup>(R.id.qn_radio_group).addView(
                    radioBtn
                )
            }

            // On each change, every button's checked state is copied to the answer at the same
            // index. This relies on the buttons having been added in the same order as the answer
            // list.
            itemView.findViewById<RadioGroup>(R.id.qn_radio_group).setOnCheckedChangeListener { group, checkedId ->
                itemView.findViewById<RadioGroup>(R.id.qn_radio_group).children.forEachIndexed { index, view ->
                    val radioButtonAtIndex = view as RadioButton
                    data.question.answer?.get(index)?.isChecked = radioButtonAtIndex.isChecked
                }
            }

            // Rows alternate background by question number: for example, question 2 uses
            // main_background_2nd and question 3 uses main_background.
            if (data.question.number % 2 == 0) {
                itemView.setBackgroundResource(R.color.main_background_2nd)
            } else {
                itemView.setBackgroundResource(R.color.main_background)
            }
        }
    }


    inner class SubQnItemBinder : AndroidxViewBinder<SubQnItem>() {
        override fun getLayoutId(): Int = R.layout.healform_subqn_item
        override fun onBindView(itemView: View, data: SubQnItem, index: Int) {
            // The number shown here is the index passed to onBindView, not subqn.number.
            itemView.findViewById<TextView>(R.id.tx_index).text = index.toString()
            itemView.findViewById<TextView>(R.id.tx_title).text = data.subqn.title
            // This repeats QnItemBinder's rule: the old listener is dropped before the buttons are
            // rebuilt, so restoring checked states does not write into the model.
            itemView.findViewById<RadioGroup>(R.id.qn_radio_group).setOnCheckedChangeListener(null)
            itemView.findViewById<RadioGroup>(R.id.qn_radio_group).removeAllViews()

            // The same 25-character rule as for questions picks between a vertical, full-width
            // layout and an equal-width horizontal row.
            val params = if (data.subqn.answer?.any { it.text.length > 25 } == true) {
                itemView.findViewById<RadioGroup>(R.id.qn_radio_group).orientation = LinearLayout.VERTICAL
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            } else {
                itemView.findViewById<RadioGroup>(R.id.qn_radio_group).orientation = LinearLayout.HORIZONTAL
                LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1.0f
                }
            }

            data.subqn.answer?.forEach { answer ->
                val radioBtn: RadioButton = RadioButton(context)
                radioBtn.id = View.generateViewId()
                radioBtn.layoutParams = params
                radioBtn.text = answer.text
                radioBtn.apply {
                    buttonTintList =
                        ColorStateList.valueOf(context.color(R.color.health_form_qnitem_radio_btn))
                    val padding = context.dip(2)
                    setPadding(padding, padding, padding, padding)
                }
                radioBtn.isChecked = answer.isChecked
                itemView.findViewById<RadioGroup>(R.id.qn_radio_group).addView(
                    radioBtn
                )
            }

            // Button states are copied back by position into data.subqn.answer. These are the
            // objects BtnBinder checks through the parent question's subQuestions.
            itemView.findViewById<RadioGroup>(R.id.qn_radio_group).setOnCheckedChangeListener { group, checkedId ->
                itemView.findViewById<RadioGroup>(R.id.qn_radio_group).children.forEachIndexed { index, view ->
                    val radioButtonAtIndex = view as RadioButton
                    data.subqn.answer?.get(index)?.isChecked = radioButtonAtIndex.isChecked
                }
            }

            // The background is chosen by subqn.number, not by the displayed index, so the index
            // shown and the row shading can follow different sequences.
            if (data.subqn.number % 2 == 0) {
                itemView.setBackgroundResource(R.color.main_background_2nd)
            } else {
                itemView.setBackgroundResource(R.color.main_background)
            }
        }
    }
}
