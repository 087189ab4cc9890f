/*
 * Fills one community row. It sets the fixed title, then inflates a child view for each community
 * meeting into a container, showing the meeting's name, its unread total and its logo. Each
 * child's tap emits its meeting on a static subject shared by every instance, which listeners read
 * through getItemClickPublish.
 */
package com.v6.ui.mec.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrodex.AppConfig;
import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.ui.DataBinder;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemMecCommunityBinding;
import com.cyrozo.ixrodex.databinding.V6ItemMecCommunityItemBinding;
import com.cyrozo.ixrodex.utils.AppUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@ProvideType(typeId = R.layout.v6_item_mec_community)
public class CommunityViewBinder extends TreeViewBinder<CommunityViewBinder.ViewHolder> {

    private static PublishSubject<V62Meeting> mItemClickPublish = PublishSubject.create();

    public static Observable<V62Meeting> getItemClickPublish() {
        return mItemClickPublish.hide();
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecCommunityBinding.bind(itemView));
    }

    @Override
    public void bindView(CommunityViewBinder.ViewHolder holder, int position, TreeNode node) {
        final CommunityBean bean = (CommunityBean) node.getContent();
        final LayoutInflater mInflater = LayoutInflater.from(holder.itemView.getContext());
        holder.mBinding.tvTitle.setText(bean.getTitle());
        // Holders are recycled, so old children are cleared first; without this, each rebind would
        // append another copy of the list.
        holder.mBinding.flCommunities.removeAllViews();
        for (V62Meeting meeting : bean.getCommunityList()) {
            V6ItemMecCommunityItemBinding binding = V6ItemMecCommunityItemBinding.inflate(mInflater);
            // Every space becomes a line break and the text is upper-cased, so a two-word name
            // shows as two upper-case lines.
            String name = meeting.getName().replaceAll(" ", "\n");
            binding.tvTitle.setText(name.toUpperCase());
            holder.mBinding.flCommunities.addView(binding.getRoot());
            V62Meeting m = meeting;
            // The badge value is notifications plus messages; for example, 2 and 3 give 5.
            DataBinder.setNumOrGone((TextView) binding.getRoot().findViewById(R.id.unread), m.messageInfo.getUnreadNotifications() + m.messageInfo.getUnreadMessages());
            // The enhanced-for variable is fresh on each pass, so each child emits its own
            // meeting.
            binding.getRoot().setOnClickListener(v -> mItemClickPublish.onNext(meeting));
            String logo = meeting.getListLogo();
            Context context = holder.mBinding.getRoot().getContext();
            // The logo is tried as a full URL first, then as an integer resource id, and otherwise
            // treated as a path resolved by AppConfig.getImageUrl.
            if (AppUtil.isUrl(logo)) {
                Glide.with(context).load(logo).into(binding.ivImage);
            } else if (AppUtil.isInteger(logo)) {
                int res = Integer.valueOf(logo);
                Glide.with(context).load(res).into(binding.ivImage);
            } else {
                String imageUrl = AppConfig.INSTANCE.getImageUrl(logo);
                Glide.with(context).load(imageUrl).into(binding.ivImage);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_community;
    }

    class ViewHolder extends IViewHolder {
        private V6ItemMecCommunityBinding mBinding;

        ViewHolder(V6ItemMecCommunityBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

}
