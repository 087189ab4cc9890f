/*
 * Holds the form state for composing an admin notification, then validates and sends it. subscribe
 * loads the venue's templates and the send options together. Picking a template fills the link
 * type, participant type, subject, message and link text. Callbacks wired in the constructor keep
 * derived fields in step: the participant choice drives the prompt and resets attendees, the
 * attendee and entitlement lists drive a comma-joined description, and link choices reset the
 * second link and recompute the input hint. sendNotification checks fields in a fixed order, stops
 * at the first failure with a toast, and otherwise posts a SendNotificationRes and reports success
 * to its callback.
 */
package com.v6.ui.notification.admin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NotificationTemplate;
import com.v6.data.response.SendNotificationInfo;
import com.v6.data.response.SendNotificationRes;
import com.v6.data.source.AdminApi;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.utils.AppUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SendNotificationVM extends BaseViewModel {
    public final ObservableField<NotificationTemplate> mTemplate = new ObservableField<>();
    public final ObservableField<SendNotificationInfo> mSendInfo = new ObservableField<>();
    public final ObservableField<NotificationTemplate.DataBean> mTemplateSelected = new ObservableField<>();
    public final ObservableField<String> mSubject = new ObservableField<>();
    public final ObservableField<String> mMessage = new ObservableField<>();
    public final ObservableField<SendNotificationInfo.ParticipantTypeBean> mSelectedParticipant = new ObservableField<>();
    /**
     * Written only through setSelectedAttendees and the participant callback, so its own callback
     * keeps the description in step.
     */
    private final ObservableField<ArrayList<AttendeeItemVo>> mSelectedAttendees = new ObservableField<>();
    public final ObservableField<ArrayList<SendNotificationInfo.ParticipantTypeBean>> mSelectedEntitlement = new ObservableField<>();
    public final ObservableField<SendNotificationInfo.LinkTypeBean> mSelectedLinkType = new ObservableField<>();
    public final ObservableField<SendNotificationInfo.LinkTypeBean> mSelectedLinkType2 = new ObservableField<>();
    public final ObservableField<String> mAdditional1Text = new ObservableField<>();
    public final ObservableField<String> mAdditional1Description = new ObservableField<>();
    public final ObservableField<String> mAdditional2InputText = new ObservableField<>();
    public final ObservableField<String> mAdditional2Description = new ObservableField<>();
    /**
     * Starts true and is then derived from mTemplate: true only when the template response has at
     * least one entry.
     */
    public final ObservableField<Boolean> isShowTemplate = new ObservableField<>(true);
    /**
     * Non-empty exactly when a chosen link level expects typed input; sendNotification treats a
     * non-empty hint as typed-link mode.
     */
    public final ObservableField<String> additional2InputHint = new ObservableField<>("");

    AdminApi mApi;
    private BaseActivity mActivity;

    public SendNotificationVM(Context context, BaseActivity activity) {
        mActivity = activity;
        mApi = MeetingInjection.Companion.get().getAdminApi();
        mTemplateSelected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Assumes mSendInfo is already loaded, since both of its lists are read below.
                if (mTemplateSelected.get() == null) {
                    return;
                }
                NotificationTemplate.DataBean data = mTemplateSelected.get();

                for (SendNotificationInfo.LinkTypeBean linkType : mSendInfo.get().getLinkType()) {

                    if (linkType.getId().equals(data.getLinkType())) {
                        // Setting the link type fires its callback when the value changes, which
                        // clears mSelectedLinkType2 and the link text. The lookup result and the
                        // assignment at the end then restore the template's values, so this order
                        // must hold.
                        mSelectedLinkType.set(linkType);
                        // Fetches the second-level options from the link type's destination link
                        // and selects the one whose id equals the template's linkTo.
                        requestUrl(linkTypeBeans -> {

                            for (SendNotificationInfo.LinkTypeBean linkTo : linkTypeBeans) {
                                if (linkTo.getId().equals(data.getLinkTo())) {
                                    mSelectedLinkType2.set(linkTo);
                                    break;
                                }
                            }
                        }, linkType.getDestinationLink());
                        break;
                    }
                }

                for (SendNotificationInfo.ParticipantTypeBean participantType : mSendInfo.get().getParticipantType()) {

                    if (participantType.getId().equals(data.getParticipantType())) {
                        mSelectedParticipant.set(participantType);
                        break;
                    }
                }

                mMessage.set(data.getMessage());
                mSubject.set(data.getSubject());

                // Set last so the clearing done by the link-type callback above does not wipe it.
                mAdditional2InputText.set(data.getLinkTo());
            }
        });

        mSelectedParticipant.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // With no participant only the prompt is cleared; the attendee list is kept.
                if (mSelectedParticipant.get() == null) {
                    mAdditional1Text.set("");
                    return;
                }

                // For "selected" the prompt comes from the option name, so "Selected Members"
                // becomes "Select Members"; a null name falls back to that default.
                if (mSelectedParticipant.get().getId().equals("selected")) {
                    String name = mSelectedParticipant.get().getName() != null ?
                            mSelectedParticipant.get().getName() : "Selected Members";
                    name = name.replaceAll("Selected", "Select");
                    mAdditional1Text.set(name);
                } else if (mSelectedParticipant.get().getId().equals("entitlement")) {
                    // Other participant types set a new empty attendee list; being a new
                    // reference, it fires the attendee callback, which clears the description.
                    mAdditional1Text.set("Select Entitlement Group(s)");
                    mSelectedAttendees.set(new ArrayList<>());
                } else {
                    mSelectedAttendees.set(new ArrayList<>());
                    mAdditional1Text.set("");
                }
            }
        });

        mSelectedAttendees.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Joins attendee names with ", "; an empty list clears the description.
                if (mSelectedAttendees.get().size() == 0) {
                    mAdditional1Description.set("");
                } else {
                    StringBuilder str = new StringBuilder();
                    for (AttendeeItemVo attendeeItemVo : mSelectedAttendees.get()) {
                        str.append(attendeeItemVo.name).append(", ");
                    }
                    // Strips the trailing separator. For example, "Ann, Bob, " becomes "Ann, Bob".
                    // An empty list never reaches this point, so lastIndexOf always finds the
                    // separator.
                    str.delete(str.lastIndexOf(", "), str.length());
                    String ids = str.toString();
                    mAdditional1Description.set(ids);
                }
            }
        });

        // Shares mAdditional1Description with the attendee callback, so whichever list changed
        // last decides the text.
        mSelectedEntitlement.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mSelectedEntitlement.get() == null || mSelectedEntitlement.get().isEmpty()) {
                    mAdditional1Description.set("");
                } else {
                    StringBuilder str = new StringBuilder();
                    for (SendNotificationInfo.ParticipantTypeBean item : mSelectedEntitlement.get()) {
                        str.append(item.getName()).append(", ");
                    }
                    // Same trailing-separator strip as above; the empty case returned earlier.
                    str.delete(str.lastIndexOf(", "), str.length());
                    String ids = str.toString();
                    mAdditional1Description.set(ids);
                }
            }
        });

        // A new link type resets the second-level choice and the typed link. ObservableField.set
        // does not notify when the same reference is set again, so choosing the same object again
        // keeps them.
        mSelectedLinkType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mSelectedLinkType2.set(null);
                mAdditional2InputText.set("");
                setAdditional2InputHint();
            }
        });

        // Both link callbacks recompute the hint, because either level can call for typed input.
        mSelectedLinkType2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mSelectedLinkType2.get() == null) {
                    mAdditional2Description.set("");
                } else {
                    mAdditional2Description.set(mSelectedLinkType2.get().getName());
                }
                setAdditional2InputHint();
            }
        });

        mTemplate.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isShowTemplate.set(mTemplate.get() != null && mTemplate.get().getData() != null && mTemplate.get().getData().size() > 0);
            }
        });
    }

    /**
     * The first level takes priority: its name becomes the hint when its destination type is
     * "input" and it has destinations. Otherwise the second level is checked the same way, and if
     * neither matches the hint is cleared.
     */
    public void setAdditional2InputHint() {
        if (mSelectedLinkType.get() != null) {
            if (mSelectedLinkType.get().getDestinationType().equals("input") && mSelectedLinkType.get().isHasDestinations()) {
                additional2InputHint.set(mSelectedLinkType.get().getName());
                return;
            }
        }

        if (mSelectedLinkType2.get() != null) {
            if (mSelectedLinkType2.get().getDestinationType().equals("input") && mSelectedLinkType2.get().isHasDestinations()) {
                additional2InputHint.set(mSelectedLinkType2.get().getName());
                return;
            }
        }
        additional2InputHint.set("");
    }

    /**
     * Returns the list held by the field, or null until a list has been set.
     */
    public ArrayList<AttendeeItemVo> getSelectedIds() {
        return mSelectedAttendees.get();
    }

    public void setSelectedAttendees(ArrayList<AttendeeItemVo> items) {
        mSelectedAttendees.set(items);
    }

    @Override
    public void subscribe() {
        requestInfoApi();
    }

    private void requestInfoApi() {
        // zip emits once both requests succeed, pairing templates (first) with send options
        // (second). Any error shows a dialog whose button finishes the screen.
        Disposable disposable = io.reactivex.Observable.zip(mApi.getVenueNotificationTemplates(CXGlobalTools.INSTANCE.getCurrentMeeting().getVenue().getId()),
                mApi.getSendNotificationInfo(true), (notificationTemplate, notificationChoose) -> new Pair<>(notificationTemplate, notificationChoose))
                .doOnSubscribe(disposable1 -> mActivity.showLoading(false))
                .doOnTerminate(() -> mActivity.closeLoading())
                .subscribe(objectObjectPair -> {
                    mTemplate.set(objectObjectPair.first);
                    mSendInfo.set(objectObjectPair.second);
                }, throwable -> {
                    mActivity.showOKDialog("Error!", mActivity.getResources().getString(R.string.network_error), false, view -> mActivity.finish());
                    throwable.printStackTrace();
                });
        addDisposable(disposable);
    }

    public void requestEntitlementGroup(OnResponse<ArrayList<SendNotificationInfo.ParticipantTypeBean>> onResponse) {
        // doFinally closes the loading indicator on completion, on error and on dispose. Errors
        // are only printed, so onResponse is not called for them.
        Disposable disposable = mApi.entitlementGroup("")
                .doOnSubscribe(disposable1 -> mActivity.showLoading(false))
                .doFinally(() -> mActivity.closeLoading())
                .subscribe(onResponse::onResponse, Throwable::printStackTrace);
        addDisposable(disposable);
    }

    /**
     * Results go to onResponse and errors are only printed; the template callback uses this to
     * resolve the second-level link.
     */
    public void requestUrl(OnResponse<List<SendNotificationInfo.LinkTypeBean>> onResponse, String url) {
        Disposable disposable = mApi.requestUrl(url)
                .doOnSubscribe(disposable1 -> mActivity.showLoading(false))
                .doOnTerminate(() -> mActivity.closeLoading())
                .subscribe(onResponse::onResponse,
                        Throwable::printStackTrace);
        addDisposable(disposable);
    }

    /**
     * Checks in order the participant type, attendees, entitlements, subject, message, link type
     * and link target; the first failure shows a toast and returns without a request.
     */
    public void sendNotification(boolean isBullet, OnResponse<Boolean> onResponse) {
        SendNotificationRes res = new SendNotificationRes();
        if (mSelectedParticipant.get() != null) {
            res.participantType = mSelectedParticipant.get().getId();
        }
        if (TextUtils.isEmpty(res.participantType)) {
            mActivity.toast("Meeting Attendees can not be empty!");
            return;
        }

        JSONArray ids = new JSONArray();
        if (mSelectedAttendees.get() != null) {
            for (AttendeeItemVo id : mSelectedAttendees.get()) {
                ids.put(id.id);
            }
        }
        // mSelectedParticipant is non-null here because an empty participantType returned above.
        // Attendee ids are sent whenever any are selected, and an empty list is an error only for
        // the "selected" type.
        if (ids.length() > 0) {
            res.participants = ids;
        } else if (mSelectedParticipant.get().getId().equals("selected")) {
            mActivity.toast("You need to select attendees!");
            return;
        }

        JSONArray entitlements = new JSONArray();
        if (mSelectedEntitlement.get() != null) {
            for (SendNotificationInfo.ParticipantTypeBean id : mSelectedEntitlement.get()) {
                entitlements.put(id.getId());
            }
        }
        // Entitlement ids follow the same rule, with an empty list rejected only for the
        // "entitlement" type.
        if (entitlements.length() > 0) {
            res.entitlementGroup = entitlements;
        } else if (mSelectedParticipant.get().getId().equals("entitlement")) {
            mActivity.toast("You need to select entitlement!");
            return;
        }

        res.subject = mSubject.get();
        if (TextUtils.isEmpty(res.subject)) {
            mActivity.toast("Subject can not be empty! ");
            return;
        }

        res.message = mMessage.get();
        if (TextUtils.isEmpty(res.message)) {
            mActivity.toast("Message can not be empty! ");
            return;
        }

        if (mSelectedLinkType.get() != null) {
            res.linkType = mSelectedLinkType.get().getId();
        }
        if (TextUtils.isEmpty(res.linkType)) {
            mActivity.toast("Link Notification can not be empty! ");
            return;
        }

        if (mSelectedLinkType2.get() != null) {
            res.linkTo = mSelectedLinkType2.get().getId();
        }

        // A non-empty hint means typed-link mode: the typed text replaces any option id as linkTo
        // and must pass AppUtil.isUrl. Otherwise an "option" link type needs a second-level
        // selection; mSelectedLinkType is known non-null because linkType passed above.
        if (!TextUtils.isEmpty(additional2InputHint.get())) {
            res.linkTo = mAdditional2InputText.get();
            if (!AppUtil.isUrl(res.linkTo)) {
                mActivity.toast("Invalid link.");
                return;
            }
        } else if (mSelectedLinkType.get().getDestinationType().equals("option")
                && TextUtils.isEmpty(res.linkTo)) {
            mActivity.toast(mSelectedLinkType.get().getName() + " can not be empty!");
            return;
        }

        res.isBulletin = isBullet;
        Disposable disposable = mApi.sendNotification(res)
                .doOnSubscribe(disposable1 -> mActivity.showLoading(false))
                .doOnTerminate(() -> mActivity.closeLoading())
                .subscribe(jsonObject -> {
                    // Only a result of "succeeded" counts as success; request errors are only
                    // printed and never reach onResponse.
                    boolean isSuccess = jsonObject.get("result").getAsString().equals("succeeded");
                    onResponse.onResponse(isSuccess);
                }, Throwable::printStackTrace);
        addDisposable(disposable);
    }

    /**
     * Single-method callback, so callers can pass lambdas or method references.
     */
    public interface OnResponse<T> {
        void onResponse(T data);
    }
}
