/*
 * Lets the user pick attendees and share a news item with them. The companion launcher passes the
 * news id as an extra; onCreate reads it, ends the screen at once when it is null or empty, and
 * hosts an attendee list whose selection callback hands the chosen entities to
 * newsShareNotification. That method collects their ids and sends them with the news id through
 * the attendee repository. It shows a loading indicator for the call and closes the screen only
 * when the reply reports success.
 */
package com.v6.ui.news.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.attendees.ui.list.AttendeesFragment
import com.ixrodex.attendees.ui.list.AttendeesMode
import com.google.gson.JsonObject
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.string
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.v6.dagger2.MeetingInjection
import com.cyrozo.ixrodex.R
import org.json.JSONArray

class MemberShareActivity : BasicActivity() {

    companion object {
        /**
         * Callers must use this launcher, or an intent with the same "News_Id" key, because
         * onCreate finishes without that extra.
         */
        fun toMemberShareActivity(mActivity: Activity, newsId: String?) {
            val intent = Intent(mActivity, MemberShareActivity::class.java)
            intent.putExtra("News_Id", newsId)
            mActivity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share_2_members)

        var newsId = intent.getStringExtra("News_Id");
        if (newsId.isNullOrEmpty()) {
            finish()
            return
        }

        // A list the activity already holds is reused; otherwise a new one is built with an empty
        // preselection.
        var fragment = findFragment(AttendeesFragment::class.java) ?: AttendeesFragment.instance(
            AttendeesMode.All,
            ArrayList<AttendeeEntity>(), "Share Now")


        // The listener is set on both a reused and a new fragment, so selections reach this
        // activity either way.
        fragment.onSelectedListener { mSelected ->
            newsShareNotification(newsId, mSelected)
            true
        }

        // Adding only when absent keeps a second list from being stacked into the container after
        // recreation.
        if (findFragment(fragment.javaClass) == null) {
            loadRootFragment(R.id.attendees_container, fragment)
        }


    }

    private fun newsShareNotification(newsId: String, mSelected: List<AttendeeEntity>) {
        if (mSelected.isNullOrEmpty()) {
            Toast.makeText(this, "You need to select attendees!", Toast.LENGTH_LONG).show()
            return
        }
        var attendeeIds = JSONArray()
        for (attendee in mSelected) {
            attendeeIds.put(attendee.id)
        }

        MeetingInjection.get().attendeeRepository.newsShareNotification(newsId, attendeeIds)
            .doOnSubscribe {
                // The indicator opens on subscribe, and doFinally closes it after success, error
                // or disposal alike.
                showLoading(false)
            }
            .doFinally { closeLoading() }
            .`as`<ObservableSubscribeProxy<JsonObject>>(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this)
            ))
            .subscribe({
                // Any result other than "succeeded" keeps the screen open so the user can try
                // again.
                if (it.get("result").asString == "succeeded") {
                    Toast.makeText(this, "Share Successful!", Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    Toast.makeText(this, string(R.string.network_error), Toast.LENGTH_LONG).show()
                }
            }, {
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                it.printStackTrace()
            })
    }

}
