/*
 * Binds one notification row. It sets the item on the data binding, reformats the sent time for
 * display, and picks the indicator icon from the item's source and read flag. Items whose source
 * is beaconing get a ring icon and all others a circle, and each shape has a separate icon for
 * read and unread.
 */
package com.v6.ui.home.tab4;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import pellara.widget.utils.CAppTime;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemNotiysBinding;
import com.cyrozo.ixrodex.greendao.Notication;

public class NotifyViewHolder extends IViewHolder {
    public V6ItemNotiysBinding binding;

    public NotifyViewHolder(View view) {
        super(view);
        // Fetches the binding already attached to the view, so the view must come from
        // V6ItemNotiysBinding.inflate, as NotificationAdapter does.
        binding = DataBindingUtil.getBinding(view);
    }

    public void bind(Notication item) {
        binding.setItem(item);
        String sentTime = item.getSentDateTime();
        // Turns the stored yyyy-MM-dd HH:mm:ss text into month name, day, year and 12-hour time
        // with AM/PM.
        String time = CAppTime.covertCustom(sentTime, "yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy hh:mm a", false);
        binding.date.setText(time);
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
        // Applies the binding immediately rather than on the next frame, so a recycled row does
        // not briefly show the previous item.
        binding.executePendingBindings();
    }
}
