/*
 * A Robolectric lifecycle plugin that, before each test's application is set up, returns static
 * fields to the values they held the first time it ran. HOOKS lists those fields, made accessible
 * once, and FIRST keeps each field's first value for the whole JVM. Each setup empties collections
 * and maps in place, evicts the HTTP client's cache and restores every other field from FIRST.
 */
package com.ixrodex

import com.ixrodex.api.BasicApi
import com.ixrodex.pack.CampusActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.user.ui.login.LoginActivity
import com.ixrodex.user.ui.login.LoginFragment
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.v6.dagger2.MeetingInjection
import io.paperdb.Paper
import okhttp3.OkHttpClient
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import pellara.widget.app.SpUtil
import java.lang.reflect.Field

/**
 * Test host: on a device every start of the app is a new process, while here each test's application starts in
 * the same JVM. Before a test's application is created, the process-wide state that earlier tests' screens left
 * (they are never destroyed) is put back as a new process has it: the user-update listeners, the last resumed
 * activity, the sign-in hooks that a start binds, Paper's books, the HTTP client and cache, the older code's services,
 * the campus pages a pick sets.
 * Named in META-INF/services.
 */
class HostProcess : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        // Every field here is static, hence get and set on null.
        HOOKS.forEach { field ->
            // a first value of null is kept too (getOrPut would take each later value for it)
            if (field !in FIRST) FIRST[field] = field.get(null)
            val first = FIRST[field]
            val value = field.get(null)
            // Collections and maps are cleared rather than replaced, so the object the first start
            // made stays in place, now empty; a client's cache is emptied before the first client
            // is put back.
            when (value) {
                is MutableCollection<*> -> value.clear()
                is MutableMap<*, *> -> value.clear()
                is OkHttpClient -> value.cache?.evictAll().also { field.set(null, first) }
                else -> field.set(null, first)
            }
        }
    }

    private companion object {
        /**
         * Resolved once, when the companion is first used; a name missing from its class throws at
         * that point.
         */
        val HOOKS: List<Field> = (listOf(
            GlobalHelper::class.java to "listeners",
            BasicActivity::class.java to "mAvailable",
            LoginFragment::class.java to "onLoginSucceed",
            LoginActivity::class.java to "toDoLogin",
            LoginActivity::class.java to "toDoMEC",
            LoginActivity::class.java to "footerView",
            // Paper keeps each book on the files directory of the context it was first opened with
            Paper::class.java to "mBookMap",
            Paper::class.java to "mContext",
            // a new install's HTTP client, with an empty cache (the answers kept may be of data a test has changed since)
            BasicApi::class.java to "sClient",
            // the hooks an application adds to the older code's client (one start adds them once)
            com.melvetix.http.RemoteHelper::class.java to "builderHooks",
            // the older code's services, database session and settings of an earlier application
            MeetingInjection::class.java to "instance",
            SpUtil::class.java to "sInstance",
            // the campus pages and search that a pick of a campus sets (the older chooser's toCampus)
            CampusActivity::class.java to "onSearchIconClickListener",
        ) + listOf("tempNews", "tempEvent", "tempSavedItem", "tempAdmin", "tempForYou", "tempPodcast", "tempNewsDetail").map { SimpleRouter::class.java to it })
            .map { (owner, name) -> owner.getDeclaredField(name).apply { isAccessible = true } }
        /**
         * Filled on the first setup and never cleared, so the first application's values are the
         * ones restored; a field first seen as null goes back to null each time, even after a test
         * has set it.
         */
        val FIRST = HashMap<Field, Any?>()
    }
}
