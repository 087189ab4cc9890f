// Stands in for Fragmentation's ISupportActivity (me.yokeyword:fragmentation, not served).
package me.yokeyword.fragmentation;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    /** Back press that no visible fragment consumed: pops the stack, or finishes at its root. */
    void onBackPressedSupport();
}
