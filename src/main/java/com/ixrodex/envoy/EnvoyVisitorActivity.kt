/*
 * A screen that builds a vertical layout with a title bar and a full-size container, then loads
 * VisitorMainFragment into that container as the root fragment. start launches it from any
 * Context.
 */
package com.ixrodex.envoy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dsl.*

class EnvoyVisitorActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verticalLayout {
            titleBar {
                id = R.id.title_bar
                mMainTitle = "Visitor Management"
            }

            frameLayout {
                id = R.id.container

                // The container's id is assigned first because the fragment is loaded into that
                // id.
                loadRootFragment(id, VisitorMainFragment())
            }.lparams(width = matchParent, height = matchParent)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, EnvoyVisitorActivity::class.java))
        }
    }

}
