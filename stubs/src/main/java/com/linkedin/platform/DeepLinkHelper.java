// Stands in for the LinkedIn mobile SDK (com.linkedin.platform), for which no artifact exists. A sign-in service is
// not rebuilt: there is never a LinkedIn session, so results handed back report cancelled / not signed in.
package com.linkedin.platform;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public final class DeepLinkHelper {

    private static final DeepLinkHelper instance = new DeepLinkHelper();

    private DeepLinkHelper() {
    }

    public static DeepLinkHelper getInstance() {
        return instance;
    }

    /** A profile deep link would report back here; none is opened, so the result is only logged. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d("DeepLinkHelper", "result " + requestCode + "/" + resultCode + " ignored: not signed in");
    }
}
