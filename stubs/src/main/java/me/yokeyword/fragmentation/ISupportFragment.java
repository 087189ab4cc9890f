// Stands in for Fragmentation's ISupportFragment (me.yokeyword:fragmentation, not served): the fragment side of the
// fragment stack that SupportActivity/SupportFragment run on FragmentManager transactions.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    /** Launch modes of start(fragment, mode). */
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    /** Result codes of setFragmentResult. */
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    /** Called when the fragment becomes the one the user sees (resumed, not hidden, parent visible). */
    void onSupportVisible();

    /** Called when the fragment stops being the one the user sees. */
    void onSupportInvisible();

    /** Sets the result that the fragment that started this one with startForResult receives once this one is popped. */
    void setFragmentResult(int resultCode, Bundle bundle);

    /** Receives the result of a fragment started with startForResult, after it was popped. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** SINGLETOP/SINGLETASK start of a fragment of this class that is already on the stack: the new arguments. */
    void onNewBundle(Bundle args);

    /** Back press reaching this fragment; true consumes it. */
    boolean onBackPressedSupport();
}
