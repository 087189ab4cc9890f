// Stands in for the indoor-map SDK's FlatPlacemarkMarker (com.valrorio.meridian.maps): a placemark's marker laid flat
// on the map (turns and scales with it); the markers a map view makes for the placemarks of its map.
package com.valrorio.meridian.maps;

import com.valrorio.meridian.editor.Placemark;

public class FlatPlacemarkMarker extends PlacemarkMarker {

    public FlatPlacemarkMarker(Placemark placemark) {
        super(placemark);
    }
}
