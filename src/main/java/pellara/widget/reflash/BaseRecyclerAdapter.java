package pellara.widget.reflash;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the older list adapters: a RecyclerView adapter whose subclass makes and fills its own
 * rows.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
