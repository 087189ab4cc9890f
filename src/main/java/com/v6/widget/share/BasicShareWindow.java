package com.v6.widget.share;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.melvetix.common.base.BasicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享窗口基类
 */
public class BasicShareWindow extends PopupWindow {

    /**
     * Listeners run in insertion order on every dismiss; the list is created lazily, so it stays
     * null until the first addOnDismissListener call.
     */
    private List<OnDismiss> onDismisses;
    /**
     * Consumed by one dismiss: the listener resets it to false after skipping the alpha restore,
     * so each handoff must set it again.
     */
    private boolean keepAlpha = false;//是否保持透明，在切换分享类型时需要保持。

    public BasicShareWindow(BasicActivity activity) {
        this.mActivity = activity;
        // A non-null background drawable is what lets the popup react to outside touches and close
        // on them.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击窗口外边窗口消失
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
    }

    /**
     * Calling show twice while visible is a no-op, so the dim is applied once per showing.
     */
    public void show() {
        if (this.isShowing()) return;
        //设置透明
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        mActivity.getWindow().setAttributes(layoutParams);
        //Dismiss事件
        super.setOnDismissListener(() -> {
            //我自己的Dismiss事件
            if (onDismisses != null) {
                for (OnDismiss onDismiss : onDismisses) {
                    onDismiss.onDismiss();
                }
            }
            // When keepAlpha is set, the activity stays dimmed for the next window that takes
            // over.
            if (!keepAlpha) {
                WindowManager.LayoutParams onDismisslayoutParams = mActivity.getWindow().getAttributes();
                onDismisslayoutParams.alpha = 1;
                mActivity.getWindow().setAttributes(onDismisslayoutParams);
            } else {
                keepAlpha = false;
            }
        });
        this.showAtLocation((android.view.View) mActivity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    //** 以下是属性封装 **//

    private final BasicActivity mActivity;

    public interface OnDismiss {
        public void onDismiss();
    }

    public BasicActivity getActivity() {
        return mActivity;
    }

    public void setKeepAlpha(boolean keepAlpha) {
        this.keepAlpha = keepAlpha;
    }

    public void addOnDismissListener(OnDismiss dismiss) {
        if (onDismisses == null) {
            onDismisses = new ArrayList<>();
        }
        onDismisses.add(dismiss);
    }

    /**
     * Calling this replaces the internal listener, losing the added listeners and the alpha
     * restore until the next show.
     */
    @Deprecated
    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }
}
