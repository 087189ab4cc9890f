// Stands in for the indoor-map SDK's MapInfo (com.valrorio.meridian.maps): a map's name, size in map units and, when
// known, the GPS position of its top-left and bottom-right corners (for turning map points into latitude/longitude).
package com.valrorio.meridian.maps;

import android.graphics.PointF;

import com.valrorio.meridian.editor.EditorKey;

import java.io.Serializable;

public class MapInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final EditorKey key;
    private final String name;
    private final int width;
    private final int height;
    private final double[] gpsCorners;

    public MapInfo(EditorKey key, String name, int width, int height) {
        this(key, name, width, height, null);
    }

    /** {@code gpsCorners}: latitude and longitude of the top-left corner, then of the bottom-right corner. */
    public MapInfo(EditorKey key, String name, int width, int height, double[] gpsCorners) {
        this.key = key;
        this.name = name;
        this.width = width;
        this.height = height;
        this.gpsCorners = gpsCorners;
    }

    /** A map known only by its key: named after its id, of no known size. */
    public static MapInfo forKey(EditorKey key) {
        return new MapInfo(key, key.getId(), 0, 0);
    }

    public EditorKey getKey() {
        return key;
    }

    public String getId() {
        return key.getId();
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Latitude (x) and longitude (y) of a map point, interpolated between the GPS corners; a map without GPS corners
     * puts every point at 0,0.
     */
    public PointF mapPointLatLong(float x, float y) {
        if (gpsCorners == null || gpsCorners.length < 4 || width == 0 || height == 0) return new PointF(0f, 0f);
        double fx = x / (double) width;
        double fy = y / (double) height;
        double lat = gpsCorners[0] + (gpsCorners[2] - gpsCorners[0]) * fy;
        double lng = gpsCorners[1] + (gpsCorners[3] - gpsCorners[1]) * fx;
        return new PointF((float) lat, (float) lng);
    }

    @Override
    public String toString() {
        return "MapInfo{" + key + ", '" + name + "' " + width + "x" + height + "}";
    }
}
