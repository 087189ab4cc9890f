/*
 * Opens the poll screen for one poll. The static launcher puts the id into the "pollId" extra and
 * onCreate reads it back, shows the back button and the meeting name in the title bar, and hosts a
 * PollActionFragment for that id, or finishes at once when no id arrived.
 */
package com.v6.ui.notification.poll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrodex.utils.GlobalHelper;
import com.v6.BaseTitleActivity;

public class PollActivity extends BaseTitleActivity {
    public static void toPollActivity(Context context, String id) {
        Intent intent = new Intent(context, PollActivity.class);
        intent.putExtra("pollId", id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("pollId");

        getTitleVM().backBtnVisible.set(true);
        getTitleVM().secondTitle.set(GlobalHelper.INSTANCE.getMeeting().getName());
        if (id != null) {
            setDefaultFragment(PollActionFragment.newInstance(id));
        } else {
            finish();
        }
    }
}
