package com.v6.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.v6.BaseActivity;
import com.v6.ui.home.tab0.FeedFragment;
import com.v6.ui.home.wrapper.HomeTabs;
import com.v6.ui.home.wrapper.HomeTitleBar;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ActivityHomeBinding;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The home of a community (the older, tabbed home): news, calendar, partners, messages and
 * notifications, each a tab of the bottom bar. A page path in the intent (p_notifications,
 * p_notifications_surveys, p_message, ...) opens its tab.
 */
public class HomeActivity extends BaseActivity {

    public static final String EXTRA_PAGE_PATH = "PAGE_PATH";

    private static final int TAB_FEED = 0;
    private static final int TAB_MESSAGE = 3;
    private static final int TAB_NOTIFICATION = 4;

    /** "Remove all notifications" was chosen in the title bar. */
    private static final PublishSubject<Boolean> removeAllAction = PublishSubject.create();

    /** Which page of the notification tab to show: 0 notifications, 1 surveys. */
    private static final PublishSubject<Integer> notificationPageSelectedEvent = PublishSubject.create();

    private V6ActivityHomeBinding mBinding;
    private HomeVM mHomeVM;
    private HomeTabs mHomeTabs;
    private int mSavedItemCount = 0;

    public static Observable<Boolean> getRemoveAllAction() {
        return removeAllAction.hide();
    }

    public static Observable<Integer> getNotificationPageSelectedEvent() {
        return notificationPageSelectedEvent.hide();
    }

    /** Back to the home (its first tab), closing what was opened above it. */
    public static void home(Context context) {
        toHomeWithPath(context, "p_home");
    }

    public static void toHomeWithPath(Context context, String pagePath) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_PAGE_PATH, pagePath);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void removeAllNotification() {
        removeAllAction.onNext(true);
    }

    public HomeVM getHomeVM() {
        return mHomeVM;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.v6_activity_home);
        mHomeVM = new ViewModelProvider(this, HomeVM.factory(this)).get(HomeVM.class);
        mHomeVM.setHomeActivity(this);
        mBinding.setLifecycleOwner(this);
        mBinding.setView(this);
        mBinding.setViewModel(mHomeVM);
        V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        mBinding.setNavigationTitle(meeting.getNavigationTitle());
        mBinding.setNavigationSubTitle(meeting.getNavigationSubTitle());
        mHomeVM.title.set(TextUtils.isEmpty(meeting.getNavigationTitle()) ? meeting.getName() : meeting.getNavigationTitle());
        new HomeTitleBar(mBinding.include);

        mBinding.viewPager.setOffscreenPageLimit(4);
        mBinding.viewPager.setAdapter(new TabPageAdapter(getSupportFragmentManager(), FeedFragment.newInstance()));
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mHomeTabs = new HomeTabs(this, mBinding.tabLayout);
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabChanged(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mHomeVM.subscribe();
        openPath(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openPath(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHomeVM != null) {
            mHomeVM.unSubscribe();
        }
    }

    /** The title bar's buttons follow the tab: the notification tab shows its own set. */
    private void onTabChanged(int position) {
        if (position == TAB_NOTIFICATION) {
            mHomeVM.titleMode.set(mHomeVM.notificationTitleStatus);
        } else {
            mHomeVM.titleMode.set(position == TAB_FEED ? 0 : 4);
        }
        mHomeVM.title.set(mHomeTabs.homeTabNames[position]);
    }

    private void openPath(Intent intent) {
        String path = intent == null ? null : intent.getStringExtra(EXTRA_PAGE_PATH);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        switch (path) {
            case "p_notifications":
                mHomeTabs.selectTab(TAB_NOTIFICATION);
                notificationPageSelectedEvent.onNext(0);
                break;
            case "p_notifications_surveys":
                mHomeTabs.selectTab(TAB_NOTIFICATION);
                // Sent once the pager has made the tab's page and the page's bindings ran (both
                // come as posts to the main thread): only then does the page listen.
                mBinding.viewPager.post(() -> mBinding.viewPager.post(() -> notificationPageSelectedEvent.onNext(1)));
                break;
            case "p_message":
                mHomeTabs.selectTab(TAB_MESSAGE);
                break;
            default:
                mHomeTabs.selectTab(TAB_FEED);
                break;
        }
    }

    /** The number shown beside "Saved items" in the side menu. */
    public void updateNavigationSavedItemCount(int count) {
        mSavedItemCount = Math.max(0, count);
        if (mBinding != null) {
            mBinding.playlistItemSubLabel.setText(mSavedItemCount > 0 ? String.valueOf(mSavedItemCount) : "");
        }
    }
}
