/*
 * Shows the viral test step of the health form, where the user picks a photo of a test result and
 * submits it. A picked photo is decoded and kept in imageData as a JPEG data URI, and both the
 * gallery callback and the submit button read it. Under plan B, a policy checkbox controls the
 * declaration and the submit button, so the button is enabled only when a photo exists and the box
 * is checked, whichever happens last. Submitting saves the photos, picks a negative or positive
 * result by plan, records the matching date and result, and opens either the approved status
 * screen or the not-approved screen.
 */
package com.ixrodex.plugin.healthform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ixrodex.R
import com.ixrodex.gallery.SelectorBuilder
import com.ixrodex.gallery.home.GalleryTypes
import com.ixrodex.utils.ext.textWithLinkByTag
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.bindImageLocal
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.openBrowser
import com.melvetix.common.ext.toBase64
import com.melvetix.common.ext.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * cardPhoto defaults to null, so the fragment can be made with no arguments, and then nothing is
 * saved for the card on submit.
 */
class HealFormViralTestFragment(cardPhoto: String? = null) : BasicFragment() {

    init {
        // Kept in the arguments, so the fragment the system makes again still has the card photo.
        arguments = Bundle().apply { putString("cardPhoto", cardPhoto) }
    }
    val cardPhoto: String? get() = arguments?.getString("cardPhoto")

    /**
     * Null until a photo is picked. While it is null, the submit button shows an error dialog, and
     * checking the policy box does not enable submit.
     */
    private var imageData: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.healform_submit_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view gets its text from a form string key. The replace-image link starts hidden and
        // is shown only after the first photo is picked.
        langStr(requireView().findViewById(R.id.tv_introText), "introText")
        langStr(requireView().findViewById(R.id.tv_uploadTestResultsTips), "uploadTestResultsTips")
        langStr(requireView().findViewById(R.id.tx_declaration), "declaration")
        langStr(requireView().findViewById(R.id.tv_declarationDetails), "declarationDetails")
        langStr(requireView().findViewById(R.id.btn_clickToSubmit), "clickToSubmit")
        langStr(requireView().findViewById(R.id.tv_testResultPlaceholder), "testResultPlaceholder")
        langStr(requireView().findViewById(R.id.tv_replaceImage), "replaceImage")
        gone(requireView().findViewById(R.id.tv_replaceImage))

        // The policy section exists only under plan B. Without it, the declaration appears as soon
        // as a photo is picked.
        if (HealthForm.usingPlanB()) {
            visible(requireView().findViewById(R.id.policy_layout), HealthForm.usingPlanB())

            langStr(requireView().findViewById(R.id.cb_agreePolicy), "agreePolicy")

            val linkDescription = HealthForm.guidelinesDescription()
            textWithLinkByTag(
                requireView().findViewById(R.id.tv_guidelinesDescription),
                linkDescription.text,
                linkDescription.link.tag,
                R.color.health_form_blue,
            ) {
                // Tapping the tagged part of the guidelines text opens the link stored with that
                // description.
                openBrowser(basicActivity, linkDescription.link.link)
            }

            (requireView().findViewById(R.id.cb_agreePolicy) as CheckBox).setOnCheckedChangeListener { _, _ ->
                if ((requireView().findViewById(R.id.cb_agreePolicy) as CheckBox).isChecked) {
                    visible(requireView().findViewById(R.id.declaration_layout))
                    // Checking the box alone does not enable submit, because a photo must already
                    // be picked. If the photo comes later, the photo callback enables the button
                    // instead.
                    if (imageData != null) {
                        (requireView().findViewById(R.id.btn_clickToSubmit) as CButton).alpha = 1.0f
                        (requireView().findViewById(R.id.btn_clickToSubmit) as CButton).isEnabled = true
                    }
                } else {
                    (requireView().findViewById(R.id.btn_clickToSubmit) as CButton).alpha = 0.6f
                    gone(requireView().findViewById(R.id.declaration_layout))
                    (requireView().findViewById(R.id.btn_clickToSubmit) as CButton).isEnabled = false
                }
            }
            // Toggle once so the listener applies the unchecked state
            (requireView().findViewById(R.id.cb_agreePolicy) as CheckBox).isChecked = true
            (requireView().findViewById(R.id.cb_agreePolicy) as CheckBox).isChecked = false
        }

        view.findViewById<ImageView>(R.id.img_photo).onClick {
            selectNewPhoto()
        }

        view.findViewById<TextView>(R.id.tv_replaceImage).onClick {
            selectNewPhoto()
        }

        view.findViewById<CButton>(R.id.btn_clickToSubmit).onClick {

            if (imageData == null) {
                dialog {
                    message(HealthForm.safeGetWorld("uploadPhotoError"))
                    onPositive(HealthForm.safeGetWorld("close")) {
                        dismiss()
                    }
                    show()
                }
            } else {
                // The one-second delay keeps the loading indicator on screen before saving and
                // moving on. The same tag string is passed to both showLoading and closeLoading.
                lifecycleScope.launch {
                    basicActivity.showLoading("btn_clickToSubmit")
                    delay(1000)
                    calculateScopeAndSave()
                    basicActivity.closeLoading("btn_clickToSubmit")
                }
            }
        }
    }

    private fun selectNewPhoto() {
        SelectorBuilder(basicActivity)
            .apply {
                type = GalleryTypes.PICTURES
                // Asks the selector for a 1:1 picture with an output of 800 by 800 pixels.
                aspectX = 1
                aspectY = 1
                outputX = 800
                outputY = 800
                txPleaseSelect = HealthForm.safeGetWorld("pleaseSelect")
                txTakePhoto = HealthForm.safeGetWorld("takePhoto")
                txSelectPhoto = HealthForm.safeGetWorld("fromAlbum")
                txCancel = HealthForm.safeGetWorld("cancel")
                onResult { type: GalleryTypes, file: File ->
                    if (GalleryTypes.PICTURES == type) {
                        // The picked file is decoded and re-encoded as base64 JPEG. The data URI
                        // prefix is added so imageData holds a self-contained image string.
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        imageData = "data:image/jpeg;base64," + bitmap.toBase64(Bitmap.CompressFormat.JPEG)
                        requireView().findViewById<ImageView>(R.id.img_photo)
                            .bindImageLocal(Uri.fromFile(file).toString())
                        // Clearing the background removes the placeholder look once the real photo
                        // is bound to the view.
                        requireView().findViewById<ImageView>(R.id.img_photo)
                            .setBackgroundResource(0)
                        gone(requireView().findViewById(R.id.tv_testResultPlaceholder))

                        // Without plan B, the declaration shows on the first photo. With plan B,
                        // the checkbox shows it, and here only the button state follows the box.
                        if (!HealthForm.usingPlanB()) {
                            visible(requireView().findViewById(R.id.declaration_layout))
                        } else {
                            if ((requireView().findViewById(R.id.cb_agreePolicy) as CheckBox).isChecked) {
                                (requireView().findViewById(R.id.btn_clickToSubmit) as CButton).alpha = 1.0f
                                (requireView().findViewById(R.id.btn_clickToSubmit) as CButton).isEnabled = true
                            }
                        }

                        visible(requireView().findViewById(R.id.tv_replaceImage))
                    }
                }
            }
            .build()
            .show()
    }


    suspend fun calculateScopeAndSave() {
        // The last submit is reset before anything is saved. The test photo is saved only when
        // present, which the button handler already ensures before calling this.
        HealthForm.resetLastSubmit()
        imageData?.let {
            HealthForm.saveViralTestPhoto(it)
        }

        // The card photo comes from the constructor (through the arguments) and is only saved when
        // one was passed in.
        cardPhoto?.let {
            HealthForm.saveVaccinationCardPhoto(it)
        }

        if (HealthForm.usingPlanB()) {
            planB()
        } else {
            planA()
        }
    }

    /**
     * false means negative: the approve date is saved, the result is submitted as "negative" and
     * the approved status screen starts. true saves the not-approve date, submits "positive" and
     * starts the not-approved screen.
     */
    private suspend fun isNegativeOrPositive(isPositive: Boolean) {
        when (isPositive) {
            false -> {
                HealthForm.saveApproveDate()
                HealthForm.healthFormSubmit("negative")
                start(HealFormStatusFragment(Status.Approved))
            }

            true -> {
                HealthForm.saveNotApproveDate()
                HealthForm.healthFormSubmit("positive")
                start(HealFormNotApproveFragment())
            }
        }
    }
    private suspend fun planB() {
        // Plan B counts as positive whenever planBNegative() returns false. For example, false
        // gives isPositive true, which leads to the not-approved screen.
        isNegativeOrPositive(!HealthForm.planBNegative())
    }

    private suspend fun planA() {
        val last = HealthForm.answerCache.last()

        // Only the first option of the last cached answer decides the result. If that option is
        // checked, the result is positive, and a null answer list falls back to false, which means
        // negative.
        val isPositive: Boolean = last.answer?.get(0)?.isChecked ?: false

        isNegativeOrPositive(isPositive)
    }
}
