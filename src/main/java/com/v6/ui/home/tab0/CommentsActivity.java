/*
 * Shows a news item's comments in a vertical list and lets the user post a new one.
 * toCommentsActivity passes the item as a parcelable "data" extra, and the screen closes at once
 * if that extra is missing. The send button hands the text field to a NewsVm bound to the item and
 * then hides the keyboard. Whenever NewsVm's static comment event fires, the list is redrawn and
 * scrolled to its last row. getBottomBarHeight reports the post bar's height once it has been laid
 * out.
 */
package com.v6.ui.home.tab0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.utils.KeyboardUtil;

import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.v6.ui.podcast.floatWindow.CxFloatWindowKt;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ActivityCommentsBinding;

public class CommentsActivity extends BaseActivity {
    private V6ActivityCommentsBinding mBind;
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private CommentsAdapter mAdapter;
    EditText postContentEt;
    private View btn_send;

    /**
     * The item travels under the key "data", which onCreate reads back with the same key.
     */
    public static void toCommentsActivity(Context context, NewsItem item) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("data", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.v6_activity_comments);
        NewsItem data = getIntent().getParcelableExtra("data");
        // Without an item there is nothing to show, so the activity finishes before any view is
        // set up.
        if (data == null) {
            finish();
            return;
        }
        mRecyclerView = findViewById(R.id.comments_view);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        postContentEt = findViewById(R.id.post_content);
        NewsVm vm = new NewsVm(this);
        vm.setItem(data);

        btn_send = findViewById(R.id.send);
        btn_send.setOnClickListener(v -> {
            vm.applyComment(postContentEt,true);
            KeyboardUtil.hideSoftKeyboard(this);

        });
        // The adapter keeps a reference to the item's own comments list, so a later
        // notifyDataSetChanged shows whatever that list holds by then.
        mAdapter = new CommentsAdapter(data.comments);

        mRecyclerView.setAdapter(mAdapter);
        // Opens at the newest end. With 5 comments it scrolls to position 4.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

        // The event is static on NewsVm, so any emission refreshes this list. addDisposable ties
        // the subscription to this activity.
        addDisposable(NewsVm.getCommentEvent().subscribe(item -> {
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }, Throwable::printStackTrace));
        CxFloatWindowKt.measureFinish(this);
    }
    @Override
    public Integer getBottomBarHeight() {
        // Returns null until the post bar exists and has a non-zero height, so callers must treat
        // null as not yet known.
        if (findViewById(R.id.post_block) != null
                && findViewById(R.id.post_block).getHeight() != 0) {
            return findViewById(R.id.post_block).getHeight();
        } else {
            return null;
        }
    }
}
