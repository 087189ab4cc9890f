/*
 * Builds the home's alert dialogs from the calling activity. Each dialog is only created here, and
 * the caller decides when to show it.
 */
package com.v6.ui.home;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.login.LoginOOOActivity;

/**
 * Dialogs the older home shows.
 */
public class DialogProvider {

    /**
     * A guest tapped a part that needs an account: tells so, and offers to sign in.
     */
    public static Dialog getGuestModePermissionDialog(Activity activity) {
        // Signing in starts LoginOOOActivity and clears the task, so the guest's screens close.
        // Cancel only dismisses the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.guest_mode_title)
                .setMessage(R.string.guest_mode_message)
                .setPositiveButton(R.string.guest_mode_sign_in, (dialog, which) -> LoginOOOActivity.Companion.startAndClearTask(activity))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
