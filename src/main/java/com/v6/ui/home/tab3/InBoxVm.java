/*
 * Loads the whole inbox with getInboxList(0) and keeps it in allItems. Only rows whose full name
 * contains the search text go to inboxItems, so typing filters locally without a request. A reload
 * happens on subscribe, on pull-to-refresh and each time ChatVm's send emitter fires. Each reload
 * applies the current keyword again, so a search stays in force across refreshes. After every
 * successful load the footer is set to THE_END, as nothing is paged.
 */
package com.v6.ui.home.tab3;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.message.MessageRepository;
import com.v6.ui.chatroom.ChatVm;
import com.cyrozo.ixrodex.greendao.InboxItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The user's conversations of the current meeting (one row per attendee, latest message first
 * as the server sends them), narrowed by the name typed in the search box.
 */
public class InBoxVm extends BaseViewModel {

    public final ObservableField<List<InboxItem>> inboxItems = new ObservableField<>();
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    /** Whether there are conversations; without any, the tips on how to start one show. */
    public final ObservableBoolean needTips = new ObservableBoolean(false);
    public final ObservableBoolean dataLoading = new ObservableBoolean(false);

    private final MessageRepository repository;
    private List<InboxItem> allItems = new ArrayList<>();
    private String keyword = "";

    public InBoxVm() {
        this.repository = MeetingInjection.Companion.get().getMessageRepository();
    }

    @Override
    public void subscribe() {
        onRefreshList();
        // A message sent from a conversation changes its row.
        addDisposable(ChatVm.getSendEmitter().subscribe(id -> onRefreshList(), Throwable::printStackTrace));
    }

    public void onRefreshList() {
        dataLoading.set(true);
        addDisposable(repository.getInboxList(0).subscribe(list -> {
            dataLoading.set(false);
            // A null reply counts as no conversations.
            allItems = list == null ? new ArrayList<>() : list;
            needTips.set(!allItems.isEmpty());
            applyFilter();
            loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
        }, e -> {
            e.printStackTrace();
            dataLoading.set(false);
            // A failed load keeps the previous rows and shows ERROR on the footer.
            loadMoreStatus.set(LoadMoreFooterView.Status.ERROR);
        }));
    }

    /**
     * The whole inbox comes in one reply, so there is never more to load.
     */
    public void OnLoadMoreList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
    }

    /** The search box: rows whose name contains the text. */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null or all-space text clears the search and shows every row.
        keyword = s == null ? "" : s.toString().trim();
        applyFilter();
    }

    private void applyFilter() {
        inboxItems.set(filter(allItems, keyword));
    }

    static List<InboxItem> filter(List<InboxItem> items, String keyword) {
        // No keyword returns a copy of all rows; a new list each time lets ObservableField.set
        // notice the change.
        if (TextUtils.isEmpty(keyword)) return new ArrayList<>(items);
        String key = keyword.toLowerCase(Locale.ROOT);
        List<InboxItem> out = new ArrayList<>();
        for (InboxItem item : items) {
            // Case is ignored on both sides through Locale.ROOT, and first and last name are
            // joined by one space, so with first name Ab and last name Cd the text "b c" matches
            // "ab cd".
            String name = (item.getFirstName() + " " + item.getLastName()).toLowerCase(Locale.ROOT);
            if (name.contains(key)) out.add(item);
        }
        return out;
    }
}
