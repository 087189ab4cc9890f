/*
 * Fragment that hosts the notification tabs and owns their data. onCreateView builds the pager
 * from NotiFeatureManage's adapter and registers for the tab pages' creation so the counts reach
 * the tabs. onShow loads notifications and surveys in parallel, stores each item in the local
 * database after merging its stored copy, and splits them into the static lists the tab adapters
 * read; then it redraws the pages and the counts. Tab adapters lower the unread counts through the
 * dec methods, reached through getInstance, which returns the page constructed last.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import pellara.widget.ui.CBaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * The older notification page: tabs for notifications, surveys, polls (and promos when that
 * feature is on). The lists are static so the tab adapters read them directly; every show loads
 * them again from the server, merged with the stored copies (read and completed flags).
 */
public class NotificationPage extends CBaseFragment {

    /**
     * Tab indexes as passed to setMessageCount; PageFragment's switch uses the same numbers.
     */
    public static final int TAB_NOTIFICATIONS = 0;
    public static final int TAB_SURVEYS = 1;
    public static final int TAB_POLLS = 2;
    public static final int TAB_PROMOS = 3;

    /**
     * All notifications of the last load, polls and promos included; setLists replaces the list as
     * a whole, so code holding the old list keeps seeing old items.
     */
    public static List<Notication> meetings = new ArrayList<>();
    public static List<Notication> surveysList = new ArrayList<>();
    /** The poll notifications of meetings, the same objects, so reading one marks both. */
    public static List<Notication> pollList = new ArrayList<>();
    /**
     * Promo notifications filtered from meetings; filled whether or not the promos tab is shown.
     */
    public static List<Notication> promosList = new ArrayList<>();

    /**
     * Set by every constructor call, so getInstance returns the most recently constructed page
     * even when an older one is still on screen.
     */
    private static NotificationPage instance;

    /**
     * Unread counts shown on the tabs; setLists sets them from a load, and the dec methods lower
     * them by one as items are read.
     */
    private int notiCnt, surveyCnt, pollCnt, promosCnt;
    private BasePageAdapter pageAdapter;
    private final BaseApiClient apiClient = new BaseApiClient();

    public NotificationPage() {
        instance = this;
    }

    /** The page created last. */
    public static NotificationPage getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_notification, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        pageAdapter = new NotiFeatureManage(activity).getPageAdapter(getChildFragmentManager(), activity);
        // With the limit at the tab count every page is kept, so each page's view is created once
        // and refresh after a load redraws all of them.
        viewPager.setOffscreenPageLimit(pageAdapter.getCount());
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager makes plain tabs; each then gets the adapter's custom view for its
        // index.
        for (int i = 0; i < pageAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) tab.setCustomView(pageAdapter.getTabView(i));
        }
        // Each tab page says when it is created; the counts go on the tabs then.
        NotificationFixedKt.onReceive(this, () -> {
            showCounts();
            // The Kotlin function type expects Unit back, so the Java lambda returns it.
            return Unit.INSTANCE;
        });
        return view;
    }

    @Override
    public void onShow(Activity activity) {
        // Every show sets the title and reloads, so lists and counts come fresh from the server
        // each time the page is shown.
        MainActivity.getmActivityRef().setPageTitle(getString(R.string.Notifications));
        loadData();
    }

    private void loadData() {
        User user = MainActivity.getCurrentUser();
        String meetingId = MainActivity.getMeetingId();
        // Both requests carry the user's token and the meeting id; the survey request adds
        // isNew=1.
        Observable<List<Notication>> notifications = fetch(new CxRequest("/m/notifications/")
                .addQueryParameter("token", user.getToken())
                .addQueryParameter("meetingId", meetingId), user, meetingId);
        Observable<List<Notication>> surveys = fetch(new CxRequest("/m/surveys/")
                .addQueryParameter("token", user.getToken())
                .addQueryParameter("meetingId", meetingId)
                .addQueryParameter("isNew", "1"), user, meetingId);
        showLoading(true);
        // zip waits for both lists and fails when either fails, so the tabs change only when both
        // loaded; the combining function runs on the io thread that delivered the later list, off
        // the main thread, and setLists is synchronized.
        addDisposable(Observable.zip(notifications, surveys, (n, s) -> {
                    setLists(n, s);
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::closeLoading)
                .subscribe(ok -> {
                    // Null page entries are skipped; each other page redraws from the new static
                    // lists.
                    if (pageAdapter != null && pageAdapter.pageFragments != null) {
                        for (PageFragment page : pageAdapter.pageFragments) {
                            if (page != null) page.refresh();
                        }
                    }
                    showCounts();
                }, err -> {
                    err.printStackTrace();
                    // The toast shows only while the fragment is attached; lists and counts from
                    // an earlier load stay as they were.
                    if (getContext() != null)
                        Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Reads one list and stores every item, keyed by id and the user's e-mail as MainPage does,
     * after taking the read and completed flags of its stored copy.
     */
    private Observable<List<Notication>> fetch(CxRequest request, User user, String meetingId) {
        return apiClient.baseRequest(request.generator(), (byte) 4)
                .map(response -> {
                    RespHandler handler = new RespHandler(response);
                    // A failed reply throws inside map, which becomes an error for zip and ends in
                    // the toast in loadData.
                    if (!handler.IsSuccess()) throw new IllegalStateException("load failed: " + request.generator().build().url());
                    List<Notication> list = new Gson().fromJson(handler.getBody(), new TypeToken<List<Notication>>() {
                    }.getType());
                    // A body Gson parses to null counts as an empty list rather than an error.
                    if (list == null) list = new ArrayList<>();
                    for (Notication item : list) {
                        // The stored copy is found by the item's id together with the user's
                        // e-mail, so each user keeps separate flags for the same notification.
                        Notication local = OldIxroDex.getApplication().getNoticationByUUid(item.getId(), user.getUseremail());
                        item.bindLocal(local);
                        item.setMeetingId(meetingId);
                        item.setUserId(user.getUseremail());
                        // Inserted on first sight, updated otherwise; every item of every load is
                        // written, on the io thread.
                        if (local == null) {
                            OldIxroDex.getApplication().DBSession().insert(item);
                        } else {
                            OldIxroDex.getApplication().DBSession().update(item);
                        }
                    }
                    return list;
                })
                .subscribeOn(Schedulers.io());
    }

    /** Splits the loaded notifications into the tabs' lists and counts what is unread. */
    private synchronized void setLists(List<Notication> notifications, List<Notication> surveys) {
        List<Notication> polls = new ArrayList<>();
        List<Notication> promos = new ArrayList<>();
        int noti = 0, poll = 0, promo = 0, survey = 0;
        for (Notication item : notifications) {
            // A null read flag counts as unread.
            boolean unread = item.getIsRead() == null || !item.getIsRead();
            // Every unread notification counts toward the notifications tab, polls and promos
            // included, so an unread poll adds 1 to both noti and poll.
            if (unread) noti++;
            // A linkType of p_notifications_polls goes to polls and p_promos to promos; other
            // types stay only in the full list.
            if ("p_notifications_polls".equals(item.getLinkType())) {
                polls.add(item);
                if (unread) poll++;
            } else if ("p_promos".equals(item.getLinkType())) {
                promos.add(item);
                if (unread) promo++;
            }
        }
        // Surveys come from their own request and are counted but not split.
        for (Notication item : surveys) {
            if (item.getIsRead() == null || !item.getIsRead()) survey++;
        }
        // The lists and counts are assigned only after all counting, each static list replaced as
        // a whole.
        meetings = notifications;
        surveysList = surveys;
        pollList = polls;
        promosList = promos;
        notiCnt = noti;
        surveyCnt = survey;
        pollCnt = poll;
        promosCnt = promo;
    }

    private void showCounts() {
        // Before onCreateView has built the adapter, the counts are kept but not shown.
        if (pageAdapter == null) return;
        pageAdapter.setMessageCount(TAB_NOTIFICATIONS, notiCnt);
        pageAdapter.setMessageCount(TAB_SURVEYS, surveyCnt);
        pageAdapter.setMessageCount(TAB_POLLS, pollCnt);
        pageAdapter.setMessageCount(TAB_PROMOS, promosCnt);
    }

    /** A notification was read. */
    public void decNotiCnt() {
        // Used for a read notification of any type; decPollCntOnly and decSurveyCntOnly then lower
        // the matching tab as well, leaving notiCnt alone.
        notiCnt--;
        showCounts();
    }

    /** A poll was read from the notifications tab, which lowers its own count. */
    public void decPollCntOnly() {
        pollCnt--;
        showCounts();
    }

    /** A survey was read from the notifications tab, which lowers its own count. */
    public void decSurveyCntOnly() {
        surveyCnt--;
        showCounts();
    }

    /** A survey was read on the surveys tab. */
    public void decSurveyCnt() {
        // Same change as decSurveyCntOnly; the two names tell where the read happened.
        surveyCnt--;
        showCounts();
    }

    /** A poll was read on the polls tab; it is one of the notifications too. */
    public void decPolliCnt() {
        // setLists counts an unread poll in both notiCnt and pollCnt, so reading it lowers both;
        // e.g. 5 unread notifications with 2 polls among them become 4 and 1.
        pollCnt--;
        notiCnt--;
        showCounts();
    }

    public void decPromos() {
        // Lowers only the promos tab's count.
        promosCnt--;
        showCounts();
    }
}
