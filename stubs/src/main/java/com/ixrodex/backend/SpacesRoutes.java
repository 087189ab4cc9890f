/*
 * Part of the stand-in for the app's own server (see Backend).
 */
package com.ixrodex.backend;

final class SpacesRoutes {

    private SpacesRoutes() {
    }

    static void register(Routes r) {
    }
}
