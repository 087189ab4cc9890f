package com.ixrodex.utils.ext

import android.widget.TextView

/** [TextView.textWithLinkByTag] with the text view as its first argument. */
fun textWithLinkByTag(textView: TextView, text: String, tag: String, color: Int, onClick: () -> Unit) =
    textView.textWithLinkByTag(text, tag, color, onClick)
