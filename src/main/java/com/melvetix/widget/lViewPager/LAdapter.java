/*
 * Splits a list into pager pages, each holding as many items as fit across the screen. The
 * per-page count comes from inflating the item layout unconstrained and dividing the screen width
 * by its width. getCount derives the page total from that, and getItem builds a page fragment with
 * the count, list length and page index, wired back to this adapter for binding, clicks and
 * collecting each generated view.
 */
package com.melvetix.widget.lViewPager;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melvetix.common.DeviceUtils;

import java.util.List;

public abstract class LAdapter<T> extends BaseLAdapter implements LPagerFragment.OnPagerFragmentListener, LPagerFragment.OnPagerFragmentItemGenerate{
    /**
     * Sentinel meaning "not yet computed", so the item layout is inflated and measured only until
     * a non-zero value is cached.
     */
    private int countforItem = -65670;
    protected Context mContext;
    /**
     * Read once when the adapter is made, so later changes to the screen width are not seen.
     */
    private int screenWidth = DeviceUtils.INSTANCE.getScreenWidth();

    public LAdapter(FragmentManager fm, List<T> list, Context context, String className) {
        super(fm, className);
        this.mContext = context;
        itemViews=new SparseArray<View>();
        mList = list;
    }

    public LAdapter(FragmentManager fm, List<T> list, Context context) {
        this(fm, list, context, null);
    }

    public abstract int getResId();

    public LPagerFragment createFragment(int index){
        return LPagerFragment.newInstance(getCountforItem(), mList.size(), index);
    }

    @Override
    public int getCount() {
        if (mList == null)
            return 0;
        // The cached value is refreshed only while it is zero, so a change in list size after a
        // non-zero value is cached does not alter items per page.
        if(countforItem==-65670 || countforItem == 0){
            countforItem = getCountforItem();
        }
        // Pages are size over per-page count rounded up: 10 items at 4 per page give 10/4 = 2,
        // plus 1 for the remainder, so 3. A list no larger than one page, empty included, gives 1.
        if (mList.size() > countforItem) {
            return mList.size() % countforItem > 0 ?
                    mList.size() / countforItem + 1:
                    mList.size() / countforItem;
        } else {
            return 1;
        }
    }

    public int getCountforItem(){
        if(mList == null)
            return 0;
        // Integer division drops the remainder: a 1080 px screen and a 250 px item give 4, which a
        // 3-item list then caps to 3. Each call inflates and measures the layout again.
        int[] xSize = computeItemViewSize(mContext);
        int xNum=0;
        xNum= screenWidth / xSize[0];// items that fit across the screen width
        if (xNum > mList.size()){
            return mList.size();
        }else{
            return xNum;
        }
    }

    protected int[] computeItemViewSize(Context context) {
        int[] size = new int[2];
        // Inflating with no root ignores the root's layout parameters, and UNSPECIFIED specs let
        // the view take its natural size; only the width is used for paging.
        View view = LayoutInflater.from(context).inflate(getResId(), null, false);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        size[0] = view.getMeasuredWidth();
        size[1] = view.getMeasuredHeight();
        view.destroyDrawingCache();
        return size;
    }

    @Override
    public Fragment getItem(int position) {
        LPagerFragment fragment = createFragment(position);
        fragment.setListener(this);
        fragment.setListener2(this);
        fragment.setResId(getResId());
        return fragment;
    }



    private List<T> mList;

    public List<T> getList() {
        return mList;
    }

    private SparseArray<View> itemViews;

    /**
     * Keys are data indices, so a page made again for the same items replaces the stored views.
     */
    @Override
    public void onItemGenerate(int position, View view) {
        itemViews.put(position, view);
    }

    public SparseArray<View> getItemViews(){
        return itemViews;
    }
}
