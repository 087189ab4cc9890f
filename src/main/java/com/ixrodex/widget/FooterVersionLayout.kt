package com.ixrodex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ext.getCxVersion
import com.melvetix.common.ext.autoTextSize
import com.melvetix.common.ext.onClick

class FooterVersionLayout : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // With attachToRoot set to true, inflate returns this layout itself, so calling
        // it.findViewById and calling findViewById directly look up the same children.
        LayoutInflater.from(context).inflate(R.layout.common_version_layout, this, true).let {
            it.findViewById<TextView>(R.id.common_version_version).autoTextSize()
            // A null version string shows as empty text, not the literal "null".
            it.findViewById<TextView>(R.id.common_version_version).text = context.getCxVersion() ?: ""
            // Copyright and terms are only set up when a config is available
            GlobalHelper.getConfig()?.let { p ->
                it.findViewById<TextView>(R.id.common_version_copyright).autoTextSize()
                GlobalHelper.getConfig()?.terms?.copyright?.text?.let {str->
                    findViewById<TextView>(R.id.common_version_copyright).text = str
                }
                findViewById<TextView>(R.id.common_version_copyright).onClick {
                    // The link is read from p when the tap happens, not from a fresh getConfig
                    // call.
                    val link = p.terms.copyright.link
                    if (link.isEmpty()){
                        return@onClick
                    }
                    BrowserActivity.start(context,link)
                }
                it.findViewById<TextView>(R.id.common_version_terms).autoTextSize()
                // An empty title is skipped, so the text set in the layout stays visible.
                GlobalHelper.getConfig()?.terms?.title?.takeIf { s->s.isNotEmpty() }?.let {str->
                    findViewById<TextView>(R.id.common_version_terms).text = str
                }
                findViewById<TextView>(R.id.common_version_terms).onClick {
                    // The tracking call runs before the link check, so it fires even when the tap
                    // opens nothing.
                    CxMetrics.tracking(66)
                    val link = p.terms.link
                    if (link.isEmpty()){
                        return@onClick
                    }
                    BrowserActivity.start(context,link)
                }
                // The padding is in raw pixels, not dp, and is applied only when a config exists.
                setPadding(32, 32, 32, 32)
            }
        }
    }


}
