// Part of the indoor-map SDK stand-in (com.valrorio.meridian.search; no registry serves the SDK): searches answer from
// what the SDK was given in this process (placemarks, asset tags, maps), not from a server.
package com.valrorio.meridian.search;

import com.valrorio.meridian.editor.Placemark;

/** A placemark found near the user, with the time it takes to walk there (ms; -1 when the user's place is unknown). */
public class LocalSearchResult {

    private final Placemark placemark;
    private final long time;

    public LocalSearchResult(Placemark placemark, long time) {
        this.placemark = placemark;
        this.time = time;
    }

    public Placemark getPlacemark() {
        return placemark;
    }

    public long getTime() {
        return time;
    }
}
