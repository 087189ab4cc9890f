/*
 * Loads an attendee's profile and score result together and exposes them through observable fields
 * for data binding. getResultData zips the two requests, so the fields update only after both have
 * answered. A failed round is retried once after one second, and the outcome is reported through
 * CallBack. The target id is fixed in the constructor, falling back to the current user's id when
 * none is given.
 */
package com.v6.ui.digitalScore;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.entity.DigitalResultVo;
import com.v6.data.source.DigitalApi;
import com.v6.data.source.attendee.AttendeeRepository;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DigitalResultVM extends BaseViewModel {

    public interface CallBack{
        void onSucceeded(String result);

        void onError(String errorMessage);
    }

    private User mCurrentUser;
    DigitalApi mDigitalApi = MeetingInjection.Companion.get().getDigitalApi();
    AttendeeRepository mAttendeesApi = MeetingInjection.Companion.get().getAttendeeRepository();
    private Context mContext;

    public ObservableField<AttendeeItemVo> mAttendee = new ObservableField<>();
    /**
     * Set from the same zipped response as mAttendee, and mLearnMoreLink is derived from it.
     */
    public ObservableField<List<DigitalResultVo>> mResultVos = new ObservableField<>();
    private String mTargetAttendeeId;
    public ObservableField<Boolean> onLoading = new ObservableField<>(false);
    public ObservableField<String> mLearnMoreLink = new ObservableField<>();

    public DigitalResultVM(Context context,@Nullable String targetAttendeeId){
        this.mContext = context;
        mCurrentUser = OldIxroDex.getApplication().getCurrentUser();

        // An empty or null id means the screen shows the signed-in user's own result.
        mTargetAttendeeId = TextUtils.isEmpty(targetAttendeeId) ? mCurrentUser.getUserId() : targetAttendeeId;

    }
    public void getResultData(CallBack callBack){
        // zip pairs the attendee with the result list; if either request fails, no pair is
        // produced and the error passes through retryWhen.
        addDisposable(Observable.zip(mAttendeesApi.getAttendee(mTargetAttendeeId), mDigitalApi.getDigitalResult(mTargetAttendeeId), new BiFunction<AttendeeItemVo, List<DigitalResultVo>, Pair<AttendeeItemVo,List<DigitalResultVo>>>() {
            @Override
            public Pair<AttendeeItemVo, List<DigitalResultVo>> apply(AttendeeItemVo attendeeItemVo, List<DigitalResultVo> digitalResultVos) throws Exception {
                return new Pair(attendeeItemVo,digitalResultVos);
            }
        })
                .doOnSubscribe(disposable -> onLoading.set(true))
                .doOnComplete(()-> onLoading.set(false))
                .retryWhen(this::onGetResultRetry)
                .doOnError(throwable -> onLoading.set(false))
                .subscribe(result -> {
                    mAttendee.set(result.first);
                    mResultVos.set(result.second);
                    // Example: a result list of three items takes the link from item 0, while an
                    // empty or null list clears the link and hides the activity's learn-more
                    // button.
                    if (result.second != null && result.second.size() > 0)
                        mLearnMoreLink.set(result.second.get(0).getLearnMoreUrl());
                    else
                        mLearnMoreLink.set(null);
                    // set() skips a notification when the same reference is stored again, so this
                    // forces bindings on the attendee to refresh.
                    mAttendee.notifyChange();

                    callBack.onSucceeded("onSucceeded");
                }, error -> {
                    error.printStackTrace();
                    callBack.onError(error.getMessage());
                }));
    }

    /**
     * Numbers each failure from 1 to 3 via zipWith. Failure 1 waits one second and resubscribes
     * both requests. Failure 2 emits an error carrying the network_error string, which ends the
     * stream, clears onLoading in doOnError and reaches the subscribe error handler. So a round
     * runs at most twice.
     */
    private Observable<Long> onGetResultRetry(Observable<Throwable> throwableObservable) {
        return throwableObservable
                .zipWith(Observable.range(1, 3), (throwable, attempts) -> attempts)
                .flatMap(attempts -> {
                    if (attempts < 2) {
                        return Observable.timer(1, TimeUnit.SECONDS);
                    } else {
                     return Observable.create(e -> e.onError(new Exception(mContext.getString(R.string.network_error))));
                    }
                });
    }
    public User getCurrentUser(){
        return mCurrentUser;
    }
}
