/*
 * Edit-preferences page that binds to the PreferVM shared through ProfileActivity and fetches the
 * preference options if they are not loaded. On Next it collects selections from each
 * IndicatorViewPager in the container. Content-type pagers feed the types list and all others feed
 * topics. These go to updatePrefer with the regions from the fragment arguments and the
 * notification switch state.
 */
package com.v6.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.v6.BaseFragment;
import com.v6.IxroDex;
import com.v6.ui.profile.widget.IndicatorViewPager;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6PageSelPreferBinding;

import java.util.ArrayList;

public class SelPreferFragment extends BaseFragment {

    private V6PageSelPreferBinding binding;
    private ProfileActivity activity;
    public FragmentManager manager;

    public static SelPreferFragment newInstance(ArrayList<String> selectedRegion) {
        Bundle args = new Bundle();
        // Uses the same key as SelRegionFragment.SELECTED_REGION, so the region step's selection
        // is read back in the Next handler.
        args.putStringArrayList("SELECTED_REGION", selectedRegion);
        SelPreferFragment fragment = new SelPreferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onShow() {
        Metric.init().viewPage(Metric.P_NEWS_PREFERENCES_EDIT).commit();
    }

    @Override
    public int getLayout() {
        return R.layout.v6_page_sel_prefer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be a ProfileActivity, since the VM is taken from it.
        activity = (ProfileActivity) getActivity();
        manager = getChildFragmentManager();
        binding = V6PageSelPreferBinding.inflate(inflater);
        binding.setVm(activity.getPreferVM());
        binding.setFragment(this);
        binding.btnNext.setOnClickListener(onNextClick());
        // Skips the request when options are already present, for example when the region step
        // fetched them earlier.
        if (activity.getPreferVM().preferRes.get() == null) {
            activity.getPreferVM().applyPrefer(true);
        }
        return binding.getRoot();
    }

    private View.OnClickListener onNextClick() {
        return v -> {
            // Opened without arguments when the region step is skipped
            ArrayList<String> selectRegions = getArguments() != null
                    ? getArguments().getStringArrayList("SELECTED_REGION") : null;
            ArrayList<String> selectTopics = new ArrayList<>();
            ArrayList<String> selectPreferTypes = new ArrayList<>();

            int childCount = binding.container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = binding.container.getChildAt(i);
                if (child instanceof IndicatorViewPager) {
                    // Each IndicatorViewPager child is expected to carry a PreferAdapter. Children
                    // of any other type are ignored.
                    PreferAdapter adapter = (PreferAdapter) ((IndicatorViewPager) child).getAdapter();
                    if (adapter.isContentTypes()) {
                        selectPreferTypes.addAll(adapter.getSelectedPrefer());
                    } else {
                        selectTopics.addAll(adapter.getSelectedPrefer());
                    }
                }
            }
            // The region list can be null at this point. updatePrefer replaces it when regions are
            // skipped and otherwise rejects a null or empty list.
            activity.getPreferVM().updatePrefer(selectPreferTypes, selectRegions, selectTopics,
                    binding.sbNotification.isChecked());
        };
    }

    @Override
    public String getTitle() {
        return IxroDex.getApplication().getString(R.string.edit_news_preferences_title);
    }
}
