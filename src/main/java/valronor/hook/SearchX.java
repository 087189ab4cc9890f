/*
 * Runs one paged search against the Meridian editor API for a given app key, limit and query, and
 * forwards each page, the completion or the error to a SearchListener. Instances come only from
 * the Builder, which requires an app key, a listener and an editor token. The request field marks
 * a search in flight. start refuses to run while it is set, and completion, error and cancel each
 * clear it so the same object can start again.
 */
package valronor.hook;

import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.log.MeridianLogger;
import com.valrorio.meridian.requests.MeridianRequest;
import com.valrorio.meridian.util.Strings;

public class SearchX {

    private static final MeridianLogger logger = MeridianLogger.forTag("SearchX")
            .andFeature(MeridianLogger.Feature.SEARCH);

    private String query;
    private int limit;
    private EditorKey appKey;
    private SearchRequestX request;
    private SearchListener listener;

    private SearchX(String query, int limit, EditorKey appKey, SearchListener listener) {
        this.query = query;
        this.limit = limit;
        this.appKey = appKey;
        this.listener = listener;
    }

    public void start() {
        // A second start while a request is pending is reported to the listener instead of thrown.
        if (request != null) {
            listener.onSearchError(new IllegalStateException("SearchX already in progress."));
            return;
        }

        // 0 is the Builder's default and means the limit was never set; both cases only log a
        // warning, and the value is still sent.
        if (limit == 0) {
            logger.w("Limit not set.  Limit results to 20 or less for best performance.");
        } else if (limit > 20) {
            logger.w("Limit results to 20 or less for best performance.");
        }
        // Kind filters are always appended. AND binds tighter than OR, so the kinds are grouped
        // and "x" becomes "x AND (kind=placemark OR kind=assetBeacon OR kind=map)", letting the
        // user term limit every kind.
        if (Strings.isNullOrEmpty(query)) {
            // A null or empty query searches all three kinds with no user term.
            query = "kind=placemark OR kind=assetBeacon OR kind=map";
        } else {
            query += " AND (kind=placemark OR kind=assetBeacon OR kind=map)";
        }

        request = new SearchRequestX.Builder()
                .setAppKey(appKey)
                .setQuery(query)
                .setLimit(limit)
                .setListener(new SearchRequestX.PageListener<SearchResponseX>() {
                    // Pages and the final response both arrive through onSearchResult, so one
                    // search may call it several times.
                    public void onPage(SearchResponseX response) {
                        listener.onSearchResult(response);
                    }

                    @Override
                    public void onResponse(SearchResponseX response) {
                        listener.onSearchResult(response);
                    }

                    @Override
                    public void onComplete() {
                        // Cleared before the listener is notified, so the listener can start a new
                        // search from inside the callback.
                        request = null;
                        listener.onSearchComplete();
                    }
                })
                .setErrorListener(new MeridianRequest.ErrorListener() {
                    @Override
                    public void onError(Throwable e) {
                        request = null;
                        logger.e("SearchX request error: ", e);
                        listener.onSearchError(e);
                    }
                })
                .build();
        request.sendRequest();
    }

    /**
     * Does nothing when no search is pending; clearing request lets start run again.
     */
    public void cancel() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    public interface SearchListener {
        void onSearchResult(SearchResponseX response);

        void onSearchComplete();

        void onSearchError(Throwable e);
    }

    public static class Builder {
        private String query;
        private int limit;
        private EditorKey appKey;
        private SearchListener listener;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setApp(EditorKey appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setListener(SearchListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Query and limit are optional; the app key, the listener and a non-empty editor token are
         * checked here, so a missing one fails at build time rather than at start.
         */
        public SearchX build() {
            if (this.appKey == null) {
                throw new UnsupportedOperationException("Must call Builder.setApp() with a non-null EditorKey.");
            }

            if (listener == null) {
                throw new UnsupportedOperationException("Must call Builder.setListener() with a non-null SearchListener.");
            }

            if (Strings.isNullOrEmpty(Meridian.getShared().getEditorToken())) {
                throw new IllegalStateException("The Meridian Editor token must be set through Meridian.setEditorToken(Token) before searching.");
            }

            return new SearchX(query, limit, appKey, listener);
        }
    }

}
