// Part of the indoor-map SDK stand-in (com.valrorio.meridian.search; no registry serves the SDK): searches answer from
// what the SDK was given in this process (placemarks, asset tags, maps), not from a server.
package com.valrorio.meridian.search;

import java.util.Collections;
import java.util.List;

public class LocalSearchResponse {

    private final List<LocalSearchResult> results;

    public LocalSearchResponse(List<LocalSearchResult> results) {
        this.results = Collections.unmodifiableList(results);
    }

    public List<LocalSearchResult> getResults() {
        return results;
    }
}
