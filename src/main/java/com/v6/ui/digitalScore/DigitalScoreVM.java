/*
 * Holds the questionnaire state: the question list, the region list, the selected region id and
 * the current user object. subscribe zips the question and region requests and stores both once
 * both succeed. A callback registered in the constructor keeps the user's region fields in step
 * with the selected region id. sendDigitalAnswers turns the selected answers into
 * questionId/answerId JSON objects, checks the region, posts them, and on success stores the user
 * globally. onLoading is true while a request is in flight.
 */
package com.v6.ui.digitalScore;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.entity.DigitalQuestionEntity;
import com.v6.data.entity.RegionVo;
import com.v6.data.source.DigitalApi;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class DigitalScoreVM extends BaseViewModel {

    public interface CallBack{
        void onSucceeded(String result);

        void onError(String errorMessage);
    }

    DigitalApi mDigitalApi;
    public ObservableField<List<DigitalQuestionEntity>> mEntities = new ObservableField<>();
    public ObservableField<RegionVo> mRegions = new ObservableField<>();
    public ObservableField<String> mSelectedRegionId = new ObservableField<>();
    /**
     * The object returned by getCurrentUser, edited in place when the region changes.
     */
    public ObservableField<User> mUser = new ObservableField<>();

    public ObservableField<Boolean> onLoading = new ObservableField<>(false);

    public DigitalScoreVM(Context context){
        User user = OldIxroDex.getApplication().getCurrentUser();
        mUser.set(user);
        mDigitalApi  = MeetingInjection.Companion.get().getDigitalApi();

        // Registered before the first set below, so that set also runs it. Each change writes the
        // id into the user and, if regions are loaded, the matching region's name; with no match
        // the name stays as it was. notifyChange is needed because the user keeps the same
        // reference.
        mSelectedRegionId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                User u = mUser.get();
                u.setRegionId(mSelectedRegionId.get());
                if (mRegions.get() != null)
                    for (RegionVo.DataVo item : mRegions.get().getData()){
                        if (item.getId().equals(mSelectedRegionId.get())){
                            u.setRegion(item.getName());
                        }
                    }
                mUser.notifyChange();
            }
        });
        // Seeds the selection with the user's saved region while regions are not yet loaded, so
        // only the id is written. If the saved id equals the field's current value, for example
        // both null, set does not notify.
        mSelectedRegionId.set(user.getRegionId());
    }


    /**
     * Stops at the first question with no selected answer and sends nothing. Example: with three
     * questions where the second has none, the result is one onError call and no request.
     */
    public void sendDigitalAnswers(CallBack callBack){
        ArrayList<JSONObject> answers = new ArrayList<>();

        // Reports an error if questions have not loaded yet, since mEntities is then null.
        if (mEntities.get() == null){
            // Guards the loop below, which would otherwise read a null list.
            callBack.onError("Questions have not loaded yet");
            return;
        }
        for (DigitalQuestionEntity item : mEntities.get()){
            String questionId = item.getId();
            String answerId = "";

            // When several beans are selected, the last one in list order wins.
            for (DigitalQuestionEntity.AnswersBean bean : item.getAnswers()){
                if (bean.isSelected())
                    answerId = bean.getId();
            }

            if (TextUtils.isEmpty(answerId)){
                callBack.onError("Please select the answer");
                return;
            }

            JSONObject content = new JSONObject();
            try {
                content.put("questionId",questionId);
                content.put("answerId",answerId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            answers.add(content);
        }

        // The region check runs only after every question has an answer, and a failed check
        // reports through onError without sending.
        boolean isIllegal = mRegions.get() == null;

        if (mRegions.get() != null){
            for (RegionVo.DataVo regionVo : mRegions.get().getData())
                if (regionVo.getId().equals(mSelectedRegionId.get()))
                    isIllegal = true;
        }

        if (!isIllegal){
            callBack.onError("Please select the regions");
            return;
        }

        // The selected region id is sent with the answers, and doOnTerminate clears onLoading on
        // both success and error.
        addDisposable(mDigitalApi.sendDigitalAnswers(mSelectedRegionId.get(), answers)
                .doOnSubscribe(disposable -> onLoading.set(true))
                .doOnTerminate(() -> onLoading.set(false)).subscribe(result -> {
            callBack.onSucceeded("Succeeded");
            // Stores the user, including any region changed on this screen, as the global current
            // user only after the server accepts the answers.
            if (mUser.get() != null)
                CXGlobalTools.INSTANCE.setCurrentUser(mUser.get());
        },throwable -> {
            throwable.printStackTrace();
            callBack.onError(throwable.getMessage());
        }));
    }

    private io.reactivex.Observable<List<DigitalQuestionEntity>> getDigitalQuestions(){
        return mDigitalApi.getDigitalQuestions();
    }

    private io.reactivex.Observable<RegionVo> newsRegions(){
        return mDigitalApi.newsRegions();
    }

    /**
     * Each failure resubscribes both requests after one second, with no attempt limit, so
     * onLoading stays true across retries and request failures do not reach the error callback
     * below.
     */
    @Override
    public void subscribe() {
        addDisposable(io.reactivex.Observable.zip(getDigitalQuestions(), newsRegions(), new BiFunction<List<DigitalQuestionEntity>, RegionVo, Pair<List<DigitalQuestionEntity>, RegionVo>>() {
            @Override
            public Pair<List<DigitalQuestionEntity>, RegionVo> apply(List<DigitalQuestionEntity> digitalQuestionEntities, RegionVo regionVo) throws Exception {
                return new Pair<>(digitalQuestionEntities,regionVo);
            }
        })
                .doOnSubscribe(disposable -> onLoading.set(true))
                .doOnComplete(() -> onLoading.set(false))
                .retryWhen(observable -> observable.flatMap(throwable -> io.reactivex.Observable.timer(1,TimeUnit.SECONDS)))
                .subscribe(result -> {
                    mEntities.set(result.first);
                    mRegions.set(result.second);
                }, error -> {
                    error.printStackTrace();
                }));
    }
}
