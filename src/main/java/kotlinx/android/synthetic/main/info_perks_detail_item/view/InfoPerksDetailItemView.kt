// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout info_perks_detail_item: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.info_perks_detail_item.view

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.widget.CButton

/**
 * Getters for one perks item. Each read searches the receiver with findViewById, so an adapter
 * should read them once per bind rather than on every use, and a missing id throws.
 */
val View.info_perks_detail_item_desc: WebView get() = findViewById(R.id.info_perks_detail_item_desc)
val View.info_perks_detail_item_register: CButton get() = findViewById(R.id.info_perks_detail_item_register)
val View.info_perks_detail_item_title: TextView get() = findViewById(R.id.info_perks_detail_item_title)
