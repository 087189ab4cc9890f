/*
 * Holds the state behind the notification screen: the checked tab, the adapter currently shown and
 * loading flags the layout can observe. It builds one NotificationAdapter for notifications and
 * two SurveyAdapters for surveys and polls. It swaps these into obfNotifiAdapter as each tab's
 * data arrives from NotificationRepository. Tab changes come through onCheckedChanged and
 * refreshes through onRefreshList; both end in changeTab, which starts the checked tab's load and
 * updates the HomeActivity title mode. Subscriptions are registered with addDisposable from
 * BaseViewModel.
 */
package com.v6.ui.home.tab4;

import android.app.Activity;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.notification.NotificationRepository;
import com.v6.ui.home.HomeActivity;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationVm extends BaseViewModel {
    /**
     * Id of the checked tab button. It starts on the notifications tab and is left unchanged while
     * a load is running.
     */
    private int checkedId = R.id.tab_notify;

    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    public final ObservableBoolean dataLoading = new ObservableBoolean();
    private List<Notication> currentNotificationList = new ArrayList<>();

    /**
     * Held weakly so this view model does not keep the activity alive; get may return null by the
     * time changeTab reads it.
     */
    private final WeakReference<Activity> activity;

    /**
     * The adapter the list shows. NotificationFragment watches this field to attach or detach its
     * swipe helper.
     */
    public final ObservableField<RecyclerView.Adapter> obfNotifiAdapter = new ObservableField<>();

    private final NotificationRepository repository;

    private NotificationAdapter adapter0;
    private SurveyAdapter adapter1;
    private SurveyAdapter adapter2;

    public NotificationVm(Activity activity) {
        this.activity = new WeakReference<>(activity);
        this.repository = MeetingInjection.Companion.get().getNotificationRepository();
        // The lambda reads the onLoading field at call time, so a callback set later through
        // setOnLoading still takes effect, and a null field just drops the event.
        adapter0 = new NotificationAdapter(repository, aBoolean -> {
            if (onLoading != null) {
                onLoading.onLoading(aBoolean);
            }
        });
        adapter1 = new SurveyAdapter(repository);
        adapter2 = new SurveyAdapter(repository);
        obfNotifiAdapter.set(adapter0);
    }

    private OnLoading onLoading;

    public void setOnLoading(OnLoading onLoading) {
        this.onLoading = onLoading;
    }

    @Override
    public void subscribe() {
        // Loads the first notification page into the notification adapter. The survey fetch has an
        // empty consumer, so its results are not shown here. A remove-all action from HomeActivity
        // clears the notifications.
        addDisposable(repository.getList(0, false)
                .subscribe(list -> {
                    obfNotifiAdapter.set(adapter0);
                    adapter0.setData(list);
                }, throwable -> throwable.printStackTrace()));
        addDisposable(repository.getSurveys(0, false)
                .subscribe(list -> {
                }, throwable -> throwable.printStackTrace()));
        addDisposable(HomeActivity.getRemoveAllAction()
                .subscribe(aBoolean -> removeAllNotification(), throwable -> throwable.printStackTrace()));
    }

    /**
     * The force flag goes to the repository, and dataLoading is set to its negation. For example,
     * changeTab(false) sets dataLoading true until the stream terminates, which blocks
     * onCheckedChanged, while a forced load leaves it false.
     */
    private Disposable applyNotificationList(int id, boolean force) {
        return repository.getList(id, force)
                .doOnSubscribe(disposable -> dataLoading.set(!force))
                .doOnSubscribe(disposable -> currentNotificationList.clear())
                .doOnTerminate(() -> dataLoading.set(false))
                .doOnNext(list -> currentNotificationList.addAll(list))
                .subscribe(list -> {
                    obfNotifiAdapter.set(adapter0);
                    adapter0.setData(list);
                }, throwable -> throwable.printStackTrace());
    }

    private Disposable applySurveyList(int id, boolean force) {
        return repository.getSurveys(id, force)
                .doOnSubscribe(disposable -> {
                    dataLoading.set(!force);
                })
                .doOnTerminate(() -> dataLoading.set(false))
                .subscribe(list -> {
                    // Sorted ascending by local update time before display, so the
                    // earliest-updated survey comes first.
                    Collections.sort(list, (notication, notication2) -> notication.getLocal_update_time().compareTo(notication2.getLocal_update_time()));
                    obfNotifiAdapter.set(adapter1);
                    adapter1.setData(list);
                }, throwable -> throwable.printStackTrace());
    }

    private Disposable applyPollList(int id, boolean force) {
        return repository.getList(id, force)
                .doOnSubscribe(disposable -> {
                    dataLoading.set(!force);
                })
                .doOnTerminate(() -> dataLoading.set(false))
                .flatMap(notications -> Observable.fromIterable(notications))
                .filter(notication -> "p_notifications_polls".equals(notication.getLinkType()))
                .toList()
                .subscribe(list -> {
                    obfNotifiAdapter.set(adapter2);
                    adapter2.setData(list);
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Hides the load-more footer and reloads the current tab without forcing.
     */
    public void onRefreshList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        changeTab(false);
    }

    private void changeTab(boolean resetCache) {
        switch (checkedId) {
            case R.id.tab_notify:
                addDisposable(applyNotificationList(0, resetCache));
                break;
            case R.id.tab_surveys:
                addDisposable(applySurveyList(0, resetCache));
                break;
            case R.id.tab_polls:
                addDisposable(applyPollList(0, resetCache));
                break;
        }
        // The load has already started, so when the activity is gone or is not a HomeActivity only
        // the title update is skipped.
        Activity host = activity.get();
        if (!(host instanceof HomeActivity)) {
            return;
        }
        HomeActivity homeActivity = (HomeActivity) host;
        switch (checkedId) {
            case R.id.tab_notify:
                // Each tab writes the same value to titleMode and notificationTitleStatus: 400,
                // 401 or 402 for notifications, surveys or polls.
                homeActivity.getHomeVM().titleMode.set(400);
                homeActivity.getHomeVM().notificationTitleStatus = 400;
                break;
            case R.id.tab_surveys:
                homeActivity.getHomeVM().titleMode.set(401);
                homeActivity.getHomeVM().notificationTitleStatus = 401;
                break;
            case R.id.tab_polls:
                homeActivity.getHomeVM().titleMode.set(402);
                homeActivity.getHomeVM().notificationTitleStatus = 402;
                break;
        }
    }

    public void onCheckedChanged(RadioGroup view, int checkedId) {
        // While a load runs, the radio group is put back on the previous tab and no new load
        // starts. For example, tapping polls during a notification load re-checks the
        // notifications button.
        if (dataLoading.get()) {
            view.check(this.checkedId);
        } else {
            this.checkedId = checkedId;
            changeTab(false);
        }
    }

    /**
     * Removes from the notification adapter whatever tab is shown, then deletes the item from the
     * repository by id.
     */
    public void onItemRemove(int position) {
        if (position < 0)
            return;
        Notication notication = adapter0.getItem(position);
        adapter0.remove(position);
        if (notication != null) {
            repository.remove(notication.getId());
        }
    }

    /**
     * Records a metric with the meeting id from MainActivity, then empties the notification
     * adapter and the repository.
     */
    public void removeAllNotification() {
        Metric.init().clickAction(Metric.C_NOTIFICATION_DELETE, MainActivity.getMeetingId()).commit();
        adapter0.removeAll();
        repository.removeAll();
    }

    interface OnLoading {
        void onLoading(Boolean status);
    }

    /**
     * Ignores modelClass and always builds a NotificationVm for the given activity.
     */
    public static ViewModelProvider.NewInstanceFactory factory(Activity Activity) {
        return new ViewModelProvider.NewInstanceFactory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new NotificationVm(Activity);
            }
        };
    }
}
