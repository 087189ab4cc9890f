// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout launch_activity: each property finds its view by id.
package kotlinx.android.synthetic.main.launch_activity

import android.app.Activity
import com.ixrodex.R
import com.ixrodex.widget.NoScrollViewPager

/**
 * Searches the activity's content view on every read, so it throws if read before setContentView
 * has set that layout.
 */
val Activity.launch_view_pager: NoScrollViewPager get() = findViewById(R.id.launch_view_pager)
