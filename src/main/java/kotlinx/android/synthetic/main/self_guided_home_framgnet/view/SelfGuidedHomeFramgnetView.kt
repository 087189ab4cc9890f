// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout self_guided_home_framgnet: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.self_guided_home_framgnet.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.widget.ImageLoader

/**
 * Each getter runs findViewById under the receiver at every read. guided_home_image is the
 * project's ImageLoader view, so the lookup casts to that class.
 */
val View.guided_home_container: RecyclerView get() = findViewById(R.id.guided_home_container)
val View.guided_home_image: ImageLoader get() = findViewById(R.id.guided_home_image)
