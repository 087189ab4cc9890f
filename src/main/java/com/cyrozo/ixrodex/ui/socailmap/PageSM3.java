/*
 * Third step of the form: a country, then a state when the country has a state list, then a city.
 * On view creation countries.json is read into three parallel arrays of name, code and state-file
 * name, and the country dialog is attached only after a successful read. Choosing a country clears
 * the stored state, then either loads that country's state file into a state dialog or hides the
 * state block and shows the city block. loadDefaultValue rebuilds the same visible state from the
 * record returned by SMdata.getSMdata(). toNextStep requires a state only while the state block is
 * visible, and on success starts PageSM4.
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
import pellara.widget.log.L;
import pellara.widget.ui.CBaseFragment;
import pellara.widget.utils.JsonUtils;
import pellara.widget.utils.KeyboardUtil;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageSM3 extends CBaseFragment {
    MainActivity mActivity;
    private View cityBlock;
    private View stateBloack;
    private SMdata sMdata;

    private View countrySpinner;
    private View stateSpinner;
    private EditText yourCity;
    private CTextView stateTV;
    private CTextView countryTV;
    /**
     * Last texts chosen for the country and state labels; placeholder2 holds the country name when
     * the country has no state file.
     */
    private String placeholder1;
    private String placeholder2;

    /**
     * Parallel arrays from countries.json: index i of each belongs to the same country, and an
     * empty file name means no state list.
     */
    private String[] countryArr;
    private String[] countryArrCode;
    private String[] countryFileNames;
    /**
     * Null when no state list is loaded, either because the country has no state file or because
     * its file failed to parse; stateArrCode pairs with it by index.
     */
    private String[] stateArr;
    private String[] stateArrCode;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = MainActivity.getmActivityRef();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_sm_3, container, false);
        sMdata = SMdata.getSMdata();
        view.findViewById(R.id.btn_next)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageSM3.this.toNextStep();
                    }
                });
        yourCity = (EditText)view.findViewById(R.id.yourCity);
        countrySpinner = view.findViewById(R.id.spinner_country);
        stateSpinner = view.findViewById(R.id.spinner_state);
        countryTV = (CTextView) view.findViewById(R.id.countryText);
        stateTV = (CTextView) view.findViewById(R.id.stateText);
        stateBloack = view.findViewById(R.id.sm_state_block);
        cityBlock = view.findViewById(R.id.sm_city_block);
        // Both blocks start hidden and are revealed by stored values or by selections.
        stateBloack.setVisibility(View.GONE);
        cityBlock.setVisibility(View.GONE);
        loadDefaultValue();
        return view;
    }

    private void loadDefaultValue() {
        // A stored country shows the state block at once; the else branch below hides it again
        // when no state file is stored.
        if (!TextUtils.isEmpty(sMdata.yourCountryCode)) {
            placeholder1 = SMdata.getCountryNameByCode(getContext(), sMdata.yourCountryCode);
            stateBloack.setVisibility(View.VISIBLE);
        } else {
            placeholder1 = "Please Select (Required)";
        }
        countryTV.setText(placeholder1);
        if (!TextUtils.isEmpty(sMdata.countryFileName)) {
            // initStateSpinners reloads the list and writes the required prompt, but the setText
            // after this branch puts the looked-up state name back.
            placeholder2 = SMdata.getStateNameByCode(getContext(), sMdata.yourStateCode);
            initStateSpinners(sMdata.countryFileName);
            stateBloack.setVisibility(View.VISIBLE);
            cityBlock.setVisibility(View.VISIBLE);
        } else {
            // With no state file the state block is hidden, and for a chosen country its text
            // repeats the country name.
            stateBloack.setVisibility(View.GONE);
            if (TextUtils.isEmpty(sMdata.yourCountryCode)) {
                placeholder2 = "Please Select (Required)";
            } else {
                placeholder2 = placeholder1;
            }
        }
        stateTV.setText(placeholder2);
        // The city block also opens when a city was stored, even if the state branch left it
        // hidden.
        if (!TextUtils.isEmpty(sMdata.yourCity)) {
            yourCity.setText(sMdata.yourCity);
            cityBlock.setVisibility(View.VISIBLE);
        }
    }

    private void toNextStep() {
        // Checks every answer without stopping early, and saves a typed city even if another check
        // fails. For a country with no state file the state block is hidden, so a country plus a
        // city is enough.
        boolean complete = true;
        String city = yourCity.getText().toString();
        if (TextUtils.isEmpty(city)) {
            complete = false;
        } else {
            sMdata.yourCity = city;
        }
        if (TextUtils.isEmpty(sMdata.yourCountryCode)) {
            complete = false;
        }
        // A state is only required while the state block is shown
        if (stateBloack.getVisibility() == View.VISIBLE && TextUtils.isEmpty(sMdata.yourStateCode)) {
            complete = false;
        }
        if (complete) {
            mActivity.start(new PageSM4());
        } else {
            DialogUtil.showOKDialog(getActivity(), "", "Please input all Required(*) information", null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadDataFromAssets();
    }

    private void loadDataFromAssets() {
        // The single emitted value only triggers loadCountrysFromJson, whose true result attaches
        // the country dialog.
        Observable.just("")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> loadCountrysFromJson())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            initCountrySpinners();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initCountrySpinners() {
        final AlertDialog.Builder countryDialog = new AlertDialog.Builder(getActivity())
                .setTitle("Please Select")
                .setSingleChoiceItems(countryArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        sMdata.yourCountryCode = countryArrCode[which];
                        // A new country always drops the stored state code, so a state from the
                        // previous country cannot pass toNextStep.
                        sMdata.yourStateCode = null;
                        String fileName = countryFileNames[which];
                        sMdata.countryFileName = fileName;
                        countryTV.setText(countryArr[which]);
                        // With a state file the state list is rebuilt and the prompt shown;
                        // without one the state label repeats the country name, the state list is
                        // cleared and the city block opens straight away.
                        if (!TextUtils.isEmpty(fileName)) {
                            initStateSpinners(fileName);
                        } else {
                            placeholder2 = countryArr[which];
                            stateBloack.setVisibility(View.GONE);
                            cityBlock.setVisibility(View.VISIBLE);
                            stateTV.setText(countryArr[which]);
                            stateArr = null;
                        }
                        KeyboardUtil.hideSoftKeyboard(mActivity);
                    }
                });

        countrySpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryDialog.show();
            }
        });
    }

    private void initStateSpinners(String fileName) {
        // The block is shown before loading, and the label is reset to the prompt even if loading
        // then fails.
        stateBloack.setVisibility(View.VISIBLE);
        loadStatesFromJson(fileName);
        stateTV.setText("Please Select (Required)");
        // On a failed load no new dialog is built, so an earlier listener may remain; its own null
        // check below then keeps it from showing.
        if (stateArr == null) {
            return;
        }
        final AlertDialog.Builder stateDialog = new AlertDialog.Builder(getActivity())
                .setTitle("Please Select")
                .setSingleChoiceItems(stateArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the code is stored; loadDefaultValue finds the name again from the
                        // code through SMdata.getStateNameByCode.
                        sMdata.yourStateCode = stateArrCode[which];
                        stateTV.setText(stateArr[which]);
                        // When the country has states, the city is revealed only once a state is
                        // picked.
                        cityBlock.setVisibility(View.VISIBLE);
                        KeyboardUtil.hideSoftKeyboard(mActivity);
                    }
                });

        stateSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stateArr == null) {
                    return;
                }
                stateDialog.show();
            }
        });
    }

    private Boolean loadCountrysFromJson() {
        String json = JsonUtils.loadJSONFromAsset(getContext(), "socialMapping/countries.json");
        try {
            // new JSONArray throws JSONException when the text is not a JSON array, which makes
            // the method return false and leaves the country dialog unattached.
            JSONArray array = new JSONArray(json);
            int len = array.length();
            countryArr = new String[len];
            countryArrCode = new String[len];
            countryFileNames = new String[len];
            for (int i = 0; i < len; i++) {
                JSONObject obj = array.getJSONObject(i);
                // optString gives an empty string for a missing key, so an entry without a
                // filename counts as a country with no states.
                String country = obj.optString("name");
                String fileName = obj.optString("filename");
                String code = obj.optString("code");
                countryArr[i] = country;
                countryArrCode[i] = code;
                countryFileNames[i] = fileName;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private Boolean loadStatesFromJson(String fileName) {
        // A file name of abc reads socialMapping/countries/abc.json.
        String file = "socialMapping/countries/" + fileName + ".json";
        L.d("socialMapping", "loading file:" + file);
        String json = JsonUtils.loadJSONFromAsset(getContext(), file);
        try {
            JSONArray array = new JSONArray(json);
            int len = array.length();
            stateArr = new String[len];
            stateArrCode = new String[len];
            for (int i = 0; i < len; i++) {
                JSONObject obj = array.getJSONObject(i);
                String state = obj.optString("name");
                String code = obj.optString("code");
                stateArr[i] = state;
                stateArrCode[i] = code;
            }
        } catch (Exception e) {
            stateArr = null;
            e.printStackTrace();
            return false;
        }
        return true;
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
