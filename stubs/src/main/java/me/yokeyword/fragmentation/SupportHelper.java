// Stands in for Fragmentation's SupportHelper (me.yokeyword:fragmentation, not served): soft-keyboard helpers and the
// look-ups over a FragmentManager's stack that SupportActivity/SupportFragment use.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportHelper {

    private SupportHelper() {
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The last added fragment of the manager that takes part in the stack. */
    static ISupportFragment getTopFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && !f.isRemoving()) return (ISupportFragment) f;
        }
        return null;
    }

    /** The stack fragment added to the manager just before {@code fragment}, or null when it is the first. */
    static ISupportFragment getPreFragment(Fragment fragment) {
        if (!fragment.isAdded()) return null;
        List<Fragment> fragments = fragment.getParentFragmentManager().getFragments();
        int index = fragments.indexOf(fragment);
        for (int i = index - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && !f.isRemoving()) return (ISupportFragment) f;
        }
        return null;
    }

    /** The topmost fragment of exactly this class in the manager, or null. */
    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.getClass() == fragmentClass && !f.isRemoving()) return (T) f;
        }
        return null;
    }

    /** The fragment the user sees in the manager: resumed, shown and user-visible, last added first. */
    static Fragment getActiveFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) return f;
        }
        return null;
    }

    /**
     * Offers a back press to the visible fragment of the manager, its visible child first, then the fragment itself.
     * Returns true when one of them consumed it.
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        Fragment active = getActiveFragment(fm);
        if (active == null) return false;
        if (dispatchBackPressed(active.getChildFragmentManager())) return true;
        return ((ISupportFragment) active).onBackPressedSupport();
    }
}
