/*
 * Hosts the profile screens and creates the single PreferVM that its fragments reach through
 * getPreferVM. Intent extras choose the first fragment. With the selregion flag it opens
 * preference editing, starting with the region picker unless regions are skipped; otherwise it
 * opens the profile page. It also shows a confirmation when the settings screen returns OK.
 */
package com.v6.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrodex.AppConfig;
import com.v6.BaseTitleActivity;
import com.v6.ui.Setting.SettingActivity;

public class ProfileActivity extends BaseTitleActivity {
    PreferVM preferVM;

    public static void startActivity(Context context, boolean isFirst, boolean isSetting) {
        Intent intent = new Intent(context, ProfileActivity.class);
        // Only isFirst goes into the intent; isSetting is not stored.
        intent.putExtra("showBtn2", isFirst);
        context.startActivity(intent);
    }

    public static void startActivity2(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        // This flag sends onCreate into the preference-editing flow instead of the profile page.
        intent.putExtra(selregion, true);
        context.startActivity(intent);
    }

    public static final String selregion = "selregion";

    public PreferVM getPreferVM() {
        return preferVM;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleVM().backBtnVisible.set(true);

        // The VM is created before any fragment is attached, because the fragments call
        // getPreferVM in onCreateView and need it to be non-null.
        preferVM = new PreferVM(this);
        preferVM.initPagerInfo();


        // Both values read the same "showBtn2" key with different defaults. Without the extra,
        // showBtn2 is true and showBtn1 is false; with it, both equal the passed value.
        boolean showBtn2 = getIntent().getBooleanExtra("showBtn2", true);
        boolean showBtn1 = getIntent().getBooleanExtra("showBtn2", false);
        if (getIntent().getBooleanExtra(selregion, false)) {
            if (AppConfig.INSTANCE.getIS_USE_SKIP_REGION()) {
                setDefaultFragment(new SelPreferFragment());
            } else {
                setDefaultFragment(new SelRegionFragment());
            }

        } else {
            setDefaultFragment(MyProfileFragment.newInstance(showBtn2, showBtn1));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SettingActivity.Companion.getRQE_CODE() && resultCode == RESULT_OK) {
            // The dialog's close handler does nothing, so the screen stays as it is after the user
            // confirms.
            showOKDialog("Your Profile has been updated!",
                    (dialog) -> {

                    },
                    true);
        }
    }
}
