package com.cyrozo.ixrodex.ui.notification;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Pager of the notification tabs without promos: notifications, surveys and polls.
 */
public class PagerAdapter3p extends BasePageAdapter {

    public PagerAdapter3p(FragmentManager fm, AppCompatActivity activity) {
        super(fm, activity);
        context = activity;
    }

    @Override
    public Fragment getItem(int position) {
        pageFragments[position] = PageFragment.newInstance(position);
        return pageFragments[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
