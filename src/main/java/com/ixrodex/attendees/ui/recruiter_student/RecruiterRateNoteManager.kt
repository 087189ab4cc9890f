/*
 * Builds and updates a panel where a recruiter rates one attendee and keeps a note about them. The
 * panel sits inside a host ViewGroup and is used only when the current user's role is "recruiter"
 * and AppConfig.useRecruiterMode is on. updateView takes a 1-based rank and a note, builds the
 * rate items once, repaints the highlight, toggles the note section and attaches the panel on its
 * first call. Tapping an item or submitting the editor dialog sends the rank and note through
 * RecruiterApi, with a loading indicator and disposal tied to the lifecycle scope.
 * selectedPosition is the state that the items, the dialog and the request share.
 */
package com.ixrodex.attendees.ui.recruiter_student

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.basic.BasicUserEntity
import com.ixrodex.user.source.remote.RecruiterApi
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.toastErrorMgs
import com.ixrodex.utils.withLoading
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.toast
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.color
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class RecruiterRateNoteManager(
    private val viewGroup: ViewGroup,
    private val attendeeId: String,
    private val scope: AndroidLifecycleScopeProvider,
) {
    private val ctx by lazy { viewGroup.context }
    /**
     * The host context must be a BasicActivity, or this cast throws the first time a request is
     * sent through withLoading.
     */
    private val activity: BasicActivity by lazy { ctx as BasicActivity }

    /**
     * Inflated once, on first access, with the host as parent; updateView attaches it later.
     */
    private val recruiterView: ViewGroup by lazy { getRecruiterRateNoteView() as ViewGroup }
    private val recruiterApi: RecruiterApi = RecruiterApi()

    private fun getRecruiterRateNoteView(): View = ctx.inflate(R.layout.recruiter_rate_note_view, viewGroup, false)

    private fun createRateItemView(): View = ctx.inflate(R.layout.recruiter_rate_item, recruiterView, false)

    /**
     * The list order fixes the positions: "A" is position 0 and is sent as rank 1.
     */
    val rateNames = listOf("A", "B", "C")
    private val itemViewsCache = mutableListOf<View>()

    /**
     * Holds a 0-based position, so rank 3 becomes 2, which is "C". Until updateView runs, it
     * highlights "B".
     */
    var selectedPosition = 1

    fun usingRecruiterMode(): Boolean =
        GlobalHelper.user?.isRecruiter() == true && AppConfig.useRecruiterMode

    fun updateView(rakeIndex: Int, notes: String?) {
        if (!usingRecruiterMode()) {
            return
        }

        // Ranks are 1-based, item positions 0-based
        selectedPosition = rakeIndex - 1

        // Items are built only on the first call; later calls repaint the cached views, so the
        // items are never added twice. A rakeIndex of 0 gives -1, and every item is then drawn
        // unselected.
        if (itemViewsCache.isEmpty()) {
            createRateItem()
        } else {
            itemViewsCache.forEachIndexed { index, view ->
                updateSelectedStatus(index, view)
            }
        }

        // A blank note hides only the note section and leaves the host's visibility as it was.
        if (notes.isNullOrBlank()) {
            recruiterView.findViewById<LinearLayout>(R.id.recruiter_note_container).gone()
            recruiterView.findViewById<TextView>(R.id.txt_add).text = "Add"
        } else {
            viewGroup.visible()
            recruiterView.findViewById<LinearLayout>(R.id.recruiter_note_container).visible()
            recruiterView.findViewById<TextView>(R.id.recruiter_note_content).text = notes
            recruiterView.findViewById<TextView>(R.id.txt_add).text = "Edit"
        }

        // recruiterView is attached only once, at index 0 of viewGroup. On that first attach the
        // whole viewGroup is made visible, whether or not a note exists.
        if (viewGroup.indexOfChild(recruiterView) == -1) {
            viewGroup.visible()
            viewGroup.addView(recruiterView, 0)
        }

        // Reads the note shown in the panel, so the editor opens with the last note passed in or
        // submitted.
        recruiterView.findViewById<LinearLayout>(R.id.btn_note).onClick {
            val content = recruiterView.findViewById<TextView>(R.id.recruiter_note_content).text
            showEditor(content.toString())
        }

    }

    private fun createRateItem() {
        rateNames.forEachIndexed { index, s ->
            val view = createRateItemView()
            view.findViewById<TextView>(R.id.rating_name).text = s
            // Sends the tapped index with no note, then moves the highlight. The highlight changes
            // locally whether or not the request succeeds.
            view.onClick {
                this@RecruiterRateNoteManager.doRakingAndEditNote(index)
                selectedPosition = index
                itemViewsCache.forEachIndexed { index, v ->
                    updateSelectedStatus(index, v)
                }
            }
            updateSelectedStatus(index, view)
            // Adding at index keeps the items in the order A, B, C.
            recruiterView.findViewById<LinearLayout>(R.id.raking_container).addView(view, index)
            itemViewsCache.add(view)
        }

    }

    private fun updateSelectedStatus(
        index: Int,
        itemView: View
    ) {
        // Exactly one item matches when selectedPosition is within 0..2.
        if (selectedPosition == index) {
            itemView.setBackgroundColor(itemView.context.color(R.color.recruiter_rate_selected))
            itemView.findViewById<TextView>(R.id.rating_name)
                .setTextColor(itemView.context.color(R.color.recruiter_rate_item_text_selected))
            itemView.findViewById<TextView>(R.id.rating_name_1)
                .setTextColor(itemView.context.color(R.color.recruiter_rate_item_text_selected))
        } else {
            itemView.setBackgroundColor(itemView.context.color(R.color.recruiter_rate_nor))
            itemView.findViewById<TextView>(R.id.rating_name)
                .setTextColor(itemView.context.color(R.color.recruiter_rate_item_text_nor))
            itemView.findViewById<TextView>(R.id.rating_name_1)
                .setTextColor(itemView.context.color(R.color.recruiter_rate_item_text_nor))
        }
    }

    private fun doRakingAndEditNote(index: Int, notes: String? = null) {
        // Converts the 0-based position back to a 1-based rank, so position 2 is sent as rank 3.
        recruiterApi.rankingStudent(attendeeId, index + 1, notes)
            .compose(withLoading(activity))
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe({
                ctx.toast("Succeed")
            }, {
                // On failure the local highlight and note text stay as the user set them. Only the
                // toast reports the error.
                it.toastErrorMgs(ctx)
            })
    }

    private fun showEditor(notes: String) {
        EditorDialog(ctx, notes).show()
    }

    /**
     * An inner class, so it can update recruiterView and resend selectedPosition.
     */
    inner class EditorDialog(ctx: Context, private val notes: String?) : Dialog(ctx) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.recruiter_rate_note_editor_dialog)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // showEditor always passes a string, which may be empty, so this branch only skips
            // null.
            if (notes != null) {
                findViewById<EditText>(R.id.recruiter_note_content).setText(notes)
            }

            findViewById<CButton>(R.id.btn_submit).onClick {
                // The dialog is dismissed first, and its views are still read afterwards.
                dismiss()
                val content = findViewById<EditText>(R.id.recruiter_note_content)
                    .text.toString()

                // The panel is updated before the request answers.
                if (content.isNotEmpty()) {
                    recruiterView.findViewById<LinearLayout>(R.id.recruiter_note_container).visible()
                } else {
                    recruiterView.findViewById<LinearLayout>(R.id.recruiter_note_container).gone()

                }

                recruiterView.findViewById<TextView>(R.id.recruiter_note_content).text = content

                // The current rank is resent with the note. An empty note is sent as an empty
                // string, not null.
                doRakingAndEditNote(selectedPosition, findViewById<EditText>(R.id.recruiter_note_content)
                    .text.toString())

            }
        }
    }

}

/**
 * Matches the role exactly, so case and spacing must agree.
 */
fun BasicUserEntity.isStudent(): Boolean {
    return "student" == role
}

fun BasicUserEntity.isRecruiter(): Boolean {
    return "recruiter" == role
}
