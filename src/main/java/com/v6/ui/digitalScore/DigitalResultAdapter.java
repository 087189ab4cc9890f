/*
 * Renders a list of DigitalResultVo rows, each through an ItemDigitalResultBinding whose vo
 * variable is set for its position. The list comes from outside through setData, and the caller
 * triggers the redraw.
 */
package com.v6.ui.digitalScore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.data.entity.DigitalResultVo;
import com.cyrozo.ixrodex.databinding.ItemDigitalResultBinding;

import java.util.ArrayList;
import java.util.List;

public class DigitalResultAdapter extends RecyclerView.Adapter<DigitalResultAdapter.DigitalHolder> {

    /**
     * Starts empty; setData may replace it with null, which getItemCount treats as zero rows.
     */
    private List<DigitalResultVo> mResultVos = new ArrayList<>();

    /**
     * Keeps the given list by reference and does not notify; callers run notifyDataSetChanged
     * afterwards.
     */
    public void setData(List<DigitalResultVo> vos){
        this.mResultVos = vos;
    }

    @NonNull
    @Override
    public DigitalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDigitalResultBinding binding = ItemDigitalResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DigitalHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull DigitalHolder digitalHolder, int i) {
        digitalHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mResultVos != null ? mResultVos.size() : 0;
    }

    class DigitalHolder extends IViewHolder {

        private ItemDigitalResultBinding mBinding;

        DigitalHolder(@NonNull View itemView) {
            super(itemView);
            // Recovers the binding created in onCreateViewHolder from its root view, so bind only
            // swaps the vo and never inflates again.
            mBinding = DataBindingUtil.getBinding(itemView);
        }

        public void bind(int position){
            DigitalResultVo vo = mResultVos.get(position);
            if (mBinding != null){
                mBinding.setVo(vo);

            }
        }
    }
}
