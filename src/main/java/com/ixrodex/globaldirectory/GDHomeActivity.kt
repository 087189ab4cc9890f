/*
 * Hosts a single GDHomeFragment under a title bar whose text comes from the "title" extra, or the
 * People string when it is missing; start applies the same fallback before launching.
 */
package com.ixrodex.globaldirectory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.title.TitleBar

class GDHomeActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.attendees_gd_home_activity)
        val title = intent.getStringExtra("title") ?: getString(R.string.People)
        findViewById<TitleBar>(R.id.title_bar).apply {
            setMMainTitle(title)
        }

        // After recreation the restored fragment is reused, so a second copy is not stacked on it.
        if (findFragment(GDHomeFragment::class.java) == null) {
            loadRootFragment(R.id.attendees_gd_home_activity_container, GDHomeFragment())
        }
    }

    companion object {
        fun start(ctx: Context, title: String?) {
            val intent = Intent(ctx, GDHomeActivity::class.java)
            val realTitle = title ?: ctx.getString(R.string.People)
            intent.putExtra("title", realTitle)
            ctx.startActivity(intent)
        }
    }
}
