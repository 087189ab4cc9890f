/*
 * Builds the digital-question calls on a shared CxApiServices, with a token and user id fixed at
 * construction: reading questions, regions and results, and posting answers as a JSON body. Each
 * returned Observable does its network work on the io scheduler and emits on the Android main
 * thread; the question and result reads unwrap the Retrofit Result to its body.
 */
package com.v6.data.source;

import com.v6.data.CxApiServices;
import com.v6.data.entity.DigitalQuestionEntity;
import com.v6.data.entity.DigitalResultVo;
import com.v6.data.entity.RegionVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DigitalApi {

    private final CxApiServices appServices;
    private final String token;
    private final String userId;

    public DigitalApi(CxApiServices appServices, String token, String userId) {
        this.appServices = appServices;
        this.token = token;
        this.userId = userId;
    }


    public Observable<List<DigitalQuestionEntity>> getDigitalQuestions(){
        return  appServices.getDigitalQuestions(token)
                .map(res -> res.response().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Sends userId, region and the answer objects as one JSON array under result; the stored token
     * is not part of this request.
     */
    public Observable<Boolean> sendDigitalAnswers(String region, ArrayList<JSONObject> questions){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("userId", userId);
            jsonObject.putOpt("region", region);
            jsonObject.put("result", new JSONArray(questions));
        } catch (JSONException e) {
            // A JSONException is only printed, and the body is still sent with whatever fields
            // were set before it.
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return appServices.sendDigitalAnswers(requestBody)
                .map(digitalResutl -> digitalResutl.get("result").getAsString().equals("succeeded"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<RegionVo> newsRegions(){
        return appServices.newsRegions(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The region is passed straight to the service with the stored token.
     */
    public Observable<List<DigitalResultVo>> getDigitalResult(String region){
        return appServices.getDigitalResult(token, region)
                .map(r -> r.response().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



}
