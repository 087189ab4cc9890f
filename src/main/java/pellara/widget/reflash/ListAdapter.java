package pellara.widget.reflash;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A ListView adapter over a list that {@link #setData(List)} replaces; subclasses build the rows. */
public abstract class ListAdapter<T> extends BaseAdapter {
    protected List<T> mlist = new ArrayList<>();
    protected LayoutInflater mlayoutInflater;
    protected Activity mContext;

    public ListAdapter(Activity context) {
        mContext = context;
        mlayoutInflater = LayoutInflater.from(context);
    }

    /** Shows [list] (none for null). */
    public void setData(List<T> list) {
        mlist = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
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
        return position;
    }
}
