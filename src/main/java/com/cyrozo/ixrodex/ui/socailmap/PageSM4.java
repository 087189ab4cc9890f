/*
 * Fourth step of the form: skills are edited as tags in a DrTagGroup and kept in the record from
 * SMdata.getSMdata() as one string joined with $. Next stores the tags and starts PageSM5 with no
 * required check.
 */
package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.ui.CBaseFragment;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.widget.DrTagGroup;

public class PageSM4 extends CBaseFragment {
    MainActivity mActivity;
    DrTagGroup skillView;

    private SMdata sMdata;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = MainActivity.getmActivityRef();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_sm_4, container, false);
        sMdata = SMdata.getSMdata();

        skillView = view.findViewById(R.id.sm_skills);

        view.findViewById(R.id.btn_next)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tags a and b become a$b; with no tags the string is empty, which
                        // loadDefaultValue then skips.
                        sMdata.yourSkills = TextUtils.join("$", skillView.getAllTags());
                        PageSM4.this.mActivity.start(new PageSM5());
                    }
                });
        loadDefaultValue();
        return view;
    }

    private void loadDefaultValue() {
        if (!TextUtils.isEmpty(sMdata.yourSkills)) {
            // split takes a regular expression, so $ is escaped; a tag that itself holds $ comes
            // back as two tags.
            skillView.setTags(sMdata.yourSkills.split("\\$"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onShow(Activity oHoldingActivity) {
        mActivity.setPageTitle("Social Mapping");
    }

    @Override
    public void onHidden(Activity holdingActivity) {
        super.onHidden(holdingActivity);
    }
}
