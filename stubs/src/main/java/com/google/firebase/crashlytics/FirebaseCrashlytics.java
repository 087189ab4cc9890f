// Stands in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics), which no registry serves
// here. There is no crash backend: breadcrumb messages are kept in memory, in order, and logged.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private final List<String> logs = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void log(String message) {
        synchronized (logs) {
            logs.add(message);
        }
        Log.i(TAG, String.valueOf(message));
    }

    /** The messages logged so far, oldest first. */
    public List<String> getLogs() {
        synchronized (logs) {
            return Collections.unmodifiableList(new ArrayList<>(logs));
        }
    }
}
