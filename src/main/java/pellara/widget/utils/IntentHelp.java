/*
 * Wraps an activity to open an email composer. setEmail builds an ACTION_SENDTO intent with a
 * mailto URI for the address, adds subject and body extras, and starts it through a chooser.
 */
package pellara.widget.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class IntentHelp {


    Activity mActivity;

    public IntentHelp(Activity activity) {
        mActivity = activity;
    }

    public void setEmail( String email,String subject,String body){

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", email, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);

        mActivity.startActivity(Intent.createChooser(intent, "Send email..."));

    }




}
