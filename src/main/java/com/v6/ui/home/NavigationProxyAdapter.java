/*
 * Builds a vertical navigation menu by inflating one bound view per item straight into a given
 * LinearLayout. Taps on a row are sent through a subject. setData replaces the list and rebuilds
 * the views. notifyDataSetChanged rebuilds from the current list.
 */
package com.v6.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixrodex.main.source.meetings.entities.Navigation;
import com.cyrozo.ixrodex.databinding.V6NavigationAdapterBinding;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class NavigationProxyAdapter {
    private List<Navigation> mList;
    private Context mContext;
    private PublishSubject<Navigation> mViewClickSubject;
    private LinearLayout mParent;

    public NavigationProxyAdapter(LinearLayout parent) {
        mList = new ArrayList<>();
        this.mViewClickSubject = PublishSubject.create();
        // The application context is used only to read the package name.
        this.mContext = parent.getContext().getApplicationContext();
        this.mParent = parent;
    }

    public void setData(List<Navigation> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        mList.clear();

        // Null or empty input becomes a single default "Saved Items" entry. Its image is an
        // android.resource URI into this package.
        if (list.isEmpty()) {
            String img = "android.resource://" + mContext.getPackageName() + "/2131689641";

            list.add(new Navigation("p_save_contents", "appPages", "Your Saved Contents","Saved Items", img));
        }

        mList.addAll(list);
        generate();
    }

    public List<Navigation> getItemList(){
        return mList;
    }

    public Observable<Navigation> getMenuOnClickEvent(){
        return mViewClickSubject.hide();
    }

    public void generate(){
        // Clearing first stops repeated calls from adding duplicate rows.
        this.mParent.removeAllViews();
        for (Navigation vo : mList) {
            // Inflated with the parent's context and not attached, then added by hand below.
            V6NavigationAdapterBinding binding = V6NavigationAdapterBinding.inflate(LayoutInflater.from(mParent.getContext()), mParent, false);
            binding.setVo(vo);
            binding.getRoot().setOnClickListener(v -> {
                mViewClickSubject.onNext(vo);
            });
            this.mParent.addView(binding.getRoot());
        }
    }

    public void notifyDataSetChanged() {
        generate();
    }
}
