// Stands in for the indoor-map SDK's string helpers (com.valrorio.meridian.util.Strings).
package com.valrorio.meridian.util;

public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
