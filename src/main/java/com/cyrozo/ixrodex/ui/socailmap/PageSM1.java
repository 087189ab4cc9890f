/*
 * First step of a multi-page form that collects company name, company size and industry into an
 * SMdata record. onNewArgument can seed a fresh record from the first position of a
 * LinkedInInfoVO, and onCreateView makes a record only when none is held. loadDefaultValue then
 * copies stored values into the views, both on creation and on every onShow. After the view
 * exists, two plist assets are parsed into parallel code and name arrays, and the two choice
 * dialogs are attached to their tappable views only when both parse. Picking an entry writes its
 * code and name into the record, and Next checks all three answers before starting PageSM2 or
 * showing a required-fields dialog.
 */
package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import pellara.widget.CTextView;
import pellara.widget.longevitysoft.android.xml.plist.PListXMLHandler;
import pellara.widget.longevitysoft.android.xml.plist.PListXMLParser;
import pellara.widget.longevitysoft.android.xml.plist.domain.Array;
import pellara.widget.longevitysoft.android.xml.plist.domain.Dict;
import pellara.widget.ui.CBaseFragment;
import pellara.widget.utils.KeyboardUtil;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.LinkedInInfoVO;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

public class PageSM1 extends CBaseFragment {
    private EditText sm_companyName;

    private MainActivity mActivity;
    /**
     * Answers of this step; PageSM2 to PageSM4 work on the record returned by SMdata.getSMdata().
     */
    private SMdata sMdata;

    /**
     * These views get click listeners only in initSpinners, which runs after both plists load.
     */
    private View companySizeSpinner;
    private View industrySpinner;
    private CTextView industryView;
    private CTextView sizeView;

    /**
     * Parallel arrays: index i of industryCode pairs with index i of industryName, and the
     * dialog's chosen position indexes both.
     */
    private String[] industryCode;
    private String[] industryName;

    private String[] sizeCode;
    private String[] sizeName;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity comes from MainActivity's static accessor, not the argument; it is used to
        // start PageSM2 and to hide the keyboard.
        mActivity = MainActivity.getmActivityRef();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Created only when missing, so a record set earlier by onNewArgument or kept from a
        // previous view creation is reused with its answers.
        if (sMdata == null) {
            sMdata = SMdata.generateSMdata();
        }
        View view = inflater.inflate(R.layout.page_sm_1, container, false);
        sm_companyName = (EditText) view.findViewById(R.id.sm_companyName);
        sizeView = (CTextView) view.findViewById(R.id.sizeText);
        industryView = (CTextView) view.findViewById(R.id.industryText);

        companySizeSpinner = view.findViewById(R.id.spinner1);
        industrySpinner = view.findViewById(R.id.spinner2);

        view.findViewById(R.id.btn_next)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageSM1.this.toNextStep();
                    }
                });
        loadDefaultValue();
        return view;
    }

    @Override
    public void onNewArgument(Map bundle) {
        super.onNewArgument(bundle);
        // Reads only the first position of the profile; an empty positions list leaves the fields unset.
        LinkedInInfoVO data = (LinkedInInfoVO) bundle.get("key");
        if (data != null) {
            // Any earlier answers are dropped whenever profile data arrives, since a new record
            // replaces the old one.
            sMdata = SMdata.generateSMdata();
            if (!data.positions.values.isEmpty()) {
                sMdata.companyName = data.positions.values.get(0).company.name;
                sMdata.yourTitle = data.positions.values.get(0).title;
            }
        }
    }

    private void loadDefaultValue() {
        if (!TextUtils.isEmpty(sMdata.companyName)) {
            sm_companyName.setText(sMdata.companyName);
        }
        String placeholder1;
        String placeholder2;
        // Only codes are checked; the label is looked up from the code through SMdata, and with no
        // code the required prompt is shown instead.
        if (!TextUtils.isEmpty(sMdata.companySize_code)) {
            placeholder1 = SMdata.getCompanySizeName(sMdata.companySize_code, getContext());
        } else {
            placeholder1 = "Please Select (Required)";
        }
        sizeView.setText(placeholder1);
        if (!TextUtils.isEmpty(sMdata.comoanyIndustry_code)) {
            placeholder2 = SMdata.getCompanyIndustryName(sMdata.comoanyIndustry_code, getContext());
        } else {
            placeholder2 = "Please Select (Required)";
        }
        industryView.setText(placeholder2);
    }

    private void toNextStep() {
        // Every field is checked rather than stopping at the first gap, and a typed name is saved
        // even when the step fails: a name with no size chosen stores the name, leaves complete
        // false and shows the dialog.
        boolean complete = true;
        String companyName = sm_companyName.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            complete = false;
        } else {
            sMdata.companyName = companyName;
        }
        if (TextUtils.isEmpty(sMdata.companySize_code)) {
            complete = false;
        }
        if (TextUtils.isEmpty(sMdata.comoanyIndustry_code)) {
            complete = false;
        }
        if (complete) {
            // PageSM2 reads its record through SMdata.getSMdata() rather than receiving it here.
            mActivity.start(new PageSM2());
        } else {
            DialogUtil.showOKDialog(getActivity(), "", "Please input all Required(*) information", null);
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadDataFromAssets();
    }

    private void loadDataFromAssets() {

        // The single empty string only triggers the map, which yields true only when both plists
        // were read.
        Observable.just("")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> {
                    PListXMLParser parser = new PListXMLParser();
                    PListXMLHandler handler = new PListXMLHandler();
                    parser.setHandler(handler);
                    // The loaders return true on failure, hence false here; size is parsed first,
                    // so a missing size asset stops before the industry asset is tried.
                    if (loadConpaySizePlist(parser))
                        return false;
                    if (loadIndustryPlist(parser))
                        return false;
                    return true;
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // On false neither dialog is built, and the two views keep no click
                        // listener from this class.
                        if (result) {
                            initSpinners();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown inside map, such as a ClassCastException when the
                        // plist root is not an Array, arrive here and are only printed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Returns true when the asset could not be read.
    private boolean loadIndustryPlist(PListXMLParser parser) {
        try {
            parser.parse(getContext().getAssets()
                    .open("socialMapping/LinkedInIndustryCode.plist"));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
        // The handler cast holds because loadDataFromAssets set a PListXMLHandler on this parser;
        // the root must be an Array of Dict entries with code and name keys.
        Array array = (Array) ((PListXMLHandler) parser.getHandler()).getPlist().getRootElement();
        Dict dict;
        String code = "";
        String name = "";
        // Both arrays are sized to the entry count, so an empty plist gives an empty choice list.
        int len = array.size();
        industryCode = new String[len];
        industryName = new String[len];
        for (int i = 0; i < len; i++) {
            dict = (Dict) array.get(i);
            code = dict.getConfiguration("code").getValue();
            name = dict.getConfiguration("name").getValue();
            // Missing values become empty strings, so no slot holds null; picking an entry whose
            // code is empty stores an empty code, which toNextStep treats as nothing chosen.
            if (code == null) code = "";
            if (name == null) name = "";
            industryCode[i] = code;
            industryName[i] = name;
        }
        return false;
    }

    // Returns true when the asset could not be read.
    private boolean loadConpaySizePlist(PListXMLParser parser) {
        try {
            parser.parse(getContext().getAssets()
                    .open("socialMapping/LinkedInCompanySizeCode.plist"));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
        // Same steps as loadIndustryPlist, but this fills sizeCode and sizeName.
        Array array = (Array) ((PListXMLHandler) parser.getHandler()).getPlist().getRootElement();
        Dict dict;
        String code = "";
        String name = "";
        int len = array.size();
        sizeCode = new String[len];
        sizeName = new String[len];
        for (int i = 0; i < len; i++) {
            dict = (Dict) array.get(i);
            code = dict.getConfiguration("code").getValue();
            name = dict.getConfiguration("name").getValue();
            if (code == null) code = "";
            if (name == null) name = "";
            sizeCode[i] = code;
            sizeName[i] = name;
        }
        return false;
    }

    private void initSpinners() {
        // Each builder is made once, and every tap calls show(), which builds a new dialog from
        // it. The checked item is always index 0, whatever code is stored.
        final AlertDialog.Builder sizeDialog = new AlertDialog.Builder(getActivity()).setTitle("Please Select")
                .setSingleChoiceItems(sizeName, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The code is what toNextStep checks and what loadDefaultValue turns back
                        // into a label; the name is kept alongside it in the record.
                        sMdata.companySize_code = sizeCode[which];
                        sMdata.companySize_name = sizeName[which];
                        sizeView.setText(sizeName[which]);
                        KeyboardUtil.hideSoftKeyboard(mActivity);
                    }
                });

        companySizeSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeDialog.show();
            }
        });

        final AlertDialog.Builder industryDialog = new AlertDialog.Builder(getActivity()).setTitle("Please Select")
                .setSingleChoiceItems(industryName, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        sMdata.comoanyIndustry_code = industryCode[which];
                        sMdata.comoanyIndustry_name = industryName[which];
                        industryView.setText(industryName[which]);
                        KeyboardUtil.hideSoftKeyboard(mActivity);
                    }
                });

        KeyboardUtil.hideSoftKeyboard(mActivity);
        industrySpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                industryDialog.show();
            }
        });
    }

    @Override
    public void onShow(Activity oHoldingActivity) {
        mActivity.setPageTitle("Social Mapping");
        // Refills the views each time the page is shown, so stored choices reappear.
        loadDefaultValue();
    }

    @Override
    public void onHidden(Activity holdingActivity) {
        super.onHidden(holdingActivity);
    }
}
