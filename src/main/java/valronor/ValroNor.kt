/*
 * Sets up and drives the indoor map SDK through the MeridianMapImpl singleton; Java code reaches
 * it through mapImpl() or getMapImpl(). Call init once with the application, then
 * initAppKey_meridian when a meeting opens. That call stores the default location, which
 * toIndoorMapRoomWithId and initFindFriendInfoIfNeed check. The only mutable state here is the
 * refresh subscription.
 */
package valronor

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.cyrozo.ixrodex.greendao.User
import com.valrorio.meridian.Meridian
import com.valrorio.meridian.locationsharing.LocationSharing
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import valronor.ui.CxCampaignBroadcastReceiver
import valronor.ui.find.MeridianDefaultVal
import valronor.ui.find.MeridianHelper
import java.util.concurrent.TimeUnit

/** The old code's indoor map: the map SDK set up for the current meeting's location. */
val mapImpl: MeridianMapImpl
    @JvmName("mapImpl") get() = MeridianMapImpl

fun getMapImpl(): MeridianMapImpl = MeridianMapImpl

object MeridianMapImpl {
    /**
     * The first sharing check runs at once; the timer's first tick comes after 60 s, then every 60
     * s.
     */
    private const val SHARING_REFRESH_SECONDS = 60L
    private var refresh: Disposable? = null

    /** Sets up the map SDK; once, from the application. */
    fun init(application: Application) {
        Meridian.configure(application)
    }

    /** Makes [appId] (the meeting's wayfinding location) the map's location and sets up location sharing there. */
    fun initAppKey_meridian(activity: Activity, appId: String) {
        MeridianDefaultVal.setDefaultAppKey(appId)
        // The map key is read only after the app key is set, because getDefaultMapKey returns ""
        // while there is no default location.
        MeridianHelper.initMeridianSdk(appId, MeridianDefaultVal.getDefaultMapKey())
        MeridianHelper.initSharingStateListener()
    }

    /**
     * Shares the signed-in [user]'s location with friends when the user chose to, and keeps that in step with the
     * user's choice until [clearRefreshInterval].
     */
    fun initFindFriendInfoIfNeed(user: User?) {
        // Without a user or a meeting location there is nothing to share, and no timer is started.
        if (user == null || MeridianDefaultVal.getDefaultAppKey().isEmpty()) return
        MeridianHelper.startOrStopPostingLocationUpdates(user)
        // Any earlier timer is disposed first, so repeated calls never stack several timers.
        clearRefreshInterval()
        // Observable.interval ticks on the computation scheduler. observeOn moves each tick to the
        // main thread before the SDK is called.
        refresh = Observable.interval(SHARING_REFRESH_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ MeridianHelper.startOrStopPostingLocationUpdates(user) }, { it.printStackTrace() })
    }

    /** Stops keeping location sharing in step (a new meeting is being opened). */
    fun clearRefreshInterval() {
        refresh?.dispose()
        refresh = null
    }

    fun stopPostingLocationUpdates(activity: Activity) {
        LocationSharing.shared().stopPostingLocationUpdates(activity)
    }

    /** Stops beacon campaigns from reaching the app (their receiver is switched off). */
    fun stopCampaign(activity: Activity) {
        activity.packageManager.setComponentEnabledSetting(
            ComponentName(activity, CxCampaignBroadcastReceiver::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Opens the indoor map screen (valronor.ui.MeridianActivity, on the default map) at room [roomId]; false when the
     * meeting has no indoor map.
     */
    fun toIndoorMapRoomWithId(context: Context, roomId: String?): Boolean {
        // Both keys are needed: a location whose maps the store does not know still yields false.
        if (MeridianDefaultVal.getDefaultAppKey().isEmpty() || MeridianDefaultVal.getDefaultMapKey().isEmpty()) return false
        // The screen is named by a class-name string, and a null roomId is sent as an empty extra.
        context.startActivity(Intent().setClassName(context, "valronor.ui.MeridianActivity").putExtra("roomId", roomId ?: ""))
        return true
    }
}
