package com.ixrodex.pack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.title.TitleBar

/**
 * The home of the selected campus: its name in the title bar and its home icons (spaces, dining,
 * ...), each opening its page through the router.
 */
class CampusActivity : BasicActivity() {

    companion object {
        /** The pid of the last push routed, so one push is not routed twice. */
        var MPID: String = ""

        /** What the title bar's search icon does (the campus' news search, set by the chooser). */
        var onSearchIconClickListener: ((View) -> Unit)? = null

        fun start(ctx: Context) {
            val intent = Intent(ctx, CampusActivity::class.java)
            if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.campus_activity)
        val campus = GlobalHelper.meeting
        if (campus == null) {
            finish()
            return
        }
        findViewById<TitleBar>(R.id.title_bar).setMMainTitle(campus.navigationTitle?.takeIf { it.isNotEmpty() } ?: campus.name)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val pad = (16 * resources.displayMetrics.density).toInt()
        campus.homeIcons?.forEach { icon ->
            list.addView(TextView(this).apply {
                text = icon.label
                textSize = 18f
                setPadding(pad, pad, pad, pad)
                setOnClickListener { SimpleRouter.fromNaviUri(this@CampusActivity, icon.action, icon.label) }
            })
        }
        findViewById<FrameLayout>(R.id.container).addView(NestedScrollView(this).apply { addView(list) })
    }
}
