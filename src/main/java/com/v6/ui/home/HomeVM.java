/*
 * Keeps the home screen's saved-items count and avatar URL up to date. The count is first loaded
 * whole from the home data source. After that, each save or unsave event from the news feed moves
 * it by one. Every change is pushed to the current activity's navigation. The constructor
 * subscribes to user-update events. subscribe() then sets the avatar, starts listening for save
 * events and requests the server count. All subscriptions except the delete call are held through
 * addDisposable.
 */
package com.v6.ui.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixrodex.AppConfig;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.HomeDataSource;
import com.v6.ui.Setting.SettingFragment;
import com.v6.ui.TitleVM;
import com.v6.ui.home.tab0.NewsVm;
import com.v6.utils.CXGlobalTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class HomeVM extends TitleVM {

    /**
     * Receives every count update; setHomeActivity replaces it, so updates go to whichever
     * activity was set last.
     */
    private HomeActivity homeActivity;
    public int notificationTitleStatus = 400;
    /**
     * Shared by the event stream and the server reply. The reply replaces the whole value, so
     * events counted before it arrives are overwritten.
     */
    private int savedNewsCount = 0;
    private String savedNewsName = "Saved Items";
    private HomeDataSource homeDataSource;

    public HomeVM(HomeActivity context) {
        this.homeActivity = context;
        this.titleMode.set(0);
        this.backBtnVisible.set(true);
        this.homeDataSource = MeetingInjection.Companion.get().getHomeDataSource();
        onUpdateUserEvent();
    }

    @Override
    public void subscribe() {
        String avatarUrl = CXGlobalTools.INSTANCE.getCurrentUser().getImage();
        // The stored image path is turned into a full URL through AppConfig before the view sees
        // it.
        this.avatarUrl.set(AppConfig.INSTANCE.getImageUrl(avatarUrl));

        addDisposable(dueWithSaveEvent());

        applyUserInfoCount();
    }

    private Disposable dueWithSaveEvent() {
        // Each event moves the count by exactly one: with a count of 3, a save gives 4 and an
        // unsave gives 2. Nothing keeps the value at zero or above.
        return NewsVm.getSavedEvent().subscribe(vo -> {
            if (vo.isSaved){
                savedNewsCount++;
            }else {
                savedNewsCount--;
            }
            this.homeActivity.updateNavigationSavedItemCount(savedNewsCount);
        },throwable -> {
            throwable.printStackTrace();
        });
    }

    public void applyUserInfoCount() {
        addDisposable(this.homeDataSource.getUserInfoCount()
                .subscribe(jsonObject -> {

                    // Reads the "savedItems" field of the reply as an int and takes it as the new
                    // absolute count.
                    savedNewsCount = jsonObject.get("savedItems").getAsInt();
                    this.homeActivity.updateNavigationSavedItemCount(savedNewsCount);
                }, throwable -> {
                    throwable.printStackTrace();
                }));
    }


    /**
     * The view model outlives a device turn; the activity made again sets itself here, so the
     * count goes to it and the destroyed one is let go.
     */
    public void setHomeActivity(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    public void onFiltersClickListener(String id) {
    }


    /**
     * Every create call returns a new HomeVM bound to the given activity, whatever class is
     * requested. The unchecked cast relies on callers asking only for HomeVM.
     */
    public static ViewModelProvider.NewInstanceFactory factory(HomeActivity homeActivity) {
        return new ViewModelProvider.NewInstanceFactory(){

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new HomeVM(homeActivity);
            }
        };

    }

    public void deleteAllNotification() {
        // The result is ignored; only failures are printed.
        this.homeDataSource.delAllNotification().subscribe(b -> {
        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * Called once from the constructor. Results are moved to the main thread before the avatar
     * field is set.
     */
    public void onUpdateUserEvent() {
        addDisposable(SettingFragment.Companion.getUpdateUserEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> avatarUrl.set(user.getImage()), throwable -> throwable.printStackTrace()));
    }
}
