// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout fragment_travel_top: each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_travel_top

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.ixrodex.R
import com.ixrodex.widget.NoScrollViewPager

/**
 * Each getter reads the fragment's root view through view!!, so it throws NullPointerException
 * before onCreateView has returned a view or after that view is destroyed.
 */
val Fragment.tab_Layout: TabLayout get() = view!!.findViewById(R.id.tab_Layout)
val Fragment.top_viewpager: NoScrollViewPager get() = view!!.findViewById(R.id.top_viewpager)
