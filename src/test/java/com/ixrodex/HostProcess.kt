package com.ixrodex

import com.ixrodex.user.ui.login.LoginActivity
import com.ixrodex.user.ui.login.LoginFragment
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import io.paperdb.Paper
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.lang.reflect.Field

/**
 * Test host: on a device every start of the app is a new process, while here each test's application starts in
 * the same JVM. Before a test's application is created, the process-wide state that earlier tests' screens left
 * (they are never destroyed) is put back as a new process has it: the user-update listeners, the last resumed
 * activity, the sign-in hooks that a start binds, and Paper's books on an earlier test's files directory.
 * Named in META-INF/services.
 */
class HostProcess : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        HOOKS.forEach { field ->
            val first = FIRST.getOrPut(field) { field.get(null) }
            val value = field.get(null)
            when (value) {
                is MutableCollection<*> -> value.clear()
                is MutableMap<*, *> -> value.clear()
                else -> field.set(null, first)
            }
        }
    }

    private companion object {
        val HOOKS: List<Field> = listOf(
            GlobalHelper::class.java to "listeners",
            BasicActivity::class.java to "mAvailable",
            LoginFragment::class.java to "onLoginSucceed",
            LoginActivity::class.java to "toDoLogin",
            LoginActivity::class.java to "toDoMEC",
            LoginActivity::class.java to "footerView",
            // Paper keeps each book on the files directory of the context it was first opened with
            Paper::class.java to "mBookMap",
            Paper::class.java to "mContext",
        ).map { (owner, name) -> owner.getDeclaredField(name).apply { isAccessible = true } }
        val FIRST = HashMap<Field, Any?>()
    }
}
