// Stands in for XPopup's TranslateAnimator (com.lxj:xpopup, not served): a bottom popup slides up from the edge.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class TranslateAnimator extends PopupAnimator {
    public TranslateAnimator(View target, int animationDuration) {
        super(target, animationDuration);
    }

    private float hiddenY() {
        int height = targetView.getHeight() > 0 ? targetView.getHeight() : targetView.getMeasuredHeight();
        return height > 0 ? height : targetView.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void initAnimator() {
        targetView.setTranslationY(hiddenY());
    }

    @Override
    public void animateShow() {
        targetView.animate().translationY(0f).setDuration(animationDuration)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationY(hiddenY()).setDuration(animationDuration).start();
    }
}
