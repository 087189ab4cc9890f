/*
 * Ties a CheckBox to a Boolean property: each check writes it, and the box starts from its value.
 */
package com.ixrodex.news.ui.search

import android.widget.CheckBox
import kotlin.reflect.KMutableProperty0

fun CheckBox.bindCheckBox(kpro: KMutableProperty0<Boolean>) {
    setOnCheckedChangeListener { buttonView, isChecked ->
        kpro.set(isChecked)
    }

    isChecked = kpro.get()
}
