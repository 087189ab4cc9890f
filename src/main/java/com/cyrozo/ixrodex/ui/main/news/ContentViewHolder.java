/*
 * Binds one NewsItem to a content row and wires its taps: opening the detail page, opening it with
 * isComment set, toggling a like through NewsApi, and sharing. bindFeedItem stores the item in the
 * binding before attaching listeners, because attachAction reads the item back from the binding
 * and every listener captures that instance. A successful like request mutates the captured
 * NewsItem, so the new state and count live in the model as well as on screen.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.utils.CAppTime;

import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.v6.widget.share.ShareWindow;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.ItemContentBinding;
import com.cyrozo.ixrodex.http.Apis.NewsApi;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ContentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each holder creates its own NewsApi instance for like requests.
     */
    NewsApi newsApi = new NewsApi();

    public final ItemContentBinding mBinding;
    private final RecyclerView.Adapter mAdapter;

    public ContentViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view);
        mBinding = ItemContentBinding.bind(view);
        this.mAdapter = adapter;
    }

    public void bindFeedItem(NewsItem item) {
        mBinding.setData(item);
        bindCookedData(item);
        attachAction();
    }


    /**
     * The type label and relative time come straight from the item; the like icon's selected state
     * mirrors isLike, and the count is shown with a leading space.
     */
    private void bindCookedData(NewsItem mData) {
        mBinding.tvType.setText(mData.entryType);
        String time = CAppTime.calculatePassTimeIgnoreTimeZone(mData.dateCreated);
        mBinding.tvTime.setText(time);
        mBinding.chkLike.setSelected(mData.isLike);
        if (mData.isLike) {
            mBinding.tvLike.setText(" " + mData.likes);
            mBinding.tvLike.setTextColor(mBinding.tvLike.getResources().getColor(R.color.app_black_1));
        } else {
            mBinding.tvLike.setText(" " + mData.likes);
            mBinding.tvLike.setTextColor(mBinding.tvLike.getResources().getColor(R.color.app_black_1));
        }
    }

    private void attachAction() {
        NewsItem newsItem = mBinding.getData();
        // The map key "data" carries the item and "isComment" is false; the page is started
        // through the activity reference held by MainActivity.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("data", newsItem);
                stringObjectMap.put("isComment", false);
                PageContentDetail out = new PageContentDetail();
                out.setData(stringObjectMap);
                MainActivity.getmActivityRef().start(out);
            }
        });

        // Same detail page as a row tap, but with isComment set to true.
        mBinding.layoutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("data", newsItem);
                stringObjectMap.put("isComment", true);
                PageContentDetail out = new PageContentDetail();
                out.setData(stringObjectMap);
                MainActivity.getmActivityRef().start(out);

            }
        });

        mBinding.layoutLike.setOnClickListener(view -> {
            dueWithLikeEvent(newsItem);
        });

        mBinding.layoutShare.setOnClickListener(view -> {
            // The row's context must be a BaseActivity, or this cast throws ClassCastException.
            ShareWindow shareWindow = new ShareWindow((BaseActivity) mBinding.getRoot().getContext());
            shareWindow.setData(mBinding.getData());
            shareWindow.show();
        });
    }

    /**
     * Requests the opposite of the current isLike. Loading opens only if the activity reference
     * exists, and both onError and onComplete close it. On success the flag flips and the count
     * moves by one: liked with 4 likes becomes unliked with 3, and unliked with 4 becomes liked
     * with 5. On error the item and the view stay unchanged.
     */
    private void dueWithLikeEvent(NewsItem newsItem) {
        if (MainActivity.getmActivityRef() != null) {
            MainActivity.getmActivityRef().showLoading(true);
        }
        newsApi.like(!newsItem.isLike, newsItem.id).subscribe(
                new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (newsItem.isLike) {
                            newsItem.isLike = false;
                            mBinding.chkLike.setSelected(false);
                            newsItem.likes = newsItem.likes - 1;
                        } else {
                            newsItem.isLike = true;
                            mBinding.chkLike.setSelected(true);
                            newsItem.likes = newsItem.likes + 1;
                        }
                        mBinding.tvLike.setText(" " + newsItem.likes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MainActivity.getmActivityRef().closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        MainActivity.getmActivityRef().closeLoading();
                    }
                }
        );
    }


}
