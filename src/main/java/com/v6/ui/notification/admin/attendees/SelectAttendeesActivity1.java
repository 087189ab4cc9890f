/*
 * Screen for picking attendees, started for a result with a title and a prior selection. It builds
 * the view model around that selection list, connects the adapter, search box, company and tag
 * pickers and submit button, and sends the selection back under SELECT_ATTENDEES_RESULT_DATA.
 * Searching or choosing a filter sets view model inputs and then raises dataLoading.
 * bindSelectAttendee passes attendee lists into the adapter.
 */
package com.v6.ui.notification.admin.attendees;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.v6.BaseActivity;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ActivitySelectAttendeesBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectAttendeesActivity1 extends BaseActivity {
    /**
     * Key under which callers read the chosen attendees from the result intent.
     */
    public static final String SELECT_ATTENDEES_RESULT_DATA = "SELECT_ATTENDEES_RESULT_DATA";

    private V6ActivitySelectAttendeesBinding mBind;
    private AttendeeAdapter mAdapter;
    private SelectAttendeeVM mSelectVM;

    /**
     * Puts the title and prior selection under "title" and "mSelectedIds", the keys onCreate reads
     * back.
     */
    public static void toMemberShareActivity(Activity activity, int requestCode, ArrayList<AttendeeItemVo> selectedIds, String title) {
        Intent intent = new Intent(activity, SelectAttendeesActivity1.class);
        intent.putExtra("title", title);
        intent.putParcelableArrayListExtra("mSelectedIds", selectedIds);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.v6_activity_select_attendees);
        String title = getIntent().getStringExtra("title");
        // An empty or missing title keeps the title bar's default text.
        if (!TextUtils.isEmpty(title)) {
            mBind.titleBar.setMMainTitle(title);
        }
        ArrayList<AttendeeItemVo> selectedIds = getIntent().getParcelableArrayListExtra("mSelectedIds");
        // A missing extra becomes an empty list, so the view model and adapter never see a null
        // selection.
        if (selectedIds == null) selectedIds = new ArrayList<>();
        mSelectVM = new SelectAttendeeVM(selectedIds);
        mBind.iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adapter and data binding share this one view model, so row taps edit the same list that
        // submit returns.
        mBind.iRecyclerView.setIAdapter(mAdapter = new AttendeeAdapter(mSelectVM));
        V6DividerItemDecoration itemDecoration = new V6DividerItemDecoration(this);
        itemDecoration.setSkipAfter(2);
        itemDecoration.setSkipBefore(1);
        itemDecoration.setDividerColor(R.color.v6_divider_line_1st);
        itemDecoration.setThickness(2);
        mBind.iRecyclerView.addItemDecoration(itemDecoration);
        mBind.setVm(mSelectVM);

        mBind.include.btnGo.setOnClickListener((v) -> {
            // The keyword is trimmed before use; the button and the keyboard's search action take
            // the same two steps.
            mSelectVM.setKeyword(mBind.include.editSearch.getText().toString().trim());
            mSelectVM.subscribe();
        });

        mBind.include.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSelectVM.setKeyword(mBind.include.editSearch.getText().toString().trim());
                mSelectVM.subscribe();
                // Returning true consumes only the search action; other editor actions fall
                // through to default handling.
                return true;
            }
            return false;
        });

        // The current array and index are passed so the dialog opens with the current choice
        // checked.
        mBind.include.companyDiv.setOnClickListener(v -> showCompanies(mSelectVM.companies.get(), mSelectVM.selCompaniesIndex.get()));
        mBind.include.tagsDiv.setOnClickListener(v -> showTags(mSelectVM.tags.get(), mSelectVM.selTagIndex.get()));
        mBind.submit.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Returns the same list object that row taps mutated, then closes through
            // onBackPressedSupport.
            intent.putParcelableArrayListExtra(SELECT_ATTENDEES_RESULT_DATA, mSelectVM.getSelectedAttendees());
            setResult(RESULT_OK, intent);
            onBackPressedSupport();
        });
    }

    public void showCompanies(String[] companies, int selCompaniesIndex) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Please Select")
                .setSingleChoiceItems(companies, selCompaniesIndex, (dialog, which) -> {
                    dialog.dismiss();
                    // which indexes the array including its placeholder, so picking entry 0 clears
                    // the filter in the view model's request.
                    mSelectVM.selCompaniesIndex.set(which);
                    mSelectVM.dataLoading.set(true);
                });
        builder.create().show();
    }

    public void showTags(String[] tags, int selTagIndex) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Please Select")
                .setSingleChoiceItems(tags, selTagIndex, (dialog, which) -> {
                    dialog.dismiss();
                    // As with companies, the index is stored first and dataLoading is raised after
                    // it.
                    mSelectVM.selTagIndex.set(which);
                    mSelectVM.dataLoading.set(true);
                });
        builder.create().show();
    }

    @Override
    public int getBodyId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter's disposables when the screen goes away.
        mAdapter.clearListenerEvent();
    }

    @Override
    public int getContentLayout() {
        return 0;
    }

    /**
     * Null data is ignored, so the adapter keeps its previous list; the recycler's adapter must be
     * an AttendeeAdapter or the cast fails.
     */
    public static void bindSelectAttendee(IRecyclerView iRecyclerView, List<AttendeeItemVo> data) {
        if (data != null) {
            ((AttendeeAdapter) iRecyclerView.getIAdapter()).setData(data);
        }
    }
}
