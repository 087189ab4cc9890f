/*
 * Binds section-heading rows: the node content is cast to MeetingTypeBean and its title is copied
 * into the row's text view through the generated binding.
 */
package com.v6.ui.mec.binder;

import android.view.View;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemMecMeetingTypeBinding;

@ProvideType(typeId = R.layout.v6_item_mec_meeting_type)
public class MeetingTypeViewBinder extends TreeViewBinder<MeetingTypeViewBinder.ViewHolder> {

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecMeetingTypeBinding.bind(itemView));
    }

    @Override
    public void bindView(MeetingTypeViewBinder.ViewHolder holder, int position, TreeNode node) {
        // The cast throws ClassCastException if a node holding another type reaches this binder.
        final MeetingTypeBean bean = (MeetingTypeBean) node.getContent();
        holder.mBinding.tvTitle.setText(bean.getTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_meeting_type;
    }

    class ViewHolder extends IViewHolder {
        private V6ItemMecMeetingTypeBinding mBinding;

        ViewHolder(V6ItemMecMeetingTypeBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
