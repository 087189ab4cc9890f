/*
 * Screen that hosts a meeting. It reads the current meeting from CXGlobalTools, shows a toast and
 * finishes when there is none, and places a MainPageX fragment in content_body.
 */
package com.cyrozo.ixrodex.temp

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.v6.BaseActivity
import com.v6.ui.test.V62Meeting
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.overview.MainPageX

class MeetingActivity : BaseActivity() {

    private var mCurrentMeeting: V62Meeting? = null

    companion object {
        /**
         * The intent carries no extras. The meeting is read from CXGlobalTools instead, so it must
         * be set before this is called.
         */
        fun start(context: Context) {
            val intent = Intent(context, MeetingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_meeting)

        mCurrentMeeting = CXGlobalTools.getCurrentMeeting()

        // finish() does not return from onCreate, so the fragment step below still runs.
        if (mCurrentMeeting == null) {
            toast("data error");finish()
        }

        // The root fragment is added only when no MainPageX is found, so a recreated activity does
        // not add a second copy.
        if (findFragment(MainPageX::class.java) == null) {
            loadRootFragment(R.id.content_body, MainPageX() )
        }
    }

}
