/*
 * First step of preference editing. It shows regions in an IndicatorViewPager through a
 * RegionAdapter and requires at least one region before continuing. The selected region ids are
 * passed to SelPreferFragment through the activity's toNext. It shares the PreferVM owned by
 * ProfileActivity and starts the preference fetch whenever its view is created.
 */
package com.v6.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.v6.ui.profile.widget.IndicatorViewPager;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6PageSelRegionBinding;
import com.cyrozo.ixrodex.utils.DialogUtil;

import java.util.ArrayList;

public class SelRegionFragment extends BaseFragment<BaseTitleActivity> {

    private IndicatorViewPager mViewPager;
    private View mNextBtn;
    private RegionAdapter pagerAdapter;
    private ProfileActivity activity;
    private V6PageSelRegionBinding v6PageSelRegionBinding;
    /**
     * Matches the argument key that SelPreferFragment.newInstance writes and its Next handler
     * reads.
     */
    public static final String SELECTED_REGION = "SELECTED_REGION";
    public Boolean showTitleBar = false;

    @Override
    public void onHidden() {

    }

    @Override
    public void onShow() {
        Metric.init().viewPage(Metric.P_NEWS_PREFERENCES_REGION).commit();
    }

    @Override
    public int getLayout() {
        return R.layout.v6_page_sel_region;
    }

    @Override
    public String getTitle() {
        return "News Preferences";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be a ProfileActivity, which supplies the title VM and the
        // shared PreferVM.
        activity = (ProfileActivity) getActivity();
        activity.getTitleVM().backBtnVisible.set(true);
        v6PageSelRegionBinding = V6PageSelRegionBinding.inflate(inflater);
        v6PageSelRegionBinding.setVm(activity.getPreferVM());

        mViewPager = v6PageSelRegionBinding.indicatorPage;
        mNextBtn = v6PageSelRegionBinding.btnNext;
        return v6PageSelRegionBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNextBtn.setOnClickListener((View.OnClickListener) v -> {
            // The selection excludes the "All Regions" row, so choosing only that row with no
            // regions beneath it still counts as empty. An empty selection shows a dialog and
            // stays on this step.
            ArrayList<String> selectRegion = pagerAdapter.getSelectedRegion();
            if (selectRegion.size() == 0) {
                DialogUtil.showOKDialog(getContext(), "", "You must select a region. ", null);
            } else {
                activity.toNext(SelPreferFragment.newInstance(selectRegion), null);
            }
        });

        setUpViewPage();
    }

    private void setUpViewPage() {
        // The fetch starts before the adapter exists. The adapter itself is created with an empty
        // list.
        activity.getPreferVM().applyPrefer(true);
        pagerAdapter = new RegionAdapter(getChildFragmentManager(), new ArrayList<>(), getContext());
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference to the host activity when the fragment is destroyed.
        activity = null;
    }
}
