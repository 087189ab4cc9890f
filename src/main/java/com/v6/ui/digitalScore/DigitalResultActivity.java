/*
 * Shows one attendee's digital transformation score result. The screen has a header with the
 * attendee's details, a divider, one row per result item, and a footer with an update button and
 * an optional learn-more link. onCreate logs a page view, builds a DigitalResultVM from the
 * attendee id in the launch intent, and starts its request. It then binds the layout and wires the
 * header, footer and adapter to that same VM. Rows get their data through the
 * bindDigitalResultData binding adapter, which hands the VM's result list to the adapter set here,
 * and the VM's onLoading field drives the loading indicator.
 */
package com.v6.ui.digitalScore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.tool.WebActivity;
import com.v6.BaseActivity;
import com.v6.data.entity.DigitalResultVo;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.ActivityDigitalResultBinding;
import com.cyrozo.ixrodex.databinding.V6DigitalUserHeaderBinding;
import com.cyrozo.ixrodex.databinding.V6FooterDigitalScoreBinding;
import com.cyrozo.ixrodex.utils.DialogUtil;

import java.util.List;

public class DigitalResultActivity extends BaseActivity {

    /**
     * Intent extra key; both the launcher and onCreate go through this constant, so the stored key
     * string only has to match itself.
     */
    private final static String TARGET_ATTENDEE_ID = "TARGET_ATTENDEES_ID";

    /**
     * Starts the screen for the given attendee id; a null or empty id makes the VM fall back to
     * the signed-in user's id.
     */
    public static void toDigitalResultActivity(Context context,String targetAttendeeId){
        Intent intent = new Intent(context, DigitalResultActivity.class);
        intent.putExtra(TARGET_ATTENDEE_ID,targetAttendeeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Metric.init()
                .viewPage(Metric.P_DIGITAL_TRANSFORMATION_SCORE_RESULT)
                .commit();

        String targetId = getIntent().getStringExtra(TARGET_ATTENDEE_ID);
        DigitalResultVM vm = new DigitalResultVM(this,targetId);
        // Mirrors the VM's loading flag onto the activity's indicator; ObservableField notifies
        // only when the value changes, so setting true again during a retry does not reopen it.
        vm.onLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (vm.onLoading.get()){
                    showLoading(false);
                }else {
                    closeLoading();
                }
            }
        });
        // The request starts before the content view exists; the VM keeps results in observable
        // fields, and the binding reads them once setVm runs.
        getDigitalResult(vm);

        ActivityDigitalResultBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_digital_result);
        binding.setVm(vm);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.container.setLayoutManager(manager);

        V6DigitalUserHeaderBinding headerBinding = V6DigitalUserHeaderBinding.inflate(getLayoutInflater(), binding.container, false);
        headerBinding.setVm(vm);
        binding.container.addHeaderView(headerBinding.getRoot());

        View view = new View(this);
        // A full-width (-1 is MATCH_PARENT), 2 px tall divider with space_8 above and below, added
        // after the user header so it sits between the header and the rows.
        RecyclerView.LayoutParams p = new RecyclerView.LayoutParams(-1,2);
        p.setMargins(0,getResources().getDimensionPixelOffset(R.dimen.space_8),0,getResources().getDimensionPixelOffset(R.dimen.space_8));
        view.setLayoutParams(p);
        view.setBackgroundResource(R.color.v6_divider_line_1st);
        binding.container.addHeaderView(view);

        V6FooterDigitalScoreBinding footerBinding = V6FooterDigitalScoreBinding.inflate(getLayoutInflater(), binding.container, false);
        footerBinding.setDescription("Update My Score");

        // Opens the questionnaire without finishing this screen, so this screen stays on the back
        // stack underneath it.
        footerBinding.submit.setOnClickListener(view1 -> {
            DigitalScoreActivity.toDigitalScoreActivity(this);
        });
        binding.container.addFooterView(footerBinding.getRoot());

        // The learn-more button is shown only while the VM holds a non-empty link, which the VM
        // takes from the first result item.
        vm.mLearnMoreLink.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                footerBinding.setIsHasLearnMore(!TextUtils.isEmpty(vm.mLearnMoreLink.get()));
            }
        });
        footerBinding.learnMore.setOnClickListener(view1 -> {
            WebActivity.Companion.go(this,vm.mLearnMoreLink.get(),"Learn More");
        });
        // The update button appears only when the intent's attendee id equals the signed-in user's
        // id.
        footerBinding.setIsHasSubmit(vm.getCurrentUser().getUserId().equals(targetId));

        // Until this adapter is attached, bindDigitalResultAdapter finds no adapter and skips the
        // update.
        DigitalResultAdapter adapter = new DigitalResultAdapter();
        binding.container.setIAdapter(adapter);


    }

    /**
     * Starts the VM request. On failure it shows a network error dialog whose click calls this
     * method again with a fresh callback, so the user can retry as often as needed. closeLoading
     * runs on both paths as well as through the onLoading observer.
     */
    private void getDigitalResult(DigitalResultVM vm){
        vm.getResultData(new DigitalResultVM.CallBack() {
            @Override
            public void onSucceeded(String result) {
                closeLoading();
            }

            @Override
            public void onError(String errorMessage) {
                DialogUtil.showNetErrorDialog(DigitalResultActivity.this, clickView -> {
                    getDigitalResult(vm);
                });
                closeLoading();
            }
        });

    }

    /**
     * Data binding calls this whenever the layout's bindDigitalResultData value changes. It hands
     * the list over by reference and redraws every row.
     */
    @BindingAdapter(value = {"bindDigitalResultData"})
    public static void bindDigitalResultAdapter(IRecyclerView recyclerView, List<DigitalResultVo> entities){
        DigitalResultAdapter adapter = (DigitalResultAdapter) recyclerView.getIAdapter();
        if (adapter != null){
            adapter.setData(entities);
            adapter.notifyDataSetChanged();
        }
    }
}
