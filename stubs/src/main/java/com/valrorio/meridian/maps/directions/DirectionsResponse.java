// Part of the indoor-map SDK stand-in (com.valrorio.meridian.maps.directions; no registry serves the SDK): directions
// between two points of a map, computed here as the straight walk between them.
package com.valrorio.meridian.maps.directions;

import java.util.Collections;
import java.util.List;

public class DirectionsResponse {

    private final List<Route> routes;

    public DirectionsResponse(List<Route> routes) {
        this.routes = Collections.unmodifiableList(routes);
    }

    public List<Route> getRoutes() {
        return routes;
    }
}
