/*
 * Reads and updates attendee data: the company list for the current meeting and a user's custom
 * profile fields. Each method builds a CxRequest with the current user's token and sends it
 * through BaseApiClient.request at priority 4. The RespHandler is converted on a new thread and
 * the result is emitted on the Android main thread. Only updateCustomProfile adds a body, so it is
 * the only POST.
 */
package com.cyrozo.ixrodex.http.Apis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.entity.CustomProfileVo;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendeeApi extends BaseApiClient {
    /**
     * Emits the company names with "All Companies" prepended at index 0, so N companies become an
     * array of N+1.
     */
    public Observable<String[]> getCompanies() {
        CxRequest cxRequest = new CxRequest("/m/attendee-companies/")
                .addQueryParameter("meetingId",MainActivity.getMeetingId())
                .addQueryParameter("token",  OldIxroDex.getApplication().getCurrentUser().getToken());
        return request(cxRequest.generator(),(byte) 4)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(respHandler -> {
                    // The body is parsed without checking IsSuccess; an empty body makes Gson
                    // return null, so the add that follows throws and the stream ends with an
                    // error.
                    List list = new Gson().fromJson(respHandler.getBody(), List.class);
                    list.add(0,"All Companies");
                    String[] companies = (String[])list.toArray(new String[list.size()]);
                    // keep only the first line of multi-line company names
                    for(int i=0; i<companies.length;i++){
                        String company = companies[i];
                        if(company.indexOf("\n")!=-1){
                            String[] sc = company.split("\n");
                            // For example "North\nSouth" becomes "North".
                            companies[i] = sc[0];
                        }
                    }
                    return companies;
                }).filter(strings -> strings != null)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<CustomProfileVo>> getCustomProfile(String userId) {
        CxRequest cxRequest = new CxRequest("/m/customer-profile/")
                .addQueryParameter("userId", userId)
                .addQueryParameter("token",  OldIxroDex.getApplication().getCurrentUser().getToken());
        return request(cxRequest.generator(),(byte) 4)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(respHandler -> {
                    Gson gson = new Gson();
                    // The JSON array is converted straight to CustomProfileVo objects without
                    // consulting IsSuccess.
                    List<CustomProfileVo> vos = gson.fromJson(respHandler.getBody(), new TypeToken<List<CustomProfileVo>>() {}.getType());
                    return vos;
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> updateCustomProfile(JSONArray lists) {
        JSONObject postdata = new JSONObject();
        try {
            // The array is sent under a "fields" key; putOpt skips the entry when lists is null.
            postdata.putOpt("fields", lists);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        User user = OldIxroDex.getApplication().getCurrentUser();
        CxRequest cxRequest = new CxRequest("/m/customer-profile/")
                .addQueryParameter("token",user.getToken())
                .addParam(postdata)
                .addParam("userId", user.getUserId());
        return request(cxRequest.generator(),(byte) 4)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(RespHandler::IsSuccess)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
