/*
 * Part of the stand-in for the app's own server (see Backend).
 */
package com.ixrodex.backend;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(Routes r) {
    }
}
