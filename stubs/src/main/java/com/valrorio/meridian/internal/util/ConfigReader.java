// Stands in for the indoor-map SDK's build-config reader (com.valrorio.meridian.internal.util.ConfigReader): reads a
// field of the app's generated BuildConfig class.
package com.valrorio.meridian.internal.util;

import android.content.Context;

public final class ConfigReader {

    private ConfigReader() {
    }

    /** The String field {@code name} of {@code <package>.BuildConfig}, or {@code fallback} when there is none. */
    public static String getStringBuildConfig(Context context, String name, String fallback) {
        try {
            Object value = Class.forName(context.getPackageName() + ".BuildConfig").getField(name).get(null);
            return value instanceof String ? (String) value : fallback;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return fallback;
        }
    }
}
