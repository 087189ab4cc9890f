// Stands in for the indoor-map SDK's logger (com.valrorio.meridian.log.MeridianLogger): tagged, per-feature logging to
// logcat, with printf-style messages.
package com.valrorio.meridian.log;

import android.util.Log;

public final class MeridianLogger {

    public enum Feature {
        MAPS, LOCATION, DIRECTIONS, SEARCH, TAGS, LOCATION_SHARING, CAMPAIGNS, ANALYTICS
    }

    private final String tag;
    private final Feature feature;

    private MeridianLogger(String tag, Feature feature) {
        this.tag = tag;
        this.feature = feature;
    }

    public static MeridianLogger forTag(String tag) {
        return new MeridianLogger(tag, null);
    }

    public MeridianLogger andFeature(Feature feature) {
        return new MeridianLogger(tag, feature);
    }

    private String logTag() {
        return "Meridian-" + tag;
    }

    private String format(String message, Object... args) {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        return feature == null ? text : "[" + feature + "] " + text;
    }

    public void d(String message, Object... args) {
        Log.d(logTag(), format(message, args));
    }

    public void i(String message, Object... args) {
        Log.i(logTag(), format(message, args));
    }

    public void w(String message, Object... args) {
        Log.w(logTag(), format(message, args));
    }

    public void e(String message, Throwable throwable) {
        Log.e(logTag(), format(message), throwable);
    }

    public void e(String message, Object... args) {
        Log.e(logTag(), format(message, args));
    }
}
