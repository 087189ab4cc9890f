// Part of the stand-in for Fragmentation (me.yokeyword:fragmentation, not served): the stack operations of
// SupportActivity and SupportFragment as FragmentManager transactions. Each fragment is added under its class name as
// tag and back stack name; start adds the new one to the container of the current top and hides the top; pop reverses
// the last entry; a result record in the started fragment's arguments names, through FragmentManager.putFragment, the
// fragment that receives the result once the started one is removed.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

final class TransactionDelegate {
    static final String KEY_RESULT_RECORD = "fragmentation_arg_result_record";
    static final String KEY_REQUEST_CODE = "fragmentation_arg_request_code";
    static final String KEY_RESULT_CODE = "fragmentation_arg_result_code";
    static final String KEY_RESULT_DATA = "fragmentation_arg_result_data";
    static final String KEY_RESULT_FROM = "fragmentation_arg_result_from";

    static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TransactionDelegate() {
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack,
                         boolean allowAnimation) {
        Fragment toFragment = (Fragment) to;
        String tag = toFragment.getClass().getName();
        if (allowAnimation) mark(toFragment, SupportFragment.ANIM_ENTER);
        FragmentTransaction ft = fm.beginTransaction().add(containerId, toFragment, tag);
        if (addToBackStack) ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    static void start(FragmentManager fm, Fragment from, ISupportFragment to, int launchMode, int requestCode) {
        if (from == null) throw new IllegalStateException("There is no fragment to start " + to + " from; load a root fragment first");
        final Fragment toFragment = (Fragment) to;
        String tag = toFragment.getClass().getName();

        if (launchMode == ISupportFragment.SINGLETOP || launchMode == ISupportFragment.SINGLETASK) {
            Fragment existing = launchMode == ISupportFragment.SINGLETOP
                    ? (Fragment) SupportHelper.getTopFragment(fm)
                    : (Fragment) SupportHelper.findFragment(fm, castClass(toFragment.getClass()));
            if (existing != null && existing.getClass() == toFragment.getClass()) {
                if (launchMode == ISupportFragment.SINGLETASK) popTo(fm, existing.getClass(), false);
                final ISupportFragment target = (ISupportFragment) existing;
                final Bundle args = toFragment.getArguments();
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        target.onNewBundle(args);
                    }
                });
                return;
            }
        }

        if (requestCode >= 0) {
            Bundle record = new Bundle();
            record.putInt(KEY_REQUEST_CODE, requestCode);
            record.putInt(KEY_RESULT_CODE, ISupportFragment.RESULT_CANCELED);
            fm.putFragment(record, KEY_RESULT_FROM, from);
            arguments(toFragment).putBundle(KEY_RESULT_RECORD, record);
        }
        mark(toFragment, SupportFragment.ANIM_ENTER);
        mark(from, SupportFragment.ANIM_EXIT);
        fm.beginTransaction()
                .add(from.getId(), toFragment, tag)
                .hide(from)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    static void replace(FragmentManager fm, Fragment top, ISupportFragment to, boolean addToBackStack) {
        if (top == null) throw new IllegalStateException("There is no fragment to replace with " + to);
        Fragment toFragment = (Fragment) to;
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().replace(top.getId(), toFragment, tag);
        if (addToBackStack) ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    static void pop(FragmentManager fm) {
        // With the state already saved, this stub drops the pop and does nothing; Fragmentation
        // still pops, allowing state loss.
        if (fm.isStateSaved() || fm.getBackStackEntryCount() == 0) return;
        markPop(fm, fm.getBackStackEntryCount() - 1);
        fm.popBackStack();
    }

    /**
     * Pops every entry above the latest one of the class (and that one too when includeTarget). A fragment of the
     * class that has no entry of its own (added without the back stack) lies below every entry: all entries go.
     */
    static void popTo(FragmentManager fm, Class<?> targetClass, boolean includeTarget) {
        // As in pop, a saved state makes this stub do nothing, while Fragmentation still pops to
        // the target, allowing state loss.
        if (fm.isStateSaved()) return;
        String name = targetClass.getName();
        int count = fm.getBackStackEntryCount();
        for (int i = count - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
            if (name.equals(entry.getName())) {
                if (i == count - 1 && !includeTarget) return;
                markPop(fm, includeTarget ? i : i + 1);
                fm.popBackStack(entry.getId(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
        if (count > 0 && SupportHelper.findFragment(fm, castClass(targetClass)) != null) {
            markPop(fm, 0);
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** The record of a fragment started for a result: delivered to the fragment that started it, after this pop. */
    static void deliverResult(Fragment removed) {
        Bundle args = removed.getArguments();
        if (args == null) return;
        Bundle record = args.getBundle(KEY_RESULT_RECORD);
        if (record == null) return;
        args.remove(KEY_RESULT_RECORD);
        Fragment from;
        try {
            from = removed.getParentFragmentManager().getFragment(record, KEY_RESULT_FROM);
        } catch (IllegalStateException gone) {
            return;
        }
        if (!(from instanceof ISupportFragment)) return;
        final ISupportFragment receiver = (ISupportFragment) from;
        final int requestCode = record.getInt(KEY_REQUEST_CODE);
        final int resultCode = record.getInt(KEY_RESULT_CODE);
        final Bundle data = record.getBundle(KEY_RESULT_DATA);
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                receiver.onFragmentResult(requestCode, resultCode, data);
            }
        });
    }

    static Bundle arguments(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        return args;
    }

    /** Marks the fragments that the pop of the entries from index on shows again or removes, for their animators. */
    private static void markPop(FragmentManager fm, int firstPopped) {
        java.util.List<Fragment> fragments = fm.getFragments();
        int size = fragments.size();
        int popped = fm.getBackStackEntryCount() - firstPopped;
        for (int i = size - 1; i >= 0 && i >= size - popped; i--) mark(fragments.get(i), SupportFragment.ANIM_POP_EXIT);
        int below = size - popped - 1;
        if (below >= 0) mark(fragments.get(below), SupportFragment.ANIM_POP_ENTER);
    }

    private static void mark(Fragment fragment, int anim) {
        if (fragment instanceof SupportFragment) ((SupportFragment) fragment).mPendingAnim = anim;
    }

    @SuppressWarnings("unchecked")
    private static Class<ISupportFragment> castClass(Class<?> c) {
        return (Class<ISupportFragment>) c;
    }
}
