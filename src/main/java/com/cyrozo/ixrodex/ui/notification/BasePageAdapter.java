/*
 * Base for the notification tab pager. The constructor asks NotiFeatureManage for the tab titles
 * and icons, then sizes PAGE_COUNT and the fragment array from the title count. getTabView builds
 * the view for each tab and remembers it by position, so that setMessageCount can later update
 * that tab's unread badge.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrozo.ixrodex.R;

import java.util.HashMap;

public abstract class BasePageAdapter extends FragmentPagerAdapter {

    Context context;
    private HashMap<Integer, View> itemViewMap = new HashMap<>();
    /**
     * Equals the number of titles; getResids returns the same number of icons in both feature
     * modes, so one position indexes both arrays.
     */
    int PAGE_COUNT = 0;

    String[] tabTitles;
    int[] resid;
    /**
     * Allocated with one empty slot per page; this class does not fill the slots.
     */
    public PageFragment[] pageFragments;
    NotiFeatureManage featureManage;


    public BasePageAdapter(FragmentManager fm, AppCompatActivity activity) {
        super(fm);
        this.featureManage = new NotiFeatureManage(activity);
        tabTitles = featureManage.getTitles();
        resid = featureManage.getResids();
        PAGE_COUNT = tabTitles.length;
        pageFragments = new PageFragment[PAGE_COUNT];
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_noti, null);
        TextView tv = (TextView) view.findViewById(R.id.title);
        tv.setText(tabTitles[position]);
        ImageView img = (ImageView) view.findViewById(R.id.icon);
        img.setImageResource(resid[position]);

        // Keeps only the latest view for each position; building a tab again for the same position
        // replaces the earlier entry.
        itemViewMap.put(position, view);
        return view;

    }

    /**
     * Does nothing when no tab view has been built for that position yet. A count of zero or below
     * hides the badge, while a count of 3, for example, shows "3".
     */
    public void setMessageCount(int position, int count) {
        View view = itemViewMap.get(position);
        if (view == null) return;
        TextView tv = (TextView) view.findViewById(R.id.tv_msgcount);
        if (count <= 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText("" + count);
        }
    }

}
