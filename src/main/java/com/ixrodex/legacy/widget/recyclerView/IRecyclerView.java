/*
 * WrapperAdapter lays the list out as the refresh container at position 0, the header container at
 * 1, the caller's items from 2, and the footer container last, so n items give n + 3 rows. The
 * refresh container's layout height is the pulled distance. onTouchEvent grows and shrinks it, and
 * either a release past the header's natural height or setRefreshing(true) holds it open.
 * mRefreshing is shared by both paths: while it is set, touches pass straight to the list and
 * loadMore does nothing.
 */
package com.ixrodex.legacy.widget.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.R;
import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.ixrodex.legacy.widget.recyclerView.header.ClassicRefreshHeaderView;

import java.util.List;

/**
 * A RecyclerView with, around the items of the adapter given to setIAdapter: a pull-to-refresh header on top, a
 * container for the views added by addHeaderView, and a load-more footer at the end. Scrolling to the footer (or
 * tapping its error) asks the OnLoadMoreListener for more while the footer allows it; pulling the list down past
 * the header and letting go calls the OnRefreshListener. setRefreshing and setLoadMoreState show the state the
 * caller's model holds.
 */
public class IRecyclerView extends RecyclerView {

    /**
     * The three fixed rows' view types sit at the ends of the int range, so the caller's adapter
     * must not return these values. getItemId also uses them as the fixed rows' ids.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;
    /** The refresh header and the header container come before the adapter's items. */
    private static final int ITEMS_OFFSET = 2;

    /**
     * Its layout height is the pulled distance, 0 when closed. The header inside sits at its
     * bottom, so growing the container uncovers the header from its lower edge up.
     */
    private final FrameLayout mRefreshContainer;
    private final ClassicRefreshHeaderView mRefreshHeaderView;
    private final LinearLayout mHeaderContainer;
    private final LoadMoreFooterView mLoadMoreFooterView;
    /** The views added by addFooterView, then the load-more footer. */
    private final LinearLayout mFooterContainer;
    private boolean mLoadMoreEnabled = true;

    /**
     * The caller's own adapter, null until setIAdapter; without it, pulls are ignored and loadMore
     * does nothing.
     */
    private Adapter mIAdapter;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True from a release past the trigger height, or from setRefreshing(true), until
     * setRefreshing(false).
     */
    private boolean mRefreshing;
    /**
     * Posted rather than called, so the listener runs after setRefreshing has returned. It checks
     * mRefreshing again, so a setRefreshing(false) in between drops the call.
     */
    private final Runnable mNotifyRefresh = () -> {
        if (mRefreshing && mOnRefreshListener != null) mOnRefreshListener.onRefresh();
    };
    /**
     * Raw y of the last touch, or -1 when no gesture is in progress; the first move after that
     * counts as zero distance.
     */
    private float mLastY = -1;

    public IRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshContainer = new FrameLayout(context);
        mRefreshContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mRefreshHeaderView = (ClassicRefreshHeaderView) LayoutInflater.from(context)
                .inflate(R.layout.layout_irecyclerview_refresh_header, mRefreshContainer, false);
        mRefreshContainer.addView(mRefreshHeaderView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));

        mHeaderContainer = new LinearLayout(context);
        mHeaderContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLoadMoreFooterView = (LoadMoreFooterView) LayoutInflater.from(context)
                .inflate(R.layout.layout_irecyclerview_load_more_footer, null, false);
        mLoadMoreFooterView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap on the footer's retry goes through the same checks as reaching the end.
        mLoadMoreFooterView.setOnRetryListener(v -> loadMore());
        mFooterContainer = new LinearLayout(context);
        mFooterContainer.setOrientation(LinearLayout.VERTICAL);
        mFooterContainer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterContainer.addView(mLoadMoreFooterView);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Asks for more once scrolling stops with the footer row in view, not while the
                // list is still moving.
                if (newState == SCROLL_STATE_IDLE && isFooterShown()) loadMore();
            }
        });
    }

    /** Shows adapter's items between the headers and the load-more footer. */
    public void setIAdapter(Adapter adapter) {
        mIAdapter = adapter;
        // Wrapped so the fixed rows surround the items; null clears the list.
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    /** The adapter given to setIAdapter. */
    public Adapter getIAdapter() {
        return mIAdapter;
    }

    /** Adds a view below the refresh header, above the items. */
    public void addHeaderView(View view) {
        mHeaderContainer.addView(view);
    }

    /** Adds a view after the items, above the load-more footer. */
    public void addFooterView(View view) {
        // Index childCount - 1 is the load-more footer's place, so the new view goes just above
        // it. With only the footer there, the new view goes in at 0.
        mFooterContainer.addView(view, mFooterContainer.getChildCount() - 1);
    }

    /** Whether reaching the end asks for more; the load-more footer shows only while it does. */
    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        // Only the footer view hides; its container row, and any views added by addFooterView,
        // stay in the list.
        mLoadMoreFooterView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreState(LoadMoreFooterView.Status status) {
        mLoadMoreFooterView.setStatus(status);
    }

    /**
     * Shows the refresh header spinning while refreshing, and hides it when done. Going into the
     * refreshing state asks the OnRefreshListener to refresh (once the header is shown), as a pull does:
     * the older view models start their loads by raising the flag bound here.
     */
    public void setRefreshing(boolean refreshing) {
        // start is true only on a change from false to true, so repeating setRefreshing(true) does
        // not ask for another refresh.
        boolean start = refreshing && !mRefreshing;
        mRefreshing = refreshing;
        if (refreshing) {
            mRefreshHeaderView.onRefresh();
            // Holds the container open at the header's full height, the same height a pull must
            // reach.
            setRefreshHeight(refreshTriggerHeight());
            if (start) {
                removeCallbacks(mNotifyRefresh);
                post(mNotifyRefresh);
            }
        } else {
            // Tells the header it is below the trigger height, as a short pull does, then closes
            // the row.
            mRefreshHeaderView.onMove(false);
            setRefreshHeight(0);
        }
    }

    private void loadMore() {
        // All of these must hold: loading is enabled, a listener is set, no refresh is running,
        // the caller's adapter exists with at least one item, and the footer's status allows
        // loading. An empty list never asks for more.
        if (mLoadMoreEnabled && mOnLoadMoreListener != null && !mRefreshing && mIAdapter != null && mIAdapter.getItemCount() > 0
                && mLoadMoreFooterView.canLoadMore()) {
            mOnLoadMoreListener.onLoadMore();
        }
    }

    private boolean isFooterShown() {
        LayoutManager manager = getLayoutManager();
        Adapter adapter = getAdapter();
        // getAdapter returns the wrapper, whose last position is the footer row. With 5 items the
        // wrapper has 8 rows and the footer is row 7.
        return manager instanceof LinearLayoutManager && adapter != null
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == adapter.getItemCount() - 1;
    }

    /** The header's own height, measured unconstrained: laid out in the pulled container it measures the pulled height. */
    private int refreshTriggerHeight() {
        // An UNSPECIFIED height gives the header's natural height, whatever the container's
        // current height; the width is the list's, never below 0.
        mRefreshHeaderView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return mRefreshHeaderView.getMeasuredHeight();
    }

    private void setRefreshHeight(int height) {
        ViewGroup.LayoutParams params = mRefreshContainer.getLayoutParams();
        if (params.height != height) {
            params.height = Math.max(height, 0);
            mRefreshContainer.setLayoutParams(params);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With no refresh listener, a refresh in progress, or no adapter, the list handles touches
        // unchanged.
        if (mOnRefreshListener == null || mRefreshing || mIAdapter == null) return super.onTouchEvent(e);
        int pulled = mRefreshContainer.getLayoutParams().height;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = e.getRawY();
                float dy = mLastY < 0 ? 0 : y - mLastY;
                // mLastY moves on with every move, so each step adds only its own distance. The
                // check below resizes the row only while it is attached to this list with its top
                // at or below the top padding. While the row is closed, only a downward move opens
                // it; once it is open, moves in either direction resize it.
                mLastY = y;
                // At the top while the refresh row is laid out there: canScrollVertically(-1) stays true, as the
                // layout manager's estimated offset counts the 0-px rows before the items as rows of the items' height.
                if (mRefreshContainer.getParent() == this && mRefreshContainer.getTop() >= getPaddingTop() && (dy > 0 || pulled > 0)) {
                    // The header follows the finger at half speed.
                    int height = Math.max(0, pulled + (int) (dy / 2));
                    // Example: pulled 40 px, the finger moves down 30 → 40 + 15 = 55. Then the
                    // finger moves up 120 → 55 - 60 = -5, which is clamped to 0.
                    setRefreshHeight(height);
                    mRefreshHeaderView.onMove(height >= refreshTriggerHeight());
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (pulled > 0) {
                    // With a 120 px header, a release at 130 snaps to 120 and refreshes, while a
                    // release at 80 collapses to 0.
                    if (pulled >= refreshTriggerHeight()) {
                        setRefreshing(true);
                    } else {
                        setRefreshHeight(0);
                    }
                    // The list sees a cancel, which ends the drag it started: left dragging, it takes the next touch from the rows.
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Marks the three fixed rows, whose bind and recycle calls are not passed to the caller's
     * adapter.
     */
    private static final class FixedHolder extends IViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /** The caller's adapter with the fixed rows around it; its changes are passed on at their shifted positions. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        WrapperAdapter(Adapter adapter) {
            mAdapter = adapter;
            // Set here, before setIAdapter attaches the wrapper, because RecyclerView refuses to
            // change stable ids once an adapter has observers.
            setHasStableIds(adapter.hasStableIds());
            // Forwards the caller's change notices shifted by ITEMS_OFFSET: an insert at 0 becomes
            // an insert at 2.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + ITEMS_OFFSET, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + ITEMS_OFFSET, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + ITEMS_OFFSET, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + ITEMS_OFFSET, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Two header rows and one footer row, so an empty adapter still gives 3 rows.
            return mAdapter.getItemCount() + ITEMS_OFFSET + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position == 1) return TYPE_HEADER;
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return mAdapter.getItemViewType(position - ITEMS_OFFSET);
        }

        @Override
        public long getItemId(int position) {
            int type = getItemViewType(position);
            if (type == TYPE_REFRESH_HEADER || type == TYPE_HEADER || type == TYPE_FOOTER) return type;
            return mAdapter.getItemId(position - ITEMS_OFFSET);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each fixed type always gets the same view; detached first takes that view from any
            // other parent.
            if (viewType == TYPE_REFRESH_HEADER) return new FixedHolder(detached(mRefreshContainer));
            if (viewType == TYPE_HEADER) return new FixedHolder(detached(mHeaderContainer));
            if (viewType == TYPE_FOOTER) return new FixedHolder(detached(mFooterContainer));
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        private View detached(View view) {
            if (view.getParent() instanceof ViewGroup && view.getParent() != IRecyclerView.this) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Fixed rows have nothing to bind; their content is set on the containers directly.
            if (!(holder instanceof FixedHolder)) mAdapter.onBindViewHolder(holder, position - ITEMS_OFFSET);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!(holder instanceof FixedHolder)) mAdapter.onBindViewHolder(holder, position - ITEMS_OFFSET, payloads);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) mAdapter.onViewRecycled(holder);
        }
    }
}
