// Stands in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated from
// layout envoy_login_dialog: each property finds its view by id under the receiver view.
package kotlinx.android.synthetic.main.envoy_login_dialog.view

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.ixrodex.R
import com.ixrodex.widget.CButton

/**
 * Each getter calls findViewById on the receiver and its descendants at every read, with no
 * caching, so code that uses a view several times should read it once into a local.
 */
val View.btn_cancel: CButton get() = findViewById(R.id.btn_cancel)
val View.btn_login: CButton get() = findViewById(R.id.btn_login)
val View.tv_email: EditText get() = findViewById(R.id.tv_email)
/**
 * tv_pwd and tv_query_day are TextInputEditText, while tv_email is a plain EditText.
 */
val View.tv_pwd: TextInputEditText get() = findViewById(R.id.tv_pwd)
val View.tv_query_day: TextInputEditText get() = findViewById(R.id.tv_query_day)
