// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout news_list_fragment: each property finds its view by id.
package kotlinx.android.synthetic.main.news_list_fragment

import androidx.fragment.app.Fragment
import com.ixrodex.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Reads through view!!, so it throws NullPointerException whenever the fragment has no view,
 * before onCreateView or after onDestroyView.
 */
val Fragment.refreshLayout: SmartRefreshLayout get() = view!!.findViewById(R.id.refreshLayout)
