/*
 * Wires a meeting slide menu into MainActivity so that each menu click is logged and then sent, by
 * its action string, to a fragment, an activity, a stream toggle on the main page, a logout dialog
 * or a fallback router. Every callback is assigned before reBindEvent is called, and a survey sync
 * then starts with a loading indicator bound to the activity lifecycle. toggleActivitySteam pops
 * back to MainPage first and only afterwards, in a posted runnable, shows or hides its stream.
 */
package com.cyrozo.ixrodex.ui.main

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.selsalia.usingGuestModeActivity
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.CxTrackingFirebase
import com.ixrodex.agenda.AgendasFragment
import com.ixrodex.attendees.ui.list.AttendeesFragment
import com.ixrodex.attendees.ui.list.AttendeesMode
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.econtent.EContentFragment
import com.ixrodex.map.ValroNor
import com.ixrodex.notifications.source.NotificationsSource
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.slidemenu.meeting.SlideMenuMeetingFragment
import com.ixrodex.user.ui.login.LoginActivity
import com.ixrodex.user.ui.profile.ProfileFragment
import com.ixrodex.utils.GlobalHelper
import com.echoss.EchossActivity
import com.uber.autodispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.v6.ui.concierge.ConciergeActivity
import com.v6.ui.digitalScore.DigitalResultActivity
import com.v6.ui.digitalScore.DigitalScoreActivity
import com.v6.ui.home.tab3.MessageFragment
import com.v6.ui.mec.MecActivity
import com.v6.ui.notification.admin.AdminOptionsActivity
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailFragment
import com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeFragment
import com.cyrozo.ixrodex.temp.travel.TravelFragment
import com.cyrozo.ixrodex.ui.login.LoginOOOActivity
import me.yokeyword.fragmentation.ISupportFragment

fun MainActivity.patchSlideMenu(slideMenu: SlideMenuMeetingFragment){
    // Every item click first calls rightToggle and then hands false back to the menu fragment.
    slideMenu.onBeforeItemClickListener = {
        rightToggle()
        false
    }
    slideMenu.onCloseClickListener = { rightToggle() }
    // The click is logged with its label and action before the when runs, so unknown actions are
    // also tracked.
    slideMenu.onItemClick = { _, item ->
        CxTrackingFirebase.cxTracking("menu_click_action")
                .name(item.label)
                .addition1(item.action)
                .submit()

        when (item.action) {
            "p_home" -> {
                // "p_home" and "p_meeting" act the same way: both log 294 and hide the stream on
                // MainPage.
                CxMetrics.tracking(294)
                toggleActivitySteam(false)
            }
            "p_agenda" -> {
                CxMetrics.tracking(272)
                // SINGLETASK is the Fragmentation launch mode that reuses an existing instance in
                // the stack instead of pushing a second one.
                start(AgendasFragment.newInstance(), ISupportFragment.SINGLETASK)
            }
            "p_attendees" -> {
                CxMetrics.tracking(273)
                // The callback is registered before start(), so the page title is set from this
                // menu item's label when the attendee list shows.
                AttendeesFragment.setOnFragmentShowing {
                    setPageTitle(item.label)
                }
                start(AttendeesFragment.instance(AttendeesMode.All, null, null), ISupportFragment.SINGLETASK)
            }
            "p_meeting" -> {
                CxMetrics.tracking(294)
                toggleActivitySteam(false)
            }
            "p_messages" -> {
                start(MessageFragment.newInstance(), ISupportFragment.SINGLETASK)
            }
            "p_activity_stream" -> {
                CxMetrics.tracking(289)
                toggleActivitySteam(true)
            }
            "p_meridian_map" -> {
                CxMetrics.tracking(290)
                ValroNor.map().toMap(this, false , "Maps")
            }
            "p_play_now" -> {
                toPlayNow(this)
            }
            "p_econtent" -> {
                start(EContentFragment(), ISupportFragment.SINGLETASK)
            }
            "p_sponsors" -> {
                CxMetrics.tracking(291)
                start(SponsorsDetailFragment.newInstance("", item.label), ISupportFragment.SINGLETASK)
            }
            "p_innovation_zone" -> {
                CxMetrics.tracking(280)
                start(SponsorsHomeFragment.newInstance() , ISupportFragment.SINGLETASK)
            }
            "p_digital_stamp" -> {
                CxMetrics.tracking(292)
                EchossActivity.start(this)
            }
            "p_concierge" -> {
                ConciergeActivity.toConciergeActivity(this)
            }
            "p_travel_logistics" -> {
                CxMetrics.tracking(286)
                TravelFragment.start(this, 0)
            }
            "p_digital_transformation" -> {
                val user = GlobalHelper.user
                // TextUtils.isEmpty is true for both null and "". A missing user or a blank region
                // opens the score screen, so the result screen is only reached with a non-null
                // user and a non-empty region.
                if(TextUtils.isEmpty(user?.region)){
                    DigitalScoreActivity .toDigitalScoreActivity(this)
                }else{
                    DigitalResultActivity.toDigitalResultActivity(this,user?.userId)
                }
            }
            "p_venue" -> {
                CxMetrics.tracking(294)
                MecActivity.startActivity(this)
            }
            "p_admin" -> {
                CxMetrics.tracking(296)
                AdminOptionsActivity.toAdminOptionsActivity(this)
            }
            "p_logout" -> {
                CxMetrics.tracking(65)
                // After confirmation, the next screen is chosen in order: guest mode wins, then
                // the new login, then LoginOOOActivity.
                showCancelableDialog("Log Out", "Are you sure you want to log out?", View.OnClickListener {
                    if (AppConfig.IS_USE_GUEST_MODE) {
                        this.usingGuestModeActivity()
                    } else if (usingNewLogin()) {
                        LoginActivity.start(this)
                    } else {
                        LoginOOOActivity.startAndClearTask(this)
                    }

                    // Logout runs and cached data is cleared only after the next screen has been
                    // started, and finish() comes last, so this activity closes on top of the
                    // login screen.
                    CXGlobalTools.doLogout(this)
                    GlobalHelper.notiyCleanCache()
                    finish()
                })
            }
            else -> {
                // "p_iframe..." actions carry the page address in their "url" query parameter
                if (item.action.startsWith("p_iframe")) {
                    try {
                        // If the url parameter is missing, "" is passed on. For example,
                        // "p_iframe?url=x" opens "x", and "p_iframe" alone opens "". Any parse
                        // exception is swallowed, so the click then does nothing.
                        var action = Uri.parse(item.action)
                        val url: String? = action.getQueryParameter("url")
                        BrowserActivity.start(this, url ?: "", item.label, true)
                    } catch (e: Exception) {
                    }
                } else {
                    // Every other action string, with its label, goes to SimpleRouter.
                    SimpleRouter.fromNaviUri(this, item.action, item.label)
                }
            }
        }
    }

    // A header click logs 332, opens the profile page and calls rightToggle.
    slideMenu.onClickHeader = {
        CxMetrics.tracking(332)
        start(ProfileFragment(), ISupportFragment.SINGLETASK)
        rightToggle()
    }

    // This runs only after every callback above has been assigned.
    slideMenu.reBindEvent()

    // doFinally closes the loading indicator on success, on error and on disposal. autoDisposable
    // ends the sync at the lifecycle event that matches the current state. The result is ignored,
    // and errors are only printed.
    NotificationsSource.syncSurveys()
        .doOnSubscribe {
            showLoading(false)
        }
        .doFinally {
            closeLoading()
        }
        .autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))
        .subscribe({
        }, {
            it.printStackTrace()
        })

}

/**
 * Both the home and meeting actions and the stream action come through here, with only the flag
 * differing.
 */
fun MainActivity.toggleActivitySteam(isShowActivityStream: Boolean) {
    // false keeps MainPage itself and removes only the fragments above it.
    popTo(MainPage::class.java, false)
    // The toggle is posted so that it runs after the pop has been handled, on whichever MainPage
    // instance getInstance then returns.
    postDelayed(Runnable {
        if (isShowActivityStream) {
            MainPage.getInstance().showStream()
        } else {
            MainPage.getInstance().hideStream()
        }
    })
}

private fun getParams(): Bundle {
    var params = Bundle()
    // When GlobalHelper.meeting is null, both keys are stored with null values.
    params.putString("floor_key", GlobalHelper.meeting?.buildId)
    params.putString("building_key", GlobalHelper.meeting?.wayfindingId)
    return params
}
