// Stands in for the indoor-map SDK's MeridianOrientation (com.valrorio.meridian.location): the device's heading.
package com.valrorio.meridian.location;

public class MeridianOrientation {

    private final float angle;

    public MeridianOrientation(float angle) {
        this.angle = angle;
    }

    /** Degrees clockwise from the map's up direction. */
    public float getAngle() {
        return angle;
    }
}
