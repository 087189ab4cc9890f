/*
 * Holds the profile and news-preference state that the profile screens bind to, and sends
 * preference edits to the server. The constructor takes the application's current user,
 * URL-decodes its bio and publishes it through the user field. loadProfileFromAttendeeApi then
 * refreshes that same User object from the attendee endpoint and hands it to the global holder.
 * applyPrefer fetches the available preference options into preferRes, which updatePrefer reads to
 * fill in regions when the region step is skipped, so that fetch has to finish first. A successful
 * save emits on a static subject that other screens observe through getUpdatePreferences, then
 * finishes the host activity.
 */
package com.v6.ui.profile;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import pellara.widget.utils.ObjectUtils;

import com.ixrodex.AppConfig;
import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.IxroDex;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.PreferRes;
import com.v6.data.source.NewsApi;
import com.v6.data.source.user.UserDataSource;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PreferVM extends BaseViewModel {
    /**
     * Static, so one stream is shared by every PreferVM instance and outlives any single screen; a
     * PublishSubject delivers only to observers subscribed at the moment of emission.
     */
    private static final PublishSubject<Boolean> updatePreferences;

    static {
        updatePreferences = PublishSubject.create();
    }

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Integer> titleMode = new ObservableField<>();
    public final ObservableField<Boolean> backBtnVisible = new ObservableField<>();
    public final ObservableField<PreferRes> preferRes = new ObservableField<>();
    public final ObservableField<User> user = new ObservableField<>();
    public final ObservableField<Boolean> isLoading = new ObservableField<>();
    public NewsApi mApi;
    UserDataSource repository = new UserDataSource();
    private BaseActivity activity;
    /**
     * The constructor and loadProfileFromAttendeeApi both change this one User instance in place,
     * and it is the value held by user, so their changes reach the binding.
     */
    private User currentUser;

    public PreferVM(BaseActivity activity) {
        this.activity = activity;
        mApi = MeetingInjection.Companion.get().getNewsApi();
        currentUser = IxroDex.getApplication().getCurrentUser();

        try {
            // A null bio becomes an empty string so the decoder has input. For example "a%20b"
            // decodes to "a b" and "+" becomes a space. A malformed escape throws, is printed, and
            // leaves the bio as it was.
            if (currentUser.getBio() == null) {
                currentUser.setBio("");
            }
            currentUser.setBio(URLDecoder.decode(currentUser.getBio(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        user.set(currentUser);
    }

    public void initPagerInfo() {
        title.set("My Profile");
        titleMode.set(1);
        backBtnVisible.set(false);
        loadProfileFromAttendeeApi();
        isLoading.set(false);
    }

    @Override
    public void subscribe() {
    }

    public void loadProfileFromAttendeeApi() {
        // The loading dialog opens on subscribe and closes on either completion or error. An error
        // shows a toast and is then printed by the error consumer. A null response leaves the user
        // unchanged.
        addDisposable(repository.getAttendee(currentUser.getUserId())
                .doOnSubscribe(disposable -> {
                    activity.showLoading(false);
                })
                .doOnTerminate(() -> {
                    activity.closeLoading();
                })
                .doOnError(e -> {
                    activity.toast("It appears you are experiencing network connectivity issues.  Please check your internet connection and try again.");
                })
                .subscribe(vo -> {
                    if (vo == null) {
                        return;
                    }

                    // After the same-named fields are merged, these two values are set by hand
                    // because the response names them differently from the User setters.
                    ObjectUtils.coverSameField(currentUser, vo);

                    currentUser.setSocialMappingToggle(vo.isSocialMapping);
                    currentUser.setUseremail(vo.email);

                    try {
                        // The merged bio is decoded again, as in the constructor, so the bound
                        // value is decoded text.
                        currentUser.setBio(URLDecoder.decode(currentUser.getBio(), "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    CXGlobalTools.INSTANCE.setCurrentUser(currentUser);
                    // notifyChange is needed because set is given the same instance it already
                    // holds, and ObservableField only notifies on set when the reference changes.
                    user.set(currentUser);
                    user.notifyChange();
                }, e -> e.printStackTrace()));

    }

    public static Observable<Boolean> getUpdatePreferences() {
        // hide() lets callers subscribe but not emit.
        return updatePreferences.hide();
    }

    public void applyPrefer(boolean refresh) {
        // isLoading is cleared only on success. On failure the flag stays set and an error dialog
        // is shown.
        isLoading.set(true);
        addDisposable(mApi.getPrefer(currentUser.getToken())
                .subscribe(res -> {
                    preferRes.set(res);
                    isLoading.set(false);
                }, e -> {
                    DialogUtil.showOKDialog(activity, "Error", "It appears you are experiencing network connectivity issues.  Please check your internet connection and try again.", null);
                }));
    }

    public void updatePrefer(List<String> preferTypes, List<String> preferRegions, List<String> preferTopics, boolean isPush) {
        // Checks run in order: regions (only when regions are not skipped), then the region fill,
        // then content types, then the user id. Any failed check shows a dialog and sends no
        // request. For example, with skipping off and an empty region list, the user only sees
        // "Need to select at least one region!".
        if (!AppConfig.INSTANCE.getIS_USE_SKIP_REGION() && (preferRegions == null || preferRegions.size() == 0)) {
            DialogUtil.showOKDialog(activity, "Error", "Need to select at least one region!", null);
            return;
        }

        if (AppConfig.INSTANCE.getIS_USE_SKIP_REGION()) {
            if (preferRegions == null) {
                preferRegions = new ArrayList<>();
            }

            // When regions are skipped, any list from the caller is cleared in place and refilled
            // with every region id in preferRes. If preferRes has not loaded yet, an empty list is
            // sent.
            preferRegions.clear();

            if (preferRes.get() != null) {
                //Select All Regions
                for (PreferRes.Data.Regions region : preferRes.get().getData().getRegions()) {
                    preferRegions.add(region.getId());
                }
            }
        }

        if (preferTypes == null || preferTypes.size() == 0) {
            DialogUtil.showOKDialog(activity, "Error", "Need to select at least one content type!", null);
            return;
        }

        try {
            String userId = currentUser.getUserId();
            if (TextUtils.isEmpty(userId)) {
                DialogUtil.showOKDialog(activity, "Error", "Account exceptions exist, please re-login!", null);
                return;
            }
            // A true result shows a toast, emits on the shared subject, then finishes the
            // activity. A false result or a request error shows a dialog and keeps the screen
            // open.
            addDisposable(mApi.updatePrefer(userId, preferTypes, preferRegions, preferTopics, isPush)
                    .subscribe(b -> {
                        if (b) {
                            activity.toast("Update Success!");
                            updatePreferences.onNext(true);
                            activity.finish();
                        } else {
                            DialogUtil.showOKDialog(activity, "Error", "Update Error!", null);
                        }
                    }, e -> DialogUtil.showOKDialog(activity, "Error", "It appears you are experiencing network connectivity issues.  Please check your internet connection and try again.", null)));
        } catch (JSONException e) {
            DialogUtil.showOKDialog(activity, "Error", "App Error", null);
            e.printStackTrace();
        }
    }
}
