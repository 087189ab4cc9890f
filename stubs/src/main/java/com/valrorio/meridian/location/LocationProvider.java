// Stands in for the indoor-map SDK's LocationProvider (com.valrorio.meridian.location): which source a fix came from.
package com.valrorio.meridian.location;

import java.io.Serializable;

public class LocationProvider implements Serializable {

    public enum ProviderType {
        BEACON_PROVIDER, GPS_PROVIDER, TAG_PROVIDER
    }

    private final ProviderType type;

    public LocationProvider(ProviderType type) {
        this.type = type;
    }

    public ProviderType getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.valueOf(type);
    }
}
