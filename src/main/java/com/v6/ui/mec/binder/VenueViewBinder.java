/*
 * Fills a venue row from its VenueBean: the title, the place, the single meeting's name or a
 * meeting count, an unread badge, and the venue logo loaded with Glide. bindView sets the arrow's
 * angle from the node's expanded state, while rotateDown and rotateUp animate it when the node is
 * toggled. Both use 90 degrees for open and 0 for closed, and they must agree.
 */
package com.v6.ui.mec.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixrodex.AppConfig;
import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.ui.DataBinder;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemMecVenueBinding;
import com.cyrozo.ixrodex.utils.AppUtil;

/**
 * Binds a venue row; its arrow points down while the venue's meetings are shown.
 */
@ProvideType(typeId = R.layout.v6_item_mec_venue)
public class VenueViewBinder extends TreeViewBinder<VenueViewBinder.ViewHolder> {

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecVenueBinding.bind(itemView));
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        VenueBean bean = (VenueBean) node.getContent();
        holder.mBinding.tvTitle.setText(bean.getTitle());
        holder.mBinding.tvContent.setText(bean.getSubTitle());
        int count = bean.getMeetings().size();
        // One meeting shows its name; any other count, zero included, shows a phrase such as "3
        // meetings".
        holder.mBinding.tvSubTitle1.setText(count == 1 ? bean.getMeetings().get(0).getName() : count + " meetings");
        // Cleared so that a recycled row keeps no earlier text.
        holder.mBinding.tvSubTitle2.setText("");
        DataBinder.setNumOrGone(holder.mBinding.unread, bean.getUnread());
        // Set without animation, so a row that is bound again matches its state at once.
        holder.mBinding.imgArrow.setRotation(node.isExpand() ? 90 : 0);
        String logo = bean.getImage();
        if (!TextUtils.isEmpty(logo)) {
            Context context = holder.itemView.getContext();
            // A full URL is loaded as it is; any other value is first turned into an image URL by
            // AppConfig.
            Glide.with(context).load(AppUtil.isUrl(logo) ? logo : AppConfig.INSTANCE.getImageUrl(logo)).into(holder.mBinding.ivImage);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_venue;
    }

    public class ViewHolder extends IViewHolder {
        private final V6ItemMecVenueBinding mBinding;

        ViewHolder(V6ItemMecVenueBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /** The venue was opened. */
        public void rotateDown() {
            // Animates over 200 ms to the same angle that bindView gives an open node.
            mBinding.imgArrow.animate().rotation(90).setDuration(200).start();
        }

        /** The venue was closed. */
        public void rotateUp() {
            mBinding.imgArrow.animate().rotation(0).setDuration(200).start();
        }
    }
}
