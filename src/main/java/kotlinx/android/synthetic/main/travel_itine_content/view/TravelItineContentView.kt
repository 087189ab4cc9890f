// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout travel_itine_content: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.travel_itine_content.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixrodex.R

/**
 * Looks up container and title under the receiver on every read; these short names exist only in
 * this package, so the imports decide which getters apply.
 */
val View.container: FrameLayout get() = findViewById(R.id.container)
val View.title: TextView get() = findViewById(R.id.title)
