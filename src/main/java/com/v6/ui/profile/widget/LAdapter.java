/*
 * Splits a list into pages of fixed-size item views, one LPagerFragment per page. The items per
 * page come from dividing the screen width by the measured width of one item layout, capped at the
 * list size, and the page count is that many items per page rounded up. Each page fragment gets
 * the adapter as its binder and click listener, and reports each item view back so the adapter
 * keeps it by data position.
 */
package com.v6.ui.profile.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pellara.widget.log.L;
import com.melvetix.widget.lViewPager.BaseLAdapter;

import com.v6.IxroDex;

import java.util.List;

public abstract class LAdapter<T> extends BaseLAdapter implements LPagerFragment.OnPagerFragmentListener, LPagerFragment.OnPagerFragmentItemGenerate {
    private List<T> mList;
    /**
     * 每条数据对应的视图
     */
    private SparseArray<View> itemViews;
    protected Context mContext;
    /**
     * -65670 marks the items-per-page value as not yet computed; getCount works it out on first
     * use and notifyDataSetChanged sets it back.
     */
    private int countforItem = -65670;

    /**
     * The screen width is read once, when the adapter is made.
     */
    private int screenWidth = IxroDex.getScreenWidth();

    public LAdapter(FragmentManager fm, List<T> list, Context context) {
        this(fm, list, context, null);
    }

    public LAdapter(FragmentManager fm, List<T> list, Context context, String modeName) {
        super(fm, modeName);
        mContext = context;
        itemViews = new SparseArray<>();
        mList = list;
    }

    public LPagerFragment createFragment(int position) {
        // The page gets the items per page, the full list length and its own page index, which it
        // needs to work out which data positions it holds.
        LPagerFragment fragment = LPagerFragment.newInstance(getCountforItem(), mList.size(), position);
        L.d("LAdapter create fragment --tag-- " + fragment.getTag() + " --address-- " + fragment.toString() + " --position-- " + position);
        return fragment;
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        // A value of 0 is also recomputed, so an empty list that later gains items gets a fresh
        // items-per-page value.
        if (countforItem == -65670 || countforItem == 0) {
            countforItem = getCountforItem();
        }
        if (countforItem == 0) {
            return 0;
        }
        // This is a ceiling division: 7 items at 3 per page gives 7 % 3 = 1, so 1 + 7 / 3 = 3
        // pages, while a list no longer than one page gives a single page.
        return mList.size() > countforItem ? mList.size() % countforItem > 0 ? 1 + mList.size() / countforItem : mList.size() / countforItem : 1;
    }

    @Override
    public void notifyDataSetChanged() {
        // Resetting the value before notifying makes the following getCount calls measure again
        // against the current list.
        countforItem = -65670;
        super.notifyDataSetChanged();
    }

    public int getCountforItem() {
        if (mList == null) {
            return 0;
        }
        int[] size = computeItemViewSize(mContext);
        // Integer division gives the number of whole items that fit: a 1080 px screen and a 300 px
        // item give 3.
        int count = screenWidth / size[0];
        if (count > mList.size()) {
            // The cap means a short list never asks for empty slots, e.g. 2 items on a screen that
            // fits 3 gives 2.
            count = mList.size();
        }
        return count;
    }

    /**
     * 计算item的大小
     *
     * @return
     */
    protected int[] computeItemViewSize(Context context) {
        int[] wh = new int[2];
        // The item layout is inflated with no parent and measured with UNSPECIFIED specs, so its
        // size is the one it asks for itself.
        View view = LayoutInflater.from(context).inflate(getResId(), null, false);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wh[0] = view.getMeasuredWidth();
        wh[1] = view.getMeasuredHeight();
        view.destroyDrawingCache();
        return wh;
    }

    @Override
    public Fragment getItem(int position) {
        // The adapter acts as both listeners, so binding, clicks and item caching all come back to
        // this class.
        LPagerFragment fragment = createFragment(position);
        fragment.setListener(this);
        fragment.setListener2(this);
        fragment.setResId(this.getResId());
        return fragment;
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public void onItemGenerate(int position, View itemView) {
        // Keys are data positions, which are unique across pages, so each item view has its own
        // entry.
        this.itemViews.put(position, itemView);
    }

    public SparseArray<View> getItemViews() {
        return itemViews;
    }

    /**
     * 设置每条数据的布局id
     *
     * @return
     */
    public abstract int getResId();

}
