// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout visitor_main_visitor_item: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.visitor_main_visitor_item.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.ixrodex.R
import com.ixrodex.widget.AvatarView

/**
 * Getters for one visitor row: avatar, name, time and type. Each read runs findViewById under the
 * receiver, so the row's views are found again on every access.
 */
val View.visitor_avatar: AvatarView get() = findViewById(R.id.visitor_avatar)
val View.visitor_name: TextView get() = findViewById(R.id.visitor_name)
val View.visitor_time: AppCompatTextView get() = findViewById(R.id.visitor_time)
val View.visitor_type: TextView get() = findViewById(R.id.visitor_type)
