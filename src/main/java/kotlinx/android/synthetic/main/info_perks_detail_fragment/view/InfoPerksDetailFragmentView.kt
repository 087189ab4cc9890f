// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout info_perks_detail_fragment: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.info_perks_detail_fragment.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R

/**
 * Finds the perks detail RecyclerView under the receiver view on each read; there is no cached
 * field, so every access walks the tree.
 */
val View.info_perks_detail_list: RecyclerView get() = findViewById(R.id.info_perks_detail_list)
