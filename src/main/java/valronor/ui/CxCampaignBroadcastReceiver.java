/*
 * Handles campaign broadcasts by passing the campaign id, plus two empty strings, to the app's
 * beacon Api, then logging the campaign id, user data, title and message.
 */
package valronor.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valrorio.meridian.campaigns.CampaignBroadcastReceiver;
import com.cyrozo.ixrodex.beacon.Api;

public class CxCampaignBroadcastReceiver extends CampaignBroadcastReceiver {

    @Override
    protected void onReceive(Context context, Intent intent, String title, String msg) {
        String campaignId = getCampaignId(intent);
        String userData = getUserData(intent);

        String stringData = "campaignId :" + campaignId + " , userData: " + userData + " , title: " + title + " , msg: " + msg;

        Api api = new Api();
        api.sendBeaonUUID(campaignId, "", "");

        Log.d("Cx Campaign", stringData);

    }

    // beacon ids end with ":major:minor"
    private String getMajor(String beaconId) {
        String major = "";
        String tp = "";
        if (beaconId != null) {
            int last_colon = beaconId.lastIndexOf(":");
            // For "a:12:34", the last colon is at 4, tp is "a:1", and major is the text from index
            // 2 to 4, "12"; an id with no colon makes the substring bounds negative and throws.
            tp = beaconId.substring(0, last_colon - 1);
            major = beaconId.substring(tp.lastIndexOf(":") + 1, last_colon);
        }
        return major;
    }

    private String getMinor(String beaconId) {
        String min = "";
        if (beaconId != null) {
            // Returns everything after the last colon, or the whole id when it has no colon.
            min = beaconId.substring(beaconId.lastIndexOf(":") + 1, beaconId.length());
        }
        return min;
    }
}
