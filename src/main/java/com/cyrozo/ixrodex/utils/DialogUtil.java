package com.cyrozo.ixrodex.utils;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyrozo.ixrodex.R;

/**
 * The older screens' message dialogs: a title, a message and one OK button.
 */
public class DialogUtil {

    /**
     * Shows a cancelable dialog; the listener, if any, runs when OK is pressed (it gets no view,
     * so it is called with null).
     */
    public static AlertDialog showOKDialog(Context context, String title, String msg, View.OnClickListener listener) {
        return showOKDialog(context, title, msg, listener, true);
    }

    public static AlertDialog showOKDialog(Context context, String title, String msg, View.OnClickListener listener,
                                           boolean cancelable) {
        if (context == null) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(context.getString(R.string.btn_dialog_ok), (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) listener.onClick(null);
                });
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    /**
     * The network error dialog; its retry button runs the listener.
     */
    public static AlertDialog showNetErrorDialog(Context context, View.OnClickListener retry) {
        if (context == null) return null;
        return new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.net_error_title))
                .setMessage(context.getString(R.string.network_error))
                .setCancelable(true)
                .setNegativeButton(context.getString(R.string.btn_dialog_cancel), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(context.getString(R.string.btn_dialog_retry), (dialog, which) -> {
                    dialog.dismiss();
                    if (retry != null) retry.onClick(null);
                })
                .show();
    }
}
