// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout universal_search_desks_item: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.universal_search_desks_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.R

/**
 * Getters for a desk result's image and title and for its two LinearLayout groups, find and
 * schedule. Each read searches the receiver again, and a missing id or a mismatched class makes
 * the read throw rather than return null.
 */
val View.universal_search_desks_find: LinearLayout get() = findViewById(R.id.universal_search_desks_find)
val View.universal_search_desks_image: ImageView get() = findViewById(R.id.universal_search_desks_image)
val View.universal_search_desks_schedule: LinearLayout get() = findViewById(R.id.universal_search_desks_schedule)
val View.universal_search_desks_title: TextView get() = findViewById(R.id.universal_search_desks_title)
