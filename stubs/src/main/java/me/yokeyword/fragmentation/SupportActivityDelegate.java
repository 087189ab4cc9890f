// Stands in for Fragmentation's SupportActivityDelegate (me.yokeyword:fragmentation, not served): the activity's
// helper; post runs an action after the fragment transactions already queued.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

public class SupportActivityDelegate {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SupportActivity mActivity;

    SupportActivityDelegate(SupportActivity activity) {
        mActivity = activity;
    }

    /** Runs the action on the main thread after the queued transactions (FragmentManager commits are posted too). */
    public void post(final Runnable runnable) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mActivity.getSupportFragmentManager().isDestroyed()
                        && !mActivity.getSupportFragmentManager().isStateSaved()) {
                    mActivity.getSupportFragmentManager().executePendingTransactions();
                }
                runnable.run();
            }
        });
    }
}
