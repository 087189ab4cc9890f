// Part of the indoor-map SDK stand-in (com.valrorio.meridian.locationsharing; no registry serves the SDK): location
// sharing between users, its server kept in memory in this process.
package com.valrorio.meridian.locationsharing;

import com.valrorio.meridian.editor.EditorKey;

import java.io.Serializable;
import java.util.Date;

/** Where a user last said they were: a point on a map, and when. */
public class Location implements Serializable {

    private final EditorKey mapKey;
    private final Float x;
    private final Float y;
    private final Date timestamp;

    public Location(EditorKey mapKey, float x, float y, Date timestamp) {
        this.mapKey = mapKey;
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    public EditorKey getMapKey() {
        return mapKey;
    }

    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
