/*
 * Answers a search from the map SDK's local store. The Builder collects the key, query, limit and
 * listeners. execute() turns the query into one lowercase name term and a set of allowed kinds,
 * then scans placemarks, tags and maps in that order. It cuts the results to the limit and pairs
 * each one with a CustomX.
 */
package valronor.hook;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.internal.MeridianStore;
import com.valrorio.meridian.maps.MapInfo;
import com.valrorio.meridian.requests.MeridianRequest;
import com.valrorio.meridian.search.SearchResult;
import com.valrorio.meridian.tags.TagBeacon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A search of a location's placemarks, asset tags and maps with the map SDK's query form:
 * "term AND kind=placemark AND (kind=placemark OR kind=assetBeacon OR kind=map)", where the term narrows every kind by
 * name and each AND-ed kind clause limits the kinds. Results come with their extra data ({@link CustomX}), at most
 * [limit] of them when set.
 */
public class SearchRequestX extends MeridianRequest<SearchResponseX> {
    /**
     * Parsing starts from the full set of kinds, so a query with no kind clause searches all
     * three.
     */
    private static final String KINDS = "kind=placemark OR kind=assetBeacon OR kind=map";

    private final EditorKey appKey;
    private final String query;
    private final int limit;

    private SearchRequestX(Builder builder) {
        super(builder.listener, builder.errorListener);
        appKey = builder.appKey;
        // A null query is treated as empty, which matches every item of every kind.
        query = builder.query == null ? "" : builder.query;
        limit = builder.limit;
    }

    @Override
    protected SearchResponseX execute() {
        String needle = "";
        List<String> kinds = new ArrayList<>(Arrays.asList(KINDS.replace("kind=", "").split(" OR ")));
        // The query is split on " AND " (case-sensitive). If several name terms are given, the
        // last one wins.
        for (String clause : query.trim().split(" AND ")) {
            // Brackets are dropped, so "(kind=placemark OR kind=map)" reads like an ungrouped OR.
            String bare = clause.trim().replace("(", "").replace(")", "");
            // Example: "Cafe AND kind=map" gives needle "cafe" and kinds [map].
            if (!bare.startsWith("kind=")) needle = bare.toLowerCase(Locale.ROOT);
            else kinds.retainAll(Arrays.asList(bare.replace("kind=", "").split(" OR ")));
        }

        List<SearchResult> results = new ArrayList<>();
        MeridianStore store = MeridianStore.get();
        if (kinds.contains("placemark")) {
            for (Placemark placemark : store.getPlacemarks(appKey)) {
                if (matches(placemark.getName(), needle)) results.add(SearchResult.forPlacemark(placemark));
            }
        }
        if (kinds.contains("assetBeacon")) {
            for (TagBeacon tag : store.getTags(appKey)) if (matches(tag.getName(), needle)) results.add(SearchResult.forTag(tag));
        }
        if (kinds.contains("map")) {
            for (MapInfo map : store.getMaps(appKey)) if (matches(map.getName(), needle)) results.add(SearchResult.forMap(map));
        }
        // A limit of 0 or less means unlimited. A limit of 2 over 5 results keeps the first two,
        // placemarks first. Copying detaches the result from the subList view.
        if (limit > 0 && results.size() > limit) results = new ArrayList<>(results.subList(0, limit));

        List<CustomX> resultsX = new ArrayList<>();
        for (SearchResult result : results) {
            String id = null;
            // The id is the placemark id, the tag's MAC or the map key's id. The status is always
            // null here.
            if (result.getType() == SearchResult.ResultType.PLACEMARK) id = result.getPlacemark().getId();
            else if (result.getType() == SearchResult.ResultType.TAG) id = result.getTag().getMac();
            else if (result.getType() == SearchResult.ResultType.MAP) id = result.getMap().getKey().getId();
            resultsX.add(new CustomX(id, null));
        }
        return new SearchResponseX(results, resultsX);
    }

    private static boolean matches(String name, String needle) {
        // An empty needle matches everything, unnamed items included. Otherwise the match is a
        // case-insensitive substring test, and null names never match.
        return needle.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(needle));
    }

    public static class Builder {
        private EditorKey appKey;
        private String query;
        private int limit;
        private Listener<SearchResponseX> listener;
        private ErrorListener errorListener;

        public Builder setAppKey(EditorKey appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setListener(Listener<SearchResponseX> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener(ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public SearchRequestX build() {
            // The key is checked at build time, so execute() never runs without a location.
            if (appKey == null) throw new IllegalStateException("An app key is required.");
            return new SearchRequestX(this);
        }
    }
}
