package com.ixrodex.plugin.healthform

import android.widget.TextView
import org.json.JSONObject

/** [hfLocalizedStrings] with the form JSON as its first argument. */
fun hfLocalizedStrings(json: JSONObject, key: String): JSONObject? = json.hfLocalizedStrings(key)

/** [langStr] with the text view as its first argument. */
fun langStr(textView: TextView, key: String) = textView.langStr(key)
