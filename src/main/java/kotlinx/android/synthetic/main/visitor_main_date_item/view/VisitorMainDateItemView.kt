// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout visitor_main_date_item: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.visitor_main_date_item.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ixrodex.R

/**
 * Finds the AppCompatTextView under the receiver on each read; an absent id throws because the
 * property type is non-null.
 */
val View.visitor_date: AppCompatTextView get() = findViewById(R.id.visitor_date)
