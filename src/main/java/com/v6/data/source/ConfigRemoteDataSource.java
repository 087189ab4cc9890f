/*
 * Wraps the config, terms, version and profile calls of the service inherited from BaseApi into
 * Singles that run on the io scheduler and deliver on the Android main thread. getConfig passes
 * each config it receives to CXGlobalTools, and getProfile merges profile and attendee data into
 * the caller's User before publishing a copy through GlobalHelper.
 */
package com.v6.data.source;

import pellara.widget.utils.ObjectUtils;

import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.utils.GlobalHelper;
import com.google.gson.Gson;
import com.v6.data.response.ConfigRes;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.temp.BaseApi;
import com.cyrozo.ixrodex.ui.main.VersionBean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConfigRemoteDataSource extends BaseApi {

    public Single<ConfigRes> getConfig(){
          // updateConfig comes before observeOn, so it runs before the result is switched to the
          // main thread and before any subscriber sees it.
          return   getApiServices().getAppConfig()
                  .doOnSuccess(it -> CXGlobalTools.INSTANCE.updateConfig(it))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ConfigRes> getTerms(){
        return getApiServices().getTerm("").map(ConfigRes::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Single<VersionBean> getVersion() {
        return getApiServices().getVersion("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Single<User> getProfile(User currentUser) {
        return getApiServices().getProfile(currentUser.getToken())
                .map( profile -> {
                    // The caller's User is changed in place and passed on; no new User is built at
                    // any step of this chain.
                    ObjectUtils.converSameObject(currentUser, profile);
                    return currentUser;
                })
                .flatMap(nextUser -> {
                    // The attendee lookup uses the token and user id of that same User and the
                    // meeting id from the inherited getMeetingId.
                    return Single.fromObservable(getApiServices()
                            .getAttendee(nextUser.getToken(), getMeetingId(), nextUser.getUserId()))
                            .map(response -> response.response().body())
                            .map(attendee -> {
                                nextUser.setAttendeeId(attendee.id);
                                // The attendee's id is kept as attendeeId first and then cleared,
                                // so coverSameField receives the attendee without its id.
                                attendee.id = "";
                                ObjectUtils.coverSameField(nextUser, attendee);
                                return nextUser;
                            });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess( e -> {
                    // A Gson round trip converts the User to a UserEntity by matching JSON field
                    // names; it runs on the main thread because it follows observeOn.
                    String userStr = new Gson().toJson(e);
                    UserEntity user = new Gson().fromJson(userStr, UserEntity.class);
                    GlobalHelper.INSTANCE.setUser(user);
                });
    }
}
