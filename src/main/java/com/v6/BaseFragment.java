package com.v6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the v6 pages that a {@link BaseActivity} (mostly a {@link BaseTitleActivity}) stacks:
 * each page has a title for the host's title bar and is told when it is shown and hidden.
 */
public abstract class BaseFragment<T extends BaseActivity> extends SupportFragment {

    private final List<Function0<Unit>> mVisibleActions = new ArrayList<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private View mView;

    /** Between onSupportVisible and onSupportInvisible. */
    private boolean mVisible = false;

    /**
     * Title the host shows while this page is on top.
     */
    public abstract String getTitle();

    /**
     * Called each time the page becomes visible to the user.
     */
    public abstract void onShow();

    /**
     * Called each time the page stops being visible to the user.
     */
    public abstract void onHidden();

    /**
     * Layout inflated when the page does not build its own view; 0 for none.
     */
    public int getLayout() {
        return 0;
    }

    /**
     * The host activity; the cast fails when the page is attached to another kind of activity.
     */
    @SuppressWarnings("unchecked")
    public T getBaseActivity() {
        return (T) getActivity();
    }

    /** Shows the host's loading dialog. */
    public void showLoading(boolean cancelable) {
        T activity = getBaseActivity();
        if (activity != null) activity.showLoading(cancelable);
    }

    /** Hides the host's loading dialog. */
    public void closeLoading() {
        T activity = getBaseActivity();
        if (activity != null) activity.closeLoading();
    }

    /** The page's view, from onViewCreated until onDestroyView. */
    public View getMView() {
        return mView;
    }

    /** A subscription disposed when the page is destroyed. */
    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
    }

    @Override
    public void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayout();
        if (layout != 0) {
            return inflater.inflate(layout, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs the action now when the page is visible, otherwise the next time it becomes visible.
     */
    public void runOnVisible(Function0<Unit> action) {
        if (mVisible) {
            action.invoke();
        } else {
            mVisibleActions.add(action);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mVisible = true;
        onShow();
        // Actions queued while hidden run once, in the order they were queued.
        List<Function0<Unit>> pending = new ArrayList<>(mVisibleActions);
        mVisibleActions.clear();
        for (Function0<Unit> action : pending) {
            action.invoke();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mVisible = false;
        onHidden();
    }

    @Override
    public void onDestroyView() {
        mVisibleActions.clear();
        mView = null;
        super.onDestroyView();
    }
}
