// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout spaces_booked_default_tmpl_fragment: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.spaces_booked_default_tmpl_fragment.view

import android.view.View
import com.ixrodex.R
import com.ixrodex.widget.NestedRecyclerView

/**
 * Finds the project's NestedRecyclerView under the receiver at each read; the getter throws if the
 * id is absent or the view has another class.
 */
val View.spaces_booked_default_tmpl_container: NestedRecyclerView get() = findViewById(R.id.spaces_booked_default_tmpl_container)
