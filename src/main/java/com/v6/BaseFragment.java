/*
 * Builds each v6 page's view and turns the visibility callbacks of CBaseFragment into the page's
 * own onShow and onHidden. onCreateView inflates getLayout when it is non-zero and otherwise
 * defers to the parent. onViewCreated keeps the view for getMView, and onDestroyView drops it
 * again.
 */
package com.v6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.ui.CBaseFragment;

/**
 * Base of the v6 pages that a {@link BaseActivity} (mostly a {@link BaseTitleActivity}) stacks:
 * each page has a title for the host's title bar and is told when it is shown and hidden.
 */
public abstract class BaseFragment<T extends BaseActivity> extends CBaseFragment {

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private View mView;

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
        // T erases to BaseActivity, so this line fails only for a non-BaseActivity host; a wrong
        // subclass fails later, at the caller's implicit cast.
        return (T) getActivity();
    }

    /** The page's view, from onViewCreated until onDestroyView. */
    public View getMView() {
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayout();
        // With 0 the parent decides what view, if any, the page gets.
        if (layout != 0) {
            // Passing false leaves attaching to the fragment manager, which adds the view to the
            // container itself.
            return inflater.inflate(layout, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs after the parent's bookkeeping, so the page sees a settled state.
        onShow();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        onHidden();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so getMView returns null while the view is torn down and the page
        // holds no destroyed view.
        mView = null;
        super.onDestroyView();
    }
}
