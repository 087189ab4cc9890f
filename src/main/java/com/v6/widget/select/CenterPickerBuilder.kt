package com.v6.widget.select

/**
 * The centred one-choice list dialog; [listener] gets the id of the entry chosen with Done.
 */
class CenterPickerBuilder(val listener: OnSelectedListener) {

    interface OnSelectedListener {
        fun onClick(selectedId: String)
    }
}
