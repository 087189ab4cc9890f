/*
 * Binds a list of selectable regions in which position 0 acts as an "All Regions" row. Click
 * handling keeps that row consistent with the others. getSelectedRegion reports the ids of the
 * selected real regions only.
 */
package com.v6.ui.profile;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.v6.data.response.PreferRes;
import com.v6.ui.profile.widget.LAdapter;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemSelectRegionBinding;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends LAdapter<PreferRes.Data.Regions> {
    public RegionAdapter(FragmentManager fm, List<PreferRes.Data.Regions> data, Context context) {
        super(fm, data, context);
    }

    @Override
    public int getResId() {
        return R.layout.v6_item_select_region;
    }

    @Override
    public void onItemClick(int position) {
        // Tapping row 0 sets every row, row 0 included, to the inverse of row 0's old state.
        // Tapping any other row toggles that row, then marks row 0 selected only if rows 1 to the
        // end are all selected. Example: with three regions all selected, clearing region 2 sets
        // isAll to false and clears row 0.
        PreferRes.Data.Regions item = getList().get(position);
        boolean isAll = true;
        if (position == 0) {
            boolean selected = !item.isSelected();
            for (int i = 0; i < getList().size(); i++) {
                getList().get(i).setSelected(selected);
            }
        } else {
            item.setSelected(!item.isSelected());
            for (int i = 1; i < getList().size(); i++) {
                PreferRes.Data.Regions theItem = getList().get(i);
                if (!theItem.isSelected()) {
                    isAll = false;
                    break;
                }

            }
            getList().get(0).setSelected(isAll);
        }
    }

    @Override
    public void onBindItemViews(View view, int position) {
        // Reuses the binding already attached to a recycled view and binds only the first time.
        V6ItemSelectRegionBinding binding = DataBindingUtil.getBinding(view);
        if (binding == null) {
            binding = DataBindingUtil.bind(view);
        }

        binding.setRegions(getList().get(position));
        // Only row 0 gets its label and background overridden.
        if (position == 0) {
            binding.selLabel.setText("All Regions");

            binding.background.setBackgroundColor(mContext.getResources().getColor(R.color.md_grey_100));
        }
    }

    public ArrayList<String> getSelectedRegion() {
        ArrayList<String> items = new ArrayList<>();
        // Starting at 1 keeps the "All Regions" row's id out of the result.
        for (int i = 1; i < getList().size(); i++) {
            PreferRes.Data.Regions item = getList().get(i);
            if (item.isSelected()) {
                items.add(item.getId());
            }
        }
        return items;
    }
}
