/*
 * Shows the signed-in user's own profile: avatar, name, bio, contact buttons, an optional
 * social-mapping table, a digital-transformation score entry and a custom-profile section loaded
 * on demand. Each time the page becomes visible it reloads the user from CXGlobalTools and binds
 * the views with that cached copy. It then requests a fresh profile and binds again when it
 * arrives, so bindview and its helpers run repeatedly and must give the same result each time.
 * userInfo is the state all helpers read; onReceiveMessage patches its image when a new avatar
 * arrives, and every view lookup goes through mView from onCreateView.
 */
package com.cyrozo.ixrodex.ui.perference;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pellara.widget.ui.CBaseFragment;
import pellara.widget.utils.ObjectUtils;

import com.ixrodex.AppConfig;
import com.ixrodex.user.ui.setting.SettingFragment;
import com.ixrodex.utils.RXKt;
import com.ixrodex.widget.AvatarView;
import com.ixrodex.widget.AvatarViewKt;
import com.v6.data.source.ConfigRemoteDataSource;
import com.v6.ui.DataBinder;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.digitalScore.DigitalScoreActivity;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.CustomProfileVo;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.Apis.AttendeeApi;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.RecruiterPatchKt;
import com.cyrozo.ixrodex.ui.socailmap.SMdata;
import com.cyrozo.ixrodex.utils.AppUtil;
import com.cyrozo.ixrodex.widget.CustomProfileView;
import com.cyrozo.ixrodex.widget.InfoTableView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URLDecoder;
import java.util.List;

public class PageMyProfile extends CBaseFragment implements View.OnClickListener {

    /**
     * Static, so the latest avatar path is shared across instances; set from the user at bind time
     * and replaced by an avatar message.
     */
    public static String imageUrl = "";
    /**
     * A pending bio text set from outside; bindHeaderBlock shows it in place of the profile bio
     * once, then clears it.
     */
    public static String editBio;
    private TextView bio;
    private AvatarView headAvatar;
    private View mView;
    private View custom_profile_btn_block;
    private View profile_name_block;
    private View btn_viewprofile;
    private CustomProfileView custom_profile_detail;


    private ScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the page view once per fragment creation, tagged with MainActivity.getVId() and
        // MainActivity.getMeetingId().
        Metric.init().viewPage("p_preferences", MainActivity.getVId(), MainActivity.getMeetingId()).commit();
    }

    /**
     * Used only by startGetCustomProfile to fetch the custom profile entries.
     */
    AttendeeApi mApi = new AttendeeApi();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.page_my_profile, null);

        custom_profile_btn_block = mView.findViewById(R.id.custom_profile_block);
        profile_name_block = mView.findViewById(R.id.p_name_block);
        btn_viewprofile = mView.findViewById(R.id.btn_viewprofile);
        custom_profile_detail = (CustomProfileView) mView.findViewById(R.id.layout_customer_detail);
        scrollView = (ScrollView) mView.findViewById(R.id.scrollView);

        // Both custom-profile areas start hidden; setCustomProfile and startGetCustomProfile
        // decide later whether the button or the detail appears.
        custom_profile_btn_block.setVisibility(View.GONE);
        profile_name_block.setVisibility(View.GONE);
        // Any exception from the feature check or the view lookup is swallowed, leaving the
        // button's default background.
        try {
            if (FeartureManager.isUseSocialMapping()) {
                mView.findViewById(R.id.btn_editPerferences).setBackgroundResource(R.color.app_c_grey_light);
            } else {
                mView.findViewById(R.id.btn_editPerferences).setBackgroundResource(R.color.white);
            }
        } catch (Exception e) {

        }
        return mView;
    }

    /**
     * Read when the fragment object is built and replaced on every onSupportVisible; it may be
     * null, which bindview checks.
     */
    private User userInfo = CXGlobalTools.INSTANCE.getCurrentUser();

    /**
     * The view-profile button appears only when the user and the meeting both enable custom
     * profiles and the detail is not already showing, so a rebind after the detail has loaded
     * keeps the button hidden.
     */
    private void setCustomProfile() {
        if (userInfo.showCustomProfile &&
                CXGlobalTools.INSTANCE.getCurrentMeeting().isCustomerProfileTurnOn()
        ) {
            if (custom_profile_detail.getVisibility() != View.VISIBLE) {
                custom_profile_btn_block.setVisibility(View.VISIBLE);
            } else {
                custom_profile_btn_block.setVisibility(View.GONE);
            }
        } else {
            custom_profile_btn_block.setVisibility(View.GONE);
        }
    }

    public void bindview() {


        // Without a user nothing is bound, and the views keep their inflated state.
        if (userInfo == null) return;
        setCustomProfile();
        bindHeaderBlock();
        initSocialMapping();
        btn_viewprofile.setOnClickListener(v -> {
            startGetCustomProfile();
        });

    }

    /**
     * Shows the loading indicator, fetches the custom profile list for the user's id and swaps
     * views. On success the name header and detail appear and the button hides; on error the
     * detail hides and the button returns so the user can try again.
     */
    private void startGetCustomProfile() {
        showLoading(false);
        mApi.getCustomProfile(userInfo.getUserId())
                .subscribe(new Observer<List<CustomProfileVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CustomProfileVo> customProfileVos) {
                        closeLoading();
                        profile_name_block.setVisibility(View.VISIBLE);
                        ((TextView) profile_name_block.findViewById(R.id.p_name)).setText(userInfo.getName());
                        custom_profile_detail.initWithData(customProfileVos, scrollView, false);
                        custom_profile_detail.setVisibility(View.VISIBLE);
                        custom_profile_btn_block.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoading();
                        custom_profile_detail.setVisibility(View.GONE);
                        custom_profile_btn_block.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void initSocialMapping() {
        // Runs only when the app feature and the user's own toggle are both on; otherwise the
        // whole block is hidden.
        if (FeartureManager.isUseSocialMapping() && userInfo.getSocialMappingToggle()) {
            mView.findViewById(R.id.sm_block).setVisibility(View.VISIBLE);
            InfoTableView infoTableView = (InfoTableView) mView.findViewById(R.id.tableView);
            // Cleared first because bindview runs on every visit and again after the profile
            // refresh; without it, rows would pile up.
            infoTableView.removeAllViews();
            infoTableView.addRow("Company", userInfo.getCompany(), false);
            infoTableView.addRow("Title", userInfo.getTitle(), false);

            String ccN = SMdata.getCountryNameByCode(getContext(), userInfo.getLocation());
            infoTableView.addRow("Country", ccN, false);

            String s = SMdata.getStateNameByCode(getContext(), userInfo.getState());

            // When no state name is found, the row shows the country name instead.
            if (TextUtils.isEmpty(s)) {
                s = SMdata.getCountryNameByCode(getContext(), userInfo.getLocation());
            }
            infoTableView.addRow("State/Province", s, false);
            infoTableView.addRow("City", userInfo.getCity(), false);

            String com_scale = SMdata.getCompanySizeName(userInfo.getCompanySize(), getContext());
            infoTableView.addRow("Company Size", com_scale, false);

            String tData = SMdata.getCompanyIndustryName(userInfo.getCompanyIndustry(), getContext());
            infoTableView.addRow("Industry", tData, false);

            // Skills and schools use "$" as a separator, so "Java$Kotlin" is shown as two lines;
            // empty values are passed through unchanged.
            if (!TextUtils.isEmpty(userInfo.getSkills())) {
                infoTableView.addRow("Skills", userInfo.getSkills().replace("$", "\n"), false);
            } else {
                infoTableView.addRow("Skills", userInfo.getSkills(), false);
            }

            if (!TextUtils.isEmpty(userInfo.getSchools())) {
                infoTableView.addRow("Schools Attended", userInfo.getSchools().replace("$", "\n"), false);
            } else {
                infoTableView.addRow("Schools Attended", userInfo.getSchools(), false);
            }

            ((TextView) mView.findViewById(R.id.sm_name)).setText(userInfo.getName());
        } else {
            mView.findViewById(R.id.sm_block).setVisibility(View.GONE);
        }
    }

    private void bindHeaderBlock() {
        // Copies the user's image path into the static imageUrl before the avatar is bound.
        imageUrl = userInfo.getImage();
        headAvatar = mView.findViewById(R.id.avatar);
        bio = mView.findViewById(R.id.bio);
        // The profile bio is set first and is then overridden by editBio if one is pending;
        // editBio is cleared so it shows only once.
        if (!TextUtils.isEmpty(userInfo.getBio())) {
            setBioText(userInfo.getBio(), bio);
        }
        if (!TextUtils.isEmpty(editBio)) {
            setBioText(editBio, bio);
            editBio = null;
        }

        AvatarViewKt.bindAvatar(headAvatar, userInfo.getFirstName(), userInfo.getLastName(), AppConfig.INSTANCE.getImageUrl(userInfo.getImage()));

        DataBinder.setTextOrGone(mView.findViewById(R.id.tv_attendeeName), userInfo.getName());
        DataBinder.setTextOrGone(mView.findViewById(R.id.tv_attendeeDesc), userInfo.getTitle());
        DataBinder.setTextOrGone(mView.findViewById(R.id.tv_attendeeCompany), userInfo.getCompany());

        mView.findViewById(R.id.btn_editPerferences).setOnClickListener(v -> {
            if (userInfo == null) return;
            MainActivity.getmActivityRef().start(new SettingFragment());
        });

        if (CXGlobalTools.INSTANCE.getCurrentMeeting().getEnableDigitalTransformation()) {
            mView.findViewById(R.id.digital_transformation_score).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.digital_transformation_score).setVisibility(View.GONE);
        }
        // Users with no region go to DigitalScoreActivity; those with a region go to
        // DigitalResultActivity for their user id.
        mView.findViewById(R.id.digital_transformation_score).setOnClickListener(v -> {
            if (TextUtils.isEmpty(userInfo.getRegion())) {
                DigitalScoreActivity.toDigitalScoreActivity(getContext());
            } else {
                DigitalResultActivity.toDigitalResultActivity(getContext(), userInfo.getUserId());
            }
        });
        View btnEmail = mView.findViewById(R.id.btn_email);
        btnEmail.setOnClickListener(this);
        View view = mView.findViewById(R.id.btn_likedin);
        view.setOnClickListener(this);
        // The LinkedIn button needs the user's show flag, a non-empty URL and the app-level
        // LinkedIn setting; the header icon below needs only the first two.
        if (userInfo.getIsLinkedInShown() && !TextUtils.isEmpty(userInfo.getLinkedInURL()) && AppConfig.INSTANCE.getHasLinkedIn()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        // The email button is shown when the user allows email or when the email address is empty.
        if (userInfo.getAllowEmail() || TextUtils.isEmpty(userInfo.getUseremail())) {
            btnEmail.setVisibility(View.VISIBLE);
        } else {
            btnEmail.setVisibility(View.GONE);
        }

        View headerLinkedin = mView.findViewById(R.id.header_linkedin_icon);//这个不是链接
        if (userInfo.getIsLinkedInShown() && !TextUtils.isEmpty(userInfo.getLinkedInURL())) {
            headerLinkedin.setVisibility(View.VISIBLE);
        } else {
            headerLinkedin.setVisibility(View.GONE);
        }

        TextView phone = (TextView) mView.findViewById(R.id.tv_attendeePhone);
        phone.setText(userInfo.getPhoneNumber());
        phone.setOnClickListener(this);

        // The phone row shows only when the user chose to show it and a number exists; its text is
        // set even while it is hidden.
        if (userInfo.getIsPhoneShown() && !TextUtils.isEmpty(userInfo.getPhoneNumber())) {
            phone.setVisibility(View.VISIBLE);
        } else {
            phone.setVisibility(View.GONE);
        }

        RoundRectBtn btn_removeFromSchedule = (RoundRectBtn) mView.findViewById(R.id.btn_update_resume);
        RoundRectBtn btn_viewResume = (RoundRectBtn) mView.findViewById(R.id.btn_view_resume);
        // Setup of the two resume buttons is handed to RecruiterPatchKt together with this
        // fragment and the current user.
        RecruiterPatchKt.recruiterBtnSetup(this, userInfo, btn_removeFromSchedule, btn_viewResume);
    }


    /**
     * Bio text is URL-decoded as UTF-8, so "Hi%20there" becomes "Hi there"; if decoding throws,
     * the raw string is shown and the trace printed.
     */
    private void setBioText(String string, TextView textView) {
        try {
            textView.setText(URLDecoder.decode(string, "utf-8"));
        } catch (Exception ex) {
            textView.setText(string);
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onReceiveMessage(int type, String data) {
        // 52: the user's uploaded avatar image
        if (type == 52) {
            // The URL is kept in the static field, bound to the avatar and written into userInfo;
            // any failure is printed, and the message still goes on to the superclass.
            imageUrl = data;
            try {
                headAvatar = mView.findViewById(R.id.avatar);
                AvatarViewKt.bindAvatar(headAvatar, userInfo.getFirstName(), userInfo.getLastName(), AppConfig.INSTANCE.getImageUrl(imageUrl));
                userInfo.setImage(imageUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onReceiveMessage(type, data);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        MainActivity.getmActivityRef().setPageTitle("My Profile");
        // Reloads the user on every visit and binds at once with that cached copy;
        // doUpdateUserInfo then rebinds when fresh data arrives.
        userInfo = CXGlobalTools.INSTANCE.getCurrentUser();
        bindview();
        doUpdateUserInfo();
    }

    public void doUpdateUserInfo() {
        // The request goes through RXKt.io2main and its Disposable is handed to addDisposable. A
        // non-null result is passed with userInfo to ObjectUtils.converSameObject, userInfo is
        // stored back in CXGlobalTools, and the views are rebound; an error is only printed.
        addDisposable(
                new ConfigRemoteDataSource().getProfile(userInfo)
                        .compose(RXKt.io2main())
                        .subscribe((user, t) -> {
                            if (user != null) {
                                ObjectUtils.converSameObject(userInfo, user);
                                CXGlobalTools.INSTANCE.setCurrentUser(userInfo);
                                bindview();
                            }
                            if (t != null) {
                                t.printStackTrace();
                            }
                        }));
    }

    @Override
    public void onClick(View v) {
        // Handles clicks by view id; the email, LinkedIn and phone views all register this
        // fragment as their listener in bindHeaderBlock.
        int i = v.getId();
        if (i == R.id.btn_email) {
            AppUtil.sendEmail(getActivity(), userInfo.getUseremail());
        } else if (i == R.id.btn_likedin) {
            OldIxroDex.openBrower(getContext(), userInfo.getLinkedInURL());
        } else if (i == R.id.tv_attendeePhone) {
            new AlertDialog.Builder(MainActivity.getmActivityRef())
                    .setTitle("How would you like to contact this user?")
                    .setItems(new String[]{"By Phone", "By Text"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    // Choice 0 opens the dialer with the number filled in and
                                    // choice 1 opens a messaging screen; for "5551234" the URIs
                                    // are "tel:5551234" and "smsto:5551234".
                                    Uri uri = Uri.parse("tel:" + userInfo.getPhoneNumber());
                                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                    startActivity(intent);
                                    break;
                                case 1:
                                    Uri smsToUri = Uri.parse("smsto:" + userInfo.getPhoneNumber());
                                    Intent intent2 = new Intent(Intent.ACTION_SENDTO, smsToUri);
                                    startActivity(intent2);
                                    break;
                            }

                        }
                    }).setNegativeButton("Cancel", null).show();
        }
    }

}
