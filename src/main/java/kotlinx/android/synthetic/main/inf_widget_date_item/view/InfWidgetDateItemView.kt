// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout inf_widget_date_item: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.inf_widget_date_item.view

import android.view.View
import android.widget.TextView
import com.ixrodex.R

/**
 * Looks up the date item's TextView under the receiver on every read; a receiver without that id
 * makes the non-null getter throw.
 */
val View.inf_widget_date_item: TextView get() = findViewById(R.id.inf_widget_date_item)
