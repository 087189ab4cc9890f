/*
 * Application subclass that, in onCreate, publishes itself as the static instance, builds the API
 * service, and wires up sharing, the map, networking, request headers and a router hook.
 * getApiServices and getToken cache their values on first use, and isOfficialAccount checks the
 * current user's email against internal domain suffixes.
 */
package com.v6;

import android.app.Activity;
import android.content.Context;

import torrito.lib.network.NetworkUtils;
import torrito.lib.share.SocialTools;

import com.selsalia.AfterLauchKt;
import com.ixrodex.AppConfig;
import com.ixrodex.api.interceptor.HeaderInterceptor;
import com.ixrodex.redirect.RouterActivity;
import com.v6.data.CxApiServices;
import com.v6.data.RemoteHelper;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.ui.main.BusineessPatchKt;

import valronor.ValroNorKt;

import kotlin.Unit;

public class IxroDex extends OldIxroDex {

    /**
     * Built eagerly in onCreate; getApiServices rebuilds it only if it is still null.
     */
    CxApiServices appServices;
    private static IxroDex instance;


    public CxApiServices getApiServices() {
        if (appServices == null) {
            appServices = RemoteHelper.INSTANCE.provideCxApiService();
        }
        return appServices;
    }

    private Activity topActivity;

    public static IxroDex getInstance() {
        return instance;
    }

    /**
     * Only works when the context's application object is a IxroDex, otherwise the cast throws
     * ClassCastException.
     */
    public static IxroDex get(Context context) {
        return (IxroDex) context.getApplicationContext();
    }

    private String mToken;

    public String getToken() {
        // The first non-null token is kept; later calls return it without asking the current user
        // again.
        if (mToken == null) {
            mToken = getCurrentUser().getToken();
        }
        return mToken;
    }

    @Override
    public void onCreate() {
        AfterLauchKt.onAfterLaunch();

        // Set before super.onCreate(), so getInstance() already returns this object while the
        // parent class initializes.
        instance = this;
        super.onCreate();
        appServices = RemoteHelper.INSTANCE.provideCxApiService();
        SocialTools.Initialize(this);
        ValroNorKt.getMapImpl().init(getApplication());


        NetworkUtils.Companion.instance().init(this);
        // The older code's client (RxHttp) sends the app's headers (token, meeting, device) as the
        // newer clients do; the hook returns Unit, because the Kotlin function type expects it.
        com.melvetix.http.RemoteHelper.INSTANCE.attachToBuilder(builder -> {
            builder.addInterceptor(new HeaderInterceptor());
            return Unit.INSTANCE;
        });
        //初始化一些业务事件/业务models
        BusineessPatchKt.initEvent();
        // The activity handed to this hook gets campusPatch applied before the router's own work.
        RouterActivity.Companion.setSetRouterBeforeWorks(activity -> {
            BusineessPatchKt.campusPatch(activity);
            return null;
        });

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    public static boolean getBoolean(int resId) {
        return getApplication().getResources().getBoolean(resId);
    }

    public static String getStringFromRes(int id) {
        return getApplication().getResources().getString(id);
    }

    public boolean isOfficialAccount() {
        String email = CXGlobalTools.INSTANCE.getCurrentUser().getUseremail().toLowerCase();
        if (email.endsWith("@studio.example")) {
            return true;
        }
        for (String mail : AppConfig.INSTANCE.getINTERNAL_MAIL()) {
            if (email.endsWith(mail)) {
                return true;
            }
        }
        return false;
    }


}
