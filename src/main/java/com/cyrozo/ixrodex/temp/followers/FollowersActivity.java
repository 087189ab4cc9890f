/*
 * Shows a searchable list of followers with company and tag filters, backed by FollowersListVm and
 * FollowersAdapter. onCreate reads the community flag from the launching intent and passes it to
 * both the view-model and the adapter. The search button and the keyboard search action both copy
 * the trimmed text into the view-model's keyword and then call subscribe. Picking a company or tag
 * in a dialog stores the chosen index in the view-model and sets its dataLoading flag. onDestroy
 * clears the row-click subscriptions the adapter has gathered.
 */
package com.cyrozo.ixrodex.temp.followers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.v6.BaseActivity;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.FollowersPageBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import java.util.List;

public class FollowersActivity extends BaseActivity {
    /**
     * Intent extra key written by toFollowersActivity and read in onCreate, where a missing extra
     * means false.
     */
    private static final String BUNDLE_IS_COMMUNITY = "BUNDLE_IS_COMMUNITY";
    private FollowersPageBinding mPageBinding;
    private FollowersAdapter mAdapter;
    private FollowersListVm mFollowersVM;

    private boolean isInCommunity;

    public static void toFollowersActivity(Activity activity, boolean isCommunity) {
        Intent intent = new Intent(activity, FollowersActivity.class);
        intent.putExtra(BUNDLE_IS_COMMUNITY, isCommunity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the view-model and adapter are built, because both take the flag in their
        // constructors and keep it.
        isInCommunity = getIntent().getBooleanExtra(BUNDLE_IS_COMMUNITY, false);
        mPageBinding = DataBindingUtil.setContentView(this, R.layout.followers_page);
        mFollowersVM = new FollowersListVm(this, isInCommunity);

        mPageBinding.iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FollowersAdapter(isInCommunity);
        // bindFollowersList later casts this adapter back to FollowersAdapter, so it must stay the
        // adapter of this recycler view.
        mPageBinding.iRecyclerView.setIAdapter(mAdapter);

        V6DividerItemDecoration itemDecoration = new V6DividerItemDecoration(this);
        itemDecoration.setSkipAfter(2);
        itemDecoration.setSkipBefore(1);
        itemDecoration.setDividerColor(R.color.v6_divider_line_1st);
        itemDecoration.setThickness(2);
        mPageBinding.iRecyclerView.addItemDecoration(itemDecoration);

        mPageBinding.setVm(mFollowersVM);

        // Sets the keyword before calling subscribe, so the view-model sees the new text.
        mPageBinding.include.btnGo.setOnClickListener(v -> {
            mFollowersVM.setKeyword(mPageBinding.include.editSearch.getText().toString().trim());
            mFollowersVM.subscribe();
        });

        // Only IME_ACTION_SEARCH is consumed. Returning false for any other action leaves it to
        // the default handling.
        mPageBinding.include.editSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        mFollowersVM.setKeyword(mPageBinding.include.editSearch.getText().toString().trim());
                        mFollowersVM.subscribe();
                        return true;
                    }
                    return false;
                }
        );

        // Passes the view-model's current option array and selected index, so the dialog opens
        // with the current choice checked.
        mPageBinding.include.companyDiv.setOnClickListener(v -> showCompanies(mFollowersVM.companies.get(),
                mFollowersVM.selCompaniesIndex.get()));
        mPageBinding.include.tagsDiv.setOnClickListener(v -> showTags(mFollowersVM.tags.get(),
                mFollowersVM.selTagIndex.get()));
    }

    public void showCompanies(String[] items, int selIndex) {
        new AlertDialog.Builder(this)
                .setTitle("Please Select")
                .setSingleChoiceItems(items, selIndex, (DialogInterface dialog, int which) -> {
                            // Only the index changes here. The keyword and the option arrays stay
                            // as they are, and dataLoading is set the same way subscribe sets it.
                            dialog.dismiss();
                            mFollowersVM.selCompaniesIndex.set(which);
                            mFollowersVM.dataLoading.set(true);
                        }
                )
                .create()
                .show();
    }

    public void showTags(String[] items, int selIndex) {
        new AlertDialog.Builder(this)
                .setTitle("Please Select")
                .setSingleChoiceItems(items, selIndex, (DialogInterface dialog, int which) -> {
                            dialog.dismiss();
                            mFollowersVM.selTagIndex.set(which);
                            mFollowersVM.dataLoading.set(true);
                        }
                )
                .create()
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the follow-state subscriptions opened by row clicks, so they stop calling back
        // into an adapter whose screen is gone.
        mAdapter.clearListenerEvent();
    }

    /**
     * A null list is ignored and the adapter keeps the rows it already shows. A non-null list
     * replaces them through setData.
     */
    public static void bindFollowersList(IRecyclerView recyclerView, List<AttendeeItemVo> list) {
        if (list != null) {
            ((FollowersAdapter) recyclerView.getIAdapter()).setData(list);
        }
    }

    @Override
    public int getContentLayout() {
        return 0;
    }

    @Override
    public int getBodyId() {
        return 0;
    }
}
