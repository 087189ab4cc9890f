@file:JvmName("NineMenuPatchKt")

package com.cyrozo.ixrodex.ui.main

import android.text.TextUtils
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailFragment
import com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeFragment
import com.cyrozo.ixrodex.temp.travel.TravelFragment
import com.echoss.EchossActivity
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.econtent.EContentFragment
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.overview.navigation.NaviAdapter
import com.ixrodex.redirect.SimpleRouter
import com.v6.ui.concierge.ConciergeActivity
import com.v6.ui.home.tab3.MessageFragment
import com.v6.ui.test.V62Meeting
import com.v6.utils.CXGlobalTools
import me.yokeyword.fragmentation.ISupportFragment

/**
 * The nine-icon menu of the older home page: the meeting's home icons, what a tap on one opens,
 * and the unread badges of notifications and surveys.
 */

/** The icons the meeting shows on its home page, in its order. */
fun create9HomeMenu(meeting: V62Meeting?, activity: MainActivity?, page: MainPage): ArrayList<HomeIcons> {
    val icons = meeting?.homeIcons ?: return arrayListOf()
    return ArrayList(icons.filter { !TextUtils.isEmpty(it.action) })
}

/** A tap on an icon opens what it names. */
fun setUpMenuEvent(page: MainPage, adapter: NaviAdapter, list: List<HomeIcons>) {
    adapter.onItemClickListener = { _, icon -> openHomeIcon(page, icon, list) }
}

/**
 * Opens what an action (from a banner or an icon) names, as the home icon with that action
 * would.
 */
fun deprecateCode(page: MainPage, icon: HomeIcons, list: List<HomeIcons>) {
    openHomeIcon(page, list.firstOrNull { it.action == icon.action } ?: icon, list)
}

private fun openHomeIcon(page: MainPage, icon: HomeIcons, list: List<HomeIcons>) {
    icon.customAction?.let {
        it.invoke()
        return
    }
    val activity = page.activity as? MainActivity ?: return
    when (icon.action) {
        "p_econtent" -> activity.start(EContentFragment(), ISupportFragment.SINGLETASK)
        "p_sponsors" -> activity.start(SponsorsDetailFragment.newInstance("", icon.label), ISupportFragment.SINGLETASK)
        "p_innovation_zone" -> activity.start(SponsorsHomeFragment.newInstance(), ISupportFragment.SINGLETASK)
        "p_travel_logistics" -> TravelFragment.start(activity, 0)
        "p_concierge" -> ConciergeActivity.toConciergeActivity(activity)
        "p_messages" -> activity.start(MessageFragment.newInstance(), ISupportFragment.SINGLETASK)
        "p_digital_stamp" -> EchossActivity.start(activity)
        "p_klik", "p_klik_p2p" -> klik(activity, icon.action, "")
        "p_play_now" -> toPlayNow(activity)
        else -> SimpleRouter.analysisUrl(activity, icon.action, icon.label)
    }
}

/** The number of unread notifications on the notifications icon. */
fun notificaationNumber(page: MainPage, adapter: NaviAdapter?, content: String?) {
    setCount(adapter, "p_notifications", content)
}

/** The number of open surveys on the surveys icon. */
fun surveyNumber(page: MainPage, adapter: NaviAdapter?, content: String?) {
    setCount(adapter, "p_notifications_surveys", content)
}

private fun setCount(adapter: NaviAdapter?, action: String, content: String?) {
    val count = content?.toIntOrNull() ?: return
    adapter?.entities?.filter { it.action == action }?.forEach { it.count = count }
}

/**
 * Opens Klik, the meeting's networking add-on: the link given, or else the meeting's Klik page.
 */
fun klik(activity: MainActivity, pagePath: String?, link: String?) {
    val url = if (!TextUtils.isEmpty(link)) link!! else CXGlobalTools.getCurrentMeeting().klikUrl ?: ""
    BrowserActivity.start(activity, url, activity.getString(R.string.klik))
}

/** Opens the podcast player on what is playing now. */
fun toPlayNow(activity: MainActivity) {
    SimpleRouter.P_NEWS_POD_PLAYING.start(activity)
}
