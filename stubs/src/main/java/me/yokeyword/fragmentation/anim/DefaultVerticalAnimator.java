// Stands in for Fragmentation's DefaultVerticalAnimator (me.yokeyword:fragmentation, not served): a started fragment
// slides up from the bottom and slides back down when popped; the fragment below stays in place meanwhile.
package me.yokeyword.fragmentation.anim;

import android.content.Context;
import android.os.Parcel;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class DefaultVerticalAnimator extends FragmentAnimator {
    private static final long DURATION = 300;

    public DefaultVerticalAnimator() {
    }

    @Override
    public Animation create(Context context, int kind) {
        Animation animation;
        switch (kind) {
            case ENTER:
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
                break;
            case POP_EXIT:
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                break;
            default:
                // the fragment below keeps its place until the one above has moved
                animation = new AlphaAnimation(1f, 1f);
        }
        animation.setDuration(DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public static final Creator<DefaultVerticalAnimator> CREATOR = new Creator<DefaultVerticalAnimator>() {
        @Override
        public DefaultVerticalAnimator createFromParcel(Parcel in) {
            // Ignores the parcel and always returns a new default animator, whereas the library's
            // DefaultVerticalAnimator reads its animation ids back from the parcel.
            return new DefaultVerticalAnimator();
        }

        @Override
        public DefaultVerticalAnimator[] newArray(int size) {
            return new DefaultVerticalAnimator[size];
        }
    };
}
