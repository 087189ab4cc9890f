/*
 * Calls onLoadMore with the next page number when a downward scroll of a linear list nears its
 * end. The loading flag stays set from each request until the item count grows past previousTotal
 * or setLoading(false) is called.
 */
package pellara.widget.reflash;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled down to its last items, once per page: a
 * request counts as loading until setLoading(false) or until the list grows.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /** Items left below the last visible one when the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 1;

    private final LinearLayoutManager layoutManager;
    private int previousTotal = 0;
    private boolean loading = true;
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward and zero scrolls never trigger a load.
        if (dy <= 0) return;
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // The list has grown since the last request, so the page has arrived; the first scroll of
        // a non-empty list clears the initial loading state the same way.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // e.g. 20 items, 5 visible, first visible 14: 20 - 5 = 15 <= 14 + 1, so page 2 is asked
        // for.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + VISIBLE_THRESHOLD) {
            // The page number advances before the call, and setLoading does not roll it back.
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading) {
            previousTotal = layoutManager.getItemCount();
        }
    }

    /** Starts over from the first page, for a list that is loaded anew. */
    public void reset() {
        previousTotal = 0;
        loading = true;
        currentPage = 1;
    }

    public abstract void onLoadMore(int currentPage);
}
