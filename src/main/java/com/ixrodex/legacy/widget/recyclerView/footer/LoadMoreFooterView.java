/*
 * A FrameLayout that shows at most one of three children, chosen by a single Status: the loading
 * view, the error text or the end text. setStatus() keeps the children's visibility in step with
 * the stored status, and canLoadMore() reads that same status. Tapping the error text reports to
 * the retry listener.
 */
package com.ixrodex.legacy.widget.recyclerView.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrodex.R;

/**
 * The footer below an IRecyclerView's items: nothing, a progress bar, a tap-to-retry error, or the end of the list.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    public interface OnRetryListener {
        void onRetry(LoadMoreFooterView view);
    }

    private final View mLoadingView;
    private final TextView mErrorView;
    private final TextView mTheEndView;
    private Status mStatus = Status.GONE;
    private OnRetryListener mOnRetryListener;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // This is inflated with attachToRoot true, so loadingView and errorView become children of
        // this frame and can be found by id.
        inflater.inflate(R.layout.layout_irecyclerview_load_more_footer_view, this, true);
        mLoadingView = findViewById(R.id.loadingView);
        mErrorView = findViewById(R.id.errorView);
        mErrorView.setText(R.string.irecyclerview_load_more_error);
        mErrorView.setOnClickListener(v -> {
            if (mOnRetryListener != null) mOnRetryListener.onRetry(LoadMoreFooterView.this);
        });
        // With attachToRoot false, inflate returns the inflated view itself, so it can be cast to
        // TextView and then added as the third child.
        mTheEndView = (TextView) inflater.inflate(R.layout.layout_irecyclerview_load_more_footer_the_end_view, this, false);
        mTheEndView.setText(R.string.irecyclerview_the_end);
        addView(mTheEndView);
        // This puts the footer in the GONE state, with all three children hidden.
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return mStatus;
    }

    /** A null status (an unset observable field) shows nothing. */
    public void setStatus(Status status) {
        // A null status becomes GONE, so getStatus() never returns null.
        mStatus = status == null ? Status.GONE : status;
        mLoadingView.setVisibility(mStatus == Status.LOADING ? VISIBLE : GONE);
        mErrorView.setVisibility(mStatus == Status.ERROR ? VISIBLE : GONE);
        mTheEndView.setVisibility(mStatus == Status.THE_END ? VISIBLE : GONE);
    }

    /** More can be asked for unless a load is running or the list has ended. */
    public boolean canLoadMore() {
        return mStatus == Status.GONE || mStatus == Status.ERROR;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mOnRetryListener = listener;
    }
}
