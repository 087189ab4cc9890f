/*
 * Opens a screen holding a vertical layout with id gh_container; start() packs the given url into
 * the launching Intent under URL_KEY, and onCreate reads it back from that same key.
 */
package com.ixrodex.widget.dynamicView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dsl.verticalLayout

class VueActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            id = R.id.gh_container
        }
        val url = intent.getStringExtra(URL_KEY)
    }

    companion object {
        const val URL_KEY = "url_key"
        fun start(ctx: Context, url: String) {
            var i = Intent(ctx, VueActivity::class.java)
            i.putExtra(URL_KEY, url)
            ctx.startActivity(i)
        }
    }
}
