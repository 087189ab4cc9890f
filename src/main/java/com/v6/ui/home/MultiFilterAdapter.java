/*
 * A RecyclerView adapter that shows two filter lists side by side as rows of left/right pairs, or
 * only the left list in one column. Row 0 is a header and row 1 holds an "all" entry for each
 * column. Clicking an item flips its checkbox and then updates selection across the list. Clicking
 * an "all" entry copies its localSelect to every item in that column. Clicking any other item
 * clears that column's "all" entry. The clicked item is then sent through a subject that callers
 * observe via getMenuOnClickEvent. Selection lives in the localSelect fields of the shared data
 * objects.
 */
package com.v6.ui.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.AppConfig;
import com.ixrodex.basic.BasicConfiguration;
import com.v6.IxroDex;
import com.v6.data.response.NewTypeRes;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterHeader1Binding;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterHeaderBinding;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterItem1Binding;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterItemBinding;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class MultiFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returns the adapter's own list rather than a copy, so callers see the current selection
     * state.
     */
    public List<MixinData> getData(){
        return mixinList;
    }

    public Observable<NewTypeRes.Data> getMenuOnClickEvent(){
        // hide() exposes the click stream only for reading, so callers cannot push items into it.
        return mViewClickSubject.hide();
    }

    /**
     * Rebuilds the rows. Index 0 is an empty header placeholder and index 1 is the "all" pair. Row
     * i+2 pairs leftMenu[i] with rightMenu[i]. With 3 left and 5 right items in two-column mode,
     * rows 2 to 6 are built, and rows 5 and 6 keep a blank left side that bind hides.
     */
    public void setData(List<NewTypeRes.Data> leftMenu, List<NewTypeRes.Data> rightMenu) {
        mixinList.clear();
        int end;
        mixinList.add(new MixinData());

        {
            MixinData mixinData = new MixinData();
            // The "all" entries carry an empty id and are recognised by the ALL_STRING sentinel in
            // logo, not by id.
            mixinData.left.id = "";
            mixinData.right.id = "";
            mixinData.right.logo = ALL_STRING;
            mixinData.left.logo = ALL_STRING;
            // Only the right-hand label depends on the filter mode; the left label is the same
            // either way.
            if (AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicConfiguration.HomeContentFilter.FILTER_TYPE){
                mixinData.left.name = IxroDex.getStringFromRes(R.string.all_content);
                mixinData.right.name = "All Solutions";
            }else {
                mixinData.left.name = IxroDex.getStringFromRes(R.string.all_content);
                mixinData.right.name = "All Regions";
            }

            mixinList.add(mixinData);
        }
        int i = 0;
        int lS = leftMenu.size();
        int rS = rightMenu.size();
        // In one-column mode the row count follows the left list only, so right items are not
        // shown there.
        if (lS > rS || USE_SINGLE_COLUMN){
            end = lS;
        } else {
            end = rS;
        }

        while (i < end) {
            MixinData mixinData = new MixinData();
            if (i < lS) {
                mixinData.left = leftMenu.get(i);
            }
            if (i < rS) {
                mixinData.right = rightMenu.get(i);
            }
            i++;
            mixinList.add(mixinData);
        }

        notifyDataSetChanged();
    }

    /**
     * Position 0 maps to a header type and every other position to an item type. The column mode
     * picks which of each.
     */
    final private int TWO_COL_TYPE = 0;
    final private int HEADER_TYPE = 1;
    final private int ONE_COL_TYPE = 2;
    final private int ONE_COL_HEADER_TYPE = 3;
    /**
     * Sentinel stored in an item's logo to mark the "all" entries. The click handlers compare
     * against it with equals.
     */
    private String ALL_STRING = "this is all";
    private List<MixinData> mixinList;
    private PublishSubject<NewTypeRes.Data> mViewClickSubject = PublishSubject.create();
    /**
     * Read once in the constructor and fixed for the adapter's lifetime.
     */
    private boolean USE_SINGLE_COLUMN = false;

    public MultiFilterAdapter() {
        mixinList = new ArrayList<>();
        USE_SINGLE_COLUMN = AppConfig.INSTANCE.getIS_MULTI_SELECT_ONE_COLUMN();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (USE_SINGLE_COLUMN) {
                return ONE_COL_HEADER_TYPE;
            } else {
                return HEADER_TYPE;
            }
        } else {
            if (USE_SINGLE_COLUMN) {
                return ONE_COL_TYPE;
            } else {
                return TWO_COL_TYPE;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER_TYPE) {
            V6ItemMultiFilterHeaderBinding binding = V6ItemMultiFilterHeaderBinding.inflate(inflater, parent, false);
            return new HeaderViewHolder(binding);
        } else if (viewType == TWO_COL_TYPE){
            V6ItemMultiFilterItemBinding binding = V6ItemMultiFilterItemBinding.inflate(inflater, parent, false);
            // Set once per holder at creation. It reads whichever item is currently bound, so a
            // recycled holder acts on its latest row. A null item means bind hid this side.
            binding.leftContainer.setOnClickListener(v -> {
                NewTypeRes.Data _left = binding.getLeft();
                if (_left == null) {
                    return;
                }
                binding.leftInclude.icon.setChecked(!_left.localSelect);
                if (ALL_STRING.equals(_left.logo)){

                    // skip(2) passes the header and the "all" row itself. Every item row then
                    // takes the "all" row's left localSelect.
                    StreamSupport.stream(mixinList)
                    .skip(2)
                    .forEach(it -> it.left.localSelect = mixinList.get(1).left.localSelect);
                }else {
                    // Picking a single item clears the "all" entry for that column.
                    mixinList.get(1).left.localSelect = false;
                }
                // Redraws all rows before emitting the click, so observers get the item after the
                // list has been updated.
                notifyDataSetChanged();
                mViewClickSubject.onNext(_left);
            });
            // Same handling as the left side, applied to the right column.
            binding.rightContainer.setOnClickListener(v -> {
                NewTypeRes.Data _right = binding.getRight();
                if (_right == null) {
                    return;
                }
                binding.rightInclude.icon.setChecked(!_right.localSelect);
                if (ALL_STRING.equals(_right.logo)){
                    StreamSupport.stream(mixinList)
                    .skip(2)
                    .forEach(it -> it.right.localSelect = mixinList.get(1).right.localSelect);
                }else {
                    mixinList.get(1).right.localSelect = false;
                }
                notifyDataSetChanged();
                mViewClickSubject.onNext(_right);
            });
            return new DefaultViewHolder(binding);
        } else if (ONE_COL_TYPE == viewType) {

            // One-column rows register only the left handler, so right items are never selected
            // here.
            V6ItemMultiFilterItem1Binding binding = V6ItemMultiFilterItem1Binding.inflate(inflater, parent, false);
            binding.leftContainer.setOnClickListener(v -> {
                NewTypeRes.Data _left = binding.getLeft();
                if (_left == null) {
                    return;
                }
                binding.leftInclude.icon.setChecked(!_left.localSelect);
                if (ALL_STRING.equals(_left.logo)){
                    StreamSupport.stream(mixinList)
                    .skip(2)
                    .forEach(it -> it.left.localSelect = mixinList.get(1).left.localSelect);
                }else {
                    mixinList.get(1).left.localSelect = false;
                }
                notifyDataSetChanged();
                mViewClickSubject.onNext(_left);
            });
            return new SingleViewHolder(binding);
        } else {
            // The remaining view type is the one-column header.
            V6ItemMultiFilterHeader1Binding binding = V6ItemMultiFilterHeader1Binding.inflate(inflater, parent, false);
            return new SingleHeaderViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders have no bind step; only item rows get data.
        if (holder instanceof DefaultViewHolder) {
            DefaultViewHolder h = (DefaultViewHolder) holder;
            h.bind(mixinList.get(position));
        } else if (holder instanceof SingleViewHolder) {
            SingleViewHolder h = (SingleViewHolder) holder;
            h.bind(mixinList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mixinList.size();
    }

    /**
     * One row of the list. Both sides start as fresh objects and are never null, so bind checks
     * for an empty name to find a blank side.
     */
    public class MixinData {
        public NewTypeRes.Data left = new NewTypeRes.Data();
        public NewTypeRes.Data right = new NewTypeRes.Data();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final V6ItemMultiFilterHeaderBinding binding;

        public HeaderViewHolder(V6ItemMultiFilterHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {

        private final V6ItemMultiFilterItemBinding binding;

        public DefaultViewHolder(V6ItemMultiFilterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A side with an empty name is unbound and made INVISIBLE rather than GONE, so the row
         * keeps its two-column layout.
         */
        public void bind(MixinData mixinData) {

            if (!TextUtils.isEmpty(mixinData.left.name)) {
                binding.setLeft(mixinData.left);
                binding.leftInclude.icon.setVisibility(View.VISIBLE);
                binding.leftInclude.label.setVisibility(View.VISIBLE);
            } else {
                binding.setLeft(null);
                binding.leftInclude.icon.setVisibility(View.INVISIBLE);
                binding.leftInclude.label.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(mixinData.right.name)) {
                binding.setRight(mixinData.right);
                binding.rightInclude.icon.setVisibility(View.VISIBLE);
                binding.rightInclude.label.setVisibility(View.VISIBLE);
            } else {
                binding.setRight(null);
                binding.rightInclude.icon.setVisibility(View.INVISIBLE);
                binding.rightInclude.label.setVisibility(View.INVISIBLE);
            }

            // Applies the bindings now, so a recycled row shows its new data in the same frame.
            binding.executePendingBindings();
        }
    }

    public class SingleHeaderViewHolder extends RecyclerView.ViewHolder {
        private final V6ItemMultiFilterHeader1Binding binding;

        public SingleHeaderViewHolder(V6ItemMultiFilterHeader1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SingleViewHolder extends RecyclerView.ViewHolder {

        private final V6ItemMultiFilterItem1Binding binding;

        public SingleViewHolder(V6ItemMultiFilterItem1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Only the left side is used. A side with an empty name leaves the views as they are.
         */
        public void bind(MixinData mixinData) {
            if (!TextUtils.isEmpty(mixinData.left.name)) {
                binding.setLeft(mixinData.left);
                binding.leftInclude.icon.setVisibility(View.VISIBLE);
                binding.leftInclude.label.setVisibility(View.VISIBLE);
            }
            binding.executePendingBindings();
        }
    }
}
