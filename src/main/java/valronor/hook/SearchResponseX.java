/*
 * Holder returned by SearchRequestX.execute(), which fills both lists in one loop so they always
 * have the same length. The lists are kept exactly as passed in.
 */
package valronor.hook;

import com.valrorio.meridian.search.SearchResult;

import java.util.List;

/** A page of search results and, at the same positions, their extra data. */
public class SearchResponseX {
    private final List<SearchResult> results;
    private final List<CustomX> resultsX;

    public SearchResponseX(List<SearchResult> results, List<CustomX> resultsX) {
        this.results = results;
        this.resultsX = resultsX;
    }

    public List<SearchResult> getResults() {
        return results;
    }

    public List<CustomX> getResultsX() {
        return resultsX;
    }
}
