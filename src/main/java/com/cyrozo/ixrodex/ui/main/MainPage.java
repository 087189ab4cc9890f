/*
 * Renders the home screen for the current meeting and hosts a slide-up activity stream beneath it.
 * The meeting and user come from CXGlobalTools in onCreate, and onShow or applyMeetingInfo turns
 * them into the header, the banner carousel, the feature tiles and the stream tabs. The tiles'
 * icons, labels and click targets depend on meeting flags. The stream uses one RecyclerView that
 * switches between a feed adapter (AdapterStream) and a news adapter (ContentAdapter). The tab
 * index, type filter and page counters held in fields decide which loader the refresh and
 * endless-scroll listeners call. A notifications pager is fetched once and then polled every five
 * seconds while the page is visible, and badge counters arrive through onReceiveMessage and
 * setNotificationNum.
 */
package com.cyrozo.ixrodex.ui.main;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.transformers.DepthPageTransformer;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.ViewPager2Kt;

import pellara.widget.ItemDecorator.StickyHeaderDecoration;
import pellara.widget.app.App;
import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.reflash.EndlessRecyclerOnScrollListener;
import pellara.widget.ui.CBaseFragment;
import pellara.widget.utils.CAppTime;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrodex.AppConfig;
import com.ixrodex.CxMetrics;
import com.ixrodex.CxTrackingFirebase;
import com.ixrodex.agenda.AgendasFragment;
import com.ixrodex.econtent.EContentFragment;
import com.ixrodex.main.source.meetings.entities.HomeIcons;
import com.ixrodex.map.ValroNor;
import com.ixrodex.overview.campus.entities.OverviewNotification;
import com.ixrodex.overview.campus.home.NotificationsAdapter;
import com.ixrodex.overview.campus.remote.OverviewApi;
import com.ixrodex.overview.navigation.NaviAdapter;
import com.ixrodex.redirect.SimpleRouter;
import com.echoss.EchossActivity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.test.TestActivity;
import com.tool.WebActivity;
import com.v6.data.response.NewsItem;
import com.v6.ui.attendee.list.meeting.MAttendeesFragment;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.digitalScore.DigitalScoreActivity;
import com.v6.ui.profile.widget.AutoSizeViewPager;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.v6.utils.extFun.ContextKt;
import com.v6.utils.extFun.DialogKt;
import com.cyrozo.ixrodex.Action0;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.Apis.MainApi;
import com.cyrozo.ixrodex.http.Apis.NewsApi;
import com.cyrozo.ixrodex.http.Apis.UserApi2;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.temp.overview.OtherApi;
import com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailFragment;
import com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeFragment;
import com.cyrozo.ixrodex.temp.travel.TravelFragment;
import com.cyrozo.ixrodex.ui.ViewGod;
import com.cyrozo.ixrodex.ui.main.news.ContentAdapter;
import com.cyrozo.ixrodex.ui.main.specialEvent.SpeEventPage;
import com.cyrozo.ixrodex.ui.main.stream.PostPage;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity;
import com.cyrozo.ixrodex.ui.socailmap.PageSocialMapping;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class MainPage extends CBaseFragment implements View.OnClickListener {
    /**
     * Run once by refreshMeeting 300 ms after a refresh and then replaced with a no-op, so a
     * caller assigns it to queue work for just the next meeting refresh.
     */
    public static Action0 callback = () -> {
    };
    /**
     * Static and shared by every instance; reassigned from the meeting in onCreate, onNewArgument
     * and applyMeetingInfo, and indexed by position in the banner click handler.
     */
    public static List<V62Meeting.V62Banner> banners;
    /**
     * Holds the instance that getInstance created or the one onShow last ran on.
     */
    static MainPage reference;
    public V62Meeting meetingItemVo;
    ConvenientBanner mBanner;
    View mView;
    MainActivity mActivity;
    MainApi mainApi = new MainApi();
    NewsApi newsApi = new NewsApi();
    UserApi2 userApi2 = new UserApi2();
    OtherApi otherApi = new OtherApi();
    private String[] mTabs;
    private AutoSizeViewPager mNaviViewPager;
    private User currentUser;
    private TextView mMeetingTitle;
    private TextView mMeetingDate;
    private TextView mMeet_description;
    private ImageView iv_logo;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TabLayout mTabLayout;
    /**
     * Comma-separated feed types passed to mainApi.fetchFeeds; empty for the ALL tab, set from
     * streamTypes on a tab click and cleared by resetFetchFeeds.
     */
    private String mTypes = "";
    /**
     * Bound to the main looper, so the delayed banner start and the avatar refresh run on the UI
     * thread whatever thread posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int[] mIcon;
    private AdapterStream mAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private LinearLayoutManager mLayoutManager;
    private View mTravleBloack;
    private View mAgendaBloack;
    private View stream_tab;
    private View stream_body;
    private View btn_post;
    private View mCloseStream;
    private ImageView indicator;
    /**
     * True while the stream panel is expanded; streamToggle and closeStream flip it, and it gates
     * the post button and whether onShow restores the title bar.
     */
    boolean isShowingSteam = false;
    /**
     * Holds the loop index k of the last clicked feed tab (1 for news), read by the refresh and
     * load-more listeners to pick a loader and by initStreamTab as the tab position to reselect.
     */
    private int mTabIndex = 0;
    /**
     * Feed page number sent as a string; fetchFeeds() resets it to 0 and each load-more adds one.
     */
    private int mFeedIndex;
    /**
     * Parallel to mTabs: entry k decides whether tab k is added, and entry 5 gates the
     * server-supplied Slack tab.
     */
    private boolean[] mTabShow;
    /**
     * Indexed by tab k to give mTypes; an empty string requests every type.
     */
    private String[] streamTypes;
    /**
     * Parsed from message 49 in onReceiveMessage; keeps its old value when the argument is not an
     * integer.
     */
    private int survCount;
    private int notiCount;
    private int pollCount;
    private int allCount;
    /**
     * Set by a long press on the logo and cleared by a plain click, then checked 8 seconds later
     * to decide whether the test screen opens.
     */
    private boolean isLongPress = false;
    /**
     * Consulted by isInSurveysList; while null, no notification is excluded from the unread count.
     */
    private List<Notication> surveys;
    /**
     * Captured in getNotificationList's onSubscribe so that onHidden and onDestroyView can dispose
     * the request.
     */
    private Disposable notifiySubscription;
    private Disposable serverSubscription;
    /**
     * Current news page; the load-more path increments it and changeAdpaterToNews or the stream
     * refresh listener resets it to 0.
     */
    private int mNewsIndex;
    /**
     * Built over newsAdapter and attached only while the news adapter is in the list; both tab
     * paths remove it first so it is never added twice.
     */
    private StickyHeaderDecoration stickyHeaderDecoration;
    private ContentAdapter newsAdapter;
    private final OverviewApi mApi = new OverviewApi();
    /**
     * Handle to the five-second polling stream; onSupportVisible starts a new poll only when this
     * is null or disposed, so at most one poll runs per visible period.
     */
    private Disposable mLoopNotificationsDisposable = null;

    private NotificationsAdapter mNotificationsAdapter = null;

    /**
     * Returns the cached instance, creating one through the no-argument constructor by reflection
     * when none exists; if that throws, the stack trace is printed and null is returned.
     */
    public static MainPage getInstance() {
        if (reference == null) {
            try {
                reference = MainPage.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return reference;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banners are read straight from the returned meeting, so a meeting must already be
        // set in CXGlobalTools when the fragment is created.
        meetingItemVo = CXGlobalTools.INSTANCE.getCurrentMeeting();
        banners = meetingItemVo.getBanners();
        currentUser = CXGlobalTools.INSTANCE.getCurrentUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only fills a missing meeting; an existing one is kept until refreshMeeting,
        // onNewArgument or onCreate replaces it.
        if (meetingItemVo == null)
            meetingItemVo = CXGlobalTools.INSTANCE.getCurrentMeeting();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast makes MainActivity the required host; any other activity throws
        // ClassCastException here.
        mActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.page_main, null);
        // These five views route into onClick; later feature controls may give the travel block,
        // survey and e-content tiles their own listeners, which replace this one.
        mView.findViewById(R.id.agenda).setOnClickListener(this);
        mView.findViewById(R.id.attendees).setOnClickListener(this);
        mView.findViewById(R.id.econtent).setOnClickListener(this);
        mView.findViewById(R.id.travel_block).setOnClickListener(this);
        mView.findViewById(R.id.surveys).setOnClickListener(this);
        mTravleBloack = mView.findViewById(R.id.travel_block);
        mAgendaBloack = mView.findViewById(R.id.agenda_block);

        mMeetingTitle = mView.findViewById(R.id.meet_title);
        mMeetingDate = mView.findViewById(R.id.meet_date);
        mMeet_description = mView.findViewById(R.id.meet_desription);
        iv_logo = mView.findViewById(R.id.logo);
        mNaviViewPager = mView.findViewById(R.id.overview_meeting_navigation);
        mView.findViewById(R.id.notification).setOnClickListener(this);
        mSwipeRefreshLayout = mView.findViewById(R.id.SwipeRefreshLayout);
        mRecyclerView = mView.findViewById(R.id.recylerView);

        mBanner = mView.findViewById(R.id.banner);
        // The cast requires the page-turning indicator to sit in a RelativeLayout; its 10 px
        // margins keep the dots off the banner edges.
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) mBanner.findViewById(R.id.loPageTurningPoint).getLayoutParams();
        lps.setMargins(10, 10, 10, 10);

        int navBarHeight = ContextKt.navigationBarHeight(getContext(), 1);
        // Compares usable height to width: a 1080x2340 screen with a 126 px navigation bar gives
        // 2214/1080 = 2.05, which passes; 1080x1920 with no bar gives 1.777, which does not.
        // ImageHolder.UpdateUI repeats the same test to choose the alternate image.
        if ((App.getScreenHeight() - navBarHeight) / (App.getScreenWidth() * 1.0f) >= 1.78) {
            if (mBanner.getLayoutParams() instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) mBanner.getLayoutParams()).dimensionRatio = "W,918:1080";
                mBanner.requestLayout();
            }
        }
        mBanner.requestLayout();

        mTabLayout = (TabLayout) mView.findViewById(R.id.tabLayout);
        iv_logo.setOnClickListener(view -> isLongPress = false);
        // Opening the test screen needs a long press plus the logo still pressed 8000 ms later.
        // Once setInfo installs its own click listener on the logo, a click no longer clears the
        // flag, so the pressed check alone decides.
        iv_logo.setOnLongClickListener(view -> {
            isLongPress = true;
            iv_logo.postDelayed(() -> {
                if (isLongPress) {//长按，且目前为长按状态
                    if (iv_logo.isPressed()) {//长按，且依然在按住状态
                        TestActivity.start(getContext());
                    }

                }
            }, 8000);
            return true;
        });

        // Must run before the view is returned: onViewCreated uses the swipe layout, and
        // fetchFeeds needs the endless-scroll listener that initView creates.
        initView();
        return mView;
    }

    /**
     * With the nine-icon setting on and a non-empty menu, shows the navigation pager and hides the
     * overflow block; an empty menu or the setting off shows the overflow block instead.
     * setSurveyNum and doSetCounter later cast this pager's adapter to NaviAdapter whenever the
     * setting is on.
     */
    private void testViewPager() {


        if (AppConfig.INSTANCE.getUser9Icon()) {

            ArrayList<HomeIcons> list = NineMenuPatchKt.create9HomeMenu(meetingItemVo, mActivity, this);

            if (list.isEmpty()) {
                mView.findViewById(R.id.overflowBlock).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.overview_meeting_navigation).setVisibility(View.GONE);
            } else {
                mView.findViewById(R.id.overflowBlock).setVisibility(View.GONE);
                mView.findViewById(R.id.overview_meeting_navigation).setVisibility(View.VISIBLE);

                NaviAdapter adapter = new NaviAdapter(list, "overview_meeting_");

                // Hooks the menu's click handling onto the adapter before the pager displays it.
                NineMenuPatchKt.setUpMenuEvent(this, adapter, list);

                mNaviViewPager.setAdapter(adapter);

            }


        } else {
            mView.findViewById(R.id.overflowBlock).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.overview_meeting_navigation).setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // First refresh listener; streamToggle installs a replacement on every toggle, so this one
        // applies only until the stream is first opened or closed.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (mTabIndex == 4 && meetingItemVo.getFeedStatus().isNews()) {
                startFetchNews(0);
            } else {
                fetchFeeds();
            }
        });

        // Loads page 0 of the current filter (ALL, since mTypes starts empty) as soon as the view
        // exists.
        fetchFeeds();
    }

    @Override
    public void onNewArgument(Map arguments) {
        super.onNewArgument(arguments);

        // Updates the meeting and banners without redrawing; the new values appear on the next
        // onShow or applyMeetingInfo.
        meetingItemVo = CXGlobalTools.INSTANCE.getCurrentMeeting();
        banners = meetingItemVo.getBanners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mBanner == null) return;
        // The carousel auto-turns every 5000 ms only while the fragment is shown and has more than
        // one banner; otherwise turning stops and looping is disabled.
        if (banners != null && !banners.isEmpty() && !hidden && banners.size() > 1) {
            mBanner.setCanLoop(true);
            mBanner.startTurning(5000);
        } else {
            mBanner.stopTurning();
            mBanner.setCanLoop(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBanner != null) {
            mBanner.stopTurning();
        }
    }

    public void refreshMeeting() {
        // Skipped while the progress dialog is up, and the pending callback then waits for a later
        // refresh.
        if (isProgressShowing()) {
            return;
        }

        meetingItemVo = CXGlobalTools.INSTANCE.getCurrentMeeting();
        applyMeetingInfo();

        // The no-argument Handler uses the calling thread's looper, so this method must be called
        // on a thread that has one, normally the UI thread.
        new Handler().postDelayed(() -> {
            if (callback != null) {
                callback.call();
                callback = () -> {
                };
            }
        }, 300);
    }

    public void applyMeetingInfo() {
        if (meetingItemVo != null) {
            // Copies the meeting type onto its venue before any rendering reads the venue.
            meetingItemVo.getVenue().setVenueType(meetingItemVo.getType());
        }
        // One try covers the whole chain, so an exception in any step skips the steps after it.
        // The banners are refreshed even when the page is hidden, but nothing is drawn then.
        try {
            banners = meetingItemVo.getBanners();
            if (isHidden()) return;
            setStream_newMsgCnt(meetingItemVo.getFeedUnreadNum());
            setInfo();
            setUpBanner();
            initStreamTab();
            setupTitle();
            setupButtonFollowApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setInfo() {

        // The whole stream panel exists only for meetings that include an activity stream.
        if (meetingItemVo.isIncludeActivityStream()) stream_body.setVisibility(View.VISIBLE);
        else stream_body.setVisibility(View.GONE);

        //use venue Time
        useLocalTimeZoneToogle();
        mMeetingTitle.setText(meetingItemVo.getName());
        mMeetingDate.setText(CAppTime.covertToDuration(meetingItemVo.getStartTime(), meetingItemVo.getEndTime()));

        // Joins the non-empty venue parts: city Austin, state TX and no country give "Austin, TX".
        // Subtitle 2 replaces this line and subtitle 1 replaces the date when they are present.
        List<String> descs = new ArrayList<>();

        if (!TextUtils.isEmpty(meetingItemVo.getVenue().getCity()))
            descs.add(meetingItemVo.getVenue().getCity());
        if (!TextUtils.isEmpty(meetingItemVo.getVenue().getStateProvince()))
            descs.add(meetingItemVo.getVenue().getStateProvince());
        if (!TextUtils.isEmpty(meetingItemVo.getVenue().getCountry()))
            descs.add(meetingItemVo.getVenue().getCountry());

        String desc1 = TextUtils.join(", ", descs);
        String desc2 = desc1;
        if (!TextUtils.isEmpty(meetingItemVo.getMeetingSubtitle2())) {
            desc2 = meetingItemVo.getMeetingSubtitle2();
        }
        mMeet_description.setText(desc2);
        if (!TextUtils.isEmpty(meetingItemVo.getMeetingSubtitle1())) {
            mMeetingDate.setText(meetingItemVo.getMeetingSubtitle1());
        }

        if (!TextUtils.isEmpty(meetingItemVo.getClientLogo())) {
            // Spaces become %20 before the image URL is built, so "logos/a b.png" becomes
            // "logos/a%20b.png".
            String path2 = meetingItemVo.getClientLogo().replace(" ", "%20");
            String url = AppConfig.INSTANCE.getImageUrl(path2);
            Glide.with(getContext()).load(url).apply(new RequestOptions().dontTransform()).into(iv_logo);
            // Replaces the long-press helper's click listener; a tap opens the client's link in
            // the browser and does nothing when that link is empty.
            iv_logo.setOnClickListener(view -> {
                if (TextUtils.isEmpty(meetingItemVo.getClientLogoUrl())) return;
                OldIxroDex.openBrower(getActivity(), meetingItemVo.getClientLogoUrl());
            });
        }


        // Prompts once per meeting and user, and only when the meeting lets users change
        // visibility; the dialog cannot be cancelled, so the user must pick a button.
        if (!CXGlobalTools.INSTANCE.isMeHasSetVisible(meetingItemVo.getId(), currentUser.getUserId())
                && meetingItemVo.isAllowInvisibleUpdate()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            int resId;

            if (meetingItemVo.isInvisibleInApp() == true) {
                resId = R.string.user_invisible;
                DialogKt.onNegative(builder, getString(R.string.make_me_visible), () -> {
                    // The "make" buttons record the answer only after the server call succeeds, so
                    // a failed call leaves the prompt to appear again on the next setInfo; the
                    // "keep" buttons record it at once. The argument passed matches the
                    // invisibility value then stored.
                    addDisposable(mainApi.profileVisible(false).subscribe(object -> {
                        CXGlobalTools.INSTANCE.hasSetVisibe(meetingItemVo.getId(), currentUser.getUserId());
                        meetingItemVo.setInvisibleInApp(false);
                    }, Throwable::printStackTrace));
                    return Unit.INSTANCE;
                });

                DialogKt.onPositive(builder, getString(R.string.kepp_me_invisible), () -> {
                    CXGlobalTools.INSTANCE.hasSetVisibe(meetingItemVo.getId(), currentUser.getUserId());
                    return Unit.INSTANCE;
                });

            } else {
                resId = R.string.user_visible;
                DialogKt.onPositive(builder, getString(R.string.keep_me_visible), () -> {
                    CXGlobalTools.INSTANCE.hasSetVisibe(meetingItemVo.getId(), currentUser.getUserId());
                    return Unit.INSTANCE;
                });

                DialogKt.onNegative(builder, getString(R.string.make_me_invisible), () -> {
                    addDisposable(mainApi.profileVisible(true).subscribe(object -> {
                        CXGlobalTools.INSTANCE.hasSetVisibe(meetingItemVo.getId(), currentUser.getUserId());
                        meetingItemVo.setInvisibleInApp(true);
                    }, Throwable::printStackTrace));
                    return Unit.INSTANCE;
                });

            }

            builder.setMessage(resId);
            builder.setCancelable(false);
            builder.show();

        }

    }

    private void useLocalTimeZoneToogle() {//use the timezone or the local time zone
        // Venue time is used when the meeting says not to convert; otherwise the device zone is
        // used. The value is a static global, so every later CAppTime formatting picks it up.
        if (meetingItemVo.isDoNotConvertTimezone()) {
            L.d("Change CAppTime TimeZone to:" + meetingItemVo.getTimezone());
            CAppTime.Config.TimeZone = CAppTime.getAPPTimeZone(meetingItemVo.getTimezone());
            L.d(CAppTime.Config.TimeZone.getDisplayName());

        } else {
            CAppTime.Config.TimeZone = TimeZone.getDefault();
        }

    }

    /**
     * Order matters because later controls overwrite shared views: the map tile set by
     * liveMapFeatureControl can be taken over by web sponsors in sponsorsFeatureControl, and then
     * by Klik in klikFeatureControl, which runs last.
     */
    private void setupButtonFollowApi() {
        TextView agendaLabel = ((TextView) mAgendaBloack.findViewById(R.id.agenda_label));
        TextView attendeeLabel = ((TextView) mView.findViewById(R.id.attendees_label));

        if (meetingItemVo.isSpecialEvent()) {
            // Special events use fixed English labels; other meetings use the localized strings.
            agendaLabel.setText("Calendar");
            attendeeLabel.setText("Partners");
        } else {
            agendaLabel.setText(getString(R.string.agenda));
            attendeeLabel.setText(getString(R.string.attendees));
        }
        travelBloackDisplayToogle();
        liveMapFeatureControl();
        sponsorsFeatureControl();
        klikFeatureControl();

    }

    private void travelBloackDisplayToogle() {
        // The travel block's parent is widened to full width when the block shows and narrowed
        // otherwise, which changes how the row shares space.
        ViewGroup parent = (ViewGroup) mTravleBloack.getParent();
        // The digital stamp wins over travel: it swaps the icon and text and gives the block a
        // listener that opens the stamp screen, replacing onClick for this view.
        if (meetingItemVo.isShowDigitalStamp()) {
            mTravleBloack.setVisibility(View.VISIBLE);
            parent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            TextView textView = (TextView) mTravleBloack.findViewById(R.id.travel_text);
            ImageView iconView = (ImageView) mTravleBloack.findViewById(R.id.travel_icon);
            iconView.setImageResource(R.mipmap.icon_home_stamp);
            textView.setText(getString(R.string.stamp));
            mTravleBloack.setOnClickListener(v -> EchossActivity.start(getContext()));
        } else if (meetingItemVo.isDisplayTravelAndLogisitics()) {
            mTravleBloack.setVisibility(View.VISIBLE);
            parent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Integer division runs first: width 1080 gives 1080/3*2 = 720, and width 1000 gives
            // 333*2 = 666.
            parent.getLayoutParams().width = App.getScreenWidth() / 3 * 2;
            mTravleBloack.setVisibility(View.GONE);
        }
    }

    private void liveMapFeatureControl() {
        ImageView mapIcon = (ImageView) mView.findViewById(R.id.map_logo);
        TextView mapDesc = (TextView) mView.findViewById(R.id.findway);
        TextView mapLabel = (TextView) mView.findViewById(R.id.label_6);
        ImageView mapIcon2 = (ImageView) mView.findViewById(R.id.icon_6);
        // Tile choice follows this order: a build id gives wayfinding, then a companies URL gives
        // companies, and anything else shows surveys. onClick keeps its own order for the same
        // tile.
        if (isLiveMapOn()) {
            mapIcon.setImageResource(R.mipmap.v6_home_wayfind);
            mapDesc.setText(R.string.wayfinding);
        } else if (!TextUtils.isEmpty(meetingItemVo.getCompaniesUrl())) {
            mapIcon.setImageResource(R.mipmap.icon_companies);
            mapDesc.setText(R.string.companies);
        } else {
            mapDesc.setText(R.string.Surveys);
            mapIcon.setImageResource(R.mipmap.icon_survey);
        }

    }

    private void sponsorsFeatureControl() {
        meetingItemVo.getVenue().getId();

        // Native sponsors take the e-content tile and web sponsors take the survey tile. If the
        // meeting puts sponsors after logistics, the travel block is used instead, and it is shown
        // and widened even when travelBloackDisplayToogle hid it.
        if (meetingItemVo.getNativeSponsors() || isSponsors()) {

            View button;
            ImageView view;
            TextView desc1;

            if (meetingItemVo.getNativeSponsors()) {
                button = mView.findViewById(R.id.econtent);
                view = (ImageView) mView.findViewById(R.id.e_content_image);
                desc1 = (TextView) mView.findViewById(R.id.e_content_description);
            } else {

                button = mView.findViewById(R.id.surveys);
                view = (ImageView) mView.findViewById(R.id.map_logo);
                desc1 = (TextView) mView.findViewById(R.id.findway);
            }

            if (meetingItemVo.isShowSponsorAfterLogistics()) {
                button = mTravleBloack;
                view = (ImageView) mView.findViewById(R.id.travel_icon);
                desc1 = (TextView) mView.findViewById(R.id.travel_text);

                ViewGroup parent = (ViewGroup) button.getParent();
                parent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                button.setVisibility(View.VISIBLE);
            }
            if (meetingItemVo.getNativeSponsors()) {
                view.setImageResource(R.mipmap.icon_sponsors);
                desc1.setText(meetingItemVo.getSponsorLabel());
                // Each of these listeners replaces onClick for the chosen tile: native sponsors
                // open the in-app sponsors home, and web sponsors log a metric and open the
                // sponsors URL in WebActivity.
                button.setOnClickListener(view3 -> start(SponsorsHomeFragment.Companion.newInstance()));
            } else if (isSponsors()) {
                view.setImageResource(R.mipmap.icon_sponsors);
                desc1.setText(R.string.sponsors);
                button.setOnClickListener(view3 -> {
                    Metric.init().clickAction(Metric.C_HOME_SPONSOR,meetingItemVo.getId()).commit();
                    WebActivity.Companion.go(getActivity(), meetingItemVo.getSponsorsUrl(), getString(R.string.sponsors));
                        }
                );
            }

        }
    }

    private void openSponsorsDetail(View view) {
        start(SponsorsDetailFragment.Companion.newInstance("", getString(R.string.sponsors)));
    }

    private void klikFeatureControl() {

        ImageView surIcon = (ImageView) mView.findViewById(R.id.map_logo);
        TextView surMsgTxt = (TextView) mView.findViewById(R.id.findway);

        // Runs after the other controls, so Klik's icon and label win on the map tile; the click
        // still goes through onClick's surveys case.
        if (FeartureManager.isKlik() && meetingItemVo.getShowKlikUrl()) {
            surIcon.setImageResource(R.mipmap.icon_klik);
            surMsgTxt.setText(R.string.klik);

        }
    }

    private boolean isSponsors() {
        // Needs both the sponsors feature flag and a non-empty sponsors URL on the meeting.
        if (FeartureManager.isHasSponsors()) {
            if (meetingItemVo != null && !TextUtils.isEmpty(meetingItemVo.getSponsorsUrl())) {
                return true;
            }
        }

        return false;
    }

    public void setStream_newMsgCnt(int cnt) {
        TextView bubble = mView.findViewById(R.id.stream_bubble);
        if (bubble != null) {
            // Counts of 0 or below hide the bubble, and 5 shows "5"; the bubble may be missing
            // from the layout, so a null view is skipped.
            if (cnt > 0) {
                bubble.setVisibility(View.VISIBLE);
                bubble.setText("" + cnt);
            } else {
                bubble.setVisibility(View.GONE);
            }
        }
    }

    public AdapterStream getmAdapter() {
        return mAdapter;
    }

    public ContentAdapter getNewsAdapter() {
        return newsAdapter;
    }

    /**
     * Rebuilds the stream tabs from the meeting's feed settings. Arrays mTabs, mIcon, streamTypes
     * and mTabShow share the index k, and entry 0 (ALL) is always shown. With news enabled a
     * second layout inserts NEWS at k=1 and merges Twitter and Instagram into SOCIAL.
     */
    private void initStreamTab() {
        mTabLayout.removeAllTabs();

        String attendeeKey = "";
        if (meetingItemVo.isSpecialEvent()) {
            attendeeKey = "PARTNERS";
        } else {
            attendeeKey = "ATTENDEE";
        }

        streamTypes = new String[]{"", "mImage,mVideo,mMessage", "uImage,uMessage", "twitter", "instagram"};
        mTabs = new String[]{"ALL", meetingItemVo.getManaged2video() ? getString(R.string.stream_tab_videos) : getString(R.string.stream_tab_message), attendeeKey, "TWITTER", "INSTAGRAM", "SLACK"};
        mIcon = new int[]{R.mipmap.tab_all, meetingItemVo.getManaged2video() ? R.mipmap.tab_videos : R.mipmap.tab_managed, R.mipmap.tab_attendee, R.mipmap.tab_twitter, R.mipmap.tab_instagram};
        try {
            mTabShow = new boolean[]{true, meetingItemVo.getFeedStatus().isManaged(), meetingItemVo.getFeedStatus().isAttendee(), meetingItemVo.getFeedStatus().isTwitter(), meetingItemVo.getFeedStatus().isInstagram(), meetingItemVo.getFeedStatus().isSlack()};

            if (meetingItemVo.getFeedStatus().isNews()) {
                streamTypes = new String[]{"", "news", "mImage,mVideo,mMessage", "uImage,uMessage", "twitter,instagram"};
                mTabs = new String[]{"ALL", "NEWS", meetingItemVo.getManaged2video() ? getString(R.string.stream_tab_videos) : getString(R.string.stream_tab_message), attendeeKey, "SOCIAL", "SLACK"};
                mIcon = new int[]{R.mipmap.tab_all, R.mipmap.tab_news, meetingItemVo.getManaged2video() ? R.mipmap.tab_videos : R.mipmap.tab_managed, R.mipmap.tab_attendee, R.mipmap.tab_social};
                mTabShow = new boolean[]{true, meetingItemVo.getFeedStatus().isNews(), meetingItemVo.getFeedStatus().isManaged(), meetingItemVo.getFeedStatus().isAttendee(), meetingItemVo.getFeedStatus().isInstagram() || meetingItemVo.getFeedStatus().isTwitter(), meetingItemVo.getFeedStatus().isSlack()};
            }


            V62Meeting.V62SlackButton s = meetingItemVo.getSlackButton();

            // Only k from 0 to 4 get feed tabs; index 5 (Slack) is added separately below from the
            // server button.
            for (int k = 0; k < 5; k++) {

                if (mTabShow[k]) {
                    ViewGod.CXTab cxTab = new ViewGod(getContext()).getTab().setTab(mTabs[k], mIcon[k]);
                    View view = cxTab.mView;
                    TabLayout.Tab tab = mTabLayout.newTab();
                    int finalK = k;
                    // The tag carries k, so the click handler reads the type filter by k even
                    // though hidden tabs make tab positions differ from k.
                    view.setTag(finalK);
                    // For example, k=2 in the default layout selects the tab, resets paging, sets
                    // mTypes to "uImage,uMessage" and loads page 0. The metric constant is chosen
                    // by k and is the same in both layouts.
                    view.setOnClickListener(view1 -> {
                        tab.select();
                        resetLoadMoreListenner();
                        try {
                            CxMetrics.Companion.tracking(355, cxTab.textView.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        switch (finalK) {
                            case 0:
                                Metric.init().clickAction(Metric.C_ACTIVITYSTREAM_ALL,meetingItemVo.getId()).commit();
                                break;
                            case 1:
                                Metric.init().clickAction(Metric.C_ACTIVITYSTREAM_MANAGED,meetingItemVo.getId()).commit();
                                break;
                            case 2:
                                Metric.init().clickAction(Metric.C_ACTIVITYSTREAM_ATTENDEE,meetingItemVo.getId()).commit();
                                break;
                            case 3:
                                Metric.init().clickAction(Metric.C_ACTIVITYSTREAM_TWITTER,meetingItemVo.getId()).commit();
                                break;
                            case 4:
                                Metric.init().clickAction(Metric.C_ACTIVITYSTREAM_INSTAGRAM,meetingItemVo.getId()).commit();
                                break;
                            case 5:
                                Metric.init().clickAction(Metric.C_ACTIVITYSTREAM_SOCIAL,meetingItemVo.getId()).commit();
                                break;
                        }

                        if (finalK == 1 && meetingItemVo.getFeedStatus().isNews()) {
                            changeAdpaterToNews();
                        } else {
                            // The sticky header decoration is removed before the feed adapter
                            // comes back, so news headers are not drawn over feed items.
                            mRecyclerView.removeItemDecoration(stickyHeaderDecoration);
                            mRecyclerView.setAdapter(mAdapter);
                            mTypes = streamTypes[(Integer) view1.getTag()];
                            mAdapter.setHasMoreData(true);
                            this.mTabIndex = mTabLayout.getSelectedTabPosition();
                            this.mTabIndex = finalK;
                            fetchFeeds();
                        }

                    });
                    mTabLayout.addTab(tab);
                    tab.setCustomView(view);
                }
            }

            final V62Meeting.V62SlackButton slackButton = s;

            //special button
            if (slackButton != null && mTabShow[5] && !TextUtils.isEmpty(slackButton.getLabel())) {
                ViewGod.CXTab cxTab = new ViewGod(getContext()).getTab().getTabFromSever(slackButton.getLabel(), slackButton.getIcon());

                View view = cxTab.mView;
                TabLayout.Tab tab = mTabLayout.newTab();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tab.select();
                        Metric.init().clickAction(Metric.C_ACTIVITYSTREAM_SLACK,meetingItemVo.getId()).commit();

                        OldIxroDex.openBrower(mActivity, slackButton.getLabel(), slackButton.getLink(), "");
                    }
                });
                mTabLayout.addTab(tab);
                tab.setCustomView(view);
            }

            // Reselects the stored position after the strip is rebuilt, so a rerender keeps the
            // chosen tab highlighted.
            mTabLayout.getTabAt(mTabIndex).select();

            if (meetingItemVo.getFeedStatus() != null) {
                // The post button needs both the attendee feed enabled and the panel expanded.
                if (meetingItemVo.getFeedStatus().isAttendee() && isShowingSteam) {
                    btn_post.setVisibility(View.VISIBLE);
                } else {
                    btn_post.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Placed outside the try, so the expand and close handlers are installed even if building
        // the tabs throws.
        stream_tab.setOnClickListener(view -> {
            streamToggle();
        });

        mCloseStream.setOnClickListener(view -> {
            closeStream();
        });
    }

    private void tabLayoutShowOrNot() {
        int count = mTabLayout.getTabCount();
        // Three tabs or fewer hide the strip unless the feature flag forces it. A shown strip sits
        // below the list (page_main), so the list ends above it.
        if (count <= 3 && !FeartureManager.isAlwaysShowStreamFooter()) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Page 0 is requested before the adapter swap. The news observer clears the list when the
     * page it requested is 0.
     */
    private void changeAdpaterToNews() {
        startFetchNews(0);
        mNewsIndex = 0;
        mRecyclerView.setAdapter(newsAdapter);
        newsAdapter.notifyDataSetChanged();
        mRecyclerView.removeItemDecoration(stickyHeaderDecoration);
        mRecyclerView.addItemDecoration(stickyHeaderDecoration, 0);
        mTabIndex = 1;
    }

    /**
     * The parameter hides the field of the same name. The page requested and the
     * clear-on-first-page check both come from the argument.
     */
    private void startFetchNews(int mNewsIndex) {
        mSwipeRefreshLayout.setRefreshing(true);
        // The page is sent as text; for example, a load-more after page 0 requests "1".
        newsApi.fetchNews(mNewsIndex + "", (byte) 4).subscribe(new Observer<List<NewsItem>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<NewsItem> list) {
                if (mNewsIndex == 0) {
                    newsAdapter.clear();
                }
                newsAdapter.appendToList(list);
                // A page of fewer than 20 items marks the end of the news and hides its footer, so
                // 20 items keep paging on and 13 stop it.
                if (list.size() < 20) {
                    newsAdapter.setHasMoreDataAndFooter(false, false);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }


            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initView() {
        // Adapters exist before resetLoadMoreListenner runs, and the layout manager is set first
        // because the listener is built around mLayoutManager.
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new AdapterStream();
        mAdapter.setHasFooter(true);

        newsAdapter = new ContentAdapter();
        stickyHeaderDecoration = new StickyHeaderDecoration(newsAdapter);

        mRecyclerView.setAdapter(mAdapter);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.line_color_run_speed_13);
        resetLoadMoreListenner();
        // These stream views are found here, so initStreamTab and streamToggle need initView to
        // have run.
        stream_tab = mView.findViewById(R.id.stream_tap);
        stream_body = mView.findViewById(R.id.stream_body);
        btn_post = mView.findViewById(R.id.btn_post);
        mCloseStream = mView.findViewById(R.id.close_stream);
        indicator = (ImageView) stream_tab.findViewById(R.id.indicator);

        btn_post.setOnClickListener(view ->
                start(PostPage.Companion.newInstance())
        );

        mNotificationsAdapter = new NotificationsAdapter("Event Bulletin");
        ViewPager2 notificationsViewPager = mView.findViewById(R.id.overview_meeting_notification);
        notificationsViewPager.setAdapter(mNotificationsAdapter);

        // autoHeight makes the notifications pager size itself to its current page, and the depth
        // transformer animates page changes.
        ViewPager2Kt.autoHeight(notificationsViewPager);

        notificationsViewPager.setPageTransformer(new DepthPageTransformer());
    }

    /**
     * interval emits its first tick only after 5 seconds, so onSupportVisible makes a separate
     * immediate request to fill the pager at once.
     */
    private Observable<ArrayList<OverviewNotification> > getNotifications () {
        return Observable
                // Poll every 5 seconds
                .interval(5, TimeUnit.SECONDS)
                .flatMap(tick -> mApi.getNotifications().toObservable())
                .observeOn(AndroidSchedulers.mainThread())
                // On each error, resubscribe to this same polling stream
                .retryWhen(errors -> errors);
    }

    /**
     * Each call builds a new listener and replaces the old one on the list, clearing the loading
     * flag so that the next scroll to the bottom fires onLoadMore.
     */
    public void resetLoadMoreListenner() {
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // News paging applies only when the stored tab is 1 and news is enabled; every
                // other tab pages the feed with the current mTypes.
                if (mTabIndex == 1 && meetingItemVo.getFeedStatus().isNews()) {
                    newsAdapter.setHasMoreDataAndFooter(true, true);
                    mSwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The old item count is captured before loading, and the list then
                            // scrolls to that position, where the new page's first item will
                            // appear. The 500 ms delay lets the footer show first.
                            int preSize = newsAdapter.getItemCount();
                            mNewsIndex++;
                            startFetchNews(mNewsIndex);
                            newsAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(preSize);
                        }
                    }, 500); // 0.5s
                } else {
                    mSwipeRefreshLayout.postDelayed(() -> {
                        int preSize = mAdapter.getItemCount();
                        mFeedIndex++;
                        fetchFeeds(mTypes, mFeedIndex + "");
                        mAdapter.setHasFooter(true);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.scrollToPosition(preSize);
                    }, 500); // 0.5s
                }
            }
        };
        mRecyclerView.setOnScrollListener(endlessRecyclerOnScrollListener);
        endlessRecyclerOnScrollListener.setLoading(false);
    }

    private void closeStream() {
        if (isShowingSteam) {

            isShowingSteam = false;
            btn_post.setVisibility(View.GONE);
            try {
                this.stream_body.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            } catch (Exception e) {
            }
            indicator.setImageResource(R.mipmap.tab_up_arrow);
            mCloseStream.setVisibility(View.GONE);

            // Slides the body down by its height minus the tab strip's, leaving only the strip
            // showing: a 1200 px body with a 150 px strip moves 1050 px.
            Animator animator = ObjectAnimator.ofFloat(stream_body, "translationY", 0, stream_body.getHeight() - stream_tab.getHeight());

            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();
        }
    }


    /**
     * Stops any playing video before either branch runs, then closes the panel if it is open or
     * expands it if not; showStream and hideStream call this only when the state differs.
     */
    private void streamToggle() {

        CxTrackingFirebase.INSTANCE.cxTracking("stream_click_action").name("").addition1("expand").submit();

        try {
            mAdapter.stopPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isShowingSteam) {
            closeStream();
        } else {
            Metric.init().viewPage("p_activity_stream", MainActivity.getVId(), MainActivity.getMeetingId()).commit();
            if (meetingItemVo.getFeedStatus().isAttendee()) {
                btn_post.setVisibility(View.VISIBLE);
            }
            indicator.setImageResource(R.mipmap.tab_down_arrow);
            mCloseStream.setVisibility(View.VISIBLE);
            isShowingSteam = true;
            // The refresh tips panel follows the app config each time the stream opens.
            if (AppConfig.INSTANCE.getIS_SHOW_REFRESH_TIPS()) {
                this.stream_body.findViewById(R.id.include).setVisibility(View.VISIBLE);
            } else {
                this.stream_body.findViewById(R.id.include).setVisibility(View.GONE);
            }
            try {
                this.stream_body.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }

            this.stream_body.findViewById(R.id.SwipeRefreshLayout).setVisibility(View.VISIBLE);
            this.stream_body.findViewById(R.id.SwipeRefreshLayout_parent).setVisibility(View.VISIBLE);
            this.stream_body.findViewById(R.id.recylerView).setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            // The strip is made visible first, then tabLayoutShowOrNot may hide it again when
            // there are three tabs or fewer.
            tabLayoutShowOrNot();

            // Animates from the body's current Y back to 0 over 300 ms, then shows the spinner and
            // reloads page 0 of the current filter.
            Animator animator = ObjectAnimator.ofFloat(stream_body, "translationY", stream_body.getY(), 0);
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            mSwipeRefreshLayout.setRefreshing(true);
            fetchFeeds();
        }

        // Installed on every toggle, replacing the listener from onViewCreated.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (mTabIndex == 1 && meetingItemVo.getFeedStatus().isNews()) {
                // Page 0 anew, as fetchFeeds() starts the other tabs: paging starts over after it.
                mNewsIndex = 0;
                endlessRecyclerOnScrollListener.reset();
                startFetchNews(0);
            } else {
                fetchFeeds();
            }
        });

    }

    /**
     * Requests the notifications for the current meeting using the user's token. On a new thread
     * it parses them, merges each with its stored row and inserts or updates it in the database,
     * and counts the unread ones. The map returns the success flag, and onNext only logs.
     */
    private void getNotificationList() {
        HttpUrl.Builder builder = AppConfig.INSTANCE.getUrlBuilder("/m/notifications/");
        builder.addQueryParameter("token", currentUser.getToken());
        builder.addQueryParameter("meetingId", MainActivity.getMeetingId());

        Request.Builder request = new Request.Builder()
                .url(builder.build());

        RxHttp.getInstance().access(request, (byte) 4).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).map(response -> {
            RespHandler handler = new RespHandler(response);
            if (handler.IsSuccess()) {
                try {
                    Gson g = new Gson();
                    List<Notication> list = g.fromJson(handler.getBody(), new TypeToken<List<Notication>>() {
                    }.getType());
                    // notiCount and pollCount restart at zero for each response, while allCount
                    // only grows here; all three are written on the background thread.
                    notiCount = 0;
                    pollCount = 0;
                    for (Notication notication : list) {
                        // The key joins the notification id and the user's email, so id 42 with
                        // email value E gives "42E", and the lookup below finds the stored copy by
                        // the same pair.
                        notication.setUuid(notication.getId() + currentUser.getUseremail());
                        Notication local = OldIxroDex.getApplication().getNoticationByUUid(notication.getId(), currentUser.getUseremail());
                        notication.bindLocal(local);
                        notication.setMeetingId(MainActivity.getMeetingId());
                        notication.setUserId(currentUser.getUseremail());
                        if (null == local) {
                            OldIxroDex.getApplication().DBSession().insert(notication);
                        } else {
                            OldIxroDex.getApplication().DBSession().update(notication);
                        }
                        // Unread notifications count unless they are one of the two named
                        // evaluation surveys or appear in the surveys list; unread polls are
                        // counted separately by their link type.
                        if (!notication.getName().equals("General Survey")
                                && (!notication.getName().equals("End of Conference Evaluation"))
                                && !notication.getIsRead() && !isInSurveysList(notication)) {
                            notiCount++;
                            allCount++;
                        }
                        switch (notication.getLinkType()) {
                            case "p_notifications_polls":
                                if (!notication.getIsRead()) {
                                    pollCount++;
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or database failure makes the map emit false rather than ending the
                    // stream with an error.
                    return false;
                }
            }
            return handler.IsSuccess();
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                notifiySubscription = d;
            }

            @Override
            public void onNext(Boolean flag) {
                L.showLog("next :" + Thread.currentThread().getName());

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Matches by id with a linear scan; a null list excludes nothing.
     */
    private boolean isInSurveysList(Notication notication) {
        if (surveys == null) return false;

        for (Notication temp : surveys) {
            if (notication.getId().equals(temp.getId())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onReceiveMessage(int what, String arg) {
        switch (what) {
            // setSurveyNum receives the raw string even when the integer parse failed, and it
            // guards each of its own steps.
            case 49: // survey count
                try {
                    survCount = Integer.valueOf(arg);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                try {
                    setSurveyNum(arg);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            // Puts the new thumbnail on every feed and comment written by the current attendee,
            // then redraws the list after 50 ms on the main handler.
            case 52: // avatar update
                try {
                    List<Feed.FeedsEntity> list = mAdapter.getList();
                    String attendeeId = OldIxroDex.getApplication().getCurrentUser().getAttendeeId();
                    for (Feed.FeedsEntity feedsEntity : list) {
                        if (attendeeId.equals(feedsEntity.getAttendeeId())) {
                            feedsEntity.setThumbnail(arg);
                        }
                        for (CommentsEntity commentsEntity : feedsEntity.getComments()) {
                            if (attendeeId.equals(commentsEntity.getAttendeeId())) {
                                commentsEntity.setThumbnail(arg);
                            }
                        }
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 50);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        // Every message, handled or not, is still passed to the base class.
        return super.onReceiveMessage(what, arg);
    }

    private boolean isLiveMapOn() {
        // Wayfinding counts as on when the meeting has a non-empty build id.
        return meetingItemVo != null && !TextUtils.isEmpty(meetingItemVo.getBuildId());
    }

    public void setSurveyNum(String num) {
        if (mView == null) {
            return;
        }

        // A null or empty count is ignored and the cache keeps its previous value.
        if (num == null || num.equals("")) {

        } else {

            // Caches the count per meeting id before any view is updated.
            UserApi2.Companion.getCacheSurveyNum().put(meetingItemVo.getId(), num);

            if (AppConfig.INSTANCE.getUser9Icon()) {

                NineMenuPatchKt.surveyNumber(this, (NaviAdapter) mNaviViewPager.getAdapter(), num);

            }

            // The tile badge is skipped when the survey tile shows wayfinding or web sponsors,
            // because the tile then does not lead to surveys; the nine-icon menu above was already
            // updated.
            if (isLiveMapOn()) {
                return;
            } else if (isSponsors()) {
                return;
            } else {
                doSetCounter(num, R.id.tv_suvMsgCount);
            }

        }
    }

    public void setNotificationNum(String num) {
        // Posts to the UI thread, so callers may use any thread.
        mActivity.runOnUiThread(() -> {
            doSetCounter(num, R.id.tv_notiMsgCount);
        });
    }

    private void doSetCounter(String content, int id) {

        if (mView == null) {
            return;
        }

        TextView txt_num = (TextView) mView.findViewById(id);
        // Parses the text: "0" or below hides the badge, "1500" shows "999", and "7" shows "7". A
        // non-numeric string throws NumberFormatException to the caller.
        if (Integer.valueOf(content) <= 0) {
            txt_num.setVisibility(View.GONE);
        } else if (Integer.valueOf(content) > 999) {
            txt_num.setVisibility(View.VISIBLE);
            txt_num.setText("999");
        } else {
            txt_num.setVisibility(View.VISIBLE);
            txt_num.setText(content);
        }

        if (AppConfig.INSTANCE.getUser9Icon()) {
            NaviAdapter adapter = (NaviAdapter) mNaviViewPager.getAdapter();
            // The badge's view id picks the nine-icon slot, notifications or surveys, that gets
            // the same count.
            if (id == R.id.tv_notiMsgCount) {

                NineMenuPatchKt.notificaationNumber(this, adapter, content);


            } else if (id == R.id.tv_suvMsgCount) {

                NineMenuPatchKt.surveyNumber(this, adapter, content);
            }
        }
    }

    private void setUpBanner() {

        // ImageHolder builds each page. A click does nothing for an empty link or "#" and
        // otherwise logs metrics; the two fixed page codes open in-app screens, "external_url"
        // items open in a browser, and anything else goes to the nine-menu router, using the
        // action or, failing that, the link.
        mBanner.setPages(() -> new ImageHolder(), banners).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(i -> {
            if (TextUtils.isEmpty(banners.get(i).getLink()) || banners.get(i).getLink().equals("#")) {
                return;
            }

            Metric.init().clickAction(Metric.C_OVERVIEW_BANNER,meetingItemVo.getId()).commit();
            CxTrackingFirebase.INSTANCE.cxTracking("banner_click_action").name(banners.get(i).getName()).submit();

            if (banners.get(i).getLink().equals("p_social_mapping")) {
                mActivity.start(new PageSocialMapping());
            } else if (banners.get(i).getLink().equals("p_digital_transformation")) {
                // Reads a fresh user from the application, hiding the field; an empty region leads
                // to the score questionnaire, otherwise to the result screen.
                User currentUser = OldIxroDex.getApplication().getCurrentUser();
                if (TextUtils.isEmpty(currentUser.getRegion())) {
                    DigitalScoreActivity.toDigitalScoreActivity(getContext());
                } else {
                    DigitalResultActivity.toDigitalResultActivity(getContext(), currentUser.getUserId());
                }

            } else if (banners.get(i).getType().equals("external_url")) {
                OldIxroDex.openExternalUrl(mActivity, banners.get(i).getLink());
            } else {
                String link = banners.get(i).getAction();
                if (TextUtils.isEmpty(link)) {
                    link = banners.get(i).getLink();
                }
                String name = banners.get(i).getName();
                if (link == null) {
                    return;
                }
                if (name == null) {
                    name = "";
                }

                ArrayList<HomeIcons> list = NineMenuPatchKt.create9HomeMenu(meetingItemVo, mActivity, this);

                NineMenuPatchKt.deprecateCode(this, new HomeIcons(link, name, "", -1, null), list);

            }
        });
        // The 100 ms delay lets the new pages attach before looping starts; a single banner or
        // none never auto-turns.
        handler.postDelayed(() -> {
            if (banners != null && banners.size() > 1) {
                mBanner.setCanLoop(true);
                mBanner.startTurning(5000);
            } else {
                mBanner.setCanLoop(false);
                mBanner.stopTurning();
            }
        }, 100);
    }

    /**
     * Returns the stream to ALL at page 0; the tab strip's selection is not changed here.
     */
    public void resetFetchFeeds() {
        mFeedIndex = 0;
        mTabIndex = 0;
        mTypes = "";
        mSwipeRefreshLayout.setRefreshing(true);
        fetchFeeds();
    }

    @Override
    public void onShow(Activity activity) {
        // The activity title is shown only while the stream is collapsed.
        if (!isShowingSteam) {
            mActivity.showTitle();
        }
        reference = this;
        try {
            if (meetingItemVo != null) {
                // Redraws everything from the stored meeting, including the nine-icon menu that
                // applyMeetingInfo skips; with no meeting it falls back to refreshMeeting instead.
                testViewPager();
                setupTitle();
                setupButtonFollowApi();
                setUpBanner();
                initStreamTab();
                if (mView != null) setInfo();
            } else {
                refreshMeeting();
            }
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the page view on every show, including when rendering threw.
        Metric.init().viewPage("p_home", MainActivity.getVId(), MainActivity.getMeetingId()).commit();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        mActivity.showConcierge();

        // One immediate fetch fills the bulletin pager, because the poll's first result arrives
        // only after 5 seconds.
        addDisposable(mApi.getNotifications().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entities -> {
                    if (null != mNotificationsAdapter) {
                        mNotificationsAdapter.setEntities(entities);
                    }
                }, Throwable::printStackTrace));


        // Starting only when no poll is live avoids running two polls if this is called again
        // while visible.
        if (null == mLoopNotificationsDisposable || mLoopNotificationsDisposable.isDisposed()) {
            addDisposable(mLoopNotificationsDisposable = getNotifications().subscribe(entities -> {
                if (null != mNotificationsAdapter) {
                    mNotificationsAdapter.setEntities(entities);
                }
            }, Throwable::printStackTrace));
        }

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        mActivity.hideConcierge();

        // Stops polling while the page is hidden; the next onSupportVisible starts a new poll.
        if (null != mLoopNotificationsDisposable && !mLoopNotificationsDisposable.isDisposed()) {
            mLoopNotificationsDisposable.dispose();
        }
    }


    private void setupTitle() {
        // The overview title comes from the global page-title config rather than from the meeting.
        String pageTitle = CXGlobalTools.INSTANCE.getConfig().pageTitle.getMeetingOverview();
        mActivity.setPageTitle(pageTitle);
    }

    @Override
    public void onHidden(Activity activity) {
        super.onHidden(activity);
        try {
            mActivity.showTitle();
            // Disposes the notification requests and clears the header and logo; onShow fills them
            // again through setInfo.
            if (notifiySubscription != null) notifiySubscription.dispose();
            if (serverSubscription != null) serverSubscription.dispose();
            mMeetingTitle.setText("");
            mMeetingDate.setText("");
            mMeet_description.setText("");
            iv_logo.setImageURI(null);
            mAdapter.stopPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {

            // Repeats onHidden's cleanup and also dismisses any loading dialog.
            closeLoading();
            if (notifiySubscription != null) notifiySubscription.dispose();
            if (serverSubscription != null) serverSubscription.dispose();
            mMeetingTitle.setText("");
            mMeetingDate.setText("");
            mMeet_description.setText("");
            iv_logo.setImageURI(null);
            mAdapter.stopPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the stream only when it is collapsed, so repeated calls have no extra effect.
     */
    public void showStream() {
        if (!isShowingSteam) {
            streamToggle();
        }
    }

    public void hideStream() {
        if (isShowingSteam) {
            streamToggle();
        }
    }

    @Override
    public void onClick(View v) {
        String title = "";
        // Only TextViews give a title to track; other views go straight to the switch.
        if (v instanceof TextView) {
            title = ((TextView) v).getText().toString();
            CxMetrics.Companion.tracking(272, title);
        }

        // This switch covers only views still using this listener; tiles given their own listener
        // by the feature controls never reach it.
        switch (v.getId()) {
            case R.id.agenda:
                Metric.init().clickAction(Metric.C_HOME_AGENDA,meetingItemVo.getId()).commit();
                if (meetingItemVo.isSpecialEvent()) {
                    start(new SpeEventPage());
                } else {
                    start(AgendasFragment.Companion.newInstance());
                }
                break;


            case R.id.attendees:
                Metric.init().clickAction(Metric.C_HOME_ATTENDEE,meetingItemVo.getId()).commit();
                mActivity.start(MAttendeesFragment.Companion.newInstance());
                break;

            case R.id.econtent:
                Metric.init().clickAction(Metric.C_HOME_ECONTENT,meetingItemVo.getId()).commit();

                start(new EContentFragment());
                break;

            case R.id.notification:
                goToNotification(v);
                break;

            case R.id.surveys:

                // Click order for this tile: companies URL, then sponsors URL, then Klik, then
                // wayfinding, then the survey list. It differs from the order used to draw the
                // tile's icon.
                if (!TextUtils.isEmpty(meetingItemVo.getCompaniesUrl())) {

                    WebActivity.Companion.go(getActivity(), meetingItemVo.getCompaniesUrl(), "Companies");
                    return;

                } else if (!TextUtils.isEmpty(meetingItemVo.getSponsorsUrl())) {

                    Metric.init().clickAction(Metric.C_HOME_SPONSOR,meetingItemVo.getId()).commit();

                    WebActivity.Companion.go(getActivity(), meetingItemVo.getSponsorsUrl(), getString(R.string.sponsors));
                    return;
                }

                if (FeartureManager.isKlik() && meetingItemVo.getShowKlikUrl()) {

                    Metric.init().clickAction(Metric.C_HOME_KLIK,meetingItemVo.getId()).commit();

                    MainPage page = this;
                    // The loading dialog shows on subscribe and closes in doFinally, whatever the
                    // outcome; a missing result or an empty "data" string shows the no-profile
                    // dialog.
                    addDisposable(otherApi.getKlikLink().doOnSubscribe(disposable -> showLoading(false)).doFinally(() -> {
                        page.closeLoading();
                    }).subscribe((object, throwable) -> {
                        if (object != null) {
                            String string = object.get("data").getAsString();
                            if (!TextUtils.isEmpty(string)) {
                                WebActivity.Companion.go(getActivity(), string, "Klik Profile");
                            } else {
                                mActivity.showOKDialog("It appears you do not have a Klik Profile. Please contact your event administrator to get set up!", view -> {
                                }, false);
                            }
                        } else {
                            mActivity.showOKDialog("It appears you do not have a Klik Profile. Please contact your event administrator to get set up!", view -> {
                            }, false);
                        }
                    }));
                } else if (isLiveMapOn()) {

                    Metric.init().clickAction(Metric.C_HOME_WAYFINDING,meetingItemVo.getId()).commit();
                    ValroNor.INSTANCE.map().toMap(getBasicActivity(), false, "Maps", meetingItemVo.getWayfindingId(), meetingItemVo.getBuildId());

                } else {
                    goToSurvey(v);
                }
                break;

            case R.id.travel_block:
                // With news enabled the travel block opens the stream on the news tab at position
                // 1 and swaps in the news adapter; otherwise it opens travel and logistics.
                if (meetingItemVo.getFeedStatus().isNews()) {
                    streamToggle();
                    mTabLayout.getTabAt(1).select();
                    changeAdpaterToNews();

                } else {
                    Metric.init().clickAction(Metric.C_HOME_TRAVEL_LOGISTICS,meetingItemVo.getId()).commit();
                    TravelFragment.start(mActivity, 0);
                }
                break;
        }

    }

    /**
     * Packs the two keys into a new Bundle under "floor_key" and "building_key".
     */
    public Bundle getParams(String floorKey, String BuildingKey) {
        Bundle params = new Bundle();
        params.putString("floor_key", floorKey);
        params.putString("building_key", BuildingKey);
        return params;
    }

    public void goToNotification(View view) {

        SimpleRouter.P_NOTIFICATIONS.start(this, 0, new Bundle());

    }

    public void goToSurvey(View view) {
        SimpleRouter.P_NOTIFICATIONS_SURVEYS.start(this, 0, new Bundle());
    }

    @Override
    public String getPageCode() {
        return "meeting_overview";
    }

    private void fetchFeeds() {
        // Clears the end-of-data flag and the scroll listener's state so paging can begin again
        // from page 0.
        mAdapter.setHasMoreData(true);
        endlessRecyclerOnScrollListener.reset();
        mFeedIndex = 0;
        fetchFeeds(mTypes, mFeedIndex + "");
    }

    private void fetchFeeds(String type, String index) {
        mSwipeRefreshLayout.setRefreshing(true);
        mainApi.fetchFeeds(type, index).subscribe(new SingleObserver<List<Feed.FeedsEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<Feed.FeedsEntity> list) {
                // Page "0" clears the list and scrolls to the top before appending; any other page
                // appends.
                if (index.equals("0")) {
                    mAdapter.clear();
                    mRecyclerView.scrollToPosition(0);
                }
                mAdapter.appendToList(list);
                mAdapter.notifyDataSetChanged();
                // Fewer than 20 items marks the last page; unlike the news path, the footer stays
                // shown.
                if (list.size() < 20) {
                    mAdapter.setHasMoreDataAndFooter(false, true);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each holder owns one view, which createView makes and later UpdateUI calls fill for that
     * page.
     */
    class ImageHolder implements Holder<V62Meeting.V62Banner> {

        private SimpleDraweeView simpleDraweeView;

        @Override
        public View createView(Context context) {
            simpleDraweeView = new SimpleDraweeView(context);
            GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
            // Center-crop fills the banner and trims the image's overflowing edges.
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            return simpleDraweeView;
        }

        @Override
        public void UpdateUI(Context context, final int position, V62Meeting.V62Banner item) {

            String path = item.getImage();
            int navBarHeight = ContextKt.navigationBarHeight(getContext(), 1);
            // On screens at least 1.78 times as tall as wide, the alternate image is used when
            // present; for example, 2214/1080 = 2.05 picks image2 if it is set and otherwise
            // image.
            if ((App.getScreenHeight() - navBarHeight) / (App.getScreenWidth() * 1.0f) >= 1.78) {
                //水滴屏
                if (!TextUtils.isEmpty(item.getImage2())) {
                    path = item.getImage2();
                } else {
                    path = item.getImage();
                }

            }

            // Turns the stored path into a full image URL before Fresco loads it.
            String pathUrl = AppConfig.INSTANCE.getImageUrl(path);

            simpleDraweeView.setImageURI(Uri.parse(pathUrl));

        }
    }
}
