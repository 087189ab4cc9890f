/*
 * Hosts the app's main screen: the title bar, the slide-menu drawer and a fragment container whose
 * root page is MainPage. It also routes push notifications to the screen they point at. When an
 * intent arrives with intent_type "from_push", onNewIntent stores it and posts a delayed message
 * to RedirectHandler. The handler calls handleRedireactInten, which finds the target meeting (the
 * global one or one from the fetched meeting list) and passes it to handlerRedireactIntent. That
 * method switches meetings if needed, marks the notification read in the database and dispatches
 * on pagePath. Static fields share the latest activity instance and the current meeting id with
 * other code. Activity results are forwarded to the social SDK callbacks and to a PostPage on top.
 */
package com.cyrozo.ixrodex.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import pellara.widget.log.L;

import com.ixrodex.AppConfig;
import com.ixrodex.agenda.AgendasFragment;
import com.ixrodex.agenda.detail.AgendaDetailFragment;
import com.ixrodex.attendees.ui.list.AttendeesFragment;
import com.ixrodex.attendees.ui.list.AttendeesMode;
import com.ixrodex.browser.BrowserFragment;
import com.ixrodex.browser.IBrowserListener;
import com.ixrodex.econtent.EContentFragment;
import com.ixrodex.legacy.widget.AdvancedDrawerLayout;
import com.ixrodex.main.source.meetings.entities.Meeting;
import com.ixrodex.redirect.SimpleRouter;
import com.ixrodex.slidemenu.meeting.SlideMenuMeetingFragment;
import com.ixrodex.utils.GlobalHelper;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.melvetix.widget.title.TitleBar;
import com.linkedin.platform.DeepLinkHelper;
import com.linkedin.platform.LISessionManager;
import com.melvirex.NotificationHelper;
import com.tool.WebActivity;
import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.v6.data.source.VenueApi;
import com.v6.ui.attendee.detail.AttendeeProfileActivity;
import com.v6.ui.attendee.list.AttendeesVm;
import com.v6.ui.attendee.list.meeting.MAttendeesFragment;
import com.v6.ui.chatroom.ChatActivity;
import com.v6.ui.concierge.ConciergeActivity;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.digitalScore.DigitalScoreActivity;
import com.v6.ui.home.tab3.MessageFragment;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.beacon.CxBeacon;
import com.cyrozo.ixrodex.greendao.DaoSession;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailFragment;
import com.cyrozo.ixrodex.temp.travel.TravelFragment;
import com.cyrozo.ixrodex.ui.main.stream.PostPage;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsPage;
import com.cyrozo.ixrodex.ui.perference.PageMyProfile;

import valronor.ValroNorKt;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;

/**
 * Receives page titles from routed fragments through onReceivedTitle, and is registered as browser
 * listener on every BrowserFragment opened by SimpleRouter.
 */
public class MainActivity extends BaseActivity implements BeaconConsumer, IBrowserListener {

  public interface BackEvent {
    boolean onBack();
  }

  //  监听 Notification 删除的事件
  private static PublishSubject<Boolean> mDeleteNotifyPublish = PublishSubject.create();

  /**
   * hide() exposes the shared subject only as an Observable, so subscribers cannot push values
   * into it. A PublishSubject delivers only values emitted after a subscriber joins.
   */
  public static Observable<Boolean> getDeleteNotifyPublish() {
    return mDeleteNotifyPublish.hide();
  }

  /**
   * Weak, so static callers can reach the activity without keeping a destroyed instance reachable.
   * It is reset in onCreate and onResume, so it points at the instance that was last created or
   * resumed.
   */
  private static WeakReference<MainActivity> mActivityRef;

  /**
   * Each call replaces the reference, so the last caller wins.
   */
  public static void updateActivity(MainActivity activity) {
    mActivityRef = new WeakReference<MainActivity>(activity);
  }

  /**
   * A static nested class holding only a weak reference, so a pending delayed message does not
   * keep a finished activity reachable.
   */
  private static class RedirectHandler extends Handler {

    private final WeakReference<MainActivity> activityWeakReference;

    public RedirectHandler(MainActivity activity) {
      activityWeakReference = new WeakReference<MainActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      MainActivity activity = activityWeakReference.get();
      super.handleMessage(msg);
      // Only message code 1 is acted on; it matches the code posted by onNewIntent. If the
      // activity has already been collected, the message is dropped.
      if (activity != null && msg.what == 1) {
        activity.handleRedireactInten();
      }
    }
  }

  /**
   * Built during construction on the main thread, so the no-argument Handler binds to the main
   * looper and handleMessage runs on the UI thread.
   */
  private final RedirectHandler redirectHandler = new RedirectHandler(this);
  /**
   * Source of the meeting list that handleRedireactInten searches when the notification's meeting
   * is not the global one.
   */
  VenueApi mSource = new VenueApi();
  /**
   * currentMeetingId starts empty and is shared with other code through getMeetingId and
   * setCurrentMeetingId. currentVid is written only by setCurrentVid.
   */
  static String currentMeetingId = "", currentVid = "";
  /**
   * layoutTop and titleBar are bound to the same view id in onCreate, so both names refer to one
   * title bar.
   */
  private TitleBar layoutTop, titleBar;
  private AdvancedDrawerLayout mDrawerLayout;
  private FrameLayout layoutBody;
  private ImageView btnBack, btnSpark, btnConcierge, btnSearch;
  private BeaconManager beaconManager;
  private View secondMenu;
  private ViewGroup viewGroup;
  private CallbackManager callbackManager;
  /**
   * Read once in onCreate; setPageTitle upper-cases titles when it is true.
   */
  private boolean capitalTitle;
  /**
   * The meeting the screen currently shows. handlerRedireactIntent compares a notification's
   * meeting with it to decide whether to switch.
   */
  public V62Meeting v62Meeting;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On recreation from saved state, a stored meeting without a name sends the user to
    // MecActivity. finish() does not return, so the rest of onCreate still runs.
    if (savedInstanceState != null) {
        v62Meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        if (v62Meeting.getName() == null){
            MecActivity.startActivity(this);
            finish();
        }
    }
    updateActivity(this);
    setContentView(R.layout.main_activity);
    TitleBackwardKt.fixMainActivity(this);

    titleBar = (TitleBar) findViewById(com.melvetix.R.id.title_bar);
    layoutTop = (TitleBar) findViewById(com.melvetix.R.id.title_bar);
    capitalTitle = AppConfig.INSTANCE.getIS_CAPITAL_TITLE();

    // Initialises the Facebook SDK before getCallbackManager is used in onActivityResult.
    FacebookSdk.sdkInitialize(this);
    // The beacon manager is obtained only when the beacon feature is on; otherwise it stays null,
    // which is why onPause, onResume and onDestroy check it.
    if (CxBeacon.CB().isUseBeaconFearture()) {
      beaconManager = BeaconManager.getInstanceForApplication(this);
    }
    bindViews();

  }

  /**
   * Order matters here. Views and v62Meeting must be bound before onNewIntent(getIntent()) runs,
   * because a push intent leads to handlerRedireactIntent, which reads v62Meeting and the title
   * views.
   */
  private void bindViews() {
    mDrawerLayout = (AdvancedDrawerLayout) findViewById(R.id.drawerLayout);
    mDrawerLayout.setScrimColor(Color.TRANSPARENT);
    // Root view of the fragment hosted at R.id.fragment, the slide-menu meeting fragment.
    // rightToggle and closeToggle use it as the drawer child.
    viewGroup = (ViewGroup) getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
    secondMenu = findViewById(R.id.second_menu);
    findViewById(R.id.toggle).setOnClickListener(v -> rightToggle());
    btnBack = (ImageView) findViewById(R.id.title_bar_back_button);
    btnSpark = (ImageView) findViewById(R.id.btn_spark);
    // Routed through onBackPressedSupport, so the back button also closes an open second menu
    // first.
    btnBack.setOnClickListener(v -> onBackPressedSupport() );
    btnSpark.setOnClickListener(v -> openSpark());
    btnSpark.setVisibility(View.GONE);
    layoutBody = (FrameLayout) findViewById(R.id.content_body);
    v62Meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
    btnConcierge = (ImageView)findViewById(R.id.btn_concierge);
    btnSearch = (ImageView)findViewById(R.id.btn_search);
    // The concierge button starts hidden; showConcierge decides later from the meeting flag.
    hideConcierge();

    ValroNorKt.getMapImpl().initFindFriendInfoIfNeed(getCurrentUser());

    // Treats the launch intent like a new one, so a push that started the activity is routed as
    // well.
    onNewIntent(getIntent());

    // After recreation the fragment manager may already have restored MainPage. Checking first
    // avoids stacking a second root page.
    if (findFragment(MainPage.class) == null) {
      loadRootFragment(R.id.content_body, new MainPage());
    }

    SlideMenuMeetingFragment mFragment = (SlideMenuMeetingFragment)getSupportFragmentManager().findFragmentById(R.id.fragment);
    SlideMenuPatchKt.patchSlideMenu( this, mFragment);

    NotificationPatchKt.notifyMoreBtn( this );

    NotificationPatchKt.notificationRouter(this);

    // Registered on each bindViews call. Each page change makes this activity the title receiver
    // of the new fragment, and browser fragments also report to onDestroyResult here.
    SimpleRouter.Companion.getOnPageChangedListener().add((fragment, router, pageLoadState) -> {
        if (fragment != null)
            fragment.setReceiveTitleListener( this );//设置浏览器
        if( fragment instanceof  BrowserFragment){
            ((BrowserFragment)fragment).setOnBrowserListener( this );
        }
    } );
  }

  public void hideConcierge() {
    btnConcierge.setVisibility(View.GONE);
  }
  /**
   * Reads v62Meeting, so it must be set first. The button's click listener is set only when the
   * meeting allows the concierge.
   */
  public void showConcierge() {
    if( v62Meeting.isShowConcierge() ){
      btnConcierge.setVisibility(View.VISIBLE);
      btnConcierge.setOnClickListener(v-> ConciergeActivity.Companion.toConciergeActivity(this));
    }else{
      btnConcierge.setVisibility(View.GONE);
    }
  }

  public void hideSearch() {
    btnSearch.setVisibility(View.GONE);
  }

  /**
   * Each call replaces the previous click listener, so only the latest caller's action runs.
   */
  public void showSearch(View.OnClickListener pClickListener ) {
    btnSearch.setVisibility(View.VISIBLE);
    btnSearch.setOnClickListener( pClickListener );
  }

  public void hideTitle() {
      layoutTop.setVisibility(View.GONE);
  }

  public void showTitle() {
      layoutTop.setVisibility(View.VISIBLE);
  }

  /**
   * Does nothing if the title bar has no btn_more view. Each tap builds a fresh popup and anchors
   * it below the button.
   */
  public void showMore(){
    View btnMoreOpreation = layoutTop.findViewById(R.id.btn_more);
    if( btnMoreOpreation != null ) {
      btnMoreOpreation.setOnClickListener( p -> {
        PopupWindow tips = createRemoveAllPopup();
        tips.showAsDropDown( p );
      } );

      btnMoreOpreation.setVisibility( View.VISIBLE );
    }
  }

  public void hideMore(){
    View btnMoreOpreation = layoutTop.findViewById(R.id.btn_more);
    if( btnMoreOpreation != null ) btnMoreOpreation.setVisibility( View.GONE );
  }

  /**
   * Full width and focusable, with a transparent background and outside touches enabled, so a tap
   * outside dismisses it. A tap on its content goes to confirmRemoveAllPopup.
   */
  private PopupWindow createRemoveAllPopup() {
        View popTips = LayoutInflater.from( this ).inflate( R.layout.v6_pop_tips, null, false );
        PopupWindow tips = new PopupWindow( popTips );
        tips.setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
        tips.setHeight( ViewGroup.LayoutParams.WRAP_CONTENT );
        tips.setFocusable( true );
        tips.setTouchable( true );
        tips.setAnimationStyle( android.R.style.Animation_Dialog );
        tips.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        tips.setOutsideTouchable( true );
        popTips.setOnClickListener( v -> confirmRemoveAllPopup(tips) );
    return tips;

  }

  /**
   * Passes the popup window along to clearNotification together with the activity.
   */
  private void confirmRemoveAllPopup(PopupWindow pWindow ) {
        NotificationPatchKt.clearNotification( this, pWindow );

  }

  /**
   * Created lazily and reused afterwards, so the same manager handles registration and the results
   * forwarded in onActivityResult.
   */
  public CallbackManager getCallbackManager() {
    if (callbackManager == null) {
      callbackManager = CallbackManager.Factory.create();
    }
    return callbackManager;
  }

  /**
   * Returns null if no activity was ever registered or the last one has been collected.
   */
  public static MainActivity getmActivityRef() {
    return mActivityRef != null? mActivityRef.get() : null;
  }

  /**
   * Uses a fixed 100 ms delay on the content view, so the runnable runs on the main thread after
   * pending layout work.
   */
  public void postDelayed(Runnable pRunnable) {
    findViewById(android.R.id.content).postDelayed(pRunnable, 100);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  /**
   * Only intents with intent_type "from_push" are handled; a missing or different type is ignored.
   * setIntent is needed because handleRedireactInten later reads getIntent rather than this
   * parameter, and the 180 ms delay defers routing to the handler.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent == null) {
      return;
    }

    if (intent.getStringExtra("intent_type") == null) {
      return;
    }

    String typeValue = intent.getStringExtra("intent_type");
    if (typeValue.equals("from_push")) {
      setIntent(intent);
      redirectHandler.sendEmptyMessageDelayed(1, 180);
    }
  }

  /**
   * Rows are keyed by the notification id joined to the user's email. For id "7" and email E the
   * key is "7E", so each user has their own read state. An existing row gets both read flags set.
   * Otherwise a new row is inserted with both flags true. Any failure, including a missing current
   * user or unique() finding several rows, is caught and only logged.
   */
  public void markNotificationAsRead(String notificationId, String meetingId, String type) {
    try {
      String mUserEmail = IxroDex.getApplication().getCurrentUser().getUseremail();
      DaoSession session = IxroDex.getApplication().getDaoMaster().newSession();

      Notication notification =
              session.getNoticationDao().queryBuilder()
                      .where(
                              NoticationDao.Properties.Uuid.eq(notificationId + mUserEmail))
                      .build()
                      .unique();
      if (notification != null) {
        notification.setIsRead(true);
        notification.setLocal_has_read(true);
        session.getNoticationDao().update(notification);
      } else {
        notification = new Notication();
        notification.setId(notificationId);
        notification.setupAsNew(mUserEmail, notificationId, meetingId, type);
        notification.setUuid(notificationId + mUserEmail);
        notification.setLocal_has_read(true);
        notification.setIsRead(true);
        session.getNoticationDao().insert(notification);
      }
    } catch (Exception error) {
      error.printStackTrace();
    }
  }

  /**
   * Reads the routing extras that were saved by onNewIntent. A Meeting parcel in the push is made
   * the global meeting first, so the fast path below can match it directly.
   */
  private void handleRedireactInten() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }

    Meeting venue = intent.getParcelableExtra("PUSH_MEETING");
    if (venue != null) {
        GlobalHelper.INSTANCE.setMeeting(venue);
    }

    String mLinkValue = intent.getStringExtra("link");
    String surveyCompleted = intent.getStringExtra("surveyCompleted");
    String pagePath = intent.getStringExtra("pagePath");
    String title = intent.getStringExtra("title");
    String meetingId = intent.getStringExtra("mid");
    String notificationId = intent.getStringExtra("pid");
    String urlAction = intent.getStringExtra("action");

    if (GlobalHelper.INSTANCE.getMeeting() != null && GlobalHelper.INSTANCE.getMeeting().getId().equals(meetingId)) {
        // 通知所属的 meeting 已是当前 meeting，直接跳转
        Gson gson = new Gson();
        // A Gson round trip turns the global Meeting into a V62Meeting by matching JSON field
        // names. Fields without a counterpart keep their defaults.
        String g = gson.toJson(GlobalHelper.INSTANCE.getMeeting());
        V62Meeting m = gson.fromJson(g, V62Meeting.class);
        handlerRedireactIntent(mLinkValue, surveyCompleted, pagePath, urlAction, title, m, notificationId);
        return;
    }

    MainActivity activity = this;
    // The loading view shows on subscribe and closes in doFinally. The whole list goes to
    // legitimacyOfMeeting, then one item per meeting flows on, and the filter keeps only the
    // meeting the notification names. Each surviving item triggers handlerRedireactIntent, so no
    // match means no routing.
    addDisposable(
            mSource.getMeetingList(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((t)->showLoading(false) )
                .doFinally(() -> activity.closeLoading())
    // 将 meeting 列表传到流中校验
  .doOnNext(legitimacyOfMeeting(meetingId))
  // Beaconing 时只使用当前 meeting
  .flatMap( meetingList -> {
                // The BEACONING id stands for the current meeting. It replaces the fetched list
                // with that single meeting, and the filter lets it pass because its first test is
                // already true.
                if( NotificationHelper.BEACONING.equals(meetingId) ){
                  List<V62Meeting> lstCurrentVenue = new ArrayList<V62Meeting>();
                  lstCurrentVenue.add(CXGlobalTools.INSTANCE.getCurrentMeeting());
                  return Observable.fromIterable(lstCurrentVenue);
                }
                else return Observable.fromIterable(meetingList);
              })
            .filter(item -> NotificationHelper.BEACONING.equals(meetingId) || item.getId().equals(meetingId))
            .subscribe(venueBean -> {
              handlerRedireactIntent(mLinkValue, surveyCompleted, pagePath, urlAction, title, venueBean, notificationId);
            }, e -> {
              e.printStackTrace();
            }));
  }

  /**
   * Runs as a doOnNext side effect on the main thread. It collects the meeting ids and checks that
   * the notification's id is among them; BEACONING always passes. For ids [a, b] and mid c the
   * result is false, and a dialog shows whose OK button finishes the activity.
   */
  private Consumer<List<V62Meeting>> legitimacyOfMeeting(String meetingId) {
    return meetings -> addDisposable(Observable.fromIterable( meetings )
      .map( V62Meeting::getId )
      .toList().map( rs -> rs.contains( meetingId ) || NotificationHelper.BEACONING.equals(meetingId) )
      .subscribe( b -> {
        if (!b) {
          // Inside the lambda, this is still the MainActivity, so the dialog is attached to the
          // activity.
          new AlertDialog.Builder(this)
              .setMessage("Oop! Have a error meeting!")
              .setPositiveButton("OK", (di, i) -> {
                finish();
                di.cancel();
              })
              .show();
        }
      }, e -> e.printStackTrace() ));
  }

  /**
   * If the target meeting is not the current one, the screen switches to it. v62Meeting, the
   * static id and the global current meeting are updated, the stack is popped back to MainPage and
   * a new MainPage replaces it. Then the meeting id is persisted, the notification is marked read
   * and the pagePath decides the destination.
   */
  private void handlerRedireactIntent(String mLinkValue,
      String surveyCompleted, String pagePath,String urlAction, String title,
      V62Meeting venue, String notificationId) {

    // Captured before any meeting switch, so the connections and invitations cases see the stack
    // as it was when routing began.
    ISupportFragment top = getTopFragment();

    if( venue.equals(v62Meeting) || venue.getId().equals(v62Meeting.getId()) ){
      //跳转到通知指定的 Fragment

    }else {
      // 非当前选择的 meeting，更新为当前 meeting
      v62Meeting = venue;

      setCurrentMeetingId( venue.getId() );

      CXGlobalTools.INSTANCE.resetCurrentMeeting(venue);

      if (findFragment(MainPage.class) != null) {
        popTo(MainPage.class, false); // false:不包含 MainPage
      }

      replaceFragment(new MainPage(), false);
    }
    // Persisted with Paper under CURRENT_MEETING_ID, so the chosen meeting id is stored beyond the
    // in-memory fields.
    Paper.book().write("CURRENT_MEETING_ID", venue.getId() );
    setCurrentMeetingId( venue.getId() );
    // For pagePath "p_surveys" the stored type is "p_surveys"; every other path is stored as
    // "notify".
    String notificationType = "p_surveys".equals(pagePath) ? "p_surveys" : "notify" ;
    markNotificationAsRead(notificationId, venue.getId(), notificationType );

    // A switch on a String throws NullPointerException for null, so a push must carry a pagePath.
    switch (pagePath) {
      case "p_message":
        ChatActivity.toChat(this, mLinkValue+venue.getId(), mLinkValue, title);
        break;
      case "p_home": {
        ISupportFragment currentTopFragment = getTopFragment();
        if( !(currentTopFragment instanceof MainPage) )
            start( new MainPage() );
        break;
      }
      // An attendees page already on top, with its inner fragment added, is reset in place. The
      // early return skips the fixed popup routing, the meeting id reset and the intent clearing
      // at the end. Otherwise a new page is started and the reset is deferred through
      // setOnCreatedView instead of being called right after start.
      case "p_connections": {
        if( top instanceof MAttendeesFragment){
          MAttendeesFragment att = ((MAttendeesFragment) top);
          if( att.mFragment.isAdded() ){
            att.reset(AttendeesVm.ListMode.Connecting);
            return;
          }
        }
        MAttendeesFragment att = MAttendeesFragment.Companion.newInstance();
        start( att );
        att.setOnCreatedView(() -> {
          att.reset( AttendeesVm.ListMode.Connecting );
          return null;
        });
      }
        break;
      // Same reuse-or-create logic as p_connections, but with the list mode that shows incoming
      // requests.
      case "p_invitations":{
        //不存在再创建
        if( top instanceof MAttendeesFragment){
          MAttendeesFragment att = ((MAttendeesFragment) top);
          if( att.mFragment.isAdded()){
            att.reset(AttendeesVm.ListMode.ConnectingMe);
            return;
          }
        }
        MAttendeesFragment att = MAttendeesFragment.Companion.newInstance();
        start( att );
        att.setOnCreatedView(() -> {
          att.reset( AttendeesVm.ListMode.ConnectingMe );
          return null;
        });
      }
        break;
      // The agenda is not opened here. It opens from the callback stored in MainPage.callback,
      // which is set before refreshMeeting is called.
      case "p_agenda":
        // 日程页面
        MainPage.callback = () -> {
          AgendasFragment agenda = AgendasFragment.Companion.newInstance();
          start( agenda );
        };
        MainPage.getInstance().refreshMeeting();
        break;
      // Opens the link outside the app, using the statically registered activity rather than this.
      case "p_external_link":
      case "externalUrlInBrowser":
        OldIxroDex.openExternalUrl( getmActivityRef(), mLinkValue);
        break;
      // All these aliases open the link inside WebActivity, titled with the push title.
      case "externalUrl":
      case "external_url":
      case "external url":
      case "IFRAME_URL":
      case "iFrameURL":
      case "p_internal_link":
        WebActivity.Companion.go( this, mLinkValue , title);
        break;
      // SINGLETASK is the fragment library's launch mode that reuses an instance already in the
      // stack instead of adding another.
      case "p_econtent":
        // 跳转到econtent
        EContentFragment eContent = new EContentFragment();
        start( eContent, ISupportFragment.SINGLETASK);
        break;
      case "p_econtent_detail":
        // 跳转到econtent详情页
        WebActivity.Companion.go( this, mLinkValue , "");
        break;
      // Turns on the activity stream through the slide-menu patch, then refreshes the current
      // meeting on MainPage.
      case "p_activity_stream":
        SlideMenuPatchKt.toggleActivitySteam( this, true );
        MainPage.getInstance().refreshMeeting();
        break;
      // The link value is the post id; -1 is passed as the list position.
      case "p_activity_stream_detail":
        goToComment(-1, mLinkValue);
        break;
      case "p_attendees":
        // 跳转到Attendees
        AttendeesFragment fragmentAttendees = AttendeesFragment.Companion.instance(AttendeesMode.All, null, null);
        start( fragmentAttendees, ISupportFragment.SINGLETASK );
        break;
      // Here the link value is a user id. The user's own id opens their profile page; any other id
      // opens that attendee's profile.
      case "p_attendees_detail":
          if( isSelf( mLinkValue ) ){
              start( new PageMyProfile(), ISupportFragment.SINGLETASK );
          }else
              AttendeeProfileActivity.toAttendee( this, mLinkValue, false, true);
        break;
      case "p_travel_logistics":
        // 跳转到 Travel & Logistics
        TravelFragment.start( this, TravelFragment.getPosition( mLinkValue ) );
        break;
      case "p_sponsors":
        SponsorsDetailFragment sponsors = SponsorsDetailFragment.Companion.newInstance( "", getString( R.string.sponsors ));
        start( sponsors );
        break;
      case "p_messages":
        MessageFragment messageFragment = MessageFragment.newInstance();
        start( messageFragment, ISupportFragment.SINGLETASK );
        break;
      // Like p_agenda, the detail opens from the MainPage callback, with the link value as agenda
      // id.
      case "p_agenda_detail":
        MainPage.callback = ()-> AgendaDetailFragment.Companion.startFromId( this, mLinkValue);
        MainPage.getInstance().refreshMeeting();
        break;
      // The link value is a user id. The user's own id opens their profile; any other id opens
      // that user's profile in the requesting view.
      case "p_find_friends_invitation":
          if( isSelf( mLinkValue ) ){
            start( new PageMyProfile(), ISupportFragment.SINGLETASK );
          }else
              AttendeeProfileActivity.toRequesting( this, mLinkValue);
          break;
      // Same self check as above; another user's id opens their profile in the map view.
      case "p_find_friends_respond":
          if( isSelf( mLinkValue ) ){
              start( new PageMyProfile(), ISupportFragment.SINGLETASK );
          }else
              AttendeeProfileActivity.toMap( this, mLinkValue);
          break;
      case "p_klik":
      case "p_klik_p2p":
        NineMenuPatchKt.klik( this, pagePath, mLinkValue );
        break;
      // The link has the form image:link and is split at the first colon. For "a.png:page" the
      // image is "a.png" and the href is "page"; an href with its own colon stays whole. Without a
      // colon, substring(0, -1) throws, the catch logs it, and nothing opens. Both parts are
      // HTML-encoded before being placed in the anchor markup.
      case "p_promo":
            if (!TextUtils.isEmpty(mLinkValue)) {
                try {
                    // 格式为 图片:链接
                    String[] splits = new String[2];
                    int start = mLinkValue.indexOf(":");
                    splits[0] = mLinkValue.substring(0, start);
                    splits[1] = mLinkValue.substring(start + 1, mLinkValue.length());
                    L.d("DeepLink", "img: " + splits[0]);
                    L.d("DeepLink", "href: " + splits[1]);
                    String f = "<a href='" + TextUtils.htmlEncode(splits[1]) + "'><img src='" + TextUtils.htmlEncode(AppConfig.INSTANCE.getImageUrl( splits[0] )) + "' width=\"100%\" /></a>";
                    WebActivity.Companion.loadHtml(this, f, getString(R.string.polls));
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
          break;
      case "p_venue":
        // venue 详情页
        MecActivity.startActivity( this );
          break;
      // Assumes a current user exists. An empty region opens the score questionnaire; otherwise
      // the results screen opens for the user's id.
      case "p_digital_transformation":
        User user = OldIxroDex.getApplication().getCurrentUser();
        if (TextUtils.isEmpty(user.getRegion())) {
          DigitalScoreActivity.toDigitalScoreActivity(this);
        } else{
          DigitalResultActivity.toDigitalResultActivity(this, user.getUserId());
        }
      break;
      // Intentionally empty; these paths are handled by fixedPopupRoute after the switch.
      case "p_notifications_surveys":
      case "p_notifications_polls":
      case "p_surveys":
      case "p_surveys_detail":
      case "p_notifications":
        // fixedPopupRoute below routes these.
        break;
      default:
          // 交给 SimpleRouter 解析
          try {
              if( TextUtils.isEmpty( urlAction ) ) {
                  String host = Uri.parse( pagePath ).getPath();
                  Map<String, String> param = new HashMap<>();
                  param.put(host, mLinkValue );
                SimpleRouter.Companion.analysisUrl(this, pagePath, null, param );
              }else{
                SimpleRouter.Companion.analysisUrl(this, urlAction, null, null );
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
          break;
    }

    // Runs for every case that reaches here, not only the popup paths left empty above.
    NotificationPatchKt.fixedPopupRoute( this, notificationId, pagePath, mLinkValue );

    //重置 MeetingID
    setCurrentMeetingId(venue.getId());

    // Clears the consumed push intent, so a later getIntent read does not route the same
    // notification again.
    setIntent(null);
  }

  /**
   * Opens the comments page for a post id; -1 is used when no list position is known.
   */
  public void goToComment(int position, String id){
      start( CommentsPage.Companion.newInstance(id, position) );
  }


  /**
   * Closing an open second menu does not consume the press; super still runs, so one press both
   * closes the menu and goes back.
   */
  @Override public void onBackPressedSupport() {
    if (secondMenu != null && mDrawerLayout.isDrawerOpen(secondMenu)) {
      mDrawerLayout.closeDrawer(secondMenu);
    }
    super.onBackPressedSupport();
  }

  @Override
  public void onBeaconServiceConnect() {

  }

  /**
   * Null titles are ignored and the previous title stays. These titles are not upper-cased, unlike
   * those set through setPageTitle.
   */
  @Override
  public void onReceivedTitle(String pTitle) {
    if( pTitle != null ) titleBar.setMMainTitle( pTitle );
  }

  @Override
  public void onDestroyResult(int resultCode, Intent data) {

  }

  /**
   * If reading the configured link throws, a fixed default address opens instead and the error is
   * logged.
   */
  public void openSpark() {
    try {
      IxroDex.openExternalUrl(this, CXGlobalTools.INSTANCE.getConfig().sparkLink);
    } catch (Exception error) {
      IxroDex.openExternalUrl(this,"https://web.ciscospark.com/");
      error.printStackTrace();
    }
  }

  /**
   * Badge value by count: 0 or less hides it, 150 shows "99", and 42 shows "42".
   */
  public void resetMessageCount(int count) {
    TextView tvCount = (TextView) findViewById(R.id.tv_title_msg_count);
    if (count <= 0) {
      tvCount.setVisibility(View.GONE);
    } else if (count > 99) {
      tvCount.setVisibility(View.VISIBLE);
      tvCount.setText("99");
    } else {
      tvCount.setVisibility(View.VISIBLE);
      tvCount.setText(String.valueOf(count));
    }
  }

  /**
   * Turns off the drawer animation, then opens or closes the slide-menu fragment's view depending
   * on its current state.
   */
  public void rightToggle() {
    mDrawerLayout.setUsingAnimation( false );
    if (mDrawerLayout.isDrawerOpen(viewGroup)) {
      mDrawerLayout.closeDrawer(viewGroup);
    } else {
      mDrawerLayout.openDrawer(viewGroup);
    }
  }

  public void closeToggle() {
    mDrawerLayout.closeDrawer(viewGroup);
  }

  /**
   * Null or empty titles become "". With capitalTitle on, "Agenda" shows as "AGENDA". The subtitle
   * is the current meeting's name and stays unchanged when that name is null.
   */
  public void setPageTitle(String pTitle) {
    if (TextUtils.isEmpty(pTitle)) pTitle = "";

      String textTitle = capitalTitle ? pTitle.toUpperCase() : pTitle;
      titleBar.setMMainTitle(textTitle);

    String subTitle = CXGlobalTools.INSTANCE.getCurrentMeeting().getName();
    //副标题为当前 meeting 名称
    if( subTitle != null ) titleBar.setMMinorTitle( subTitle );
  }

  public void setPageBarColor(int color) {
      layoutTop.setBackgroundColor( color );
  }

  public void setPageBarBg( int drawable ){
    layoutTop.setBackgroundResource( drawable );
  }

  /**
   * The title bar's bottom edge in its parent's pixels; it is 0 until the bar has been laid out.
   */
  public int getTitleBarHeight(){
    return layoutTop.getBottom();
  }

  /**
   * With full set, the body's top margin is 0 and the content runs under the title bar. Otherwise
   * the top margin equals the title bar's bottom edge.
   */
  public void setAcrossTitleBar(boolean full) {
      ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) layoutBody.getLayoutParams());
      if( full ){
        marginLayoutParams.setMargins(0, 0, 0 ,0);
      }else{
        marginLayoutParams.setMargins(0, layoutTop.getBottom(), 0 ,0);
      }
  }

  public static User getCurrentUser() {
    return OldIxroDex.getApplication().getCurrentUser();
  }

  /**
   * Returns "" until some routing or caller sets an id.
   */
  public static String getMeetingId() {
    return currentMeetingId;
  }

  /**
   * Taken from the global Meeting, not from currentVid; "" when no meeting is set.
   */
  public static String getVId() {
    Meeting venue = GlobalHelper.INSTANCE.getMeeting();
    if (venue != null) {
      return venue.getId();
    } else {
      return "";
    }
  }

  public static void setCurrentMeetingId( String pCurrentVenueId ) {
    currentMeetingId = pCurrentVenueId;
  }

  public static void setCurrentVid(String pCurrentVid) {
    currentVid = pCurrentVid;
  }

  /**
   * The result goes to the LinkedIn session manager, the LinkedIn deep link helper, the Facebook
   * callback manager, and finally to a PostPage on top of the fragment stack.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LISessionManager.getInstance(getApplicationContext())
        .onActivityResult(this, requestCode, resultCode, data);

    DeepLinkHelper.getInstance().onActivityResult(this, requestCode, resultCode, data);

    getCallbackManager().onActivityResult(requestCode, resultCode, data);

    ISupportFragment fragment = getTopFragment();
    if (fragment instanceof PostPage) {
      ((PostPage) fragment).onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * False when no user is signed in. pUserId must be non-null whenever a user exists.
   */
  public static boolean isSelf(String pUserId){
    User userInfo = OldIxroDex.getApplication().getCurrentUser();
    if (userInfo != null) {
      return pUserId.equals(userInfo.getUserId());
    }
    return false;
  }

  /**
   * While paused, a bound beacon manager is switched to background mode, which the beacon library
   * uses for slower scanning.
   */
  @Override
  protected void onPause() {
    super.onPause();
    if (beaconManager != null && beaconManager.isBound(this)) {
      beaconManager.setBackgroundMode(true);
    }
  }

  /**
   * Re-registers this instance, so the static reference follows the activity that is in front, and
   * returns the beacon manager to foreground mode.
   */
  @Override
  protected void onResume() {
    super.onResume();
    updateActivity(this);
    if (beaconManager != null && beaconManager.isBound(this)) {
      beaconManager.setBackgroundMode(false);
    }
  }

  /**
   * Clears the stored intent, unbinds the beacon manager if present, and undoes the notification
   * and title hooks set up in bindViews and onCreate.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    setIntent(null);
    if (beaconManager != null) {
      beaconManager.unbind(this);
    }

    NotificationPatchKt.clearEvent(this);

    TitleBackwardKt.resetLegacyTitle( this );

    finish();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState,
      PersistableBundle persistentState) {
    super.onRestoreInstanceState(savedInstanceState, persistentState);
  }
}
