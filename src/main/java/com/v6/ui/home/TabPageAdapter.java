/*
 * Supplies the five home tab pages to a ViewPager through FragmentPagerAdapter. Page 0 is the feed
 * fragment handed in by the caller. Pages 1 to 4 are created new on each getItem call, which the
 * base class makes only when the fragment manager has no fragment for that page.
 */
package com.v6.ui.home;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.v6.ui.home.tab0.FeedFragment;
import com.v6.ui.home.tab1.NeedKnowFragment;
import com.v6.ui.home.tab2.PartnerFragment;
import com.v6.ui.home.tab3.MessageFragment;
import com.v6.ui.home.tab4.NotificationFragment;

@SuppressLint("WrongConstant")
public class TabPageAdapter extends FragmentPagerAdapter {
    /**
     * Must match the cases in getItem.
     */
    final int PAGE_COUNT = 5;

    private FeedFragment mFeedFragment;

    @SuppressLint("WrongConstant")
    public TabPageAdapter(FragmentManager fm, FeedFragment feedFragment) {
        super(fm);
        this.mFeedFragment = feedFragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                // Returns the caller's instance, so the caller keeps a direct reference to the
                // feed page.
                return mFeedFragment;
            case 1: //Calendar & Promotion Fragment
                return NeedKnowFragment.newInstance(NeedKnowFragment.NeedKnowType.CALENDER_PROMOTION);

            case 2: //Partner Fragment
                return PartnerFragment.newInstance();

            case 3: //Message Fragment
                return MessageFragment.newInstance();

            case 4: //Notifications Fragment
                return NotificationFragment.newInstance(0);
        }

        // Reached only for positions outside 0 to 4.
        return null;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
