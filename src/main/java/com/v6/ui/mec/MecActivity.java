/*
 * Screen for choosing a meeting: MecVm fills a tree list of venues and meetings, and its loading
 * flag drives a loading dialog. Clicks that four item binders publish, and taps on venue rows that
 * hold a single meeting, all go to toMainPage. toMainPage records the chosen meeting in global
 * state and opens the Home, Campus or Main screen depending on the meeting type. A full-screen
 * popup runs searches through MecVm and resets them when it closes. On creation, a missing current
 * user is loaded from IxroDex; if there is none, the user is sent to login.
 */
package com.v6.ui.mec;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.utils.KeyboardUtil;
import pellara.widget.utils.ObjectUtils;

import com.ixrodex.CxMetrics;
import com.ixrodex.main.source.meetings.entities.Meeting;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.redirect.SimpleRouter;
import com.ixrodex.utils.GlobalHelper;
import com.melvetix.common.DeviceUtils;
import com.melvetix.common.base.BasicActivity;
import com.uber.autodispose.AutoDispose;
import com.melvirex.Push;
import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.v6.ui.Navigator;
import com.v6.ui.Setting.SettingFragment;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.home.tab0.FeedFragment;
import com.v6.ui.home.tab1.NeedKnowFragment;
import com.v6.ui.mec.binder.CampusBinder;
import com.v6.ui.mec.binder.CommunityViewBinder;
import com.v6.ui.mec.binder.MeetingItemBean;
import com.v6.ui.mec.binder.MeetingItemViewBinder;
import com.v6.ui.mec.binder.ResultItemBinder;
import com.v6.ui.mec.binder.VenueBean;
import com.v6.ui.mec.binder.VenueViewBinder;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.ui.news.save.SavedFragment;
import com.v6.ui.notification.admin.AdminOptionsActivity;
import com.v6.ui.notification.notification.source.NotificationSource;
import com.v6.ui.podcast.ui.PodcastActivity;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewAdapter;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ActivityMecBinding;
import com.cyrozo.ixrodex.databinding.V6MecPopupSearchBinding;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.ui.login.LoginOOOActivity;
import com.cyrozo.ixrodex.ui.main.BusineessPatchKt;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.NotificationPatchKt;
import com.cyrozo.ixrodex.ui.main.TitleBackwardKt;

import valronor.ValroNorKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public class MecActivity extends BaseActivity {
    private V6MecPopupSearchBinding mSearchPopupBinding;
    public V6ActivityMecBinding mBinding;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private PopupWindow mSearchPopup;
    private MecVm mMecVm;

    /**
     * Makes this chooser the new root of the task. NEW_TASK together with CLEAR_TASK drops the
     * back stack, and the calling activity finishes with a fade.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent();
        BusineessPatchKt.mecIntent(intent, activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupView, which configures its recycler view and builds
        // the search popup.
        mBinding = DataBindingUtil.setContentView(this, R.layout.v6_activity_mec);
        setupView();
        mMecVm = new MecVm(this);
        // The loading flag is mirrored into the loading dialog. Both calls are posted, so the
        // dialog changes run on the UI thread after the callback returns.
        mMecVm.getDataLoading().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (mMecVm.getDataLoading().get()) {
                    post(() -> showLoading(false));
                } else {
                    post(() -> closeLoading());
                }
            }
        });
        mBinding.setMecVm(mMecVm);

        // Subscription starts before the user info is set. setUserInfo receives whatever current
        // user CXGlobalTools holds at this point.
        mMecVm.subscribe();
        mMecVm.setUserInfo(CXGlobalTools.INSTANCE.getCurrentUser());
        mBinding.toolbar.setOnLongClickListener(v -> {
            ValroNorKt.getMapImpl().stopCampaign(this);
            return true;
        });
        Navigator.GO().parseIntent(MecActivity.this, getIntent());
        // Every subscription goes into one container, which onDestroy disposes together.
        mCompositeDisposable.addAll(
                SettingFragment.Companion.getUpdateUserEvent()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(user -> {
                            // The updated user is merged into the user info the view model holds.
                            // The whole list is then redrawn, since any row may show user data.
                            ObjectUtils.converSameObject(mMecVm.getUserInfo(), user);
                            if (mBinding.recyclerView.getIAdapter() != null) {
                                mBinding.recyclerView.getIAdapter().notifyDataSetChanged();
                            }
                        }, Throwable::printStackTrace),
                MeetingItemViewBinder.getItemClickPublish().subscribe(this::toMainPage, Throwable::printStackTrace),
                CampusBinder.getItemClickPublish().subscribe(this::toMainPage, Throwable::printStackTrace),
                CommunityViewBinder.getItemClickPublish().subscribe(this::toMainPage, Throwable::printStackTrace),
                ResultItemBinder.getItemClickPublish().subscribe(this::toMainPage, Throwable::printStackTrace)

        );
        // Fallback chain for the user: CXGlobalTools first, then IxroDex. If neither has one,
        // login opens and this screen finishes.
        User currentUser = CXGlobalTools.INSTANCE.getCurrentUser();
        if (currentUser == null) {
            User user = IxroDex.getInstance().getCurrentUser();
            if (user != null) {
                CXGlobalTools.INSTANCE.setCurrentUser(user);
            } else {
                LoginOOOActivity.Companion.start(this);
                this.finish();
            }
        } else {
            currentUser = CXGlobalTools.INSTANCE.getCurrentUser();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back on the chooser, no meeting is current, so the global selection is cleared before
        // the list refreshes.
        CXGlobalTools.INSTANCE.clearCurrentMeeting();
        mMecVm.notifyDataSetChange();
        mMecVm.askForSetDefaultCampus();
        if (mBinding.recyclerView.getIAdapter() != null) {
            mBinding.recyclerView.getIAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the binder click streams and the user update stream, so they no longer call into a
        // destroyed activity.
        mCompositeDisposable.dispose();
    }

    @Override
    public boolean needPodcastFloatViewEvent(boolean isPlay, MediaSessionCompat.Token token) {
        return false;
    }

    public void setupGCMService() {
        // Push setup is delayed by 300 ms through the root view's message queue, so it runs on the
        // UI thread after the current work.
        mBinding.getRoot().postDelayed(() -> Push.INSTANCE.initPush(this), 300);
    }

    /**
     * Installs the tree adapter with zero padding. A venue row with exactly two children whose
     * second child is a meeting opens that meeting directly. Other venue rows only expand or
     * collapse and turn their arrow.
     */
    public void setAdapter(TreeViewAdapter adapter) {
        mBinding.recyclerView.setIAdapter(adapter);
        adapter.setPadding(0);
        adapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                if (node.getContent() instanceof VenueBean) {
                    Log.e("TAG", "child size " + node.getChildList().size());
                    // Example: a venue with children [header, meeting] goes straight to the
                    // meeting. With three children, the tap only toggles.
                    if (node.getChildList().size() == 2) {
                        TreeNode treeNode = (TreeNode) node.getChildList().get(1);
                        if (treeNode.getContent() instanceof MeetingItemBean) {
                            toMainPage(((MeetingItemBean) treeNode.getContent()).getMeeting());
                            return true;
                        }
                    }
                    onToggle(node.isExpand(), holder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                // The cast holds because onClick calls this only for nodes whose content is a
                // VenueBean.
                VenueViewBinder.ViewHolder vh = (VenueViewBinder.ViewHolder) holder;
                if (isExpand) {
                    vh.rotateDown();
                } else {
                    vh.rotateUp();
                }
            }
        });
    }

    private void setupView() {
        TitleBackwardKt.fixOldMec(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchPopup = setupSearchPopup();
    }

    /**
     * The adapter is attached in both cases; an empty result only hides the list, so an earlier
     * adapter is never left on screen.
     */
    public void setSearchAdapter(RecyclerView.Adapter adapter) {
        if (adapter.getItemCount() == 0) {
            mSearchPopupBinding.recyclerView.setIAdapter(adapter);
            mSearchPopupBinding.recyclerView.setVisibility(View.GONE);
        } else {
            mSearchPopupBinding.recyclerView.setIAdapter(adapter);
            mSearchPopupBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until setupSearchPopup has run. Otherwise it switches the popup between shown
     * and dismissed.
     */
    public void toggleSearch() {
        if (mSearchPopup == null) {
            return;
        }
        if (mSearchPopup.isShowing()) {
            mSearchPopup.dismiss();
        } else {
            mSearchPopupBinding.editSearch.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_FILTER);
            PopupWindowCompat.showAsDropDown(mSearchPopup, mBinding.searchAnchor, 0, 0, Gravity.CENTER);
            KeyboardUtil.showKeyboard(mSearchPopupBinding.editSearch);
            // Logs the field's text at opening. Dismissing clears the field, so this text is
            // normally empty.
            Metric.init().clickAction(Metric.C_MEC_SEARCH, mSearchPopupBinding.editSearch.getText().toString()).commit();
        }
    }

    /**
     * The popup wraps the inflated search layout. It fills the screen width and the device height
     * and takes focus so the keyboard can type into it.
     */
    private PopupWindow setupSearchPopup() {
        mSearchPopupBinding = V6MecPopupSearchBinding.inflate(getLayoutInflater(), null, false);
        PopupWindow popupWindow = new PopupWindow(mSearchPopupBinding.getRoot());
        // Only the keyboard's search action runs a query and hides the keyboard. Returning false
        // for other actions leaves them to default handling.
        mSearchPopupBinding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    mMecVm.doSearch(mSearchPopupBinding.editSearch.getText().toString());
                    KeyboardUtil.hideSoftKeyboard(this, mSearchPopupBinding.editSearch);
                    return true;
                default:
                    return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchPopupBinding.recyclerView.setLayoutManager(layoutManager);
        mSearchPopupBinding.searchTitle.findViewById(com.ixrodex.R.id.title_bar_back_button).setOnClickListener(v -> mSearchPopup.dismiss());
        // A background drawable lets PopupWindow handle touches and back-press dismissal reliably
        // across platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(DeviceUtils.INSTANCE.getScreenHeight());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // Closing resets both the view model's results, through an empty query, and the input
        // field, so the next opening starts fresh.
        popupWindow.setOnDismissListener(() -> {
            mMecVm.doSearch("");
            mSearchPopupBinding.editSearch.setText("");
        });
        return popupWindow;
    }

    /**
     * Converts the clicked meeting into the form the new code uses and then runs the shared
     * navigation.
     */
    void toMainPage(V62Meeting meeting) {
        toMainPage(this, meeting, CXGlobalTools.INSTANCE.meetingConvert2New(meeting));
    }

    /** What a pick does, on this chooser and on com.ixrodex.mec.MecFragment (m: the meeting as the new code holds it). */
    public static void toMainPage(BasicActivity activity, V62Meeting meeting, Meeting m) {
        // Notification sync for the chosen meeting runs on the io scheduler. Its result is
        // ignored, and AutoDispose ends it when the activity is destroyed.
        NotificationSource.INSTANCE
                .syncNotificationToServer(meeting.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(activity.getScopeDestory()))
                .subscribe(inbox -> {

                }, Throwable::printStackTrace);
        Metric.init().viewPage("p_venue").commit();
        ValroNorKt.getMapImpl().clearRefreshInterval();
        // The previous map refresh is cleared and the new meeting becomes current before any
        // screen for it starts.
        CXGlobalTools.INSTANCE.resetCurrentMeeting(meeting);

        // Wayfinding is set up only when the meeting has an id for it. A failure is printed and
        // not rethrown, so navigation still continues.
        if (!TextUtils.isEmpty(meeting.getWayfindingId())) {
            try {
                ValroNorKt.getMapImpl().initAppKey_meridian(activity, meeting.getWayfindingId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CxMetrics.Companion.tracking(1);
        GlobalHelper.INSTANCE.setMeeting(m);
        // The type string picks the screen: "Community" opens HomeActivity, "Campus" opens the
        // campus flow, and any other value, null included, first syncs notifications and starts
        // MainActivity in the callback.
        if ("Community".equals(meeting.getType())) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
        } else if ("Campus".equals(meeting.getType())) {
            toCampus(activity, meeting);
        } else {
            NotificationPatchKt.syncNotification(activity, () -> {
                activity.startActivity(new Intent(activity, MainActivity.class));
                return Unit.INSTANCE;
            });
        }
        // Runs for every type, right after the launch is requested, and needs a non-null venue on
        // the meeting.
        MainActivity.setCurrentMeetingId(meeting.getId());
        MainActivity.setCurrentVid(meeting.getVenue().getId());
    }

    /**
     * Registers page factories in SimpleRouter, and CampusActivity is started only after all of
     * them are set.
     */
    private static void toCampus(BasicActivity activity, V62Meeting meeting) {
        CXGlobalTools.INSTANCE.resetCurrentMeeting(meeting);
        // Each call builds a new FeedFragment and points the Campus search icon at that fragment's
        // popupSearch.
        SimpleRouter.Companion.setTempNews(() -> {
            FeedFragment f = FeedFragment.newInstance();
            CampusActivity.Companion.setOnSearchIconClickListener((v) -> {
                f.popupSearch(v);

                return null;
            });
            return f;
        });
        SimpleRouter.Companion.setTempEvent(() -> NeedKnowFragment.newInstance(NeedKnowFragment.NeedKnowType.CALENDER_TRAININGS));
        SimpleRouter.Companion.setTempAdmin(() ->
        {
            AdminOptionsActivity.toAdminOptionsActivity(activity);
            return null;
        });
        // Empty news ids are ignored; otherwise the detail screen opens by id.
        SimpleRouter.Companion.setTempNewsDetail((newsId) -> {
            if (!TextUtils.isEmpty(newsId)) {
                NewsDetailActivity.Companion.startById(activity, newsId, false);
            }
            return null;
        });
        SimpleRouter.Companion.setTempSavedItem(SavedFragment::newInstance);
        // Goes back to this chooser through startActivity, which clears the task and finishes the
        // campus activity passed in here.
        SimpleRouter.Companion.setTempForYou(() -> {
            startActivity(activity);
            return null;
        });
        SimpleRouter.Companion.setTempPodcast(() -> {
            PodcastActivity.Companion.start(activity, 0);
            return null;
        });
        CampusActivity.Companion.start(activity);
    }
}
