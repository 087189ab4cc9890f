package com.cyrozo.ixrodex.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Runs one piece of work off the main thread and hands its result to the main thread, e.g.
 * <pre>
 * UiThread.init(activity).setObject(url).showDialog("loading..", true).start(event);
 * </pre>
 * {@link UIThreadEvent#runInThread} gets the object set here and returns the result that
 * {@link UIThreadEvent#runInUi} then receives on the main thread, with isEnd true.
 */
public class UiThread<T> {

    public interface UIThreadEvent {
        Object runInThread(String tag, Object bkParam, Publisher pr);

        void runInUi(String tag, Object bk, boolean isEnd, float progress);
    }

    /**
     * Handed to the work along with its object.
     */
    public static class Publisher {
    }

    private final Activity mActivity;
    private T mObject;
    private final String mTag = "";
    private String mDialogMessage;
    private boolean mDialogCancelable;
    private ProgressDialog mDialog;
    private UIThreadEvent mEvent;

    private UiThread(Activity activity) {
        mActivity = activity;
    }

    public static <T> UiThread<T> init(Activity activity) {
        return new UiThread<>(activity);
    }

    /** The value passed to runInThread as bkParam. */
    public UiThread<T> setObject(T object) {
        mObject = object;
        return this;
    }

    /** Shows a progress dialog with the message while the work runs. */
    public UiThread<T> showDialog(String message, boolean cancelable) {
        mDialogMessage = message;
        mDialogCancelable = cancelable;
        return this;
    }

    public void start(UIThreadEvent event) {
        mEvent = event;
        if (mDialogMessage != null && mActivity != null && !mActivity.isFinishing()) {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setMessage(mDialogMessage);
            mDialog.setCancelable(mDialogCancelable);
            mDialog.show();
        }
        final Publisher publisher = new Publisher();
        new Thread(() -> {
            Object result = null;
            try {
                result = event.runInThread(mTag, mObject, publisher);
            } catch (Exception e) {
                e.printStackTrace();
            }
            post(result, true, 1f);
        }, "UiThread").start();
    }

    private void post(Object result, boolean isEnd, float progress) {
        if (mActivity == null) return;
        mActivity.runOnUiThread(() -> {
            if (isEnd && mDialog != null) {
                if (mDialog.isShowing()) mDialog.dismiss();
                mDialog = null;
            }
            if (mActivity.isFinishing()) return;
            mEvent.runInUi(mTag, result, isEnd, progress);
        });
    }
}
