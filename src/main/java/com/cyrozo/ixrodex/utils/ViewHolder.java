package com.cyrozo.ixrodex.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * View lookup for list adapters: the child views found in a row are kept on the row's tag, so a
 * recycled row finds them again without findViewById.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
