// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout spaces_see_bookings_map_fragment: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.spaces_see_bookings_map_fragment.view

import android.view.View
import android.widget.TextView
import com.ixrodex.R

/**
 * Getters for four TextViews: the day, the header's time and week, and the location. Each read
 * calls findViewById under the receiver again and throws if the id is absent.
 */
val View.spaces_see_bookings_map_day: TextView get() = findViewById(R.id.spaces_see_bookings_map_day)
val View.spaces_see_bookings_map_header_time: TextView get() = findViewById(R.id.spaces_see_bookings_map_header_time)
val View.spaces_see_bookings_map_header_week: TextView get() = findViewById(R.id.spaces_see_bookings_map_header_week)
val View.spaces_see_bookings_map_location: TextView get() = findViewById(R.id.spaces_see_bookings_map_location)
