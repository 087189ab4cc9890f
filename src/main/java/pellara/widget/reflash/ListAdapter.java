/*
 * Base for ListView adapters whose subclasses supply getView and draw rows from mlist. setData
 * swaps the whole list and calls notifyDataSetChanged, so the view asks getCount and getItem
 * again. mlist is never null, so count and item look-ups need no null checks.
 */
package pellara.widget.reflash;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list the subclass draws in getView; setData replaces the list and
 * redraws.
 */
public abstract class ListAdapter<T> extends BaseAdapter {
    protected final Activity mContext;
    protected final LayoutInflater mlayoutInflater;
    protected List<T> mlist = new ArrayList<>();

    public ListAdapter(Activity context) {
        mContext = context;
        mlayoutInflater = LayoutInflater.from(context);
    }

    /** The rows to show; null for none. */
    public void setData(List<T> list) {
        // A null list becomes an empty one, so getCount returns 0. A non-null list is kept as
        // given, not copied.
        mlist = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public T getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they shift whenever the list is replaced.
        return position;
    }
}
