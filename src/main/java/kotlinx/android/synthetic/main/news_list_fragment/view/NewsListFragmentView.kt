// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout news_list_fragment: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.news_list_fragment.view

import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixrodex.R
import com.ixrodex.widget.NestedRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * These getters find the same ids as the Fragment getter of the sibling package, but on any view
 * holding the layout. Each read repeats findViewById.
 */
val View.btn_post: FloatingActionButton get() = findViewById(R.id.btn_post)
/**
 * Same name as other packages' recyclerView; the import decides which type is returned.
 */
val View.recyclerView: NestedRecyclerView get() = findViewById(R.id.recyclerView)
val View.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
