// Stands in for ConvenientBanner's OnItemClickListener (com.bigkoo:convenientbanner, not served).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    /** The position is the page's index in the list given to setPages. */
    void onItemClick(int position);
}
