package com.v6.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.cyrozo.ixrodex.R;

/**
 * Dialogs the older home screens share.
 */
public class DialogProvider {

    /**
     * Tells a guest that the action needs a signed-in attendee.
     */
    public static Dialog getGuestModePermissionDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.v6_guest_mode_title)
                .setMessage(R.string.v6_guest_mode_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
