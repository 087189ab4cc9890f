// Part of the indoor-map SDK stand-in (com.valrorio.meridian.search; no registry serves the SDK): searches answer from
// what the SDK was given in this process (placemarks, asset tags, maps), not from a server.
package com.valrorio.meridian.search;

import java.util.Collections;
import java.util.List;

/** One page of search results. */
public class SearchResponse {

    private final List<SearchResult> results;

    public SearchResponse(List<SearchResult> results) {
        this.results = Collections.unmodifiableList(results);
    }

    public List<SearchResult> getResults() {
        return results;
    }
}
