// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout travel_itine_date: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.travel_itine_date.view

import android.view.View
import android.widget.TextView
import com.ixrodex.R

/**
 * Finds the date TextView under the receiver each time it is read; a receiver without that id
 * makes the read throw.
 */
val View.date: TextView get() = findViewById(R.id.date)
