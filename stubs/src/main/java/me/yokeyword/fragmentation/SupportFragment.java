// Stands in for Fragmentation's SupportFragment (me.yokeyword:fragmentation, not served): a fragment of the stack
// (start, startForResult, pop, popTo, child root) with visibility callbacks (onSupportVisible/onSupportInvisible as
// resume (the first one posted), hide and parent visibility change), fragment results, and the animator restored from
// saved state.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    static final String KEY_ANIMATOR = "fragmentation_state_save_animator";
    static final int ANIM_ENTER = FragmentAnimator.ENTER;
    static final int ANIM_EXIT = FragmentAnimator.EXIT;
    static final int ANIM_POP_ENTER = FragmentAnimator.POP_ENTER;
    static final int ANIM_POP_EXIT = FragmentAnimator.POP_EXIT;

    /** Which transition of the next transaction this fragment takes part in (set by TransactionDelegate). */
    int mPendingAnim;
    private FragmentAnimator mFragmentAnimator;
    private boolean mSupportVisible;
    private boolean mResumedBefore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.setClassLoader(getClass().getClassLoader());
            FragmentAnimator animator = savedInstanceState.getParcelable(KEY_ANIMATOR);
            if (animator != null) mFragmentAnimator = animator;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFragmentAnimator != null) outState.putParcelable(KEY_ANIMATOR, mFragmentAnimator);
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // mFragmentAnimator is only ever set from saved state, and it is saved only when non-null,
        // so it stays null and this always falls back to the fragment's own animation;
        // Fragmentation gives each fragment an animator, by default the activity's vertical one,
        // and plays it on start and pop.
        int which = mPendingAnim;
        mPendingAnim = 0;
        if (which != 0 && mFragmentAnimator != null && getContext() != null) {
            Animation animation = mFragmentAnimator.create(getContext(), which);
            if (animation != null) return animation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    // ---- visibility ----

    @Override
    public void onResume() {
        super.onResume();
        if (mResumedBefore) {
            dispatchVisibleIfShown();
            return;
        }
        mResumedBefore = true;
        // The first dispatch is posted (after the view's first layout): a pager's pages, added then with their user
        // visible hint given before they were added, are in place when onSupportVisible reaches them or asks them.
        Runnable first = () -> {
            if (isResumed()) dispatchVisibleIfShown();
        };
        if (getView() != null) getView().post(first);
        else TransactionDelegate.HANDLER.post(first);
    }

    private void dispatchVisibleIfShown() {
        if (!isHidden() && getUserVisibleHint() && isParentSupportVisible()) dispatchSupportVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) dispatchSupportVisible(!hidden && getUserVisibleHint() && isParentSupportVisible());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) dispatchSupportVisible(isVisibleToUser && !isHidden() && isParentSupportVisible());
    }

    private boolean isParentSupportVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible;
    }

    private void dispatchSupportVisible(boolean visible) {
        if (mSupportVisible == visible) return;
        mSupportVisible = visible;
        if (visible) onSupportVisible();
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed()) {
                    ((SupportFragment) child).dispatchSupportVisible(
                            visible && !child.isHidden() && child.getUserVisibleHint());
                }
            }
        }
        if (!visible) onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    // ---- results, new bundles, back ----

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = getArguments();
        Bundle record = args == null ? null : args.getBundle(TransactionDelegate.KEY_RESULT_RECORD);
        if (record == null) return;
        record.putInt(TransactionDelegate.KEY_RESULT_CODE, resultCode);
        record.putBundle(TransactionDelegate.KEY_RESULT_DATA, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRemoving()) TransactionDelegate.deliverResult(this);
    }

    // ---- stack ----

    /** Starts the fragment in this fragment's container, above this one. */
    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        TransactionDelegate.start(getParentFragmentManager(), this, toFragment, launchMode, -1);
    }

    /** Starts the fragment; once it is popped, this one gets onFragmentResult with the request code. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        TransactionDelegate.start(getParentFragmentManager(), this, toFragment, STANDARD, requestCode);
    }

    /** The fragment below this one in its stack, or null at the root. */
    public ISupportFragment getPreFragment() {
        return SupportHelper.getPreFragment(this);
    }

    /** Pops the top entry of the stack this fragment is in. */
    public void pop() {
        TransactionDelegate.pop(getParentFragmentManager());
    }

    /** Pops down to the latest fragment of the class in this fragment's stack, removing it too when includeTarget. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        TransactionDelegate.popTo(getParentFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    /** Loads the first fragment of a child stack into a container of this fragment's view. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRoot(getChildFragmentManager(), containerId, toFragment, true, false);
    }
}
