/*
 * Hosts the news feed list and a full-screen search popup with filter menus. onCreateView builds
 * the binding, the NewListVM and the popup. onViewCreated subscribes the view model, shows or
 * hides the community-post button, and listens for filter picks and preference updates, each of
 * which scrolls to the top and reloads the list. The popup's filter layout is chosen from
 * AppConfig as news filters, a single-select menu or a multi-select list. Each search path joins
 * the chosen ids with commas and ends in performSearch, which logs metrics and opens the search
 * results screen. Results from the post screen are handled here, and all other results are
 * forwarded to the feed adapter.
 */
package com.v6.ui.home.tab0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.ItemDecorator.StickyHeaderDecoration;

import com.ixrodex.AppConfig;
import com.ixrodex.CxMetrics;
import com.ixrodex.CxTrackingFirebase;
import com.ixrodex.basic.BasicConfiguration;
import com.melvetix.common.DeviceUtils;
import com.melvetix.common.base.BasicFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.v6.IxroDex;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.ui.home.DialogProvider;
import com.v6.ui.home.FilterMenuAdapter;
import com.v6.ui.home.MultiFilterAdapter;
import com.v6.ui.home.SearchFiltersAdapter;
import com.v6.ui.news.search.SearchResultActivity;
import com.v6.ui.profile.PreferVM;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6HomeP0Binding;
import com.cyrozo.ixrodex.databinding.V6LayoutPopupSearchBinding;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class FeedFragment extends BasicFragment {
    /**
     * Used for search arguments that the current filter mode does not fill.
     */
    private static String EMPTY_STR = "";
    /**
     * onActivityResult uses this request code to tell a finished post apart from results meant for
     * the feed adapter.
     */
    private static final int TO_POST_TO_COMMUNITY_ACTIVITY = 1256;

    /**
     * Built once in onCreateView and reused by every popupSearch call.
     */
    private PopupWindow popupWindow;

    private V6HomeP0Binding homeP0Binding;
    private NewListVM listVM;
    /**
     * Holds only the preference-update subscription, which onDestroy clears. The filter-event
     * subscriptions are disposed through AutoDispose instead.
     */
    private CompositeDisposable mDisposableManager = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Records a page view of the news contents each time the view is created.
        Metric.init().viewPage(Metric.P_NEWS_CONTENTS).commit();
        homeP0Binding = V6HomeP0Binding.inflate(inflater);
        listVM = new NewListVM(getContext());
        // The popup binds listVM to its layout, so it must be built after listVM exists.
        popupWindow = setupPopupWindow(homeP0Binding.getRoot());
        return homeP0Binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listVM.subscribe();
        homeP0Binding.setVm(listVM);
        homeP0Binding.include.getRoot().setOnClickListener(v -> listVM.onStickyContentsClick());

        // Guests never see the post button. Other users see it only when the current meeting
        // allows member posts.
        if (IxroDex.getApplication().isInGuestMode()) {
            homeP0Binding.sendToCommunity.setVisibility(View.GONE);
        } else {
            if (CXGlobalTools.INSTANCE.getCurrentMeeting().getIncludeMemberPosts()) {
                homeP0Binding.sendToCommunity.setVisibility(View.VISIBLE);
            } else {
                homeP0Binding.sendToCommunity.setVisibility(View.GONE);
            }
        }
        homeP0Binding.sendToCommunity.setOnClickListener(v -> {
                // Guest mode is read again at click time. Guests get a permission dialog instead
                // of the post screen.
                if (IxroDex.getApplication().isInGuestMode()) {
                    DialogProvider.getGuestModePermissionDialog(getActivity()).show();
                } else {
                    PostToCommunityActivity.Companion.toPostToCommunity(this, TO_POST_TO_COMMUNITY_ACTIVITY);
                }
        });

        // Picks from the single-select menu arrive here: the feed scrolls to the top and listVM
        // filters by the picked id. AutoDispose ends the subscription with the fragment's
        // lifecycle.
        getFilterNewsListEvent().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(d -> {
                    homeP0Binding.recylerView.smoothScrollToPosition(0);
                    listVM.onFiltersClickListener(d.id);
                });
        mDisposableManager.add(PreferVM.getUpdatePreferences().subscribe(result -> {
            // Only a true update reloads the feed, and a false one is ignored.
            if (result) {
                homeP0Binding.recylerView.smoothScrollToPosition(0);
                listVM.refresh();
            }
        }));
        setUpAdapter();
    }

    private void setUpAdapter() {
        V6NewsAdapter adapter = new V6NewsAdapter(getActivity());
        // The sticky header decoration reads headers from the same adapter the list shows.
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        homeP0Binding.recylerView.setLayoutManager(layoutManager);
        // Inserted at index 0, so it comes before any other decoration.
        homeP0Binding.recylerView.addItemDecoration(decoration, 0);
        homeP0Binding.recylerView.setIAdapter(adapter);
    }

    public static FeedFragment newInstance() {
        Bundle bundle = new Bundle();
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the preference subscription so that it does not outlive the fragment.
        mDisposableManager.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful post reloads the feed from the top, and a cancelled one does nothing. Any
        // other request code goes to the feed adapter if one is set.
        if (requestCode == TO_POST_TO_COMMUNITY_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                homeP0Binding.recylerView.smoothScrollToPosition(0);
                listVM.refresh();
            }
        } else {
            V6NewsAdapter iAdapter = (V6NewsAdapter) homeP0Binding.recylerView.getIAdapter();
            if (iAdapter != null) {
                iAdapter.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 更新点击的数据
     */
    private PublishSubject<NewTypeRes.Data> filterNewsListEvent = PublishSubject.create();

    /**
     * 返回更新数据的事件对象
     *
     * @return 观察者对象
     */
    public Observable<NewTypeRes.Data> getFilterNewsListEvent() {
        // hide returns an Observable that cannot be cast back to the subject, so only this
        // fragment can emit filter picks.
        return filterNewsListEvent.hide();
    }

    public void popupSearch(View view) {
        popOutShadow(popupWindow);
        // The popup sits below the action bar and status bar, at y equal to their summed heights.
        // For example, 56 plus 24 gives 80 pixels.
        popupWindow.showAtLocation(view.getRootView(), Gravity.START | Gravity.TOP, 0, DeviceUtils.INSTANCE.getActionBarHeight(view.getContext()) + DeviceUtils.INSTANCE.getStatusBarHeight());
        InputMethodManager imm = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, which opens it when it is hidden, so the
        // focused search field can take input.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void popOutShadow(PopupWindow popupWindow) {
        // Dims the whole activity window to 0.7 alpha while the popup is open. The dismiss
        // listener restores it to 1, and each call replaces the previous listener.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams l = getActivity().getWindow().getAttributes();
            l.alpha = 1f;
            getActivity().getWindow().setAttributes(l);
        });
    }

    private PopupWindow setupPopupWindow(View view) {
        // This tracking call fires when the popup is built, which happens once per onCreateView
        // rather than on every opening.
        CxMetrics.Companion.tracking(73);
        V6LayoutPopupSearchBinding popSearchBinding = V6LayoutPopupSearchBinding.inflate(getLayoutInflater(), null, false);
        popSearchBinding.setVm(listVM);
        PopupWindow popupWindow = new PopupWindow(popSearchBinding.getRoot());
        // 获取EditText焦点，键盘自动打开
        popSearchBinding.editSearch.setFocusable(true);
        popSearchBinding.editSearch.setFocusableInTouchMode(true);
        popSearchBinding.editSearch.requestFocus();
        // Tapping the search area gives focus back to the field.
        popSearchBinding.searchLayout.setOnClickListener(v -> {
            // 获取EditText焦点，键盘自动打开
            popSearchBinding.editSearch.setFocusable(true);
            popSearchBinding.editSearch.setFocusableInTouchMode(true);
            popSearchBinding.editSearch.requestFocus();
        });
        popSearchBinding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled, and returning true consumes it while
            // other actions fall through. Modes are checked in order: news filters first, then
            // multi-select, otherwise a plain text search with no filters.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicConfiguration.HomeContentFilter.NEWS_FILTERS) {
                    doNewsFilterSearch(popSearchBinding);
                } else if (AppConfig.INSTANCE.getIS_MULTI_SELECT_FILTER()) {
                    doMultiFilterSearch(popSearchBinding.editSearch.getText().toString(), (MultiFilterAdapter) popSearchBinding.filter.getAdapter());
                } else {
                    performSearch(popSearchBinding.editSearch.getText().toString(), EMPTY_STR, EMPTY_STR, EMPTY_STR);
                }
                return true;
            }
            return false;
        });

        // Builds the filter menu using the same mode order as the search action, so each search
        // path matches the menu it reads from.
        setupFilterMenu(popSearchBinding, popupWindow);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The top padding equals the action bar height, and a tap on this layout dismisses the
        // popup.
        popSearchBinding.layout.setPadding(0, DeviceUtils.INSTANCE.getActionBarHeight(view.getContext()), 0, 0);
        popSearchBinding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏窗口
                popupWindow.dismiss();
            }
        });

        // 窗口点击外边可消失
        popupWindow.setFocusable(true);
        //设置外部可点击
        popupWindow.setTouchable(true);
        // The popup is focusable so the search field can receive keyboard input, and touches
        // outside it dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        return popupWindow;
    }

    private void setupFilterMenu(V6LayoutPopupSearchBinding popSearchBinding, PopupWindow popupWindow) {
        if (AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicConfiguration.HomeContentFilter.NEWS_FILTERS) {
            setNewsFilterSearch(popSearchBinding);
        } else if (!AppConfig.INSTANCE.getIS_MULTI_SELECT_FILTER()) {
            setNormolFilter(popSearchBinding, popupWindow);
        } else {
            setMultiFilter(popSearchBinding, popupWindow);
        }
    }

    /**
     * In single-select mode the search button stays hidden and every search starts from a menu
     * pick or the keyboard.
     */
    private void setNormolFilter(V6LayoutPopupSearchBinding popSearchBinding, PopupWindow popupWindow) {
        FilterMenuAdapter adapter = new FilterMenuAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        popSearchBinding.filter.setLayoutManager(linearLayoutManager);
        popSearchBinding.filter.setAdapter(adapter);
        popSearchBinding.btnSearch.setVisibility(View.GONE);
        V6DividerItemDecoration itemDecoration = new V6DividerItemDecoration(getContext());
        itemDecoration.setDividerColor(R.color.v6_divider_line_1st);
        itemDecoration.setThickness(getResources().getDimensionPixelSize(R.dimen.divider_0_5dp));
        popSearchBinding.filter.addItemDecoration(itemDecoration);
        adapter.getMenuOnClickEvent().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(data -> {
            // The text is trimmed, so a blank-only query counts as empty. An empty query applies
            // the pick as a feed filter, clears the field and closes the popup. Otherwise the
            // search results screen opens with the picked id as the first filter argument.
            if (TextUtils.isEmpty(popSearchBinding.editSearch.getText().toString().trim())) {
                popSearchBinding.filter.smoothScrollToPosition(0);
                filterNewsListEvent.onNext(data);
                popSearchBinding.editSearch.setText(EMPTY_STR);
                popupWindow.dismiss();
            } else {
                performSearch(popSearchBinding.editSearch.getText().toString(), data.id, EMPTY_STR, EMPTY_STR);
            }
        }, Throwable::printStackTrace);
    }

    private void setMultiFilter(V6LayoutPopupSearchBinding popSearchBinding, PopupWindow popupWindow) {
        MultiFilterAdapter adapter = new MultiFilterAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        popSearchBinding.filter.setLayoutManager(linearLayoutManager);
        // The button is hidden but still gets a listener, so in this mode searches normally come
        // from the keyboard action.
        popSearchBinding.btnSearch.setVisibility(View.GONE);
        popSearchBinding.filter.setAdapter(adapter);
        popSearchBinding.btnSearch.setOnClickListener(v -> {
            doMultiFilterSearch(popSearchBinding.editSearch.getText().toString(), (MultiFilterAdapter) popSearchBinding.filter.getAdapter());
        });
    }

    private void doMultiFilterSearch(String content, MultiFilterAdapter adapter) {
        // The first two rows are skipped. Every later row contributes its left id when the left
        // side is selected and its right id when the right side is selected. For example, selected
        // left ids "a" and "b" give leftString "a,b".
        List<String> leftList = StreamSupport.stream(adapter.getData()).skip(2).filter(menuMulti -> menuMulti.left.localSelect).map(menuMulti -> menuMulti.left.id).collect(Collectors.toList());
        List<String> rightList = StreamSupport.stream(adapter.getData()).skip(2).filter(menuMulti -> menuMulti.right.localSelect).map(menuMulti -> menuMulti.right.id).collect(Collectors.toList());

        boolean isTypeFilter = AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicConfiguration.HomeContentFilter.FILTER_TYPE;
        String leftString = TextUtils.join(",", leftList);
        String rightString = EMPTY_STR;
        String filterItemId = EMPTY_STR;

        // In FILTER_TYPE mode the right ids go into the fourth argument and the third stays empty.
        // In other modes they go into the third argument.
        if (isTypeFilter) {
            filterItemId = TextUtils.join(",", rightList);
        } else {
            rightString = TextUtils.join(",", rightList);
        }
        performSearch(content, leftString, rightString, filterItemId);
    }

    private void setNewsFilterSearch(V6LayoutPopupSearchBinding popSearchBinding) {
        popSearchBinding.btnSearch.setVisibility(View.GONE);
        popSearchBinding.btnSearch.setOnClickListener(v -> {
            doNewsFilterSearch(popSearchBinding);
        });
    }

    private void doNewsFilterSearch(V6LayoutPopupSearchBinding popSearchBinding) {
        // Only SearchFiltersAdapter entries count, and the first item of each is skipped. Selected
        // ids from all adapters are merged in adapter order, so selecting nothing yields an empty
        // filter string.
        ArrayList adapters = popSearchBinding.filterN.getAdapters();
        List<String> list = new ArrayList<>();
        for (Object adapter : adapters) {
            if (adapter instanceof SearchFiltersAdapter) {
                List<String> filters = StreamSupport.stream(((SearchFiltersAdapter) adapter).getMData()).skip(1).filter(NewsFiltersVo.FiltersVo::getMLocalSelected).map(NewsFiltersVo.FiltersVo::getId).collect(Collectors.toList());
                if (filters != null) {
                    list.addAll(filters);
                }
            }
        }
        String filterStr = TextUtils.join(",", list);
        performSearch(popSearchBinding.editSearch.getText().toString(), EMPTY_STR, EMPTY_STR, filterStr);
    }

    private void performSearch(String query, String arg1, String arg2, String arg3) {
        // The third filter string is sent as the click metric's value.
        Metric.init().clickAction(Metric.C_NEWS_FILTER, arg3).commit();
        CxTrackingFirebase.INSTANCE.cxTracking("newsFeed_search")
                .name(query)
                .addition1("play")
                .addition2(arg1+","+arg2+","+arg3)
                .submit();
        // Opens the results screen with the same query and filter strings that were just logged.
        SearchResultActivity.toSearchResult(getContext(), query, arg1, arg2, arg3);
    }
}
