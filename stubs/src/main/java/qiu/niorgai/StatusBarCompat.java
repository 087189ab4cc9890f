// Stands in for StatusBarCompat (qiu.niorgai:StatusBarCompat, not served): lays the activity out under a transparent
// status bar, with the bar's usual translucent shade unless hideStatusBarBackground.
package qiu.niorgai;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {
    private static final int TRANSLUCENT_SHADE = 0x40000000;

    private StatusBarCompat() {
    }

    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // No SDK version check: setStatusBarColor needs API 21, while the library branches to a
        // separate KitKat path on older versions.
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : TRANSLUCENT_SHADE);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ViewGroup content = window.findViewById(android.R.id.content);
        View child = content == null ? null : content.getChildAt(0);
        if (child != null) {
            // the activity's own view starts at the top of the screen, under the bar
            child.setFitsSystemWindows(false);
            child.requestApplyInsets();
        }
    }
}
