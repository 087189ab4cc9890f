/*
 * Decides the notification tabs from one switch, isUsePromosAndBeaconFearure. Titles, icons and
 * the pager adapter class all come either in a three-tab form or, when the switch is on, in a
 * four-tab form with an extra "Promos" tab. The switch returns false, so the three-tab form is the
 * one in use.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.cyrozo.ixrodex.R;

public class NotiFeatureManage {

    final Context context;

    NotiFeatureManage(Context context) {
        this.context = context;
    }

    /**
     * "Surveys" is read from string resources, while the other titles are fixed text.
     */
    public String[] getTitles() {
        String titles[] = new String[]{"Notifications",
                context.getString(R.string.Surveys),
                "Polls"};

        if (isUsePromosAndBeaconFearure()) {
            titles = new String[]{"Notifications",
                    context.getString(R.string.Surveys),
                    "Polls", "Promos"};
        }
        return titles;

    }

    /**
     * Must match getTitles in order and length, because BasePageAdapter indexes both arrays by tab
     * position; the fourth icon reuses the notifications icon.
     */
    public int[] getResids() {
        int icons[] = new int[]{
                R.mipmap.tab_icon_notifications,
                R.mipmap.tab_icon_surveys,
                R.mipmap.tab_icon_polls

        };
        if (isUsePromosAndBeaconFearure()) {
            icons = new int[]{
                    R.mipmap.tab_icon_notifications,
                    R.mipmap.tab_icon_surveys,
                    R.mipmap.tab_icon_polls,
                    R.mipmap.tab_icon_notifications

            };
        }
        return icons;
    }


    /**
     * Returns the three-tab adapter by default and swaps in the four-tab one only when the switch
     * is on.
     */
    public BasePageAdapter getPageAdapter(FragmentManager fm, AppCompatActivity activity) {
        BasePageAdapter adapter = new PagerAdapter3p(fm, activity);
        if (isUsePromosAndBeaconFearure()) {
            adapter = new PagerAdapter4p(fm, activity);
        }
        return adapter;
    }

    public static boolean isUsePromosAndBeaconFearure() {
        return false;
    }


}
