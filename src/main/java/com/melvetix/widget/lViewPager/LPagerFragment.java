/*
 * Fills one pager page with the item views for its slice of a list, laid side by side in a
 * horizontal LinearLayout. Items per page, page index and list length travel in fragment arguments
 * read in onAttach, and setResId adds the layout id to them later; the listeners are plain fields.
 * onCreateView makes one item view per index on the page, binds it, wires its click to that index
 * and reports it to the generate listener.
 */
package com.melvetix.widget.lViewPager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;

public class LPagerFragment extends Fragment {
    private static final String ARG_PAGE1 = "ARG_PAGE1";
    private static final String ARG_PAGE2 = "ARG_PAGE2";
    private static final String ARG_PAGE3 = "ARG_PAGE3";
    private static final String ARG_PAGE4 = "ARG_PAGE4";
    protected Context mContext;
    protected LinearLayout layout;
    protected int count;
    protected int pageIndex;
    protected int dataLength;
    protected OnPagerFragmentListener listener;
    protected OnPagerFragmentItemGenerate listener2;
    protected int resId;

    /**
     * Arguments are stored in a different order from the parameters: ARG_PAGE2 holds the page
     * index and ARG_PAGE3 the list length. No layout id is set here, so setResId must follow.
     */
    public static LPagerFragment newInstance(int count, int dataLength, int pageIndex) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE1, count);
        args.putInt(ARG_PAGE2, pageIndex);
        args.putInt(ARG_PAGE3, dataLength);
        LPagerFragment fragment = new LPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // A page the system makes again from saved state is not made by the adapter's getItem:
        // it takes what getItem gives a page (items per page, data length, layout, listeners)
        // from the adapter of the pager it is shown in.
        if (listener == null && container instanceof ViewPager && ((ViewPager) container).getAdapter() instanceof LAdapter) {
            LAdapter<?> adapter = (LAdapter<?>) ((ViewPager) container).getAdapter();
            count = adapter.getCountforItem();
            dataLength = adapter.getList().size();
            setResId(adapter.getResId());
            setListener(adapter);
            setListener2(adapter);
        }
        generateItem(inflater, resId, layout);
        return layout;
    }

    private void generateItem(LayoutInflater inflater, int resId, ViewGroup parent) {
        for (int i = 0; i < count; i++) {
            // With 4 per page, page 2 of a 10-item list makes items 8 and 9, then stops at index
            // 10.
            int index = pageIndex * count + i;
            if (index >= dataLength)
                break;
            // Passing the parent without attaching gives the item the parent's layout parameters,
            // and the manual add keeps items in index order.
            View view = inflater.inflate(resId, parent, false);
            parent.addView(view);
            // Binding comes before the view is reported, so the generate listener receives a bound
            // view.
            if (listener != null){
                listener.onBindItemViews(view, index);
                view.setOnClickListener(v -> listener.onItemClick(index));
            }
            if (listener2 != null){
                listener2.onItemGenerate(index, view);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (getArguments() != null) {
            count = getArguments().getInt(ARG_PAGE1);
            pageIndex = getArguments().getInt(ARG_PAGE2);
            dataLength = getArguments().getInt(ARG_PAGE3);
            resId = getArguments().getInt(ARG_PAGE4);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
            onHidden();
        else
            onShow();
    }

    public void onHidden() {
    }

    public void onShow() {
    }

    /**
     * Needs the arguments to exist, as newInstance sets them. Storing the id there keeps it when
     * the fragment is made again, unlike the listeners.
     */
    public void setResId(int resId) {
        getArguments().putInt(ARG_PAGE4, resId);
        this.resId = resId;
    }

    public interface OnPagerFragmentListener extends Serializable {
        void onBindItemViews(View view, int position);

        void onItemClick(int position);
    }

    public void setListener(OnPagerFragmentListener listener) {
        this.listener = listener;
    }

    public interface OnPagerFragmentItemGenerate {
        void onItemGenerate(int position, View view);
    }

    public void setListener2(OnPagerFragmentItemGenerate listener2) {
        this.listener2 = listener2;
    }
}
