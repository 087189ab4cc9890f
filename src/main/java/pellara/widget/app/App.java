/*
 * Stores the application instance statically in onCreate and exposes it, its network state and its
 * screen metrics through static helpers that need onCreate to have run.
 */
package pellara.widget.app;

import pellara.widget.net.InterNetUtils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.ixrodex.basic.BusinessApp;

/**
 * Root of the old code's application chain (com.v6.IxroDex -> com.cyrozo.ixrodex.OldIxroDex -> App); it sits on the
 * new code's {@link BusinessApp}, so both generations share one application object. Keeps the application for the
 * static helpers below.
 */
public class App extends BusinessApp {
    private static App sApp;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so code running in the base class's onCreate can already
        // use these helpers.
        sApp = this;
        super.onCreate();
    }

    public static Context getContext() {
        return sApp;
    }

    /** Whether the device has a connected network; false before the application is created. */
    public static boolean isNetworkAvailable() {
        return sApp != null && InterNetUtils.isNetworkAvailable(sApp);
    }

    /** The application; null before it is created. */
    public static App getApp() {
        return sApp;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** [dp] density-independent pixels in pixels, rounded. */
    public static int dpToPx(int dp) {
        // e.g. 10 dp at density 1.5 is 15 px; 3 dp at 0.75 is 2.25, rounded to 2.
        return Math.round(dp * metrics().density);
    }

    /**
     * Dereferences sApp, so the size and dp helpers throw NullPointerException before onCreate.
     */
    private static DisplayMetrics metrics() {
        return sApp.getResources().getDisplayMetrics();
    }
}
