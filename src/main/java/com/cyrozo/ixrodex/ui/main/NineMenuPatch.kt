/*
 * Extension functions for MainPage and MainActivity that build the home icon grid, route its taps
 * and put unread counts on it. create9HomeMenu copies the meeting's icons. setUpMenuEvent hands
 * each tap to deprecateCode, which tries a custom action first, then the side menu fragment's
 * click handler, then the router. The two counter functions write a parsed number onto every grid
 * entry whose action is in the matching set. The profile-link function opens a given link, or asks
 * the server for one, before falling back to a dialog.
 */
@file:JvmName("NineMenuPatchKt")

package com.cyrozo.ixrodex.ui.main

import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.overview.OtherApi
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.overview.navigation.NaviAdapter
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.slidemenu.meeting.SlideMenuMeetingFragment
import com.tool.WebActivity
import com.v6.ui.test.V62Meeting

/*
 * The event home's grid of nine icons per page (the meeting's home icons): building it, its taps
 * (which do what the same entry of the side menu does) and the unread counts on its
 * notification and survey icons.
 */

private val NOTIFICATION_ACTIONS = setOf("p_notifications", "notifications")
/**
 * Every grid entry whose action is one of these names gets the survey count; NOTIFICATION_ACTIONS
 * plays the same part for the notification icon.
 */
private val SURVEY_ACTIONS = setOf("p_surveys", "p_notifications_surveys", "surveys")

/** The meeting's home icons, in the server's order. */
@Suppress("UNUSED_PARAMETER")
fun create9HomeMenu(meeting: V62Meeting?, activity: MainActivity?, page: MainPage?): ArrayList<HomeIcons> =
    ArrayList(meeting?.homeIcons ?: arrayListOf())

/** A tap on an icon of the grid opens what the icon names. */
fun MainPage.setUpMenuEvent(adapter: NaviAdapter, list: ArrayList<HomeIcons>) {
    // deprecateCode gets this list to look up a custom action by action name when the tapped item
    // has none.
    adapter.onItemClickListener = { _, item -> deprecateCode(item, list) }
}

/**
 * Opens what a home icon (or a banner shaped as one) names: its own action when it has one, else
 * the handling of the side menu's entries, else the router.
 */
fun MainPage.deprecateCode(item: HomeIcons, list: ArrayList<HomeIcons>) {
    // An item without its own customAction borrows that of the first list entry with the same
    // action, e.g. a banner whose action is "surveys" uses the grid icon's handler when that icon
    // has one.
    val custom = item.customAction ?: list.firstOrNull { it.action == item.action }?.customAction
    if (custom != null) {
        custom.invoke()
        return
    }
    // With no attached activity nothing opens, not even through the router.
    val host = activity ?: return
    // When the side menu fragment is absent or of another type, or its onItemClick or this page's
    // view is null, the router opens the action instead.
    val menu = host.supportFragmentManager.findFragmentById(R.id.fragment) as? SlideMenuMeetingFragment
    val click = menu?.onItemClick
    val anchor = view
    if (click != null && anchor != null) {
        click.invoke(anchor, item)
    } else {
        SimpleRouter.fromNaviUri(host, item.action, item.label)
    }
}

/** The unread notifications on the notification icon. */
fun MainPage.notificaationNumber(adapter: NaviAdapter?, count: String?) {
    setCount(adapter, NOTIFICATION_ACTIONS, count)
}

/** The open surveys on the survey icon. */
fun MainPage.surveyNumber(adapter: NaviAdapter?, count: String?) {
    setCount(adapter, SURVEY_ACTIONS, count)
}

private fun setCount(adapter: NaviAdapter?, actions: Set<String>, count: String?) {
    // A null, blank or non-integer count leaves the icons as they were; e.g. " 3 " trims and
    // parses to 3, while "3+" fails and returns here.
    val n = count?.trim()?.toIntOrNull() ?: return
    // A null adapter or entity list makes this a no-op.
    adapter?.entities?.filter { it.action in actions }?.forEach { it.count = n }
}

/**
 * A Klik link: the link given, else the attendee's Klik profile from the server; without one the
 * user is told to ask the event's administrator.
 */
fun MainActivity.klik(pagePath: String?, link: String?) {
    if (!link.isNullOrEmpty()) {
        WebActivity.go(this, link, "Klik Profile")
        return
    }
    // With no link given, the server is asked; its "data" field, when present and not JSON null,
    // is the URL, and an empty URL or a failed request both end in the same dialog.
    OtherApi().getKlikLink().subscribe({ json ->
        val url = json.get("data")?.takeIf { !it.isJsonNull }?.asString ?: ""
        if (url.isNotEmpty()) {
            WebActivity.go(this, url, "Klik Profile")
        } else {
            showOKDialog(getString(R.string.klik_no_profile), null, false)
        }
    }, {
        it.printStackTrace()
        showOKDialog(getString(R.string.klik_no_profile), null, false)
    })
}
