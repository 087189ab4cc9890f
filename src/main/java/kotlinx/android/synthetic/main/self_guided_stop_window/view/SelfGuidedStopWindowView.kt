// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout self_guided_stop_window: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.self_guided_stop_window.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.widget.CButton
import com.ixrodex.widget.ImageLoader

/**
 * Getters for the stop window's image, texts, transcript and steps groups, and its action buttons.
 * Each read calls findViewById under the receiver and returns the first match in the receiver or
 * its descendants.
 */
val View.guided_stop_image: ImageLoader get() = findViewById(R.id.guided_stop_image)
val View.guided_stop_title: TextView get() = findViewById(R.id.guided_stop_title)
val View.guided_stop_desc: TextView get() = findViewById(R.id.guided_stop_desc)
val View.guided_stop_transcript: LinearLayout get() = findViewById(R.id.guided_stop_transcript)
val View.guided_stop_transcript_desc: TextView get() = findViewById(R.id.guided_stop_transcript_desc)
val View.guided_stop_transcript_icon: TextView get() = findViewById(R.id.guided_stop_transcript_icon)
val View.guided_stop_transcript_text: TextView get() = findViewById(R.id.guided_stop_transcript_text)
val View.guided_stop_steps: LinearLayout get() = findViewById(R.id.guided_stop_steps)
/**
 * guided_stop_steps_container is a RecyclerView, so setting its adapter and its layout manager
 * through two reads does two tree searches.
 */
val View.guided_stop_steps_container: RecyclerView get() = findViewById(R.id.guided_stop_steps_container)
val View.guided_stop_steps_text: TextView get() = findViewById(R.id.guided_stop_steps_text)
val View.guided_stop_tour_icon: TextView get() = findViewById(R.id.guided_stop_tour_icon)
val View.guided_stop_save: CButton get() = findViewById(R.id.guided_stop_save)
val View.guided_stop_next: CButton get() = findViewById(R.id.guided_stop_next)
val View.guided_stop_take_me_here: CButton get() = findViewById(R.id.guided_stop_take_me_here)
