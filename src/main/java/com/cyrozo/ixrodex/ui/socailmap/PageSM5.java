package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.http.Apis.UserApi;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MainPage;
import com.cyrozo.ixrodex.utils.DialogUtil;

import pellara.widget.ui.CBaseFragment;

/**
 * The last step of the social mapping questionnaire: the answers once more, and Submit, which
 * saves them with the profile and goes back to the meeting's home.
 */
public class PageSM5 extends CBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_sm_5, container, false);
        SMdata data = SMdata.getSMdata();
        StringBuilder summary = new StringBuilder();
        line(summary, "Company", data.companyName);
        line(summary, "Company size", data.companySize_name);
        line(summary, "Industry", data.comoanyIndustry_name);
        line(summary, "Title", data.yourTitle);
        line(summary, "City", data.yourCity);
        line(summary, "Skills", data.yourSkills == null ? null : data.yourSkills.replace("$", ", "));
        ((TextView) view.findViewById(R.id.sm_summary)).setText(summary.toString());
        view.findViewById(R.id.btn_next).setOnClickListener(v -> submit(data));
        return view;
    }

    private static void line(StringBuilder out, String label, String value) {
        if (!TextUtils.isEmpty(value)) out.append(label).append(": ").append(value).append('\n');
    }

    private void submit(SMdata data) {
        showLoading(false);
        addDisposable(new UserApi().updateProfile(data)
                .doFinally(this::closeLoading)
                .subscribe(ok -> {
                    if (ok) {
                        DialogUtil.showOKDialog(getActivity(), "", "Thank you! Your social mapping profile was saved.",
                                v -> popTo(MainPage.class, false));
                    } else {
                        DialogUtil.showOKDialog(getActivity(), "", "Your profile could not be saved.", null);
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void onShow(Activity holdingActivity) {
        MainActivity main = MainActivity.getmActivityRef();
        if (main != null) main.setPageTitle("Social Mapping");
    }
}
