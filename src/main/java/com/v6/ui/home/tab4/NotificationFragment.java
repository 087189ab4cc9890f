/*
 * Hosts the notification screen, with three tabs (notifications, surveys, polls) over one
 * RecyclerView whose adapter comes from NotificationVm. The view model is created in onCreate,
 * subscribed in onCreateView and unsubscribed in onDestroy, and its loading callback drives the
 * fragment's loading indicator. onViewCreated sets up the list and binds the view model. It
 * attaches a swipe helper only while the notification adapter is shown and checks the starting tab
 * from the arguments. Later tab changes arrive as events from HomeActivity or through the static
 * notifyPageSelected.
 */
package com.v6.ui.home.tab4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.common.base.BasicFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.v6.ui.home.HomeActivity;
import com.v6.utils.UiUtils;
import com.v6.widget.DelMenuRecycler.ItemSlideHelper;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6HomeNotifcationBinding;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import io.reactivex.subjects.PublishSubject;

public class NotificationFragment extends BasicFragment {
    /**
     * Static, so it is shared by all instances: every live fragment's subscription from
     * onViewCreated receives each index posted through notifyPageSelected.
     */
    private static PublishSubject<Integer> onNotificationPageSelectedEvent = PublishSubject.create();
    private static String NOTIFICATION_SELECTED_INDEX = "NOTIFICATION_SELECTED_INDEX";

    /**
     * Index 0, 1 or 2 checks the notifications, surveys or polls tab; any other value falls
     * through the switch and changes nothing.
     */
    public static void notifyPageSelected(int index) {
        onNotificationPageSelectedEvent.onNext(index);
    }


    private V6HomeNotifcationBinding v6HomeNotifcationBinding;
    NotificationVm notificationVm;

    public NotificationFragment() {
    }

    /**
     * The index is stored in the arguments and read back in onViewCreated to check the starting
     * tab.
     */
    public static NotificationFragment newInstance(int index) {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        args.putInt(NOTIFICATION_SELECTED_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Metric.init().viewPage(Metric.P_PREFERENCES_EDIT).commit();
        // The factory passes the hosting activity into NotificationVm. ViewModelProviders keeps
        // one instance per fragment scope, so the factory only runs when no instance exists yet.
        notificationVm = ViewModelProviders.of(this, NotificationVm.factory(getActivity())).get(NotificationVm.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v6HomeNotifcationBinding = V6HomeNotifcationBinding.inflate(inflater, container, false);
        // Starts the view model's repository subscriptions; onDestroy releases them through
        // unSubscribe.
        notificationVm.subscribe();
        v6HomeNotifcationBinding.tabNotify.setText(UiUtils.INSTANCE.shouldCapitalTitle(v6HomeNotifcationBinding.tabNotify.getText()));
        v6HomeNotifcationBinding.tabSurveys.setText(UiUtils.INSTANCE.shouldCapitalTitle(v6HomeNotifcationBinding.tabSurveys.getText()));
        v6HomeNotifcationBinding.tabPolls.setText(UiUtils.INSTANCE.shouldCapitalTitle(v6HomeNotifcationBinding.tabPolls.getText()));
        // NotificationVm forwards NotificationAdapter's read-request events here: true shows the
        // loading indicator and false closes it.
        notificationVm.setOnLoading(aBoolean -> {
            if (aBoolean) {
                showLoading(false);
            } else {
                closeLoading();
            }
        });
        return v6HomeNotifcationBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notificationVm != null) {
            notificationVm.unSubscribe();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        v6HomeNotifcationBinding.iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        V6DividerItemDecoration decoration = new V6DividerItemDecoration(getContext());
        decoration.setSkipAfter(2);
        decoration.setSkipBefore(2);
        decoration.setDividerColor(com.cyrozo.ixrodex.R.color.v6_divider_line_1st);
        decoration.setThickness(2);
        v6HomeNotifcationBinding.iRecyclerView.addItemDecoration(decoration);
        // Hands the view model to the layout binding, which can then read its observable fields
        // such as the adapter.
        v6HomeNotifcationBinding.setVm(notificationVm);

        // Swipe helper for rows. The callback tells it how far a row may slide and how to find the
        // holder and the view under a touch point.
        final ItemSlideHelper slideHelper = new ItemSlideHelper(getContext(), new ItemSlideHelper.Callback() {
            @Override
            public int getHorizontalRange(RecyclerView.ViewHolder viewHolder) {
                // The slide range is the declared width of the second child of a two-child
                // LinearLayout row. For example, a second child of width 200 px gives a range of
                // 200. Any other row shape returns 0.
                if (viewHolder.itemView instanceof LinearLayout) {
                    ViewGroup group = ((ViewGroup) (viewHolder.itemView));
                    if (group.getChildCount() == 2) {
                        int width = group.getChildAt(1).getLayoutParams().width;
                        return width;
                    }
                }
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder getChildViewHolder(View childView) {
                return v6HomeNotifcationBinding.iRecyclerView.getChildViewHolder(childView);
            }

            @Override
            public View findTargetView(float x, float y) {
                return v6HomeNotifcationBinding.iRecyclerView.findChildViewUnder(x, y);
            }

            @Override
            public boolean canRemove(View childView) {
                return true;
            }
        });
        // NotificationVm sets its NotificationAdapter in its constructor, so the helper is
        // normally attached from the start.
        if (notificationVm.obfNotifiAdapter.get() instanceof NotificationAdapter) {
            v6HomeNotifcationBinding.iRecyclerView.addOnItemTouchListener(slideHelper);
        }
        // Keeps the helper in step with later adapter swaps: it stays for NotificationAdapter and
        // is taken off for the survey and poll adapters.
        notificationVm.obfNotifiAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (notificationVm.obfNotifiAdapter.get() instanceof NotificationAdapter) {
                    // Removing first keeps the listener registered once, because the callback
                    // runs on each adapter set, even when the adapter is unchanged.
                    v6HomeNotifcationBinding.iRecyclerView.removeOnItemTouchListener(slideHelper);
                    v6HomeNotifcationBinding.iRecyclerView.addOnItemTouchListener(slideHelper);
                } else {
                    v6HomeNotifcationBinding.iRecyclerView.removeOnItemTouchListener(slideHelper);
                }
            }
        });
        // Without arguments, for example when the no-argument constructor is used directly, no tab
        // is checked here.
        if (getArguments() != null) {
            int pageIndex = getArguments().getInt(NOTIFICATION_SELECTED_INDEX);
            // Uses the same 0, 1, 2 tab mapping as the two event subscriptions below; an index
            // outside that range leaves the tabs as they are.
            switch (pageIndex) {
                case 0:
                    v6HomeNotifcationBinding.tabNotify.setChecked(true);
                    break;
                case 1:
                    v6HomeNotifcationBinding.tabSurveys.setChecked(true);
                    break;
                case 2:
                    v6HomeNotifcationBinding.tabPolls.setChecked(true);
                    break;
            }
        }

        // AutoDispose ties the subscription to the fragment's lifecycle, disposing it at the end
        // event that matches the current state rather than letting it outlive the fragment.
        HomeActivity.getNotificationPageSelectedEvent()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(pageIndex -> {
                    switch (pageIndex) {
                        case 0:
                            v6HomeNotifcationBinding.tabNotify.setChecked(true);
                            break;
                        case 1:
                            v6HomeNotifcationBinding.tabSurveys.setChecked(true);
                            break;
                        case 2:
                            v6HomeNotifcationBinding.tabPolls.setChecked(true);
                            break;
                    }
                });

        // Same tab mapping for indexes pushed through notifyPageSelected, also disposed with the
        // fragment's lifecycle.
        onNotificationPageSelectedEvent.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(pageIndex -> {
                    switch (pageIndex) {
                        case 0:
                            v6HomeNotifcationBinding.tabNotify.setChecked(true);
                            break;
                        case 1:
                            v6HomeNotifcationBinding.tabSurveys.setChecked(true);
                            break;
                        case 2:
                            v6HomeNotifcationBinding.tabPolls.setChecked(true);
                            break;
                    }
                });
    }
}
