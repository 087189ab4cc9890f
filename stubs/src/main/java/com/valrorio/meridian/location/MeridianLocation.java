// Stands in for the indoor-map SDK's MeridianLocation (com.valrorio.meridian.location): a point on a map, where it was
// learnt from and when.
package com.valrorio.meridian.location;

import android.graphics.PointF;

import com.valrorio.meridian.editor.EditorKey;

import java.util.Date;

public class MeridianLocation {

    private final EditorKey mapKey;
    private final PointF point;
    private final LocationProvider provider;
    private final Date timestamp;

    public MeridianLocation(EditorKey mapKey, PointF point, LocationProvider provider) {
        this(mapKey, point, provider, new Date());
    }

    public MeridianLocation(EditorKey mapKey, PointF point, LocationProvider provider, Date timestamp) {
        this.mapKey = mapKey;
        this.point = point;
        this.provider = provider;
        this.timestamp = timestamp;
    }

    public EditorKey getMapKey() {
        return mapKey;
    }

    public PointF getPoint() {
        return point;
    }

    public LocationProvider getProvider() {
        return provider;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "MeridianLocation{" + mapKey + " " + point + " by " + provider + "}";
    }
}
