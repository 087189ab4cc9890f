// Stands in for XPopup's BasePopupView (com.lxj:xpopup 2, not served): a popup shown in its own full-screen
// transparent dialog over the activity: the subclass's getImplLayoutId layout is inflated once, onCreate runs once,
// the background dims and the content animates in; a tap outside the content or back dismisses it. Size limits
// (getMaxWidth/getMaxHeight/getPopupWidth/getPopupHeight, 0 = none) and the Builder's options apply.
package com.lxj.xpopup.core;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private boolean created;
    private boolean showing;
    private PopupAnimator animator;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The container the implementation layout is inflated into. */
    abstract ViewGroup getPopupContentView();

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the implementation layout was inflated, before the first show. */
    protected void onCreate() {
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getPopupContentView(), true);
            }
            onCreate();
        }
        if (dialog == null) createDialog();
        showing = true;
        dialog.show();
        animator = getPopupAnimator();
        if (animator != null) {
            animator.initAnimator();
            animator.animateShow();
        }
        animateShadow(0, SHADOW_COLOR);
        if (popupInfo.autoFocusEditText) focusFirstEditText();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (animator != null) animator.animateDismiss();
        animateShadow(SHADOW_COLOR, 0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (showing) return;
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
                if (dialog != null) dialog.dismiss();
                if (popupInfo.isDestroyOnDismiss) {
                    dialog = null;
                    if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(BasePopupView.this);
                }
            }
        }, popupInfo.animationDuration);
    }

    private void createDialog() {
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(android.content.DialogInterface d, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
                return true;
            }
        });
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(popupInfo.moveUpToKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (!popupInfo.hasStatusBar) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (popupInfo.hasStatusBarShadow) window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        int ui = 0;
        if (popupInfo.isLightStatusBar) ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (!popupInfo.hasNavigationBar) ui |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.getDecorView().setSystemUiVisibility(ui);
    }

    private void animateShadow(int from, int to) {
        ValueAnimator shadow = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        shadow.setDuration(popupInfo.animationDuration);
        shadow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        shadow.start();
    }

    private void focusFirstEditText() {
        final EditText edit = firstEditText(getPopupContentView());
        if (edit == null) return;
        edit.requestFocus();
        if (!popupInfo.autoOpenSoftInput) return;
        edit.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private static EditText firstEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText && child.getVisibility() == VISIBLE) return (EditText) child;
            if (child instanceof ViewGroup) {
                EditText found = firstEditText((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap that ends outside the content dismisses the popup. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            View content = getPopupContentView();
            float x = event.getX();
            float y = event.getY();
            float top = content.getTop() + content.getTranslationY();
            if (x < content.getLeft() || x > content.getRight() || y < top || y > top + content.getHeight()) dismiss();
        }
        return true;
    }

    /** Holds the implementation layout within the popup's size limits. */
    class SizeLimitLayout extends FrameLayout {
        SizeLimitLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                    limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
        }

        private int limit(int spec, int exact, int max) {
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (exact > 0) {
                return MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? exact : Math.min(exact, size), MeasureSpec.EXACTLY);
            }
            if (max > 0) {
                return MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? max : Math.min(max, size),
                        mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }
}
