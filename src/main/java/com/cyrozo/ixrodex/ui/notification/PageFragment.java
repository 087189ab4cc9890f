/*
 * Fragment for one tab of the notification pager. The page number in its arguments picks the
 * adapter, and only the notifications tab gets swipe handling through ItemRemoveHelp. Once its
 * view exists it signals NotificationPage through sendCreated so the tab counts are shown, and
 * NotificationPage calls refresh to redraw it after new lists arrive.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.ixrodex.R;

/**
 * One tab of the notification pager: 0 notifications, 1 surveys, 2 polls, 3 promos, the order of
 * NotiFeatureManage's titles. Each adapter reads its list on NotificationPage.
 */
public class PageFragment extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";

    private int mPage;
    private RecyclerView recyclerView;

    /**
     * The page number goes into the arguments, so a fragment the system recreates still knows its
     * tab.
     */
    public static PageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are always set by newInstance; a PageFragment built any other way has none,
        // and getInt is called on null.
        mPage = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_noti_list, container, false);
        recyclerView = view.findViewById(R.id.recylerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A page number outside 0 to 3 gets no adapter, so its list stays empty and refresh does
        // nothing.
        switch (mPage) {
            case 0:
                recyclerView.setAdapter(new NotificationAdapter());
                // Only notifications can be swiped; ItemRemoveHelp receives this list's swipe and
                // drag callbacks.
                new ItemTouchHelper(new ItemRemoveHelp()).attachToRecyclerView(recyclerView);
                break;
            case 1:
                recyclerView.setAdapter(new SurveyAdapter());
                break;
            case 2:
                recyclerView.setAdapter(new PollsAdapter());
                break;
            case 3:
                recyclerView.setAdapter(new PromosAdapter());
                break;
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells NotificationPage that a page exists, so it can show the counts on the tabs.
        NotificationFixedKt.sendCreated(this);
    }

    /** Redraws this page's rows after NotificationPage has loaded its lists again. */
    public void refresh() {
        // Redraws every row from the adapter; before onCreateView has run, recyclerView is null
        // and nothing happens.
        if (recyclerView != null && recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyDataSetChanged();
    }
}
