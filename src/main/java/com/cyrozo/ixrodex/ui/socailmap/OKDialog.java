/*
 * Abstract Dialog base that stores an OK click listener and a cancel click listener in protected
 * fields for subclasses to invoke; setOnCancelListener here takes a View listener, overloading
 * Dialog's own.
 */
package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public abstract class OKDialog extends Dialog {
    public OKDialog(Context context) {
        super(context);
    }

    public OKDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected View.OnClickListener onOKListener;

    public void setOnActionListener(View.OnClickListener l) {
        onOKListener = l;
    }

    protected View.OnClickListener onCancelListener;

    public void setOnCancelListener(View.OnClickListener l) {
        onCancelListener = l;
    }
}
