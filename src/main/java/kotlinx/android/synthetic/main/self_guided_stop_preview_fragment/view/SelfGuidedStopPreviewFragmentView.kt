// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout self_guided_stop_preview_fragment: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.self_guided_stop_preview_fragment.view

import android.view.View
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.widget.CButton

/**
 * Getters for the stop preview's title, description, content and action button. Every read
 * searches the receiver again, and an absent id or a view of another class makes the read throw.
 */
val View.guided_stop_preview_title: TextView get() = findViewById(R.id.guided_stop_preview_title)
val View.guided_stop_preview_desc: TextView get() = findViewById(R.id.guided_stop_preview_desc)
val View.guided_stop_preview_content: TextView get() = findViewById(R.id.guided_stop_preview_content)
val View.guided_detail_action_btn: CButton get() = findViewById(R.id.guided_detail_action_btn)
