/*
 * Binds the search header row by handing the ResultHeadBean to the generated data binding as its
 * vm variable, leaving the layout's binding expressions to show the result state. The binding is
 * created once per holder from the inflated view.
 */
package com.v6.ui.mec.binder;

import android.view.View;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchHeaderBinding;

@ProvideType(typeId = R.layout.v6_item_mec_search_header)
public class ResultHeadBinder extends TreeViewBinder<ResultHeadBinder.ViewHolder> {


    @Override
    public ViewHolder provideViewHolder(View itemView) {
        V6ItemMecSearchHeaderBinding binding = V6ItemMecSearchHeaderBinding.bind(itemView);
        return new ViewHolder(binding);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        ResultHeadBean content = (ResultHeadBean) node.getContent();
        // Set on every bind because the holder may be reused for a header with a different result
        // flag.
        holder.mBinding.setVm(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_search_header;
    }

    class ViewHolder extends IViewHolder {

        V6ItemMecSearchHeaderBinding mBinding;

        public ViewHolder(V6ItemMecSearchHeaderBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }


    }

}
