// Stands in for XPopup's entry point (com.lxj:xpopup 2, not served): XPopup.Builder collects the options of a
// popup and hands them to the custom popup view that asCustom is given.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {
    private XPopup() {
    }

    /**
     * Unlike XPopup's Builder, this one has no dismissOnTouchOutside or dismissOnBackPressed, so
     * both keep PopupInfo's default of true.
     */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** Keeps the popup above the soft keyboard (the window resizes) or not. */
        public Builder moveUpToKeyboard(boolean moveUp) {
            info.moveUpToKeyboard = moveUp;
            return this;
        }

        /** Focuses the popup's first EditText when it shows. */
        public Builder autoFocusEditText(boolean autoFocus) {
            info.autoFocusEditText = autoFocus;
            return this;
        }

        /** Opens the soft keyboard for the focused EditText when the popup shows. */
        public Builder autoOpenSoftInput(boolean open) {
            info.autoOpenSoftInput = open;
            return this;
        }

        /** Lets a bottom popup be dragged down to dismiss it. */
        public Builder enableDrag(boolean enable) {
            info.enableDrag = enable;
            return this;
        }

        /** Drops the popup's window once dismissed. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            info.isDestroyOnDismiss = destroy;
            return this;
        }

        /** Dims the status bar area too. */
        public Builder hasStatusBarShadow(boolean shadow) {
            info.hasStatusBarShadow = shadow;
            return this;
        }

        public Builder hasStatusBar(boolean has) {
            info.hasStatusBar = has;
            return this;
        }

        public Builder hasNavigationBar(boolean has) {
            info.hasNavigationBar = has;
            return this;
        }

        public Builder isLightStatusBar(boolean light) {
            info.isLightStatusBar = light;
            return this;
        }

        public Builder animationDuration(int millis) {
            info.animationDuration = millis;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

    }
}
