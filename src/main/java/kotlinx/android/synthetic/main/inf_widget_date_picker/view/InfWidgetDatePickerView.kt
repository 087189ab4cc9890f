// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout inf_widget_date_picker: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.inf_widget_date_picker.view

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R

/**
 * Getters for the date picker's controls. Each read runs findViewById under the receiver view, so
 * a view inflated from another layout throws instead of yielding null, and a found view of the
 * wrong class fails the cast.
 */
val View.inf_widget_date_confirm: TextView get() = findViewById(R.id.inf_widget_date_confirm)
val View.inf_widget_date_endtime: TextView get() = findViewById(R.id.inf_widget_date_endtime)
/**
 * Reading this inside a loop repeats the tree search on every pass, so keep a local reference
 * instead.
 */
val View.inf_widget_date_picker_container: RecyclerView get() = findViewById(R.id.inf_widget_date_picker_container)
val View.inf_widget_date_picker_multi: RadioGroup get() = findViewById(R.id.inf_widget_date_picker_multi)
val View.inf_widget_date_starttime: TextView get() = findViewById(R.id.inf_widget_date_starttime)
val View.inf_widget_month: TextView get() = findViewById(R.id.inf_widget_month)
/**
 * The forward and previous arrows come in month and year pairs, each with its own id.
 */
val View.inf_widget_month_forward: ImageView get() = findViewById(R.id.inf_widget_month_forward)
val View.inf_widget_month_previous: ImageView get() = findViewById(R.id.inf_widget_month_previous)
val View.inf_widget_year: TextView get() = findViewById(R.id.inf_widget_year)
val View.inf_widget_years_forward: ImageView get() = findViewById(R.id.inf_widget_years_forward)
val View.inf_widget_years_previous: ImageView get() = findViewById(R.id.inf_widget_years_previous)
