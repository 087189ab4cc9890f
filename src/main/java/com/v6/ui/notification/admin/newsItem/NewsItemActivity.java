/*
 * Lets the user pick one link-type item from a paged, searchable list loaded from the URL passed
 * in the intent, and hands the pick back to the caller as an activity result. onCreate builds the
 * view model and adapter and wires the recycler view, and data binding then pushes the view
 * model's list into the adapter through bindNewsItemAdapter. The Go button and the keyboard search
 * action both ask for a reload by setting the view model's dataLoading flag.
 */
package com.v6.ui.notification.admin.newsItem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.v6.BaseActivity;
import com.v6.data.response.SendNotificationInfo;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ActivityNewsItemBinding;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import java.util.List;

public final class NewsItemActivity extends BaseActivity {
    public static final String SELECT_NEWS_ITEM_DATA = "SELECT_NEWS_ITEM_DATA";
    private NewsItemAdapter mAdapter;
    private NewsItemVM vm;

    /**
     * Starts the picker for a result. The "URL" and "mSelected" extra keys must match the ones
     * read in onCreate, and selected may be null, which the view model treats as no selection.
     */
    public static void toNewsItemActivity(Activity activity, int requestCode, String url, SendNotificationInfo.LinkTypeBean selected) {
        Intent intent = new Intent(activity, NewsItemActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("mSelected", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra("URL");
        // Without a URL there is nothing to fetch, so the screen closes at once and the return
        // skips all setup below.
        if (url == null) {
            finish();
            toast("Error!");
            return;
        }
        SendNotificationInfo.LinkTypeBean selected = getIntent().getParcelableExtra("mSelected");

        // The view model is built before the adapter because the adapter reads its selection while
        // binding rows.
        vm = new NewsItemVM(this, url, selected);
        V6ActivityNewsItemBinding binding = DataBindingUtil.setContentView(this, R.layout.v6_activity_news_item);

        binding.iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsItemAdapter(vm, binding.iRecyclerView);
        binding.iRecyclerView.setIAdapter(mAdapter);
        // A zero change duration makes rows redraw at once when their selected state is rebound.
        binding.iRecyclerView.getItemAnimator().setChangeDuration(0);

        V6DividerItemDecoration divider = new V6DividerItemDecoration(this);
        divider.setSkipAfter(2);
        divider.setSkipBefore(1);
        divider.setDividerColor(R.color.v6_divider_line_1st);
        //Adjusting the size of the vertical segment width
        divider.setThickness(2);
        binding.iRecyclerView.addItemDecoration(divider);

        binding.setVm(vm);

        vm.subscribe();
        binding.btnGo.setOnClickListener(v -> vm.dataLoading.set(true));
        binding.input.setOnEditorActionListener((v, actionId, event) -> {
            // A soft keyboard sends a null event and a hardware key sends down and up, so only the
            // null event or the key down starts a reload, one per press.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    vm.dataLoading.set(true);
                }
            }
            // Returning false leaves the event unconsumed, so the editor still runs its default
            // handling.
            return false;
        });
    }

    @Override
    public void onBackPressedSupport() {
        Intent intent = new Intent();

        // getSelected is never null, because the view model swaps a missing selection for its
        // empty bean. A selection with a null id is left out, so the caller gets RESULT_OK with no
        // extra.
        if (vm.getSelected().getId() != null) {
            intent.putExtra(SELECT_NEWS_ITEM_DATA, vm.getSelected());
        }

        setResult(RESULT_OK, intent);

        super.onBackPressedSupport();
    }

    /**
     * data binding
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter("bind:newsItemAdapter")
    public static void bindNewsItemAdapter(IRecyclerView target, List<SendNotificationInfo.LinkTypeBean> data) {
        // Called by data binding when the bound list changes. A null list is skipped, and setData
        // copies the items, so the adapter never holds the view model's own list.
        if (data != null) {
            ((NewsItemAdapter) target.getIAdapter()).setData(data);
        }
    }
}
