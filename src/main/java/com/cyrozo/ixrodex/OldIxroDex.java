/*
 * Application object that sets up shared app state and offers static helpers to activities. In
 * onCreate it opens the local greenDAO database, refreshes the flavor config, initializes Fresco
 * and Paper, records a visit metric when a user resolves, and installs a crash handler. The
 * current user is looked up from three sources in order: GlobalHelper's user entity, then
 * CXGlobalTools, then a UserDao row matched by the "userId" saved in SpUtil. Guest mode registers
 * a placeholder user and meeting for later lookups. A static instance set in onCreate backs
 * getContext, getApplication and the static helpers for browser, photo and PDF viewing.
 */
package com.cyrozo.ixrodex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import pellara.widget.app.App;
import pellara.widget.app.SpUtil;
import pellara.widget.net.InterNetUtils;

import com.ixrodex.browser.BrowserActivity;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.utils.GlobalHelper;
import com.ixrodex.utils.ObjectUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.melvetix.common.ext.ContextKt;
import com.v6.BaseActivity;
import com.v6.utils.CXGlobalTools;
import com.v6.utils.DataConvert;
import com.cyrozo.ixrodex.beacon.CxBeacon;
import com.cyrozo.ixrodex.greendao.DaoMaster;
import com.cyrozo.ixrodex.greendao.DaoSession;
import com.cyrozo.ixrodex.greendao.Meeting;
import com.cyrozo.ixrodex.greendao.MeetingDao;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.greendao.UserDao;
import com.cyrozo.ixrodex.temp.CrashHander2;
import com.cyrozo.ixrodex.utils.AppUtil;
import com.cyrozo.ixrodex.utils.DialogUtil;
import com.cyrozo.ixrodex.utils.NetUtil;
import com.cyrozo.ixrodex.utils.UiThread;

import io.paperdb.Paper;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;

public class OldIxroDex extends App implements BeaconConsumer {
    public static String appName = "";
    private static OldIxroDex mApp;
    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    private User mUesr;


    /**
     * Serves as both the guest user's id and the guest meeting's id; isInGuestMode compares the
     * current user's id against it.
     */
    final private String GUEST_ID = "nowIsGuestMode";

    public BeaconManager getBeaconManager() {
        return beaconManager;
    }

    /**
     * Stays null until onBeaconServiceConnect runs, so getBeaconManager returns null before then.
     */
    private BeaconManager beaconManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored statically so getContext, getApplication and the static helpers can reach the
        // app; they return null until this line has run.
        mApp = (OldIxroDex) this.getApplicationContext();

        // The database must be open before getCurrentUser is called below, because that call can
        // fall through to a UserDao query.
        setupDatabase();
        appName = mApp.getString(R.string.app_name);

        setUpProjectByFlavor();

        Fresco.initialize(this);
        //init paper
        Paper.init(this);

        // The visit metric is committed only when one of the user sources yields a user.
        if(getCurrentUser() != null){
            Metric.init().visit().commit();
        }
        //拦截崩溃
        CrashHander2.INSTANCE.init(this);

    }


    private void setUpProjectByFlavor() {
        AppFlavorManeger.getInstance().refreshConfig();
    }


    /**
     * 初始化数据库
     */
    private void setupDatabase() {
        // 通过 DaoMaster 的内部类 DevOpenHelper，你可以得到一个便利的 SQLiteOpenHelper 对象。
        // 可能你已经注意到了，你并不需要去编写「CREATE TABLE」这样的 SQL 语句，因为 greenDAO 已经帮你做了。
        // 注意：默认的 DaoMaster.DevOpenHelper 会在数据库升级时，删除所有的表，意味着这将导致数据的丢失。
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "ixrodex-db", null);
        // DevOpenHelper creates the database file on first use.
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        //创建新的
        DaoMaster.createAllTables(db, true);
    }

    public DaoMaster getDaoMaster() {
        // Re-opens the database lazily if it was not set up yet, so DBSession works even if it is
        // called before onCreate's setupDatabase.
        if (daoMaster == null) {
            setupDatabase();
        }
        return daoMaster;
    }

    /**
     * 返回 User 没有表数据 则 null
     *
     * @return <code>User</code>
     */
    public User getCurrentUser() {
        User user = null;

        UserEntity userEntity = GlobalHelper.INSTANCE.getUser();

        // The GlobalHelper entity counts only when its email is non-empty; its same-named fields
        // are copied into a new User and the email is then set explicitly.
        if(userEntity!=null&&!TextUtils.isEmpty(userEntity.getUseremail())){
            user = new User();
            ObjectUtils.coverSameField(user,userEntity);
            user.setUseremail(userEntity.getUseremail());
        };

        if (user == null) {
            user = CXGlobalTools.INSTANCE.getCurrentUser();
        }

        if (user != null) {
            return user.makeBoolean2False();
        }else{
            try {

                // Last fallback: the id saved in SharedPreferences under "userId" is looked up in
                // the UserDao table.
                String userId = SpUtil.getInstance().SP().getString("userId","");

                List<User> u = DBSession().getUserDao().queryBuilder().where(UserDao.Properties.UserId.eq(
                        userId
                )).list();
                // No matching row gives null; otherwise the first match is cached in mUesr after
                // makeBoolean2False and returned.
                if (u.size() == 0) {
                    return null;
                } else {
                    mUesr = u.get(0);
                    mUesr = mUesr.makeBoolean2False();
                    return mUesr;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any query failure clears the cached user and the method returns null.
                mUesr = null;
            }
            return null;
        }

    }


    //我们的登录其实仅代表是否获取过
    public boolean isLogin(){
        // Only checks that GlobalHelper holds an entity, so this can be true while getCurrentUser
        // skips that entity for having an empty email.
        UserEntity userEntity = GlobalHelper.INSTANCE.getUser();
        if(userEntity==null){
            return false;
        }
        return true;
    }

    public void enterGuestMode(String token) {
        User user = new User();
        user.setUserId(GUEST_ID);
        user.setUseremail("");
        user.setFirstName("Guest");
        user.setLastName("Guest");
        user.setToken(token);
        //将user id 保存到sp中
        SpUtil.getInstance().save("userId",user.getUserId());
        CXGlobalTools.INSTANCE.setCurrentUser(user);
        Meeting meeting = new Meeting();
        meeting.setName("public meeting");
        meeting.setId(GUEST_ID);
        meeting.setNavigationTitle(getString(R.string.app_name));
        meeting.setChoiceDate(new Date());
        meeting.setPartnersIconLabel("");
        meeting.setPartnersPageButtonLabel("");
        meeting.setPartnersPageTitleLabel("");
        meeting.setEnableDigitalTransformation(false);
        meeting.setIncludeMemberPosts(false);
        // Written with the fixed GUEST_ID through insertOrReplace, so repeated guest entries reuse
        // that id.
        DBSession().getMeetingDao().insertOrReplace(meeting);
    }

    public boolean isInGuestMode() {
        User user = getCurrentUser();
        // Side effect: when no user resolves at all, this enters guest mode with an empty token
        // and then reports true.
        if (user == null) {
            enterGuestMode("");
            return true;
        }

        return user.getUserId().equals(GUEST_ID);
    }

    public Meeting getLastSelectedMeeting() {
        try {
            // Both a null conversion result and any exception thrown while converting
            // CXGlobalTools' current meeting give null.
            Meeting meeting = DataConvert.v62Meeting2Meeting(CXGlobalTools.INSTANCE.getCurrentMeeting());
            if (meeting != null) {

                return meeting.checkNull();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    public Meeting getMeetingById(String id) {
        try {
            // uniqueOrThrow throws when no row matches; the catch turns that and any other error
            // into null.
            return getApplication().DBSession().getMeetingDao().queryBuilder().where(MeetingDao.Properties.Id.eq(id)).limit(1).uniqueOrThrow();
        } catch (Exception e) {
            return null;
        }
    }


    public Notication getNoticationByUUid(String uuid, String cxwbtype) {
        try {
            // Stored Uuid values are the uuid joined with the type, so uuid "a1" with type "news"
            // matches a row whose Uuid is "a1news".
            return getApplication().DBSession().getNoticationDao().queryBuilder().where(NoticationDao.Properties.Uuid.eq(uuid + cxwbtype)).limit(1).uniqueOrThrow();
        } catch (Exception e) {
            return null;
        }
    }

    public Notication getNoticationByLinkto(String id) {
        try {
            return getApplication().DBSession().getNoticationDao().queryBuilder().where(NoticationDao.Properties.LinkTo.eq(id)).limit(1).uniqueOrThrow();
        } catch (Exception e) {
            return null;
        }
    }

    public DaoSession DBSession() {
        // Each call opens a new DaoSession on the shared DaoMaster.
        return getDaoMaster().newSession();
    }

    public static Context getContext() {
        return mApp;
    }

    public static OldIxroDex getApplication() {
        return mApp;
    }


    public static void openBrower(Context context, String url) {

        // A null context is ignored, and the app name is used as the page title.
        if (context == null) {
            return;
        }
        openBrower(context, appName, url, null);
    }


    public static void openBrower(Context context, String title, String url, String mailId) {

        // Passes the title and url, plus a true flag, to BrowserActivity.
        BrowserActivity.Companion.start(context, url, title,true);
    }

    public static void openPdf(BaseActivity activity, String url) {
        // From API 23 the storage permission must be granted at runtime; when it is missing, this
        // call either shows a dialog or requests it with code 123, and does not open the PDF, so
        // the caller has to call again after the grant.
        if (Build.VERSION.SDK_INT >= 23) {
            //需要检查权限
            int check = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (check != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //当权限拒绝时也不在提示,引导用户手动授权
                    DialogUtil.showOKDialog(activity, "warning", "Please give app permission to read sdcard", null);
                } else {
                    //申请权限
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                }
            } else {
                startOpenPdf(activity,url);
            }
        }else{
            //6.0以下可以直接弄
            startOpenPdf(activity,url);
        }
    }

    private static void startOpenPdf(BaseActivity mainActivity,String url) {
        mainActivity.showLoading(true);
        // The url goes in through setObject and is read back as bkParam in runInThread; the path
        // that runInThread returns, or null, reaches runInUi as bk.
        UiThread.init(mainActivity)
                .setObject(url)
                .showDialog("loading..", true)
                .start(new UiThread.UIThreadEvent() {
                    @Override
                    public Object runInThread(String tag, Object bkParam, UiThread.Publisher pr) {
                        String url = bkParam.toString();
                        String name = "";
                        int pos = url.lastIndexOf('/');
                        if (pos > 0) {
                            name = url.substring(pos + 1, url.length());
                        }
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/" + Environment.DIRECTORY_DOWNLOADS;
                        new File(path).mkdirs();
                        File f = new File(path, name);

                        // A file already in Downloads with that name is reused without
                        // downloading, so two urls ending in the same name share one file.
                        if (f.exists()) {
                            return path + "/" + name;
                        }

                        boolean rt = NetUtil.downLoad(url, new File(path, name));
                        if (rt) {
                            return path + "/" + name;

                        } else {
                            try {
                                // The partial file is removed on failure so the exists check above
                                // will not reuse it on the next attempt.
                                f.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return null;
                        }

                    }

                    @Override
                    public void runInUi(String tag, Object bk, boolean isEnd, float progress) {
                        // The loading state is closed first in both outcomes; a null result means
                        // the download failed.
                        mainActivity.closeLoading();
                        if (bk == null) {
                            DialogUtil.showOKDialog(mainActivity, "Warning", "file download fail", null);
                        } else {
                            try {
                                Intent in = new Intent(Intent.ACTION_VIEW);
                                // The path is turned into a content Uri through AppUtil before it
                                // is handed to a PDF viewer.
                                Uri uri = AppUtil.getImageContentUri(getContext(), new File(bk.toString()));
                                in.setDataAndType(uri, "application/pdf");
                                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mainActivity.startActivity(in);
                            } catch (Exception e) {
                                // Reached when no installed app handles the intent or building the
                                // Uri fails.
                                DialogUtil.showOKDialog(mainActivity, "Warning", "your do not have application to  open pdf", null);

                                e.printStackTrace();

                            }
                        }
                    }
                });
    }


    public void goToPhotoView(Activity context, String url) {
        // PhotoActivity reads the url back from the "photo" extra.
        Intent it = new Intent(context, PhotoActivity.class);
        it.putExtra("photo", url);
        context.startActivity(it);
    }

    public static boolean isNetworkAvailable(Activity activity) {
        // Checks with the application context; the result is returned the same way whether or not
        // the UI-thread block is posted.
        boolean b = InterNetUtils.isNetworkAvailable(getApplication());
        if (b) {
            return b;
        }
        activity.runOnUiThread(()->{
            //此处未为界面加文案.未后续填入

            Toast.makeText(activity,"", Toast.LENGTH_LONG);
        });

        return b;

    }


    public static void openExternalUrl(final Activity activity, String router) {

        // Both overloads hand the url to ContextKt.openBrowser unchanged.
        ContextKt.openBrowser(activity,router);
    }


    public static void openExternalUrl(final Context activity, String router) {

        ContextKt.openBrowser(activity,router);
    }

    @Override
    public void onBeaconServiceConnect() {
        // Runs only after the beacon service binds; the manager is then passed to CxBeacon.
        beaconManager = BeaconManager.getInstanceForApplication(this);
        CxBeacon.CB().startRangeNotifier(beaconManager);
    }
}
