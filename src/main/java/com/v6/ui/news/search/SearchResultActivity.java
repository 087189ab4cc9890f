/*
 * toSearchResult packs the search text and the filter ids into the intent, and onCreate reads them
 * back into a SearchVM, titles the screen with the query and gives the list a ResultAdapter. The
 * results never pass through this activity: the layout hands them to the adapter through
 * ResultListFragment's searchList binding. The view model is subscribed at the end of onCreate and
 * unsubscribed in onDestroy. Each row binds one NewsItem and opens its detail page.
 */
package com.v6.ui.news.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemHomeSearchBinding;
import com.cyrozo.ixrodex.databinding.V6PageSearchResultBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The news found by a search from the feed's search popup; a row opens the item.
 */
public class SearchResultActivity extends BaseActivity {

    /**
     * Intent extra keys shared by toSearchResult and onCreate.
     */
    private static final String QUERY = "query";
    private static final String TYPE = "type";
    private static final String REGION = "region";
    private static final String TOPIC = "topic";

    private SearchVM vm;

    /**
     * type, region and topic are comma-joined ids, each possibly empty.
     */
    public static void toSearchResult(Context context, String query, String type, String region, String topic) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(QUERY, query);
        intent.putExtra(TYPE, type);
        intent.putExtra(REGION, region);
        intent.putExtra(TOPIC, topic);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        V6PageSearchResultBinding binding = DataBindingUtil.setContentView(this, R.layout.v6_page_search_result);
        Intent intent = getIntent();
        // Missing extras come back null; SearchVM turns them into empty strings and trims the
        // query.
        vm = new SearchVM(intent.getStringExtra(QUERY), intent.getStringExtra(TYPE),
                intent.getStringExtra(REGION), intent.getStringExtra(TOPIC));
        setTitle(vm.getQuery());
        ResultAdapter adapter = new ResultAdapter();
        binding.recylerView.setLayoutManager(new LinearLayoutManager(this));
        // Set before setVm, because the searchList binding fills only a ResultAdapter that is
        // already on the list.
        binding.recylerView.setIAdapter(adapter);
        binding.setVm(vm);
        // Runs the first search; its results reach the adapter through the binding.
        vm.subscribe();
    }

    @Override
    protected void onDestroy() {
        vm.unSubscribe();
        super.onDestroy();
    }

    /**
     * An inner class, so a row's click can start the detail page from this activity.
     */
    class ResultAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<ResultHolder> {
        private final List<NewsItem> items = new ArrayList<>();

        /**
         * The data is copied into the adapter's own list, so later changes to the caller's list
         * show only on the next setData. null clears the rows.
         */
        void setData(List<NewsItem> data) {
            items.clear();
            if (data != null) items.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ResultHolder(V6ItemHomeSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
            NewsItem item = items.get(position);
            holder.binding.setData(item);
            holder.binding.executePendingBindings();
            // The listener captures the item bound at this moment, so a recycled holder opens the
            // item it now shows.
            holder.itemView.setOnClickListener(v -> NewsDetailActivity.Companion.start(SearchResultActivity.this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class ResultHolder extends IViewHolder {
        final V6ItemHomeSearchBinding binding;

        ResultHolder(V6ItemHomeSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
