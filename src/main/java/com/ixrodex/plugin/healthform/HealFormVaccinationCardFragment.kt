/*
 * Lets the user pick a square vaccination card photo and keeps it as a base64 JPEG data URI. On
 * submit it stores the photo and opens an approved or not-approved screen. onViewCreated sets the
 * localised texts and starts the submit button disabled and dimmed. The result callback in
 * selectNewPhoto fills cardImageData and enables the button. Submitting runs calculateScopeAndSave
 * in lifecycleScope, which clears the last submission, saves the photo, and then lets planA or
 * planB decide the outcome through isNegativeOrPositive.
 */
package com.ixrodex.plugin.healthform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.ixrodex.R
import com.ixrodex.gallery.SelectorBuilder
import com.ixrodex.gallery.home.GalleryTypes
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.bindImageLocal
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.toBase64
import com.melvetix.common.ext.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HealFormVaccinationCardFragment : BasicFragment() {

    /**
     * Data URI of the chosen photo. It stays null until a picture result arrives, and while it is
     * null the submit handler shows an error dialog instead of saving.
     */
    private var cardImageData: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.healform_submit_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_introText).langStr("introText")
        requireView().findViewById<TextView>(R.id.tv_uploadTestResultsTips).langStr("uploadRecordCardTips")
        requireView().findViewById<TextView>(R.id.tx_declaration).langStr("declaration")
        requireView().findViewById<TextView>(R.id.tv_declarationDetails).langStr("declarationDetails")
        requireView().findViewById<CButton>(R.id.btn_clickToSubmit).langStr("proceedToDeclaration")
        // The button stays disabled at 60% opacity until a photo is chosen; the picker callback
        // enables it and restores full opacity.
        requireView().findViewById<CButton>(R.id.btn_clickToSubmit).apply {
            isEnabled = false
            alpha = 0.6f
        }
        requireView().findViewById<TextView>(R.id.tv_testResultPlaceholder).langStr("recordCardPlaceholder")
        requireView().findViewById<TextView>(R.id.tv_replaceImage).langStr("replaceImage")
        // Hidden at first, so the image itself is the only tap target until a photo has been
        // chosen.
        requireView().findViewById<TextView>(R.id.tv_replaceImage).gone()
        requireView().findViewById<ImageView>(R.id.img_photo).onClick {
            selectNewPhoto()
        }
        requireView().findViewById<TextView>(R.id.tv_replaceImage).onClick {
            selectNewPhoto()
        }
        requireView().findViewById<CButton>(R.id.btn_clickToSubmit).onClick {
            if (cardImageData == null) {
                dialog {
                    message(HealthForm.safeGetWorld("uploadPhotoError"))
                    onPositive(HealthForm.safeGetWorld("close")) {
                        dismiss()
                    }
                    show()
                }
            } else {
                // Loading is shown under the key "btn_clickToSubmit" and closed with the same key
                // once saving returns. The 500 ms delay runs before the save starts.
                lifecycleScope.launch {
                    basicActivity.showLoading("btn_clickToSubmit")
                    delay(500)
                    calculateScopeAndSave()
                    basicActivity.closeLoading("btn_clickToSubmit")
                }
            }
        }
    }

    /**
     * Opens a camera-or-album picker with a 1:1 crop, an 800x800 output and localised labels.
     */
    private fun selectNewPhoto() {
        val selectorBuilder = SelectorBuilder(basicActivity)
        selectorBuilder.apply {
            setType(GalleryTypes.PICTURES)
            setAspectX(1)
            setAspectY(1)
            setOutputX(800)
            setOutputY(800)
            setTxPleaseSelect(HealthForm.safeGetWorld("pleaseSelect"))
            setTxTakePhoto(HealthForm.safeGetWorld("takePhoto"))
            setTxSelectPhoto(HealthForm.safeGetWorld("fromAlbum"))
            setTxCancel(HealthForm.safeGetWorld("cancel"))
            // Only picture results are handled; any other gallery type leaves the fragment state
            // unchanged.
            onResult { galleryTypes, file ->
                if (GalleryTypes.PICTURES == galleryTypes) {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    // The decoded bitmap is compressed as JPEG, base64 encoded and given the data
                    // URI prefix; calculateScopeAndSave later passes this string to
                    // saveVaccinationCardPhoto.
                    cardImageData = "data:image/jpeg;base64,${bitmap.toBase64(Bitmap.CompressFormat.JPEG)}"
                    requireView().findViewById<ImageView>(R.id.img_photo)
                            .bindImageLocal(Uri.fromFile(file).toString())
                    // Passing resource 0 clears the placeholder background behind the chosen
                    // image.
                    requireView().findViewById<ImageView>(R.id.img_photo)
                            .setBackgroundResource(0)
                    requireView().findViewById<TextView>(R.id.tv_testResultPlaceholder).gone()
                    requireView().findViewById<TextView>(R.id.tv_replaceImage).visible()
                    // The declaration block appears and submission becomes possible only after an
                    // image has been picked.
                    requireView().findViewById<LinearLayoutCompat>(R.id.declaration_layout).visible()
                    requireView().findViewById<CButton>(R.id.btn_clickToSubmit).apply {
                        isEnabled = true
                    }.apply { alpha = 1f }
                }
            }
            build().show()
        }
    }

    /**
     * The previous submission is reset first, then the photo is saved, and only then does
     * usingPlanB() pick which path decides the result.
     */
    suspend fun calculateScopeAndSave() {
        HealthForm.resetLastSubmit()
        cardImageData?.also { data ->
            HealthForm.saveVaccinationCardPhoto(data)
        }
        if (HealthForm.usingPlanB()) {
            planB()
        } else {
            planA()
        }
    }

    /**
     * When isPositive is false, it saves the approve date, submits "negative" and opens the
     * Approved status screen. When it is true, it saves the not-approve date, submits "positive"
     * and opens the not-approve screen.
     */
    private suspend fun isNegativeOrPositive(isPositive: Boolean) {
        if (!isPositive) {
            HealthForm.saveApproveDate()
            HealthForm.healthFormSubmit("negative")
            start(HealFormStatusFragment(Status.Approved))
        } else {
            HealthForm.saveNotApproveDate()
            HealthForm.healthFormSubmit("positive")
            start(HealFormNotApproveFragment())
        }
    }

    private suspend fun planB() {
        // The planBNegative() result is inverted into isPositive, so true there leads to false
        // here and on to the Approved screen.
        isNegativeOrPositive(!HealthForm.planBNegative())
    }

    private suspend fun planA() {
        // The first answer of the last question being checked means a positive result
        val answer = HealthForm.answerCache.last().answer
        isNegativeOrPositive(answer?.get(0)?.isChecked == true)
    }
}
