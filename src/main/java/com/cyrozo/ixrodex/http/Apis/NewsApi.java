/*
 * Loads paged news items and posts likes and comments for the current user. fetchNews goes through
 * BaseApiClient.request with the caller's priority and parses the body into a NewsEntity. like and
 * addComment use baseRequest at priority 1 and wrap the raw Response in a RespHandler themselves
 * on a new thread. Every result is delivered on the Android main thread.
 */
package com.cyrozo.ixrodex.http.Apis;

import com.google.gson.Gson;
import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.news.NewsEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsApi extends BaseApiClient {

    //获取公告列表
    public Observable<List<NewsItem>> fetchNews(String index, byte priority) {
        // index is passed through as the paging position, and each page asks for a fixed size of
        // 20.
        User user = OldIxroDex.getApplication().getCurrentUser();
        String token = user.getToken();
        CxRequest cxRequest = new CxRequest("/m/news/")
                .addQueryParameter("index", index)
                .addQueryParameter("token", token)
                .addQueryParameter("pageSize", "20");

        return request(cxRequest.generator(), priority)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(resp -> {
                    String str = resp.getBody();
                    // The body is parsed without checking IsSuccess, and only the data part of the
                    // NewsEntity is emitted.
                    return new Gson().fromJson(str, NewsEntity.class).getData();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    //点赞或者取消赞
    public Observable<Boolean> like(boolean isLike, String newsid) {
        User user = OldIxroDex.getApplication().getCurrentUser();
        CxRequest cxRequest = new CxRequest("/m/newsLike/")
                .addQueryParameter("token",user.getToken())
                .addParam("newsId",newsid)
                .addParam("isAdd",isLike?"1":"0")
                .addParam("useremail",user.getUseremail());

        return baseRequest(cxRequest.generator(),(byte) 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response-> new RespHandler(response).IsSuccess())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //给新闻添加评论
    public Observable<Boolean> addComment(String content, String newsid) {
        // Posts the comment with the news id and the user's email and emits whether RespHandler
        // judged the response successful.
        User user = OldIxroDex.getApplication().getCurrentUser();
        CxRequest cxRequest = new CxRequest("/m/newsComment/")
                .addQueryParameter("token",user.getToken())
                .addParam("newsId",newsid)
                .addParam("comment",content)
                .addParam("useremail",user.getUseremail());

        return baseRequest(cxRequest.generator(),(byte) 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response-> new RespHandler(response).IsSuccess())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
