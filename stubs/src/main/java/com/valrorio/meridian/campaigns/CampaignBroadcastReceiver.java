// Part of the indoor-map SDK stand-in (com.valrorio.meridian.campaigns; no registry serves the SDK): the receiver an
// app extends to hear that a beacon campaign fired. The broadcast carries the campaign id, the campaign's user data,
// and the notification title and message, which are handed to the app's onReceive.
package com.valrorio.meridian.campaigns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class CampaignBroadcastReceiver extends BroadcastReceiver {

    public static final String EXTRA_CAMPAIGN_ID = "meridian.campaign.id";
    public static final String EXTRA_USER_DATA = "meridian.campaign.userData";
    public static final String EXTRA_TITLE = "meridian.campaign.title";
    public static final String EXTRA_MESSAGE = "meridian.campaign.message";

    @Override
    public final void onReceive(Context context, Intent intent) {
        onReceive(context, intent, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_MESSAGE));
    }

    protected abstract void onReceive(Context context, Intent intent, String title, String message);

    protected String getCampaignId(Intent intent) {
        return intent.getStringExtra(EXTRA_CAMPAIGN_ID);
    }

    protected String getUserData(Intent intent) {
        return intent.getStringExtra(EXTRA_USER_DATA);
    }
}
