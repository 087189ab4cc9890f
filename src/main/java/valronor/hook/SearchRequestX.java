package valronor.hook;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.internal.MeridianStore;
import com.valrorio.meridian.maps.MapInfo;
import com.valrorio.meridian.requests.MeridianRequest;
import com.valrorio.meridian.search.SearchResult;
import com.valrorio.meridian.tags.TagBeacon;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A search of a location's placemarks, asset tags and maps with the map SDK's query form:
 * "term AND kind=placemark OR kind=assetBeacon OR kind=map", where the term (AND binding tighter) narrows only the
 * placemarks by name. Results come with their extra data ({@link CustomX}), at most [limit] of them when set.
 */
public class SearchRequestX extends MeridianRequest<SearchResponseX> {
    private static final String KINDS = "kind=placemark OR kind=assetBeacon OR kind=map";

    private final EditorKey appKey;
    private final String query;
    private final int limit;

    private SearchRequestX(Builder builder) {
        super(builder.listener, builder.errorListener);
        appKey = builder.appKey;
        query = builder.query == null ? "" : builder.query;
        limit = builder.limit;
    }

    @Override
    protected SearchResponseX execute() {
        String term = query.trim();
        int and = term.indexOf(" AND ");
        boolean kinds = term.endsWith(KINDS);
        if (and >= 0) term = term.substring(0, and).trim();
        else if (kinds) term = "";
        String needle = term.toLowerCase(Locale.ROOT);

        List<SearchResult> results = new ArrayList<>();
        MeridianStore store = MeridianStore.get();
        for (Placemark placemark : store.getPlacemarks(appKey)) {
            String name = placemark.getName() == null ? "" : placemark.getName().toLowerCase(Locale.ROOT);
            if (needle.isEmpty() || name.contains(needle)) results.add(SearchResult.forPlacemark(placemark));
        }
        if (kinds) {
            for (TagBeacon tag : store.getTags(appKey)) results.add(SearchResult.forTag(tag));
            for (MapInfo map : store.getMaps(appKey)) results.add(SearchResult.forMap(map));
        }
        if (limit > 0 && results.size() > limit) results = new ArrayList<>(results.subList(0, limit));

        List<CustomX> resultsX = new ArrayList<>();
        for (SearchResult result : results) {
            String id = null;
            if (result.getType() == SearchResult.ResultType.PLACEMARK) id = result.getPlacemark().getId();
            else if (result.getType() == SearchResult.ResultType.TAG) id = result.getTag().getMac();
            else if (result.getType() == SearchResult.ResultType.MAP) id = result.getMap().getKey().getId();
            resultsX.add(new CustomX(id, null));
        }
        return new SearchResponseX(results, resultsX);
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
            if (appKey == null) throw new IllegalStateException("An app key is required.");
            return new SearchRequestX(this);
        }
    }
}
