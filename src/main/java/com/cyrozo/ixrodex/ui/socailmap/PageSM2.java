/*
 * Second step of the form: shows the title stored in the record from SMdata.getSMdata(), and on
 * Next saves a non-empty typed title and starts PageSM3, otherwise shows the required-fields
 * dialog.
 */
package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pellara.widget.ui.CBaseFragment;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

public class PageSM2 extends CBaseFragment {
    MainActivity mActivity;

    private SMdata sMdata;
    private EditText edtYourTitle;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = MainActivity.getmActivityRef();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_sm_2, container, false);
        // The record must be fetched before loadDefaultValue reads it at the end of this method.
        sMdata = SMdata.getSMdata();
        edtYourTitle = (EditText) view.findViewById(R.id.yourTitle);
        view.findViewById(R.id.btn_next)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageSM2.this.toNextStep();
                    }
                });
        loadDefaultValue();
        return view;
    }

    private void loadDefaultValue() {
        if (!TextUtils.isEmpty(sMdata.yourTitle)){
            edtYourTitle.setText(sMdata.yourTitle);
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void toNextStep() {
        boolean complete = true;
        String title = edtYourTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            complete = false;
        } else {
            // An empty field skips this, so clearing the field keeps the old title in the record
            // while the step stays put.
            sMdata.yourTitle = title;
        }
        if (complete) {
            // Starts PageSM3 through the fragment's own start, where PageSM1 and PageSM3 go
            // through mActivity.
            start(new PageSM3());
        } else {
            DialogUtil.showOKDialog(getActivity(), "", "Please input all Required(*) information", null);
        }
    }

    @Override
    public void onShow(Activity oHoldingActivity) {
        // Only sets the page title; unlike PageSM1, the field is not refilled on show.
        mActivity.setPageTitle("Social Mapping");
    }

    @Override
    public void onHidden(Activity holdingActivity) {
        super.onHidden(holdingActivity);
    }
}
