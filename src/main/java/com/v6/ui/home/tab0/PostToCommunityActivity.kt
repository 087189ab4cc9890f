/*
 * Hosts the post form in a single PostFragment. It logs a page view for the current meeting and
 * sets the title bar from the meeting's header title and name. Other screens open it for a result
 * through toPostToCommunity.
 */
package com.v6.ui.home.tab0

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixrodex.news.ui.post.PostFragment
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.title.TitleBar
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.main.MainActivity

class PostToCommunityActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Metric.init().viewPage(Metric.P_NEWS_MEMBER_POST, MainActivity.getMeetingId()).commit()
        setContentView(R.layout.post_to_community)
        // The fragment is loaded only when none is found, so a recreated activity does not stack a
        // second copy.
        if (findFragment(PostFragment::class.java) == null) {
            loadRootFragment(qiu.niorgai.R.id.container, PostFragment.instance())
        }

        // The title bar is changed only when the meeting gives a non-empty value; otherwise the
        // layout's title stays.
        if (!GlobalHelper.meeting?.newsMemberPostHeaderTitle.isNullOrEmpty()) {
            findViewById<TitleBar>(R.id.title_bar).mMainTitle = GlobalHelper.meeting?.newsMemberPostHeaderTitle!!
        }
        if (!GlobalHelper.meeting?.name.isNullOrEmpty()) {
            findViewById<TitleBar>(R.id.title_bar).mMinorTitle = GlobalHelper.meeting?.name!!
        }
    }

    companion object {
        fun toPostToCommunity(fragment: Fragment, requestCode: Int) {
            // Starting it from the fragment sends the result back to that fragment's
            // onActivityResult with requestCode.
            fragment.startActivityForResult(Intent(fragment.context, PostToCommunityActivity::class.java), requestCode)
        }
    }
}
