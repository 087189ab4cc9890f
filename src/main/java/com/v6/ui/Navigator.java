/*
 * Routes string page paths to screens, taken either from an Intent's extras or from a push
 * notification payload, and records tapped notifications as read in the local greenDAO store. A
 * single Navigator is created lazily by GO and holds no instance state. Push routing first marks
 * the notification read, then switches on the path, falling back to SimpleRouter for paths it does
 * not list. After a chat is opened from a push, the topic id is published on a shared subject that
 * screens can observe on the main thread. Exceptions during routing are printed and swallowed, so
 * a bad path or payload opens nothing.
 */
package com.v6.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixrodex.R;
import com.ixrodex.notifications.source.entities.PushEntity;
import com.ixrodex.redirect.SimpleRouter;
import com.melvetix.common.base.BasicActivity;
import com.melvetix.common.ext.ContextKt;
import com.melvirex.NotificationHelper;
import com.tool.WebActivity;
import com.v6.IxroDex;
import com.v6.ui.attendee.detail.AttendeeProfileActivity;
import com.v6.ui.chatroom.ChatActivity;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.digitalScore.DigitalScoreActivity;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.ui.notification.poll.PollActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.DaoSession;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailFragment;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

public class Navigator {

    private static Navigator navigator;
    /**
     * A PublishSubject delivers only to current subscribers; a value sent before anyone subscribes
     * is lost.
     */
    private static PublishSubject<String> uiUpdateEvent = PublishSubject.create();
    public static Observable<String> getUiUpdateEvent(){
        // hide() keeps callers from casting the result back to the subject and pushing events
        // themselves, and observeOn moves delivery to the Android main thread.
        return uiUpdateEvent.hide().observeOn(AndroidSchedulers.mainThread());
    }

    public static Navigator GO(){
        if(navigator == null){
            navigator = new Navigator();
        }
        return navigator;
    }

    /**
     * Reads the "pagePath" and "link" string extras and routes them through start. A null Intent
     * does nothing, and a missing path arrives as null, which start ignores.
     */
    public void parseIntent(Context context, Intent intent ){
        if(intent == null){
            return;
        }
        String pagePath = intent.getStringExtra("pagePath");
        String link = intent.getStringExtra("link");
        this.start(context, pagePath, link);
    }

    /**
     * Opens the page for the given page path.
     */
    public void start(Context context,String pagePath, String link){
        // An empty or null path opens nothing. Every branch runs inside one try, so a failure in
        // any target, such as a null link in the activity-stream case, is printed and ignored.
        // Paths that are not listed also open nothing.
        if(TextUtils.isEmpty(pagePath)){

        }else {
            try {
                switch (pagePath) {
                    case "p_notifications_polls":
                        PollActivity.toPollActivity(context, link);
                        break;
                    case "p_surveys":
                        // The app config decides whether surveys leave the app for the browser or
                        // open in the in-app web screen titled Surveys.
                        if(CXGlobalTools.INSTANCE.getConfig().surveyLinkExternal) {
                            ContextKt.openBrowser(context, link);
                        }else{
                            WebActivity.Companion.go(context, link, context.getString(R.string.Surveys));
                        }
                        break;
                    case "p_home"://home
                        HomeActivity.home(context);
                        break;
                    case "p_news_details":
                        NewsDetailActivity.Companion.startById(context, link, false);
                        break;
                    case "IFRAME_URL":
                    case "iFrameURL":
                    case "externalUrl":
                    case "external_url":
                    case "external url":
                    case "p_internal_link":
                        WebActivity.Companion.go(context, link, "");
                        break;
                    case "externalUrlInBrowser":
                    case "p_external_link":
                        ContextKt.openBrowser(context, link);
                        break;
                    case "p_attendees_detail":
                        AttendeeProfileActivity.toAttendee(context, link, true, true);
                        break;
                    case "p_digital_transformation":
                        User user = OldIxroDex.getApplication().getCurrentUser();
                        if (TextUtils.isEmpty(user.getRegion())) { // 没选过
                            DigitalScoreActivity.toDigitalScoreActivity(context);
                        } else {
                            DigitalResultActivity.toDigitalResultActivity(context, user.getUserId());
                        }
                        break;
                    case "p_notifications_surveys":
                        HomeActivity.toHomeWithPath(context, pagePath);
                        break;
                    case "p_activity_stream_detail":
                        // A link of the form "prefix:42" yields the id "42"; a link with no colon,
                        // or with more than one, is used whole.
                        String aid = link;
                        String[] arrayS = link.split(":");
                        if (arrayS != null && arrayS.length == 2) {
                            aid = arrayS[1];
                        }
                        MainActivity.getmActivityRef().goToComment(-1, aid);
                        break;
                    case "p_social_mapping":
                        break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * start for GCM
     */
    public void startFromGCM(BasicActivity context, String pagePath,
                             String tpid, String link, PushEntity entity){
        if(TextUtils.isEmpty(pagePath)){
            return ;
        }

        try {
            String id = entity.getMid();
            // Surveys are recorded under the type "p_surveys", and every other push path under
            // "notify".
            String fid = "p_surveys".equals(pagePath) ? "p_surveys" : "notify";
            // Marking as read happens before navigation, so it is kept even when the target screen
            // fails to open. A null entity throws here, so nothing is opened or marked.
            markNotificationAsRead(entity.getPid(), id, fid);

            switch (pagePath) {
                case "p_notifications_polls":
                    PollActivity.toPollActivity(context, entity.link2Url());
                    break;
                case "p_surveys":
                    WebActivity.Companion.go(context, entity.link2Url(), context.getString(R.string.Surveys));
                    break;
                case "p_home"://home
                    HomeActivity.home(context);
                    break;
                case "p_news_details":
                    NewsDetailActivity.Companion.startById(context, entity.link2Url(), false);
                    break;

                case "p_message":
                    // sender name is the part of the title after "from"
                    String[] arrayStr = entity.getTitle().split("from");
                    String fromName = arrayStr.length > 1 ? arrayStr[1] : "";

                    // The chat id is the topic id and message id joined as strings, and the same
                    // key clears that chat's notification. The topic id is then published to
                    // uiUpdateEvent subscribers.
                    ChatActivity.toChat(context, tpid + id, entity.link2Url(),fromName);
                    NotificationHelper.clearChatMsgById(tpid + id,id);
                    uiUpdateEvent.onNext(tpid);
                    break;

                case "IFRAME_URL":
                case "iFrameURL":
                case "externalUrl":
                case "external_url":
                case "external url":
                case "p_internal_link":
                    WebActivity.Companion.go(context, entity.link2Url(), "");
                    break;
                case "externalUrlInBrowser":
                case "p_external_link":
                    ContextKt.openBrowser(context, entity.link2Url());
                    break;

                case "p_attendees_detail":
                    AttendeeProfileActivity.toAttendee(context, entity.link2Url(), true, true);
                    break;
                case "p_digital_transformation":
                    User user = OldIxroDex.getApplication().getCurrentUser();
                    if (TextUtils.isEmpty(user.getRegion())) { // 没选过
                        DigitalScoreActivity.toDigitalScoreActivity(context);
                    } else {
                        DigitalResultActivity.toDigitalResultActivity(context, user.getUserId());
                    }
                    break;
                case "p_notifications_surveys":
                    HomeActivity.toHomeWithPath(context, pagePath);
                    break;
                case "p_notifications":
                    HomeActivity.toHomeWithPath(context, pagePath);
                    break;
                case "p_sponsors":
                    SponsorsDetailFragment sponsorsDetailFragment = SponsorsDetailFragment.Companion.newInstance("", context.getString(com.cyrozo.ixrodex.R.string.sponsors));
                    break;
                default:
                    {
                        try {
                            if (TextUtils.isEmpty(link)) {
                                Uri uri = Uri.parse(pagePath);
                                String key = uri.getPath();
                                HashMap<String, String> map = new HashMap<>();
                                map.put(key, tpid);
                                SimpleRouter.Companion.analysisUrl(context, pagePath, null, map);
                            } else {
                                SimpleRouter.Companion.analysisUrl(context, link, null, null);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 标记为已读
     */
    public static void markNotificationAsRead(String pid, String id, String type) {
        // Looks up the stored notification by the key pid + id + the current user's email and sets
        // both read flags. If no row matches, a new one is created with pid as its id and set up
        // from the same values. Each call opens a new DAO session. greenDAO's unique() throws when
        // the key matches more than one row; that and any other failure, such as a missing current
        // user, is printed and swallowed.
        try {
            User cu = IxroDex.getApplication().getCurrentUser();
            DaoSession daoSession = IxroDex.getApplication().getDaoMaster().newSession();
            Notication notication = daoSession.getNoticationDao().queryBuilder().where(NoticationDao.Properties.Uuid.eq(pid+id+cu.getUseremail())).build().unique();
            if (notication != null) {
                notication.setIsRead(true);
                notication.setLocal_has_read(true);
                daoSession.getNoticationDao().update(notication);
            } else {
                notication = new Notication();
                notication.setId(pid);
                notication.setupAsNew(cu.getUseremail(), pid, id, type);
                notication.setLocal_has_read(true);
                notication.setIsRead(true);
                daoSession.getNoticationDao().insert(notication);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
