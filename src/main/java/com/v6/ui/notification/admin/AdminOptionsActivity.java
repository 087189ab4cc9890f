/*
 * Admin options screen that stays open only for an app admin and offers entries to send a
 * notification or open an attendee-adding web page for the current meeting. toAdminOptionsActivity
 * records a menu-click metric before starting it, and onCreate records a page view.
 */
package com.v6.ui.notification.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixrodex.browser.BrowserActivity;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.utils.GlobalHelper;
import com.melvetix.widget.title.TitleBar;
import com.v6.BaseActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.ui.main.MainActivity;

public class AdminOptionsActivity extends BaseActivity {

    public static void toAdminOptionsActivity(Context context) {
        Metric.init()
                .clickAction(Metric.M_COMMUNITY_MENU_ADMIN, MainActivity.getMeetingId())
                .commit();
        context.startActivity(new Intent(context, AdminOptionsActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so losing admin rights while in the background closes the
        // screen; a missing user or any exception also finishes it.
        try {
            UserEntity userEntity = GlobalHelper.INSTANCE.getUser();
            if (userEntity == null || !userEntity.isAppAdmin()) {
                finish();
            }else {
                Log.d("isAppAdmin", "isAppAdmin");
            }
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrozo.ixrodex.R.layout.v6_activity_admin_options);
        TitleBar titleBar = findViewById(com.melvetix.R.id.title_bar);
        // The minor title shows the meeting name only when a current meeting exists and is a
        // community meeting.
        if (!CXGlobalTools.INSTANCE.isEmptyMeeting()
                && CXGlobalTools.INSTANCE.getCurrentMeeting().isCommunity()) {
            titleBar.setMMinorTitle(CXGlobalTools.INSTANCE.getCurrentMeeting().getName());
        }
        findViewById(com.cyrozo.ixrodex.R.id.to_send_notification).setOnClickListener(v ->
                SendNotificationActivity.Companion.toSendNotificationActivityV2(this));
        findViewById(com.cyrozo.ixrodex.R.id.to_add_attendee).setOnClickListener(v -> {
            // The meeting id is read at click time, so it reflects the meeting current then rather
            // than at creation.
            String meetingId = CXGlobalTools.INSTANCE.getCurrentMeeting().getId();
            BrowserActivity.Companion.start(this, "https://events.example/kiosk#/login-email?meetingId=" + meetingId
                    ,"Add Attendees", true);
        });
        Metric.init()
                .viewPage("p_admin", MainActivity.getVId(), MainActivity.getMeetingId())
                .commit();
    }
}
