// Stands in for the indoor-map SDK's MapOptions (com.valrorio.meridian.maps): how a map view is shown.
package com.valrorio.meridian.maps;

import java.io.Serializable;

public class MapOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Hides the button that zooms out to the whole map. */
    public boolean HIDE_OVERVIEW_BUTTON;

    public static MapOptions getDefaultOptions() {
        return new MapOptions();
    }
}
