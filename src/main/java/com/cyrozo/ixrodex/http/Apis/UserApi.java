/*
 * Sends profile updates and the push-token removal at logout for the current user. updateProfile
 * builds a CxRequest and returns an Observable of the success flag. updateLinkedin and logout
 * build OkHttp requests directly and subscribe themselves, so their callers never see the server's
 * answer. All three put the user's token in the query and POST a JSON body.
 */
package com.cyrozo.ixrodex.http.Apis;

import android.content.Context;

import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;

import com.ixrodex.AppConfig;
import com.orhanobut.logger.Logger;
import com.melvirex.DeviceUuidFactory;
import com.melvirex.PushHelper;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.socailmap.SMdata;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UserApi extends BaseApiClient {
    /**
     * Captured once, when the UserApi instance is created.
     */
    MainActivity mainActivity = MainActivity.getmActivityRef();

    /**
     * Returns false only when linkedinurl is null; otherwise it starts the request and returns
     * true at once, before any response arrives.
     */
    public boolean updateLinkedin(String linkedinurl) {
        if(linkedinurl==null) return false;
        JSONObject json=new JSONObject();
        try {
            json.put("linkedInURL",linkedinurl);
        }catch (Exception e){
            e.printStackTrace();
        }
        Request.Builder builder  = new Request.Builder()
                .url(AppConfig.INSTANCE.getUrlBuilder("/m/update-profile/")
                        .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                    .build())
                .post(RxHttpHelper.newJsonBody(json.toString()));

        // The call runs on the io scheduler, the body is parsed on a new thread, and the observer
        // callbacks run on the main thread.
        RxHttp.getInstance().access(builder)//run in io thread
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    RespHandler respHandler =  new RespHandler(response);
                    JSONObject jsonObject  = null;
                    try {
                        // If the body is not JSON, the exception is printed and jsonObject stays
                        // null. RxJava 2 rejects a null from map, so the stream goes to onError
                        // instead of onNext.
                        jsonObject = new JSONObject(respHandler.getBody());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return jsonObject;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // onNext does not inspect the returned JSON: any parsed response stores
                        // the new URL on the current user and hands that user to CXGlobalTools.
                        try {
                            User currentuser = OldIxroDex.getApplication().getCurrentUser();
                            currentuser.setLinkedInURL(linkedinurl);
                            CXGlobalTools.INSTANCE.setCurrentUser(currentuser);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                       L.showLog("e:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return true;
    }

    /**
     * Sends the names from the stored user together with the social-mapping fields and emits
     * whether RespHandler judged the response successful.
     */
    public Observable<Boolean> updateProfile(SMdata socialmapingprofile) {
        User user = OldIxroDex.getApplication().getCurrentUser();
        CxRequest cxRequest = new CxRequest("/m/update-profile/")
                .addQueryParameter("token",user.getToken())
                .addParam("userId",user.getUserId())
                .addParam("firstName",user.getFirstName())
                .addParam("lastName",user.getLastName())
                .addParam("company",socialmapingprofile.companyName)
                .addParam("companySize",socialmapingprofile.companySize_code)
                .addParam("companyIndustry",socialmapingprofile.comoanyIndustry_code)
                .addParam("title",socialmapingprofile.yourTitle)
                .addParam("state",socialmapingprofile.yourStateCode)
                .addParam("location",socialmapingprofile.yourCountryCode)
                .addParam("city",socialmapingprofile.yourCity)
                .addParam("skills",socialmapingprofile.yourSkills)
                .addParam("schools",socialmapingprofile.yourSchools)
                .addParam("isSocialMapping",Boolean.valueOf(socialmapingprofile.isSocialMapping));
        // No extra schedulers are set, so this map runs on the main thread, where request()
        // already delivers.
        return request(cxRequest.generator(),(byte) 1)
                .map(RespHandler::IsSuccess)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks the server to drop this device's push registration for the current user; the outcome is
     * only logged.
     */
    public static void logout(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("type","android");
            // The device id is the device UUID with a fixed suffix appended.
            json.put("device_id",new DeviceUuidFactory(context).getDeviceUuid() +"demoapp");
            json.put("registration_id", PushHelper.getPushToken());
            json.put("user_id", OldIxroDex.getApplication().getCurrentUser().getUserId());
            RequestBody requestBody = RxHttpHelper.newJsonBody(json.toString());
            RxHttp.getInstance()
                    .access(new Request.Builder()
                            .post(requestBody)
                            //remove pushtoken url
                        .url(AppConfig.INSTANCE
                                .getUrlBuilder("/m/removePushToken/")
                                .addQueryParameter("token",
                                        OldIxroDex.getApplication().getCurrentUser().getToken())
                                .build()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(response -> {
                        RespHandler handler = new RespHandler(response);
                        Logger.d(handler.getBody());
                        return handler.IsSuccess();
                    })
                    .subscribe(bool -> L.d("logout:"+bool),throwable -> throwable.printStackTrace());

        } catch (Exception e) {
            // Exceptions thrown while building or subscribing are only printed; errors from the
            // request itself go to the throwable consumer above.
            e.printStackTrace();
        }

    }
}
