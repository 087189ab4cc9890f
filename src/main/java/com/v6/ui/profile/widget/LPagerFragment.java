/*
 * Shows one page of a paged list as a LinearLayout filled with item views. newInstance stores the
 * items per page, the page index and the list length in the arguments; setResId adds the item
 * layout id, and onAttach reads all four back before the view is created. generateItem inflates
 * one view per data position on the page, stops at the end of the data, and passes each view to
 * the bind and click listener and to the item-cache listener.
 */
package com.v6.ui.profile.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import pellara.widget.log.L;

import java.io.Serializable;

public class LPagerFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PAGE1 = "ARG_PAGE1";
    private static final String ARG_PAGE2 = "ARG_PAGE2";
    private static final String ARG_PAGE3 = "ARG_PAGE3";
    private static final String ARG_PAGE4 = "ARG_PAGE4";
    /**
     * count is items per page, pageIndex is this page's index, dataLength is the full list length
     * and resId is the item layout.
     */
    protected int count, pageIndex, dataLength, resId;
    protected Context mContext;
    protected LinearLayout layout;
    protected OnPagerFragmentListener listener;
    /** 为了给适配器提供item的view用 **/
    protected OnPagerFragmentItemGenerate listener2;

    public static LPagerFragment newInstance(int count, int tLength, int pageIndex) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE1, count);
        args.putInt(ARG_PAGE2, pageIndex);
        // The list length is stored under ARG_PAGE3 and the page index under ARG_PAGE2, so the
        // keys do not follow the parameter order.
        args.putInt(ARG_PAGE3, tLength);

        LPagerFragment fragment = new LPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
        // onAttach runs before this, so count, pageIndex and dataLength are already read from the
        // arguments here.
        generateItem(inflater, resId, layout);
        return layout;
    }

    /**
     * 生成item
     *
     * @param inflater
     * @param resId
     */
    private void generateItem(LayoutInflater inflater, int resId, ViewGroup container) {
        for (int i = 0; i < count; i++) {
            // Positions run on from earlier pages: page 2 with 3 per page covers 6, 7 and 8.
            int pos = pageIndex * count + i;
            // Only the last page can stop early: with a data length of 7, page 2 builds just
            // position 6.
            if (pos >= dataLength) {
                return;
            }
            View view = inflater.inflate(resId, container, false);
            container.addView(view);

            // Both listeners are plain fields, not arguments; a page the system makes again takes
            // them from its pager's adapter in onCreateView.
            if (listener != null) {
                listener.onBindItemViews(view, pos);
                final int position = pos;
                // The position is copied into a final local so each click handler reports its own
                // item.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position);
                    }
                });
            }
            if (listener2 != null) {
                listener2.onItemGenerate(pos, view);
            }
            L.d("LPagerFragment create the item" + i + ", position is " + pos);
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
            // The layout id is present only after setResId has stored it; otherwise it reads as 0.
            resId = getArguments().getInt(ARG_PAGE4);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The two hooks do nothing here and are there to be overridden.
        if (hidden) {
            onHidden();
        } else {
            onShow();
        }
    }

    /** 显示的时候调用 **/
    public void onShow() {
    }

    /** 隐蔽的时候调用 **/
    public void onHidden() {
    }

    public void setResId(int resId) {
        // The id is also written into the arguments so it survives recreation, which requires the
        // fragment to have been made by newInstance.
        getArguments().putInt(ARG_PAGE4, resId);
        this.resId = resId;
    }

    /**
     * 给fragment中item设置数据或监听点击事件
     */
    public interface OnPagerFragmentListener extends Serializable {
        void onBindItemViews(View itemView, int position);

        void onItemClick(int position);
    }

    /**
     * 给Adapter提供item，以便适配器中缓存
     */
    public interface OnPagerFragmentItemGenerate {
        void onItemGenerate(int position, View itemView);
    }

    public void setListener(OnPagerFragmentListener listener) {
        this.listener = listener;
    }

    public void setListener2(OnPagerFragmentItemGenerate listener2) {
        this.listener2 = listener2;
    }

}
