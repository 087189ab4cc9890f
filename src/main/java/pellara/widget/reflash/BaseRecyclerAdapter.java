package pellara.widget.reflash;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the old code's plain list adapters, whose rows may be of any holder type. */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
