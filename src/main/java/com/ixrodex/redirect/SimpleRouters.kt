/*
 * Maps link paths to pages and opens them. get matches a path to an entry, and start then chooses
 * how to show it. runAction is tried first; otherwise createPage builds the fragment and pushes it
 * on the activity's or fragment's Fragmentation stack, or, from a plain context, hosts it in a new
 * RouterActivity. Factories set in the companion's temp fields take over some entries, and every
 * pushed page is reported to onPageChangedListener. analysisUrl drives it all for raw links,
 * turning a link's query into the page's arguments.
 */
package com.ixrodex.redirect

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixrodex.news.ui.detail.NewsDetailFragment
import com.ixrodex.envoy.VisitorMainFragment
import com.ixrodex.infos.campus.InfosFragment
import com.ixrodex.locker.CxLockMainFragment
import com.ixrodex.browser.BrowserFragment
import com.ixrodex.pdf.PdfFragment
import com.ixrodex.qrcode.cxQrcodeScan.CxQrcodeScanFragment
import com.ixrodex.utils.GlobalHelper
import com.cyrozo.ixrodex.ui.main.klik
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.openBrowser
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's pages by their link path ("p_news", "p_iframe?url=...", ...). A link from the server, a
 * push, a banner or a menu names a path; the router opens its page with the link's query
 * parameters as arguments. A page is made by the entry's factory; a path nobody knows, or one
 * whose screen is not in the build yet (its class is named in a comment), opens the 404 page.
 */
enum class SimpleRouter(val path: String, private val page: (() -> ISupportFragment)? = null) {
    /**
     * An entry with no factory, no case in createPage and no branch in runAction gets the
     * not-found page, as P_HOME does.
     */
    P_HOME("p_home"),
    P_NEWS("p_news", { com.ixrodex.news.ui.list.NewsListFragment.instance(true) }),
    P_NEWS_DETAILS("p_news_details", { NewsDetailFragment() }),
    /**
     * Both podcast paths make PodHomeFragment unless tempPodcast is set, in which case tempPodcast
     * opens the screen and no page is made.
     */
    P_NEWS_POD_PLAYING("p_news_pod_playing", { com.ixrodex.podcast.ui.PodHomeFragment.instance() }),
    P_PODCASTS("p_podcasts", { com.ixrodex.podcast.ui.PodHomeFragment.instance() }),
    P_SAVE_CONTENTS("p_save_contents"),
    P_FOR_YOU("p_for_you"),
    P_EVENTS("p_events"),
    P_ADMIN("p_admin"),
    P_AGENDA("p_agenda", { com.ixrodex.agenda.AgendasFragment.newInstance() }),
    P_AGENDA_DETAIL("p_agenda_detail", { com.ixrodex.agenda.detail.AgendaDetailFragment() }),
    P_ATTENDEES("p_attendees", { com.ixrodex.attendees.ui.list.AttendeesFragment.instance(com.ixrodex.attendees.ui.list.AttendeesMode.All, null, null) }),
    P_DIRECTORY("p_directory", { com.ixrodex.attendees.ui.list.AttendeesFragment.instance(com.ixrodex.attendees.ui.list.AttendeesMode.All, null, null) }),
    P_ATTENDEES_DETAIL("p_attendees_detail"),
    P_GLOBAL_DIRECTORY("p_global_directory", { com.ixrodex.globaldirectory.GDHomeFragment.instance() }),
    P_USER_PROFILE("p_user_profile", { com.ixrodex.user.ui.profile.ProfileFragment() }),
    P_USER_SETTING("p_user_setting", { com.ixrodex.user.ui.setting.SettingFragment() }),
    P_ECONTENT("p_econtent", { com.ixrodex.econtent.EContentFragment.instance(true) }),
    P_BRIEFCASE("p_briefcase", { com.ixrodex.econtent.BriefcaseFragment.instance(true) }),
    P_NOTIFICATIONS("p_notifications", { com.ixrodex.notifications.ui.list.NotificationsHomeFragment.newInstance() }),
    P_NOTIFICATIONS_SURVEYS("p_notifications_surveys", { com.ixrodex.notifications.ui.list.NotificationsFragment.newInstance(com.ixrodex.notifications.ui.list.NotificationsFragment.TYPE_SURVEYS) }),
    P_NOTIFICATIONS_POLLS("p_notifications_polls", { com.ixrodex.notifications.ui.list.NotificationsFragment.newInstance(com.ixrodex.notifications.ui.list.NotificationsFragment.TYPE_POLLS) }),
    P_SURVEYS("p_surveys", { com.ixrodex.notifications.ui.list.NotificationsFragment.newInstance(com.ixrodex.notifications.ui.list.NotificationsFragment.TYPE_SURVEYS) }),
    P_SURVEYS_DETAIL("p_surveys_detail", { com.ixrodex.notifications.ui.list.NotificationsFragment.newInstance(com.ixrodex.notifications.ui.list.NotificationsFragment.TYPE_SURVEYS) }),
    P_SCHEDULING("p_scheduling", { com.ixrodex.spaces.SpacesFragment() }),
    P_SCHEDULING_OFFICE("p_scheduling_office", { com.ixrodex.spaces.settings.location.SpacesLocationFragment() }),
    P_SCHEDULING_DELEGATE("p_scheduling_delegate", { com.ixrodex.spaces.participants.ParticipantsSelectorFragment1.instance(com.ixrodex.spaces.participants.ParticipantsSelectorFragment1.TYPE_DELEGATE_MANAGER, false, ArrayList()) }),
    P_SCHEDULING_SETTINGS("p_scheduling_settings", { com.ixrodex.spaces.settings.SpacesSettingsFragment() }),
    P_SEE_BOOKINGS("p_see_bookings", { com.ixrodex.spaces.seebookings.colleague.ColleaguesFramgnet.instance() }),
    P_BOOKINGS("p_bookings", { com.ixrodex.spaces.booked.list.BookedFragment() }),
    /**
     * createPage builds these pages from a typed argument stored under the path. If that argument
     * is missing, the not-found page opens instead.
     */
    P_BOOKING_DETAILS("p_booking_details" /* spaces.booked.detail.RoomDetailFragment */),
    P_CAMPUS_TEMPLATE("p_campus_template" /* templates.infos.TemplatesInfosFragment */),
    P_PERKS("p_perks", { InfosFragment() }),
    P_PERKS_DETAIL("p_perks_detail" /* infos.campus.perks.PerksDetailFragment */),
    P_DINING("p_dining", { com.ixrodex.infos.campus.dining.DiningFragment() }),
    P_PARKING("p_parking", { com.ixrodex.infos.campus.parking.ParkingFragment() }),
    P_SELF_GUIDED("p_self_guided", { com.ixrodex.guided.SelfGuidedHomeFragment() }),
    P_SELF_GUIDED_DETAIL("p_self_guided_detail", { com.ixrodex.guided.SelfGuidedDetailFragment() }),
    /**
     * Opened only through runAction, after the travel data is fetched. createPage has no page for
     * it.
     */
    P_TRAVEL_LOGISTICS("p_travel_logistics"),
    P_QRCODE("p_qrcode", { CxQrcodeScanFragment() }),
    P_HEALTH_FORM("p_health_form" /* plugin.healthform.HealFormMainFragment */),
    P_VISITOR("p_visitor", { VisitorMainFragment() }),
    P_LOCKER("p_locker", { CxLockMainFragment() }),
    P_UNIVERSAL_SEARCH("p_universal_search", { com.ixrodex.universal.UniversalSearchFragment() }),
    P_IFRAME("p_iframe", { BrowserFragment() }),
    P_PDF("p_pdf", { PdfFragment() }),
    P_WEB("p_web", { BrowserFragment() }),
    /**
     * Both Klik paths are handled in runAction, and only from MainActivity.
     */
    P_KLIK("p_klik"),
    P_KLIK_P2P("p_klik_p2p"),
    /**
     * P_EXTERNAL and P_FILE open their "url" in the browser from runAction and never make a page.
     */
    P_EXTERNAL("p_external"),
    P_FILE("p_file"),
    /**
     * get also returns this entry for any unknown path. It has no factory, so it always yields the
     * not-found page.
     */
    P_NOT_FOUND("p_not_found"),
    /**
     * Handled in runAction only, from any context.
     */
    ACTION_LOGOUT_SILENT("action_logout_silent");

    /**
     * Opens the page on top of the activity's pages. requestCode > 0 asks the page for a result
     * (Fragmentation's startForResult).
     */
    fun start(activity: BasicActivity, requestCode: Int = 0, bundle: Bundle? = null) {
        // An action runs instead of a page. When a handler in createPage opens the screen itself,
        // the result is null and nothing is pushed.
        if (runAction(activity, bundle)) return
        val fragment = createPage(bundle) ?: return
        // An activity has no result of its own for a page: its top page asks for the result.
        val top = activity.topFragment as? SupportFragment
        // With no top page, or with requestCode 0, the page is started plainly and no result is
        // asked for.
        if (requestCode > 0 && top != null) top.startForResult(fragment, requestCode) else activity.start(fragment)
        // Reported only after a page was pushed. Actions and screens that handlers opened
        // themselves are never reported.
        notifyPageChanged(fragment)
    }

    fun start(fragment: BasicFragment, requestCode: Int = 0, bundle: Bundle? = null) {
        // A fragment that is not in a BasicActivity skips runAction, so action paths go straight
        // to createPage.
        val activity = fragment.activity as? BasicActivity
        if (activity != null && runAction(activity, bundle)) return
        val page = createPage(bundle) ?: return
        // Unlike the activity overload, the result is asked of the calling fragment itself.
        if (requestCode > 0) fragment.startForResult(page, requestCode) else fragment.start(page)
        notifyPageChanged(page)
    }

    /**
     * From a context that is no page host (or an activity with no page loaded yet), the page opens
     * in its own RouterActivity.
     */
    fun start(context: Context, requestCode: Int = 0, bundle: Bundle? = null) {
        // The smart cast makes this call the BasicActivity overload, not this one. An activity
        // already showing a page pushes onto its own stack.
        if (context is BasicActivity && context.topFragment != null) {
            start(context, requestCode, bundle)
            return
        }
        // Actions run here, before any RouterActivity starts. For example, P_EXTERNAL opens the
        // browser directly from the given context.
        if (runAction(context, bundle)) return
        context.startActivity(RouterActivity.intent(context, this, bundle).apply {
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * Opens the page in its own RouterActivity and reports the activity's result to onResult.
     */
    fun startForResult(activity: BasicActivity, requestCode: Int, bundle: Bundle?, onResult: (Int, Intent?) -> Unit) {
        // No action runs here. The RouterActivity builds the page with createPage, and it finishes
        // when that returns null.
        activity.startActivityForResult(RouterActivity.intent(activity, this, bundle), requestCode, onResult)
    }

    /**
     * The page of this path with the bundle as its arguments; null for a path whose page is
     * handled elsewhere (a registered handler ran instead).
     */
    internal fun createPage(bundle: Bundle?): ISupportFragment? {
        // A missing bundle becomes an empty one, so the lookups below and the copy at the end need
        // no null checks.
        val args = bundle ?: Bundle()
        when (this) {
            // An override's page is returned as made: the argument copy at the end is skipped.
            // Without an override, the entry's own factory below is used.
            P_NEWS -> tempNews?.let { return it.invoke() }
            P_EVENTS -> tempEvent?.let { return it.invoke() }
            P_SAVE_CONTENTS -> tempSavedItem?.let { return it.invoke() }
            // These overrides open their screen themselves and return null, so start pushes
            // nothing and a RouterActivity finishes.
            P_ADMIN -> tempAdmin?.let { it.invoke(); return null }
            P_FOR_YOU -> tempForYou?.let { it.invoke(); return null }
            P_NEWS_POD_PLAYING, P_PODCASTS -> tempPodcast?.let { it.invoke(); return null }
            P_NEWS_DETAILS -> tempNewsDetail?.let {
                // The id is read under the path key first, then under "id". With neither, the
                // handler gets an empty string.
                it.invoke(args.getString(path) ?: args.getString("id") ?: "")
                return null
            }
            // Pages made by their own instance() from the value the caller put under the path.
            P_BOOKING_DETAILS -> args.getParcelable<com.ixrodex.spaces.entities.ResourceBookDecorator>(path)?.let { return com.ixrodex.spaces.booked.detail.RoomDetailFragment.instance(it) }
            // The value is read as any Parcelable and checked with as?, so a value of another type
            // gives null, not a cast failure.
            P_PERKS_DETAIL -> (args.getParcelable<android.os.Parcelable>(path) as? com.ixrodex.infos.source.entities.info.ItemDetailEntity)?.let { return com.ixrodex.infos.campus.perks.PerksDetailFragment.instance(it) }
            // A template link names its page as the campus page API does, and the item to open as "name".
            P_CAMPUS_TEMPLATE -> return com.ixrodex.templates.infos.TemplatesInfosFragment.instance(args.getString("pageName").orEmpty(), args.getString("parentId"), args.getString("name"))
            else -> Unit
        }
        // With no factory, the not-found page shows the original link if analysisUrl stored one
        // under URI_KEY, or else the bare path. A built page keeps its own arguments and receives
        // the link's on top, and a key present in both takes the link's value.
        val fragment = page?.invoke() ?: return NotFoundFragment.newInstance(args.getString(URI_KEY) ?: path)
        (fragment as? Fragment)?.let { f ->
            f.arguments = (f.arguments ?: Bundle()).apply { putAll(args) }
        }
        return fragment
    }

    /**
     * Paths that are actions rather than pages; true when this one was run.
     */
    private fun runAction(context: Context, bundle: Bundle?): Boolean {
        // Each handled branch falls to return true. A branch that cannot act (a wrong context
        // type, or a missing id for the survey, poll and attendee paths) returns false, and the
        // caller goes on to make a page.
        when (this) {
            ACTION_LOGOUT_SILENT -> {
                // Calls GlobalHelper.notiyCleanCache, then starts the launch screen with NEW_TASK
                // and CLEAR_TASK, which remove every activity of the task first. The bundle's
                // extras go with it.
                GlobalHelper.notiyCleanCache()
                val intent = Intent().setClassName(context, LAUNCH_ACTIVITY)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                bundle?.let { intent.putExtras(it) }
                context.startActivity(intent)
            }
            // Opens its own activity from any context and counts as handled.
            P_HEALTH_FORM -> com.ixrodex.plugin.healthform.HealthFormActivity.start(context)
            // The travel page opens with the days and the itinerary fetched first, as the menus' TravelFragment.start does.
            P_TRAVEL_LOGISTICS -> (context as? BasicActivity ?: return false).let { activity ->
                com.ixrodex.travel.TravelApi().getBoth().doOnSubscribe { activity.showLoading(false) }.doFinally { activity.closeLoading() }
                    .`as`(com.uber.autodispose.AutoDispose.autoDisposable<com.ixrodex.travel.TravelApi.Both>(activity.scopeDestory))
                    .subscribe({ activity.start(com.ixrodex.travel.TravelTopFragment.newInstance(it.travelData, it.itinerary)) }, Throwable::printStackTrace)
            }
            // Klik (the menus' p_klik) is the event home's: the attendee's Klik profile from the server.
            P_KLIK, P_KLIK_P2P -> (context as? com.cyrozo.ixrodex.ui.main.MainActivity ?: return false).klik(path, null)
            // A survey's, a poll's or an attendee's link opens as com.v6.ui.Navigator opens it (a survey in-app, titled Surveys, or in the
            // browser; a poll on PollActivity; an attendee, given by id, on AttendeeProfileActivity).
            P_SURVEYS, P_NOTIFICATIONS_POLLS, P_ATTENDEES_DETAIL -> com.v6.ui.Navigator.GO().start(context, path, bundle?.getString(path)?.takeIf { it.isNotEmpty() } ?: return false)
            // An empty or missing url still counts as handled, so nothing opens and no page is
            // made.
            P_EXTERNAL, P_FILE -> {
                val url = bundle?.getString("url").orEmpty()
                if (url.isNotEmpty()) context.openBrowser(url)
            }
            else -> return false
        }
        return true
    }

    /**
     * The fragment is passed as BasicFragment, and as null when the page is some other
     * ISupportFragment.
     */
    private fun notifyPageChanged(fragment: ISupportFragment) {
        onPageChangedListener.forEach {
            it.onPageChanged(fragment as? BasicFragment, this, PageLoadState.STARTED)
        }
    }

    enum class PageLoadState {
        /**
         * STARTED is the only state ever reported.
         */
        STARTED
    }

    fun interface OnPageChangedListener {
        fun onPageChanged(fragment: BasicFragment?, router: SimpleRouter, state: PageLoadState)
    }

    companion object {
        /** Where a page's link is kept in its arguments (the 404 page shows it). */
        const val URI_KEY = "SIMPLE_ROUTER_URI"
        private const val LAUNCH_ACTIVITY = "com.ixrodex.splash.launch.LaunchActivity"

        /** Scheme of the app's own deep links: scheme://...?p=<path>&mid=...&ext=...&oth=... */
        const val APP_SCHEME = "ixrodex-hpecampus"

        /**
         * Copy-on-write, so a listener may add or remove listeners while notifyPageChanged
         * iterates, and the iteration sees the list as it stood when it began.
         */
        val onPageChangedListener: MutableList<OnPageChangedListener> = CopyOnWriteArrayList()

        /** Pages a host activity provides for this meeting or campus. */
        var tempNews: (() -> ISupportFragment)? = null
        var tempEvent: (() -> ISupportFragment)? = null
        var tempSavedItem: (() -> ISupportFragment)? = null
        /**
         * Unit-returning overrides open their screen themselves, and createPage then returns null
         * for their paths.
         */
        var tempAdmin: (() -> Unit)? = null
        var tempForYou: (() -> Unit)? = null
        var tempPodcast: (() -> Unit)? = null
        /**
         * Receives the news id as createPage reads it from the arguments.
         */
        var tempNewsDetail: ((String) -> Unit)? = null

        /** The router of a path (query string and leading slash ignored); the 404 page when unknown. */
        @JvmStatic
        operator fun get(path: String): SimpleRouter {
            // For example, " /p_news?x=1" gives the key p_news. Matching is exact and
            // case-sensitive, and an unknown key gives P_NOT_FOUND.
            val key = path.substringBefore('?').trim().trimStart('/')
            return values().firstOrNull { it.path == key } ?: P_NOT_FOUND
        }

        @JvmStatic
        fun start(router: SimpleRouter, activity: BasicActivity, requestCode: Int) {
            // A Java-callable shortcut that opens the page with no argument bundle.
            router.start(activity, requestCode)
        }

        /** The query parameters of a link, a missing value as "". */
        @JvmStatic
        fun analysisUri(url: String?): Map<String, String> {
            if (url.isNullOrEmpty()) return emptyMap()
            // Uri.parse does not validate the text. For an opaque link, queryParameterNames
            // throws, and the catch below leaves the map empty.
            val uri = Uri.parse(url)
            val map = LinkedHashMap<String, String>()
            try {
                // A repeated name keeps its first value, and insertion order is kept. For example,
                // "?a=1&a=2&b" gives a=1 and b="".
                uri.queryParameterNames.forEach { map[it] = uri.getQueryParameter(it) ?: "" }
            } catch (e: UnsupportedOperationException) {
                // An opaque link (mailto:, tel:) has no query parameters.
            }
            return map
        }

        /**
         * Opens what a link names: a web address in the in-app browser page, an app deep link by
         * its "p" parameter, else the page of the link's path. The link's query parameters and
         * params become the page's arguments, with the title under "title".
         */
        @JvmStatic
        @JvmOverloads
        fun analysisUrl(context: Context, url: String?, title: String? = null, params: Map<String, String>? = null) {
            // A null, empty or blank link opens nothing.
            if (url.isNullOrBlank()) return
            val link = url.trim()
            val uri = Uri.parse(link)
            val bundle = Bundle()
            // Later puts win: params override query values, the title overrides a "title" query
            // value, and URI_KEY always holds the whole trimmed link.
            analysisUri(link).forEach { (k, v) -> bundle.putString(k, v) }
            params?.forEach { (k, v) -> bundle.putString(k, v) }
            title?.let { bundle.putString("title", it) }
            bundle.putString(URI_KEY, link)
            val scheme = uri.scheme?.lowercase()
            // An http or https link opens P_IFRAME with the link under "url", which overrides any
            // "url" query value. An app-scheme link is routed by "p", else by its host. An opaque
            // link such as mailto: goes out through P_EXTERNAL. Other schemes use the host, then
            // the path. Text with no scheme is routed by its path, so "p_news?x=1" finds P_NEWS.
            val router = when {
                scheme == "http" || scheme == "https" -> {
                    bundle.putString("url", link)
                    P_IFRAME
                }
                scheme == APP_SCHEME -> get(uri.getQueryParameter("p") ?: uri.host ?: "")
                scheme != null && uri.isOpaque -> {
                    bundle.putString("url", link)
                    P_EXTERNAL
                }
                scheme != null -> get(uri.host ?: uri.path ?: "")
                else -> get(uri.path ?: link)
            }
            // The context overload pushes onto a BasicActivity that already shows a page, and
            // otherwise starts a RouterActivity.
            router.start(context, 0, bundle)
        }

        /** A menu entry's link, opened with the entry's label as the page title. */
        @JvmStatic
        fun fromNaviUri(context: Context, uri: String?, label: String?) {
            // The same as analysisUrl with the label as title and no extra params.
            analysisUrl(context, uri, label, null)
        }
    }
}
