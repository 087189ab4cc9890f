/*
 * Draws one search-result row from its ResultItemBean and publishes the tapped meeting on one
 * PublishSubject shared by the class. Listeners subscribed through getItemClickPublish receive
 * taps from every result list, and a tap made while nobody is subscribed is dropped.
 */
package com.v6.ui.mec.binder;

import android.view.View;
import android.widget.TextView;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Binds a search result (a meeting's name) and reports taps through one shared static subject.
 */
@ProvideType(typeId = R.layout.v6_item_mec_search_meeting)
public class ResultItemBinder extends TreeViewBinder<ResultItemBinder.ViewHolder> {

    /**
     * Being static, it lives for the process and is shared by every binder instance.
     */
    private static final PublishSubject<V62Meeting> mItemClickPublish = PublishSubject.create();

    public static Observable<V62Meeting> getItemClickPublish() {
        // hide() gives callers an Observable they cannot push events into.
        return mItemClickPublish.hide();
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        ResultItemBean bean = (ResultItemBean) node.getContent();
        // If the layout has no tv_title, only the click is bound.
        if (holder.title != null) {
            holder.title.setText(bean.getContent());
        }
        // The listener is replaced on every bind, so a recycled row reports the meeting it
        // currently shows.
        holder.itemView.setOnClickListener(v -> mItemClickPublish.onNext(bean.getMeeting()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_search_meeting;
    }

    class ViewHolder extends IViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
