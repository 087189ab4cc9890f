// Stands in for Fragmentation's FragmentAnimator (me.yokeyword:fragmentation, not served): the animations of a
// fragment's start and pop, kept in its saved state under "fragmentation_state_save_animator". This base animates
// nothing; DefaultVerticalAnimator slides.
package me.yokeyword.fragmentation.anim;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.animation.Animation;

public class FragmentAnimator implements Parcelable {
    /** Kinds of transition, as SupportFragment passes them. */
    public static final int ENTER = 1;
    public static final int EXIT = 2;
    public static final int POP_ENTER = 3;
    public static final int POP_EXIT = 4;

    public FragmentAnimator() {
    }

    /** The animation of the transition kind, or null for none. */
    public Animation create(Context context, int kind) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so an animator restored from saved state is always a fresh one with no
     * settings; the library's FragmentAnimator parcels its four animation resource ids.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<FragmentAnimator> CREATOR = new Creator<FragmentAnimator>() {
        @Override
        public FragmentAnimator createFromParcel(Parcel in) {
            return new FragmentAnimator();
        }

        @Override
        public FragmentAnimator[] newArray(int size) {
            return new FragmentAnimator[size];
        }
    };
}
