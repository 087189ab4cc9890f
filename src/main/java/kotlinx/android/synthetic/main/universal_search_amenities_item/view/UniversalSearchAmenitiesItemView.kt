// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout universal_search_amenities_item: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.universal_search_amenities_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.R

/**
 * Getters for an amenities result's image and title. Each read searches the receiver again, so a
 * holder that binds often should keep the views it finds.
 */
val View.universal_search_amenities_image: ImageView get() = findViewById(R.id.universal_search_amenities_image)
val View.universal_search_amenities_title: TextView get() = findViewById(R.id.universal_search_amenities_title)
