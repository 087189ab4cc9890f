/*
 * Shows filter menu entries in a RecyclerView and publishes the entry of each tapped row through
 * an RxJava subject. setData fills the list, puts an "all content" entry with an empty id first,
 * and records the longest label, which every bound row writes into its hidden label.
 */
package com.v6.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.v6.IxroDex;
import com.v6.data.response.NewTypeRes;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemFiterMenuBinding;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class FilterMenuAdapter extends RecyclerView.Adapter<FilterMenuAdapter.ViewHolder> {
    private PublishSubject<NewTypeRes.Data> mViewClickSubject;
    private List<NewTypeRes.Data> mList;
    /**
     * Starts empty, so rows bound before setData get an empty hidden label.
     */
    private String maxLengthStr="";

    public FilterMenuAdapter() {
        mViewClickSubject = PublishSubject.create();
        mList = new ArrayList<>();
    }

    public Observable<NewTypeRes.Data> getMenuOnClickEvent() {
        // hide() lets callers subscribe without being able to push events themselves.
        return mViewClickSubject.hide();
    }

    public void setData(Context context, List<NewTypeRes.Data> list) {
        // 找出最长的菜单文字，用于隐藏的占位label
        maxLengthStr = IxroDex.getStringFromRes(R.string.all_content);
        for(NewTypeRes.Data data: list){
            // Strict comparison, so on equal lengths the earlier string wins, and the all-content
            // text wins over any name that is only as long.
            if(data.name.length()>maxLengthStr.length()){
                maxLengthStr = data.name;
            }
        }

        // Clearing first makes repeated calls replace the list rather than append to it.
        mList.clear();
        mList.addAll(list);
        // 增加全部内容的菜单
        NewTypeRes.Data data = new NewTypeRes.Data();
        data.id="";
        data.name = IxroDex.getStringFromRes(R.string.all_content);
        data.logo = "android.resource://" + context.getApplicationContext().getPackageName() + "/2131689640";
        mList.add(0,data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V6ItemFiterMenuBinding binding = V6ItemFiterMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The entry is read at click time, so a recycled row emits whatever it was last bound to.
        binding.getRoot().setOnClickListener(view -> mViewClickSubject.onNext(binding.getData()));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final V6ItemFiterMenuBinding binding;

        public ViewHolder(V6ItemFiterMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(NewTypeRes.Data data) {
            binding.setData(data);
            // Applies the new data now instead of on the next frame, so rows are never drawn with
            // stale content.
            binding.executePendingBindings();
            binding.hideLabel.setText(maxLengthStr);
        }
    }
}
