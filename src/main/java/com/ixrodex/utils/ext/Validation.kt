/*
 * Tracks form fields built from TextViews. After any field's text changes, it re-validates that
 * field and reports through onAllValid whether every required field is valid.
 */
package com.ixrodex.utils.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class Validation(val onAllValid: (valid: Boolean) -> Unit) {
    private val formFields: ArrayList<FormField<*>> = ArrayList()

    private fun checkAllValidation() {
        // Fields whose isRequired is false are ignored; with no required fields, all() is true and
        // the callback gets true.
        if (formFields.filter { it.isRequired }.all { it.isValid }) {
            onAllValid(true)
        } else {
            onAllValid(false)
        }
    }

    fun TextView.makeFormField(
        onValidation: TextView.() -> (Boolean)
    ): FormField<TextView> {
        val view = this
        val ff = FormField(view, true, onValidation = onValidation)

        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Only the edited field's validator runs; the other fields keep their last stored
                // result.
                ff.isValid = ff.onValidation(view)
                checkAllValidation()
            }
        })
        formFields.add(ff)
        return ff
    }
}
