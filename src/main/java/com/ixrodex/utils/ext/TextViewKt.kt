/*
 * Extension helpers for TextView and TextInputLayout: setters that show or hide the view depending
 * on the text, case conversion, blocking the selection menu, and spannable builders. The builders
 * make URLs or chosen substrings clickable, bold and colored, or append a red dot to mark a
 * required field. The clickable variants install LinkMovementMethod so the spans receive taps.
 * Their click handlers reset the selection to 0 before running the callback. buildValidation
 * creates a Validation and runs its init block with that Validation as receiver.
 */
@file:JvmName("TextViewKt")

package com.ixrodex.utils.ext

import android.graphics.Color
import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns.WEB_URL
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.melvetix.common.ext.TextCase
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import java.util.regex.Matcher
import java.util.regex.Pattern

fun TextView.setTextOrGone(text: CharSequence?, vararg addition: Boolean) {
    // The condition passed to gone is true when the text is null or empty or when any extra flag
    // is false; with no flags, any() is false, so only the text decides. The text is set in both
    // cases, with null becoming empty.
    gone(text.isNullOrEmpty() || addition.any { !it })
    this.text = text ?: ""
}

/**
 * Null or empty input leaves the existing text untouched rather than clearing it.
 */
fun TextView.setTextIfNotEmpty(text: String?) {
    if (text.isNullOrEmpty()) {
        return
    }
    this.text = text
}

fun TextView.setNumOrGone(num: Int) {
    // Zero and negative counts call gone(); positive ones call visible() and show the number, e.g.
    // 3 shows "3".
    if (num <= 0) {
        gone()
    } else {
        visible()
        text = num.toString()
    }
}

fun TextView.updateCase(tc: TextCase) {
    text = getText().toString().updateCase(tc)
}

fun TextView.disableCopyPaste() {
    isLongClickable = false
    setTextIsSelectable(false)
    // Every callback returns false, and a false result from onCreateActionMode stops the selection
    // action mode from starting, so no copy or paste menu appears.
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }

    }
}



fun TextView.matchUrlAndClickable(str: String) {
    val pattern: Pattern = WEB_URL
    val matcher: Matcher = pattern.matcher(str)
    val spannableString = SpannableString(str)

    // Each WEB_URL match gets a CxClickSpan built from the matched text and covering exactly the
    // match; text outside the matches stays plain.
    while (matcher.find()) {
        val startIndex = matcher.start()
        val endIndex = matcher.end()
        val clickableSpan = CxClickSpan(context, matcher.group(0))

        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Without LinkMovementMethod the TextView does not pass taps on to clickable spans.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString)
}

/**
 * Only the first occurrence of each link text is styled, and a link text that is not found is
 * skipped. Each found range gets bold, a click span and a color span. The color parameter is
 * resolved through context.getColor. Example: in "Read Terms now", the link "Terms" covers 5..10.
 */
fun TextView.makeLinks(underLine: Boolean, color: Int, vararg links: Pair<String, () -> Unit>) {
    val spannableString = SpannableString(this.text)

    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Clear the selection left by the click
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds);
                // The underline is forced to the underLine flag after the default link styling has
                // been applied.
                ds.isUnderlineText = underLine
            }
        }

        // The search runs on the view's current text, while the spans go onto the copy built
        // above.
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        if (startIndexOfLink != -1) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexOfLink,
                startIndexOfLink + link.first.length, 
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                FuckForegroundColorSpanWithClickSpan(context.getColor(color)),
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
    }

    this.movementMethod = LinkMovementMethod.getInstance()
    // The SPANNABLE buffer type keeps the stored text a Spannable, which the cast in onClick
    // relies on.
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}


fun TextView.NoUnderLine() {
    val span = NoUnderlineSpan()
    val s = text
    // Non-Spannable text is left unchanged.
    if (s is Spannable) {
        s.setSpan(span, 0, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

fun TextInputLayout.markRequiredInRed() {
    val builder = SpannableStringBuilder()

    // Each call appends one more dot. Example: hint "Email" (length 5) gets a red span over 5..7.
    builder.append(hint)
    val start = builder.length
    val redDot = " ·"
    builder.append(redDot)
    builder.setSpan(ForegroundColorSpan(Color.RED), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    hint = SpannedString(builder)
}

fun TextView.markRequiredInRed() {
    val builder = SpannableStringBuilder()

    builder.append(text)
    val start = builder.length
    val redDot = " ·"
    builder.append(redDot)
    builder.setSpan(ForegroundColorSpan(Color.RED), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    text = SpannedString(builder)
}

/**
 * init runs with the new Validation as receiver, so it can call the member extension makeFormField
 * on text views.
 */
fun buildValidation(onAllValid: (Boolean) -> (Unit), init: Validation.() -> Unit): Validation {
    return Validation(onAllValid).also(init)
}

fun TextView.textWithLinkByTag(
    text: String, tag: String, color: Int, onClick: () -> (Unit)
) {
    // Nothing happens unless the tag occurs in the text and is wrapped in braces.
    val start = text.indexOf(tag)
    if (start == -1) {
        return
    }

    if (tag.startsWith("{") && tag.endsWith("}")) {
        val sub = tag.substring(1, tag.length - 1)
        // The braces are removed from every occurrence of the tag, but only the first occurrence
        // is styled. Its start index stays valid because no tag precedes it. Example: "Accept
        // {terms} now" gives start 7 and "Accept terms now", and the span covers 7..12, which is
        // the tag length 7 minus the 2 braces.
        val realText = text.replace(tag, sub)
        val spannableString = SpannableString(realText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Clear the selection left by the click
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                onClick()
            }
        }

        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + tag.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            clickableSpan,
            start,
            start + tag.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            FuckForegroundColorSpanWithClickSpan(context.getColor(color)),
            start,
            start + tag.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}
