/*
 * The configuration is one shared object that each TitleBar reads once when it is built. The
 * listener list is filled by setOnTitleChange and walked by notifyTitleChanged, which TitleBar
 * calls whenever its main title is set. applyCase turns a title into the configured letter case
 * using the default locale.
 */
package com.melvetix.widget.title

import com.melvetix.common.ext.TextCase
import java.util.Locale

/**
 * Settings every [TitleBar] reads (background, title sizes and letter case) and the listeners told of each main
 * title a bar shows.
 */
object TitleGlobal {
    /**
     * JvmField lets Java read and replace it directly. A replacement reaches only bars built
     * afterwards.
     */
    @JvmField
    var mTitleConfig = Configuration()

    private val onTitleChangeListeners = ArrayList<(String) -> Unit>()

    /** [method] receives every main title a title bar shows. */
    @JvmStatic
    fun setOnTitleChange(method: (String) -> Unit) {
        // A listener added twice is called twice, and it stays for as long as this object lives.
        onTitleChangeListeners.add(method)
    }

    @JvmStatic
    fun notifyTitleChanged(title: String) {
        // Walks a copy, so a listener can add another listener during the call without breaking
        // the loop.
        ArrayList(onTitleChangeListeners).forEach { it(title) }
    }

    /** [text] in the letter case [case]. */
    @JvmStatic
    fun applyCase(text: String, case: TextCase): String = when (case) {
        TextCase.Customcase -> text
        TextCase.Uppercase -> text.uppercase(Locale.getDefault())
        TextCase.Lowercase -> text.lowercase(Locale.getDefault())
        TextCase.Firstcase -> text.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        // Splits on single spaces and raises only each word's first letter. For example, "the big
        // day" becomes "The Big Day", and the other letters are left unchanged.
        TextCase.Titlecase -> text.split(" ").joinToString(" ") { w -> w.replaceFirstChar { it.titlecase(Locale.getDefault()) } }
    }

    class Configuration {
        /** Background drawable/colour resource of every title bar; 0 keeps the bar's own. */
        @JvmField
        var mBackgroundRes: Int = 0
        /**
         * A Kotlin-style alias that reads and writes the same field as mBackgroundRes.
         */
        var backgroundRes: Int
            get() = mBackgroundRes
            set(value) {
                mBackgroundRes = value
            }
        /** Text sizes in pixels; 0 keeps the layout's size. */
        var mainTitleSize: Int = 0
        var minorTitleSize: Int = 0
        /**
         * Customcase shows the text exactly as given.
         */
        var mainTitleCase: TextCase = TextCase.Customcase
        var minorTitleCase: TextCase = TextCase.Customcase
    }
}
