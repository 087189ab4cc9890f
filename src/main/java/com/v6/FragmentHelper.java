/*
 * Resets fragment visibility after an activity restore: in one transaction, the last non-null
 * fragment in the manager's list is shown and every earlier one is hidden.
 */
package com.v6;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentHelper {
    public static void activityRestoreFixed(AppCompatActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            boolean flag = false;
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // Walking backward, flag records that the topmost fragment is already shown; e.g. [A,
            // null, C] shows C and hides A.
            for (int i = fragments.size() - 1; i >= 0; --i) {
                if (fragments.get(i) != null) {
                    if (!flag) {
                        transaction.show(fragments.get(i));
                        flag = true;
                    } else {
                        transaction.hide(fragments.get(i));
                    }
                }
            }
            transaction.commit();
        }
    }
}
