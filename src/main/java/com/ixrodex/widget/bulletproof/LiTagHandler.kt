package com.ixrodex.widget.bulletproof

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import org.xml.sax.XMLReader

/**
 * Lists for Html.fromHtml where the framework leaves them to a tag handler: each item of an
 * unordered list gets a bullet, each item of an ordered list its number, each on its own line.
 */
class LiTagHandler : Html.TagHandler {

    /** The lists being read, innermost last: the next number of an ordered one, 0 for a bullet list. */
    private val lists = ArrayList<Int>()
    private val itemStarts = ArrayList<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag.lowercase()) {
            "ul" -> if (opening) lists.add(0) else lists.removeLastOrNull()
            "ol" -> if (opening) lists.add(1) else lists.removeLastOrNull()
            "li" -> if (opening) {
                newLine(output)
                val ordered = lists.lastOrNull() ?: 0
                if (ordered > 0) {
                    output.append("$ordered. ")
                    lists[lists.size - 1] = ordered + 1
                }
                itemStarts.add(output.length)
            } else {
                val start = itemStarts.removeLastOrNull() ?: return
                if ((lists.lastOrNull() ?: 0) == 0 && start < output.length) {
                    output.setSpan(BulletSpan(), start, output.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                newLine(output)
            }
        }
    }

    private fun newLine(output: Editable) {
        if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
    }
}
