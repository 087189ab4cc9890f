/*
 * Shows the current user's profile and routes its buttons to settings, preference selection,
 * digital transformation, email, LinkedIn and followers. It must be hosted by ProfileActivity,
 * whose PreferVM is bound to the layout. Changes to that VM's user field fire userCallBack, which
 * refreshes the user details. onCreateView builds the binding before onViewCreated subscribes to
 * the settings and bio-editor events, and those subscribers write into the VM and the bio text.
 */
package com.v6.ui.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.ixrodex.AppConfig;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.utils.GlobalHelper;
import com.v6.BaseActivity;
import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.v6.IxroDex;
import com.v6.ui.Setting.BioEditorFragment;
import com.v6.ui.Setting.SettingActivity;
import com.v6.ui.Setting.SettingFragment;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.digitalScore.DigitalScoreActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6PageMyProfileBinding;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.temp.followers.FollowersActivity;
import com.cyrozo.ixrodex.ui.main.RecruiterPatchKt;
import com.cyrozo.ixrodex.utils.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URLDecoder;

public class MyProfileFragment extends BaseFragment<BaseTitleActivity> {
    ProfileActivity profileActivity;
    boolean showBtn2 = true;
    public static final String SHOW_BTN2 = "showBtn2";
    private V6PageMyProfileBinding v6PageMyProfileBinding;
    boolean isInCommunity = false;
    private PreferVM preferVM;
    private User user = CXGlobalTools.INSTANCE.getCurrentUser();

    /**
     * Runs on every change to preferVM.user. The name and additional info refresh at once. For a
     * meeting whose type is "campus" in any letter case, the rest of the user section waits in
     * runOnVisible until the fragment is shown and still has a view. The VM's user is only checked
     * for null there, and the values drawn come from GlobalHelper's user. For any other meeting
     * the organizational-structure view is hidden.
     */
    private Observable.OnPropertyChangedCallback userCallBack = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            MyProfileExtKt.setUserNameAndAdditional(MyProfileFragment.this, GlobalHelper.INSTANCE.getUser(), getView());
            if (CXGlobalTools.INSTANCE.getCurrentMeeting()!=null &&
                    (CXGlobalTools.INSTANCE.getCurrentMeeting().getType() != null
                            && CXGlobalTools.INSTANCE.getCurrentMeeting().getType().toLowerCase().equals("campus"))) {
                User user = preferVM.user.get();
                runOnVisible(() -> {
                    if (getView() != null) {
                        if (user != null) {
                            MyProfileExtKt.setUser(MyProfileFragment.this, GlobalHelper.INSTANCE.getUser(), getView());

                        }

                    }
                    return null;
                });
            } else {
                v6PageMyProfileBinding.getRoot().findViewById(com.ixrodex.hpecampus.R.id.user_patch_organizational_structure).setVisibility(View.GONE);
            }
        }
    };

    /**
     * Only showBtn2 goes into the arguments, and onCreateView reads it back, so creating the
     * fragment here guarantees getArguments() is non-null.
     */
    public static MyProfileFragment newInstance(boolean showBtn2, boolean isInmainApp) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_BTN2, showBtn2);
        MyProfileFragment frag = new MyProfileFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onShow() {
        Metric.init().clickAction(Metric.C_PROFILE_DTS, "").commit();
    }

    /**
     * Each time the fragment becomes visible it reloads the cached user and bio, and it registers
     * a listener owned by this fragment. That listener pushes the cached user into preferVM, which
     * in turn fires userCallBack.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        user = CXGlobalTools.INSTANCE.getCurrentUser();
        updatebio();
        GlobalHelper.INSTANCE.addOnUserUpdatedListener(new GlobalHelper.OnUserUpdatedListener() {
            @Override
            public void onUserUpdated(UserEntity newValue, UserEntity oldValue) {
                preferVM.user.set(user);
            }
        }, this);

    }

    @Override
    public void onHidden() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showBtn2 = getArguments().getBoolean(SHOW_BTN2);
        // Requires a current meeting, because getCurrentMeeting() is dereferenced without a check
        // here and again below.
        isInCommunity = CXGlobalTools.INSTANCE.getCurrentMeeting().isCommunity();
        // The cast requires ProfileActivity as host. preferVM is taken from it below and must be
        // set before updatebio, the listeners and setVm use it.
        profileActivity = (ProfileActivity) getBaseActivity();
        profileActivity.getTitleVM().backBtnVisible.set(true);
        v6PageMyProfileBinding = V6PageMyProfileBinding.inflate(inflater);


        // When showBtn2 is false, the preference button is hidden and the edit button is
        // relabelled. The inverted flag is also passed to SettingActivity.
        if (showBtn2) {
            v6PageMyProfileBinding.btnEditPreference.setVisibility(View.VISIBLE);
        } else {
            v6PageMyProfileBinding.btnEditPreference.setVisibility(View.GONE);
        }

        if (!showBtn2) {
            v6PageMyProfileBinding.btnEditProfile.setText(getString(com.cyrozo.ixrodex.R.string.mec_profile_edit_btn));
        }

        boolean isHaveTransform = CXGlobalTools.INSTANCE.getCurrentMeeting().getEnableDigitalTransformation();
        preferVM = profileActivity.getPreferVM();
        if (isHaveTransform) {
            v6PageMyProfileBinding.digitalTransformationLayout.setVisibility(View.VISIBLE);
        } else {
            v6PageMyProfileBinding.digitalTransformationLayout.setVisibility(View.GONE);
        }
        v6PageMyProfileBinding.btnEditPreference.setOnClickListener(view -> toSelRegion());

        v6PageMyProfileBinding.btnEditProfile.setOnClickListener(view -> {

            SettingActivity.Companion.toSettingActivity((BaseActivity) getBaseActivity(), !showBtn2);
        });
        // TextUtils.isEmpty treats both null and "" as empty, so a user without a region opens
        // DigitalScoreActivity, while any region opens DigitalResultActivity for the cached user's
        // id.
        v6PageMyProfileBinding.digitalTransformation.setOnClickListener((v) -> {
            if (android.text.TextUtils.isEmpty(IxroDex.getApplication().getCurrentUser().getRegion())) {
                DigitalScoreActivity.toDigitalScoreActivity(getContext());
            } else {
                DigitalResultActivity.toDigitalResultActivity(getContext(), user.getUserId());
            }
        });
        v6PageMyProfileBinding.setVm(preferVM);
        // The email tap works only when the user allows email, and the LinkedIn tap only when a
        // URL is present. Otherwise taps do nothing.
        v6PageMyProfileBinding.profileHeader.btnEmail.setOnClickListener(view -> {
            if (user != null && user.getAllowEmail()) {
                AppUtil.sendEmail(getActivity(), user.getUseremail());
            }
        });
        v6PageMyProfileBinding.profileHeader.btnLinkedin.setOnClickListener(view -> {
            if (user != null && user.getLinkedInURL() != null) {
                IxroDex.openBrower(getActivity(), "LinkedIn", user.getLinkedInURL(), null);
            }
        });

        // The followers button appears only when the meeting is a community and the app config
        // enables followers.
        if (isInCommunity && AppConfig.INSTANCE.getIS_HAS_FOLLOWERS()) {
            v6PageMyProfileBinding.profileHeader.btnFollowers.setVisibility(View.VISIBLE);
            v6PageMyProfileBinding.profileHeader.btnFollowers.setOnClickListener(view -> {
                FollowersActivity.toFollowersActivity(getActivity(), isInCommunity);
            });
        } else {
            v6PageMyProfileBinding.profileHeader.btnFollowers.setVisibility(View.GONE);
        }
        RecruiterPatchKt.recruiterBtnSetup(this, user, v6PageMyProfileBinding.profileHeader.btnUpdateResume, v6PageMyProfileBinding.profileHeader.btnViewResume);

        // The bio is filled before the callback is attached, so the first render does not wait for
        // a VM change.
        updatebio();
        preferVM.user.addOnPropertyChangedCallback(userCallBack);

        MyProfileExtKt.setUserInfo(v6PageMyProfileBinding.getRoot(), GlobalHelper.INSTANCE.getUser());
        return v6PageMyProfileBinding.getRoot();
    }

    /**
     * A config flag decides whether region selection is skipped and preference selection opens
     * directly. Either screen is pushed through ProfileActivity.toNext.
     */
    private void toSelRegion() {
        if (AppConfig.INSTANCE.getIS_USE_SKIP_REGION()) {
            profileActivity.toNext(new SelPreferFragment(), null);
        } else {
            profileActivity.toNext(new SelRegionFragment(), null);

        }
    }


    @Override
    public String getTitle() {
        return "My Profile";
    }

    @Override
    public int getLayout() {
        return com.cyrozo.ixrodex.R.layout.v6_page_my_profile;
    }

    /**
     * The bio is URL-decoded as UTF-8, so "Hi%20there" or "Hi+there" shows as "Hi there". A
     * malformed escape such as a lone "%", or a null bio, throws, and the catch then shows the raw
     * value.
     */
    private void updatebio() {
        try {
            String bio = URLDecoder.decode(user.getBio(), "utf-8");
            v6PageMyProfileBinding.userBio.setText(bio);
        } catch (Exception e) {
            v6PageMyProfileBinding.userBio.setText(user.getBio());
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onUpdateUserEvent();
    }

    /**
     * Both streams deliver on the main thread. A user saved in settings replaces preferVM.user,
     * which triggers userCallBack. A saved bio replaces the bio text directly.
     */
    private void onUpdateUserEvent() {


        SettingFragment.Companion.getUpdateUserEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user1 -> {
                    preferVM.user.set(user1);
                });
        BioEditorFragment.onUpdateBioEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bio -> {
                    v6PageMyProfileBinding.userBio.setText(bio);
                }, Throwable::printStackTrace);


    }


}
