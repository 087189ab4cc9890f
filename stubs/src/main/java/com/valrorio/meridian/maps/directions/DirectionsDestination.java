// Part of the indoor-map SDK stand-in (com.valrorio.meridian.maps.directions; no registry serves the SDK): directions
// between two points of a map, computed here as the straight walk between them.
package com.valrorio.meridian.maps.directions;

import android.graphics.PointF;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.locationsharing.Friend;
import com.valrorio.meridian.locationsharing.Location;

public class DirectionsDestination extends Endpoint {

    private static final long serialVersionUID = 1L;

    private DirectionsDestination(EditorKey placemarkKey, EditorKey mapKey, float x, float y) {
        super(placemarkKey, mapKey, x, y);
    }

    public static DirectionsDestination forMapPoint(EditorKey mapKey, PointF point) {
        return new DirectionsDestination(null, mapKey, point.x, point.y);
    }

    public static DirectionsDestination forPlacemarkKey(EditorKey placemarkKey) {
        return new DirectionsDestination(placemarkKey, null, 0, 0);
    }

    /** Where the friend was last seen. */
    public static DirectionsDestination forFriend(Friend friend) {
        Location location = friend.getLocation();
        if (location == null) throw new IllegalArgumentException("The friend has no location.");
        return new DirectionsDestination(null, location.getMapKey(), location.getX(), location.getY());
    }
}
