// Stands in for the Echoss digital-stamp SDK's screen (com.echoss.EchossActivity), for which no artifact exists. The
// stamp reader is a device service; this plain screen opens where the app starts it and says the stamp service is
// not available, so the app's flow goes on.
package com.echoss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class EchossActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, EchossActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Digital stamp");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Digital stamp is not available on this device.");
        setContentView(text);
    }
}
