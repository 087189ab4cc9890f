/*
 * Lets the current user answer the digital transformation questionnaire, pick a region and submit.
 * onCreate logs the page view, creates a DigitalScoreVM and starts its load of questions and
 * regions. It then binds the layout with a region header, question rows from DigitalScoreAdapter,
 * and a submit footer. Region picks and answer clicks are written into VM state, which
 * sendDigitalAnswers reads on submit. After a successful submit, the user is sent to the result
 * screen for their own id and this screen closes.
 */
package com.v6.ui.digitalScore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.v6.data.entity.DigitalQuestionEntity;
import com.v6.widget.select.BottomPickerBuilder;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.ActivityDigitalScoreBinding;
import com.cyrozo.ixrodex.databinding.V6DigitalScoreHeaderBinding;
import com.cyrozo.ixrodex.databinding.V6FooterDigitalScoreBinding;

import java.util.List;

public class DigitalScoreActivity extends BaseActivity {

    public static void toDigitalScoreActivity(Context context){
        context.startActivity(new Intent(context, DigitalScoreActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Metric.init()
                .viewPage(Metric.P_DIGITAL_TRANSFORMATION_SCORE)
                .commit();

        DigitalScoreVM vm = new DigitalScoreVM(this);
        // A true onLoading shows the loading indicator and false closes it, so the indicator
        // tracks both the initial load and the submit request.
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
        // Questions and regions start loading before the view is bound; the VM keeps them in
        // fields that the binding reads once setVm runs.
        vm.subscribe();
        ActivityDigitalScoreBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_digital_score);
        binding.setVm(vm);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.container.setLayoutManager(manager);

        V6DigitalScoreHeaderBinding headerBinding = V6DigitalScoreHeaderBinding.inflate(getLayoutInflater(), binding.container, false);
        headerBinding.setVm(vm);
        // Opens a bottom picker over the loaded regions (null data if regions have not arrived)
        // with the current selection marked. The picked id goes into mSelectedRegionId, whose VM
        // callback copies the id and the region name onto the user.
        headerBinding.selRegions.setOnClickListener(view -> {
            BottomPickerBuilder builder = new BottomPickerBuilder(this);
            builder.setData(vm.mRegions.get() == null ? null : vm.mRegions.get().getData());
            builder.setSelectedId(vm.mSelectedRegionId.get());
            builder.setListener(result -> {
                vm.mSelectedRegionId.set(result);
            });
            builder.build().show();
        });
        binding.container.addHeaderView(headerBinding.getRoot());

        V6FooterDigitalScoreBinding footerBinding = V6FooterDigitalScoreBinding.inflate(getLayoutInflater(), binding.container, false);
        // The questionnaire footer never shows learn-more and always shows the submit button.
        footerBinding.setIsHasLearnMore(false);
        footerBinding.setDescription(getResources().getString(R.string.submit));
        footerBinding.submit.setOnClickListener(view -> {
            // Validation errors and request failures both arrive through onError and are shown as
            // a long toast.
            vm.sendDigitalAnswers(new DigitalScoreVM.CallBack() {
                @Override
                public void onSucceeded(String message) {
                    showOKDialog("Thank you for completing the Digital Transformation Journey questionnaire. You may return to update your score at any time."
                            , v -> {
                                // Runs only when the dialog button is pressed: it opens the
                                // current user's result and finishes, so pressing back does not
                                // return to the submitted form.
                                DigitalResultActivity.toDigitalResultActivity(DigitalScoreActivity.this, IxroDex.getApplication().getCurrentUser().getUserId());
                                finish();
                            }, false);
                }

                @Override
                public void onError(String errorMessage) {
                    Toast.makeText(DigitalScoreActivity.this,errorMessage,Toast.LENGTH_LONG).show();
                }
            });
        });
        footerBinding.setIsHasSubmit(true);
        binding.container.addFooterView(footerBinding.getRoot());

        DigitalScoreAdapter adapter = new DigitalScoreAdapter();
        binding.container.setIAdapter(adapter);

    }

    /**
     * Data binding calls this when bindDigitalScoreData changes; it does nothing until onCreate
     * has attached the adapter.
     */
    @BindingAdapter(value = {"bindDigitalScoreData"})
    public static void bindDigitalScoreAdapter(IRecyclerView recyclerView, List<DigitalQuestionEntity> entities){
        DigitalScoreAdapter adapter = (DigitalScoreAdapter) recyclerView.getIAdapter();
        if (adapter != null){
            adapter.setData(entities);
            adapter.notifyDataSetChanged();
        }
    }


}
