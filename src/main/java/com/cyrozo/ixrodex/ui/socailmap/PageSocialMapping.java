package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import pellara.widget.ui.CBaseFragment;

/**
 * The start of the social mapping questionnaire: what it is for, and Start, which begins a new
 * draft on the first step (PageSM1).
 */
public class PageSocialMapping extends CBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_social_mapping, container, false);
        view.findViewById(R.id.btn_next).setOnClickListener(v -> {
            SMdata.generateSMdata();
            start(new PageSM1());
        });
        return view;
    }

    @Override
    public void onShow(Activity holdingActivity) {
        MainActivity main = MainActivity.getmActivityRef();
        if (main != null) main.setPageTitle("Social Mapping");
    }
}
