// Stands in for the indoor-map SDK's Marker (com.valrorio.meridian.maps): something drawn at a point of a map, with a
// name, details and callout title, a weight (priority) and whether it may be hidden by collisions. The app's markers
// subclass it and supply the bitmap.
package com.valrorio.meridian.maps;

import android.graphics.Bitmap;

public abstract class Marker {

    private float x;
    private float y;
    private String name;
    private String details;
    private String calloutTitle;
    private float weight = 1f;
    private MapView mapView;
    private boolean bitmapStale = true;

    public Marker(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The picture drawn for the marker; may block while it is loaded, so the SDK asks for it off the main thread. */
    public abstract Bitmap getBitmap();

    public float[] getPosition() {
        return new float[]{x, y};
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        invalidate();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /** The title of the marker's callout; its name unless set. */
    public String getCalloutTitle() {
        return calloutTitle != null ? calloutTitle : getName();
    }

    public void setCalloutTitle(String calloutTitle) {
        this.calloutTitle = calloutTitle;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /** Whether lighter markers it overlaps are hidden. */
    public boolean getCollision() {
        return true;
    }

    /** Redraws the marker on its map. */
    public void invalidate() {
        invalidate(false);
    }

    /** Redraws the marker; {@code bitmapChanged} makes the map ask for its bitmap again. */
    public void invalidate(boolean bitmapChanged) {
        if (bitmapChanged) bitmapStale = true;
        MapView view = mapView;
        if (view != null) view.postInvalidate();
    }

    boolean isBitmapStale() {
        return bitmapStale;
    }

    void setMapView(MapView mapView) {
        this.mapView = mapView;
    }
}
