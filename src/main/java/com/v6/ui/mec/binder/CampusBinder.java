/*
 * Renders campus rows in a tree list and reports taps on them. bindView casts each node's content
 * to CampusBean, loads its logo, shows its name in the configured button case, and shows a
 * current-campus marker only on the row matching the first entry of the list given to the
 * constructor. Taps go into one static subject shared by every instance, and other code listens
 * through getItemClickPublish.
 */
package com.v6.ui.mec.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrodex.AppConfig;
import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.ixrodex.utils.ext.StringsKt;
import com.v6.ui.mec.MecRenderHelper;
import com.v6.ui.mec.MecVm;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class CampusBinder extends TreeViewBinder<CampusBinder.CampusItemHolder> {

    /**
     * Only the first element is ever read, so the list must be non-empty before any row binds, or
     * get(0) throws.
     */
    private List<V62Meeting> allCampuses;
    /**
     * Static, so every CampusBinder instance emits into the same stream; a PublishSubject delivers
     * only to subscribers present at the moment of the tap.
     */
    private static PublishSubject<V62Meeting> mItemClickPublish = PublishSubject.create();

    public static Observable<V62Meeting> getItemClickPublish() {
        // hide() returns a plain Observable, so listeners cannot push items into the subject.
        return mItemClickPublish.hide();
    }

    public CampusBinder(List<V62Meeting> allCampuses) {
        this.allCampuses = allCampuses;
    }

    @Override
    public CampusItemHolder provideViewHolder(View itemView) {
        return new CampusItemHolder(itemView);
    }

    @Override
    public void bindView(CampusItemHolder holder, int position, TreeNode node) {
        CampusBean mec_campus = (CampusBean) node.getContent();
        // True when the sorted list holds two or more campuses; with one or none it is false and
        // the marker stays hidden.
        boolean isNotAloneCampus = MecRenderHelper.softedCampusWithDistence.size() <= 1 ? false : true;
        // All three must hold: this row's id equals the first campus's id, more than one campus
        // exists, and the popup flag is set; with three campuses, only the first row shows the
        // marker.
        if (allCampuses.get(0).getId().equals(mec_campus.getMeeting().getId()) && isNotAloneCampus && MecVm.Companion.getHasSelectedCampusPopup()) {
            holder.currentCampus.setVisibility(View.VISIBLE);
        } else {
            // Set to GONE explicitly because holders are reused and may still show the marker from
            // an earlier row.
            holder.currentCampus.setVisibility(View.GONE);
        }

        Glide.with(holder.itemView.getContext()).load(AppConfig.INSTANCE.getImageUrl(mec_campus.getMeeting().getListLogo())).into(holder.mCampusLogo);

        holder.mCampusTitle.setText(StringsKt.updateCase(mec_campus.getMeeting().getName(), AppConfig.INSTANCE.getBUTTON_CASE()));

        holder.itemView.setOnClickListener(v -> mItemClickPublish.onNext(mec_campus.getMeeting()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mec_campus;
    }

    class CampusItemHolder extends IViewHolder {
        View currentCampus;
        ImageView mCampusLogo;
        TextView mCampusTitle;

        public CampusItemHolder(View itemView) {
            super(itemView);
            mCampusLogo = itemView.findViewById(R.id.campus_logo);
            mCampusTitle = itemView.findViewById(R.id.campus_title);
            currentCampus = itemView.findViewById(R.id.campus_current);
        }
    }

}
