/*
 * Shadows secure settings in Robolectric so that a fixed ANDROID_ID is answered whenever none is
 * stored. Every other lookup passes to Robolectric's own secure settings.
 */
package com.ixrodex;

import android.content.ContentResolver;
import android.provider.Settings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowSettings;

/**
 * Test host: every Android device gives an app its ANDROID_ID (one per signing key and user), which the app
 * sends as its device id (UserApi.getDeviceId, DeviceUuidFactory). Robolectric's secure settings have none;
 * this shadow (robolectric.properties) answers the host's id while no test stored another.
 */
@Implements(Settings.Secure.class)
public class HostSecureSettings extends ShadowSettings.ShadowSecure {
    static final String HOST_ANDROID_ID = "5a1d7e0c4b3f9e21";

    @Implementation
    protected static String getString(ContentResolver cr, String name) {
        // Both lookups go through the per-user one with user 0, so either gives the same answer.
        return getStringForUser(cr, name, 0);
    }

    @Implementation
    protected static String getStringForUser(ContentResolver cr, String name, int userHandle) {
        String value = ShadowSettings.ShadowSecure.getStringForUser(cr, name, userHandle);
        // Only ANDROID_ID, and only when nothing is stored: a value a test stored wins, and other
        // names can still come back null.
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? HOST_ANDROID_ID : value;
    }

    @Resetter
    public static void reset() {
        ShadowSettings.ShadowSecure.reset();
    }
}
