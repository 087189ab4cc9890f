/*
 * Fills the profile row from a ProfileBean. Title, name and company go through setTextOrGone, the
 * avatar is bound from the global user, and a tap records a metrics event and then opens
 * ProfileActivity.
 */
package com.v6.ui.mec.binder;

import android.content.Context;
import android.view.View;

import com.ixrodex.CxMetrics;
import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.ixrodex.widget.AvatarViewKt;
import com.v6.ui.DataBinder;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.profile.ProfileActivity;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemMecProfileBinding;

@ProvideType(typeId = R.layout.v6_item_mec_profile)
public class ProfileViewBinder extends TreeViewBinder<ProfileViewBinder.ViewHolder> {

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecProfileBinding.bind(itemView));
    }

    @Override
    public void bindView(ProfileViewBinder.ViewHolder holder, int position, TreeNode node) {
        final ProfileBean bean = (ProfileBean) node.getContent();
        // Captured for the click listener, which runs later and needs it to start the activity.
        final Context context = holder.itemView.getContext();


        // The bean returns empty strings rather than null for missing values, and these calls
        // receive them as they are.
        DataBinder.setTextOrGone(holder.mBinding.tvTitle, bean.getTitle());
        DataBinder.setTextOrGone(holder.mBinding.tvName, bean.getName());
        DataBinder.setTextOrGone(holder.mBinding.tvCompany, bean.getCompany());
        holder.mBinding.getRoot().setOnClickListener(v -> {
            // The metric is sent before the screen opens.
            CxMetrics.Companion.tracking(4);
            ProfileActivity.startActivity(context, false, false);
        });

        AvatarViewKt.bindAvatar(holder.mBinding.ivAvatar, bean.getUser());
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_profile;
    }

    class ViewHolder extends IViewHolder {
        private V6ItemMecProfileBinding mBinding;

        ViewHolder(V6ItemMecProfileBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
