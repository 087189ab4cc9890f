// Part of the indoor-map SDK stand-in (com.valrorio.meridian.campaigns; no registry serves the SDK): beacon campaigns.
// What the app uses of it is the device id campaigns are reported under: made once and kept in the app's settings.
package com.valrorio.meridian.campaigns;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class CampaignsService {

    private static final String PREFS = "meridian_campaigns";
    private static final String DEVICE_ID = "device_id";

    private CampaignsService() {
    }

    public static synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(DEVICE_ID, id).apply();
        }
        return id;
    }
}
