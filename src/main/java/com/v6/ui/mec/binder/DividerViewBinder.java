/*
 * Binds a plain divider row: it builds the generated binding for v6_item_mec_divider and takes
 * nothing from the node.
 */
package com.v6.ui.mec.binder;

import android.view.View;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemMecDividerBinding;

@ProvideType(typeId = R.layout.v6_item_mec_divider)
public class DividerViewBinder extends TreeViewBinder<DividerViewBinder.ViewHolder> {

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecDividerBinding.bind(itemView));
    }

    @Override
    public void bindView(DividerViewBinder.ViewHolder holder, int position, TreeNode node) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_divider;
    }

    class ViewHolder extends IViewHolder {
        private V6ItemMecDividerBinding mBinding;

        ViewHolder(V6ItemMecDividerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
