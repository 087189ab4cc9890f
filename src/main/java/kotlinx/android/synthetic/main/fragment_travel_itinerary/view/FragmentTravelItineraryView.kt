// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout fragment_travel_itinerary: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.fragment_travel_itinerary.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.legacy.widget.refreshView.CoolRefreshView

/**
 * Getters that call findViewById on the receiver at every read, searching it and its descendants,
 * so nothing is cached between reads.
 */
val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val View.refresh_view: CoolRefreshView get() = findViewById(R.id.refresh_view)
