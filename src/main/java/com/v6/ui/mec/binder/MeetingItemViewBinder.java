/*
 * Fills meeting rows from a MeetingItemBean: title, description, both subtitles, an unread badge
 * and the client logo. A tap pushes the row's meeting into a static subject shared by all
 * instances and exposed read-only through getItemClickPublish. The logo is loaded from a URL, an
 * integer resource id, or a path resolved through AppConfig, checked in that order.
 */
package com.v6.ui.mec.binder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrodex.AppConfig;
import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.ui.DataBinder;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemMecMeetingBinding;
import com.cyrozo.ixrodex.temp.MeetingActivity;
import com.cyrozo.ixrodex.utils.AppUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@ProvideType(typeId = R.layout.v6_item_mec_meeting)
public class MeetingItemViewBinder extends TreeViewBinder<MeetingItemViewBinder.ViewHolder> {

    /**
     * A PublishSubject does not replay, so a listener that subscribes after a tap misses it.
     */
    private static PublishSubject<V62Meeting> mItemClickPublish = PublishSubject.create();

    public static Observable<V62Meeting> getItemClickPublish() {
        return mItemClickPublish.hide();
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecMeetingBinding.bind(itemView));
    }

    @Override
    public void bindView(MeetingItemViewBinder.ViewHolder holder, int position, TreeNode node) {
        final MeetingItemBean bean = (MeetingItemBean) node.getContent();
        holder.mBinding.tvTitle.setText(bean.getTitle());
        holder.mBinding.tvContent.setText(bean.getDescription());
        // getSubTitle1 and getSubTitle2 already swap by the today flag, so this line needs no
        // branch of its own.
        holder.mBinding.tvSubTitle1.setText(bean.getSubTitle1());
        holder.mBinding.tvSubTitle2.setText(bean.getSubTitle2());
        holder.mBinding.getRoot().setOnClickListener(v -> mItemClickPublish.onNext(bean.getMeeting()));

        // The badge shows unread notifications plus unread messages, for example 1 and 0 give 1;
        // messageInfo must be non-null or this throws.
        DataBinder.setNumOrGone((TextView) holder.mBinding.getRoot().findViewById(R.id.unread), bean.getMeeting().messageInfo.getUnreadNotifications() + bean.getMeeting().messageInfo.getUnreadMessages());

        String logo = bean.getImage();
        Context context = holder.mBinding.getRoot().getContext();
        if (AppUtil.isUrl(logo)) {
            // dontTransform stops Glide from applying any transformation such as cropping, and all
            // three branches use it alike.
            Glide.with(context).load(logo).apply(new RequestOptions().dontTransform()).into(holder.mBinding.ivImage);
        } else if (AppUtil.isInteger(logo)) {
            // Reached only when isInteger accepted the string; the parsed number is used as a
            // resource id.
            int res = Integer.valueOf(logo);
            Glide.with(context).load(res).apply(new RequestOptions().dontTransform()).into(holder.mBinding.ivImage);
        } else {
            String imageUrl = AppConfig.INSTANCE.getImageUrl(logo);
            Glide.with(context).load(imageUrl).apply(new RequestOptions().dontTransform()).into(holder.mBinding.ivImage);
        }
    }

    // Makes the item's meeting the current one and opens it.
    private static boolean resetCurrentMeetingAndStart(MeetingItemBean bean, MeetingItemViewBinder.ViewHolder holder, View view) {
        CXGlobalTools.INSTANCE.resetCurrentMeeting(bean.getMeeting());
        MeetingActivity.Companion.start(holder.mBinding.getRoot().getContext());
        // Returns true no matter what the two calls above do.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_meeting;
    }

    class ViewHolder extends IViewHolder {
        private V6ItemMecMeetingBinding mBinding;

        ViewHolder(V6ItemMecMeetingBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
