/*
 * Binds one survey or poll row: it sets the item on the data binding and chooses the same read and
 * unread indicator icons as NotifyViewHolder, by source and read flag, without a date field.
 */
package com.v6.ui.home.tab4;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemSuveyBinding;
import com.cyrozo.ixrodex.greendao.Notication;

public class OtherViewHolder extends IViewHolder {
    private final V6ItemSuveyBinding binding;

    public OtherViewHolder(V6ItemSuveyBinding view) {
        super(view.getRoot());
        binding = view;
    }

    public void bind(Notication item) {
        binding.setItem(item);
        if (item.getSource() != null && item.getSource().equals("beaconing")) {
            if (item.getLocal_has_read()) {
                binding.indicator.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.icon_ring_grey));
            } else {
                binding.indicator.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.icon_ring_main));
            }
        } else {
            if (item.getLocal_has_read()) {
                binding.indicator.setImageDrawable(binding.getRoot().getContext().getDrawable(com.ixrodex.R.drawable.bg_circle_grey));
            } else {
                binding.indicator.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.bg_circle_venue));
            }
        }

        // Applies the binding immediately so a recycled row shows the new item right away.
        binding.executePendingBindings();
    }
}
