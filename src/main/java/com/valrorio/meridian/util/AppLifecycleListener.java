// Stands in for the indoor-map SDK's app lifecycle listener (com.valrorio.meridian.util.AppLifecycleListener), which no
// registry serves. It lives beside MeridianAnalytics (the project's own file) because it calls it: when the app comes
// to the foreground the analytics token is fetched if needed and queued events are sent; when the app goes to the
// background the queued events are sent.
package com.valrorio.meridian.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valrorio.meridian.internal.analytics.MeridianAnalytics;

/**
 * Reacts only to the start and stop events of the lifecycle it observes and ignores every other
 * event. Start calls MeridianAnalytics.setAccessTokenAndSendEvent(true); stop builds a new
 * sendQueueEvents and runs execute on it.
 */
public class AppLifecycleListener implements LifecycleEventObserver {

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            MeridianAnalytics.setAccessTokenAndSendEvent(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            // A new instance is built each time, so every stop runs its own send.
            new MeridianAnalytics.sendQueueEvents().execute();
        }
    }
}
