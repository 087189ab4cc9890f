// Stands in for XPopup's PopupInfo (com.lxj:xpopup, not served): the options XPopup.Builder collects for a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean moveUpToKeyboard = true;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput = false;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public boolean hasStatusBarShadow = false;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public boolean isLightStatusBar = false;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public int animationDuration = 300;
}
