/*
 * Collects a feedback report (a building, a floor, a category, a free-text description and an
 * optional picture) and submits it through FeedBackApi. When the view is created, buildings and
 * categories are fetched off the main thread and their JSON "data" arrays are mapped into
 * FeedBackData lists, which then feed the popup pickers. Choosing a building supplies the floor
 * choices and clears any earlier floor. Every selection setter and every description edit re-runs
 * checkSubmitButton to recolor the submit button. On submit, the server's message is shown in a
 * dialog, and the screen is popped only when the result counts as success.
 */
package com.ixrodex.spaces.feedback

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.ixrodex.R
import com.ixrodex.gallery.SelectorBuilder
import com.ixrodex.gallery.home.GalleryTypes
import com.ixrodex.locker.safeGet
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.toArrayList
import com.melvetix.common.ext.toBase64
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackFragment : BasicFragment() {
    var categroyList: ArrayList<FeedBackData>? = null
    var dataList: ArrayList<FeedBackData>? = null
    /**
     * All three selection setters recolor the button, so assigning null (as the building picker
     * does for the floor) also re-evaluates it.
     */
    var seletedCategory: FeedBackData? = null
        set(value) {
            field = value
            checkSubmitButton()
        }
    var seletedBuilding: FeedBackData? = null
        set(value) {
            field = value
            checkSubmitButton()
        }
    var seletedFloor: FeedBackData? = null
        set(value) {
            field = value
            checkSubmitButton()
        }

    /**
     * The button gets the active color only when building, floor and category are all set and the
     * description is non-empty; every other case falls through to the grey color below.
     */
    private fun checkSubmitButton() {
        this.post {
            if (seletedBuilding != null && seletedFloor != null && seletedCategory != null) {
                val describe = requireView().findViewById<EditText>(R.id.feed_back_describe).text.toString()
                if (describe.isNotEmpty()) {
                    requireView().findViewById<CButton>(R.id.feedback_btn_submit).mSolidColor =
                            requireView().color(R.color.btn_solid)
                    requireView().findViewById<CButton>(R.id.feedback_btn_submit).mStrokeColor =
                            requireView().color(R.color.btn_solid)
                    return@post
                }
            }
            requireView().findViewById<CButton>(R.id.feedback_btn_submit).mSolidColor = Color.parseColor("#ffBACBDD")
            requireView().findViewById<CButton>(R.id.feedback_btn_submit).mStrokeColor = Color.parseColor("#ffBACBDD")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.space_feedback_fragment, container, false)
    }

    val api = FeedBackApi()

    val uiScope: LifecycleCoroutineScope by lazy {
        lifecycleScope
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two requests run one after the other on the IO dispatcher; if either response is
        // null, its list stays null and the matching picker ignores taps.
        uiScope.launch {
            showLoading(false)
            val building = withContext(Dispatchers.IO) {
                api.buildings()
            }
            val category = withContext(Dispatchers.IO) {
                api.catgegory()
            }
            // Missing keys become empty strings; name1 holds "catogary" and name2 holds
            // "requestClass", which submit later sends as the category pair.
            categroyList = category
                    ?.getAsJsonArray("data")
                    ?.map {
                        it.asJsonObject.run {
                            FeedBackData(
                                    safeGet("catogary")?.asString ?: "",
                                    safeGet("requestClass")?.asString ?: ""
                            )
                        }
                    }
                    ?.toArrayList()
            // The building name is tried in both key casings; name2 holds "fullName", which is
            // what submit sends, and name3 holds the floor names used by the floor picker.
            dataList = building
                    ?.getAsJsonArray("data")
                    ?.map {
                        it.asJsonObject.run {
                            FeedBackData(
                                    safeGet("buildingName")?.asString
                                            ?: safeGet("BuildingName")?.asString
                                            ?: "",
                                    safeGet("fullName")?.asString ?: "",
                                    safeGet("floorNameList")?.asJsonArray?.map {
                                        it.asString
                                    } ?: emptyList()
                            )
                        }
                    }
                    ?.toArrayList()
            closeLoading()
        }

        requireView().findViewById<ImageView>(R.id.btn_add).onClick {
            gallerySelector(this)
        }
        // The third input row is hidden unconditionally.
        requireView().findViewById<LinearLayout>(R.id.input_3).gone()
        requireView().findViewById<EditText>(R.id.feed_back_describe).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length against MAX_DESCRIBE_SIZE, for example
                // "12/1000" after twelve characters.
                val text = requireView().findViewById<EditText>(R.id.feed_back_describe).text.toString()
                requireView().findViewById<TextView>(R.id.text_input_counter).text =
                        "${text.length}/$MAX_DESCRIBE_SIZE"
                checkSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        requireView().findViewById<TextView>(R.id.feed_back_building).onClick {
            val list = dataList ?: return@onClick
            showSelectDialog(list) {
                seletedBuilding = it
                requireView().findViewById<TextView>(R.id.feed_back_building).text = it.name1
                // The floor is cleared because the floor list belongs to the previously chosen
                // building; its setter turns the button grey again.
                seletedFloor = null
                requireView().findViewById<TextView>(R.id.feed_back_floor).text = ""
            }
        }
        requireView().findViewById<TextView>(R.id.feed_back_floor).onClick {
            val selectedBuilding = seletedBuilding ?: return@onClick
            // Each floor name is wrapped as a FeedBackData with only its first field set, so the
            // chosen floor's name1 is the floor name.
            val list = selectedBuilding.name3.map { FeedBackData(it) }.toArrayList()
            showSelectDialog(list) {
                seletedFloor = it
                requireView().findViewById<TextView>(R.id.feed_back_floor).text = it.name1
            }
        }
        requireView().findViewById<TextView>(R.id.feed_back_type).onClick {
            val list = categroyList ?: return@onClick
            showSelectDialog(list) {
                seletedCategory = it
                requireView().findViewById<TextView>(R.id.feed_back_type).text = it.name1
            }
        }
        requireView().findViewById<CButton>(R.id.feedback_btn_submit).onClick {
            // Only the three selections are checked here; the description is not.
            if (seletedBuilding == null || seletedFloor == null || seletedCategory == null) {
                toast("Please complete all forms")
                return@onClick
            }
            uiScope.launch {
                showLoading(false)
                // The building is sent by name2 (its full name) rather than by the name shown in
                // the text field, and the floor by name1.
                val data = withContext(Dispatchers.IO) {
                    val category = seletedCategory!!
                    val building = seletedBuilding!!
                    val floor = seletedFloor!!
                    val describe = requireView().findViewById<EditText>(R.id.feed_back_describe).text.toString()
                    api.submit(category.name1, category.name2 ?: "", building.name2 ?: "", floor.name1, describe, imageData)
                }
                // The call counts as success when result is "success" or "200". For example,
                // {"result":"fail","error":"x"} shows "x", and a null response shows "submit
                // failure.".
                val code = data?.get("result")?.asString ?: ""
                val success = code == "success" || code == "200"
                val msg = if (success) {
                    data?.get("message")?.asString ?: "Your request has been successfully submitted"
                } else {
                    data?.get("error")?.asString ?: data?.get("message")?.asString ?: "submit failure."
                }
                dialog {
                    message(msg)
                    onOK {
                        dismiss()
                        if (success) {
                            // The fragment is popped only after a successful submit, so after a
                            // failure the filled-in form stays on screen.
                            pop()
                        }
                    }
                    show()
                }
                closeLoading()
            }
        }
    }

    /**
     * A new popup is built on every call and destroyed on dismiss; cb receives the item the user
     * picks from list.
     */
    fun showSelectDialog(list: ArrayList<FeedBackData>, cb: (data: FeedBackData) -> Unit) {
        XPopup.Builder(basicActivity)
                .hasStatusBarShadow(false)
                .hasStatusBar(true)
                .hasNavigationBar(true)
                .isLightStatusBar(false)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .animationDuration(500)
                .asCustom(FeedBackSelector(basicActivity, list, cb))
                .show()
    }

    /**
     * Stays empty until a picture is chosen, or if encoding returns null, and is passed to submit
     * unchanged.
     */
    var imageData: String = ""
    /**
     * Requests a 1:1 crop; on a picture result the frame padding is cleared so the Glide preview
     * fills the add button.
     */
    private fun gallerySelector(view: ImageView) {
        SelectorBuilder(basicActivity).apply {
            setType(GalleryTypes.PICTURES)
            setAspectX(1)
            setAspectY(1)
            onResult { type, file ->
                if (GalleryTypes.PICTURES == type) {
                    requireView().findViewById<LinearLayout>(R.id.btn_frame).setPadding(0, 0, 0, 0)
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    imageData = bitmap.toBase64(Bitmap.CompressFormat.JPEG) ?: ""
                    Glide.with(view).load(file).into(view)
                }
            }
            build().show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the fragment's lifecycle scope, stopping any fetch or submit still in progress.
        uiScope.cancel()
    }

    companion object {
        fun newInstance(): FeedbackFragment {
            return FeedbackFragment()
        }

        /**
         * Used only for the counter text.
         */
        private const val MAX_DESCRIBE_SIZE = 1000
    }
}
