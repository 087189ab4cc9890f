// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout spaces_booked_room_detail: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.spaces_booked_room_detail.view

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.widget.CButton

/**
 * Getters for the booked room detail: header image and icon; name, summary, time, campus, room and
 * location texts; action buttons; participants; and a WebView description. Each read runs
 * findViewById under the receiver with no cache and returns the first view with that id in the
 * receiver or its descendants. The declared types are checked where the getter is called, so a
 * view of another class throws ClassCastException, and a missing id throws because the getter's
 * type is non-null.
 */
val View.spaces_booked_room_detail_image: ImageView get() = findViewById(R.id.spaces_booked_room_detail_image)
val View.spaces_booked_room_detail_header: LinearLayout get() = findViewById(R.id.spaces_booked_room_detail_header)
val View.spaces_booked_room_detail_icon: ImageView get() = findViewById(R.id.spaces_booked_room_detail_icon)
val View.spaces_booked_room_detail_name: TextView get() = findViewById(R.id.spaces_booked_room_detail_name)
val View.spaces_booked_room_detail_summary: TextView get() = findViewById(R.id.spaces_booked_room_detail_summary)
val View.spaces_booked_room_detail_timeframe: TextView get() = findViewById(R.id.spaces_booked_room_detail_timeframe)
val View.spaces_booked_room_detail_campus: TextView get() = findViewById(R.id.spaces_booked_room_detail_campus)
val View.spaces_booked_room_detail_room: TextView get() = findViewById(R.id.spaces_booked_room_detail_room)
val View.spaces_booked_room_detail_location: TextView get() = findViewById(R.id.spaces_booked_room_detail_location)
val View.spaces_booked_btn_layout: LinearLayout get() = findViewById(R.id.spaces_booked_btn_layout)
val View.spaces_booked_room_detail_go: LinearLayout get() = findViewById(R.id.spaces_booked_room_detail_go)
val View.spaces_booked_room_detail_edit: CButton get() = findViewById(R.id.spaces_booked_room_detail_edit)
val View.spaces_booked_room_detail_cancel: CButton get() = findViewById(R.id.spaces_booked_room_detail_cancel)
/**
 * The participants group and its RecyclerView have separate ids, so each must be looked up on its
 * own.
 */
val View.spaces_booked_room_detail_participants_layout: LinearLayout get() = findViewById(R.id.spaces_booked_room_detail_participants_layout)
val View.spaces_booked_room_detail_participants: RecyclerView get() = findViewById(R.id.spaces_booked_room_detail_participants)
/**
 * The description is a WebView, not a TextView, so its content is loaded rather than set as text.
 */
val View.spaces_booked_room_detail_desc: WebView get() = findViewById(R.id.spaces_booked_room_detail_desc)
