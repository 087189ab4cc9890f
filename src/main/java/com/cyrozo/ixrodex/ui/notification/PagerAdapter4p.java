package com.cyrozo.ixrodex.ui.notification;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Pager of the notification tabs with promos as the fourth page; the titles and icons of
 * NotiFeatureManage give it four pages.
 */
public class PagerAdapter4p extends PagerAdapter3p {

    public PagerAdapter4p(FragmentManager fm, AppCompatActivity activity) {
        super(fm, activity);
    }
}
