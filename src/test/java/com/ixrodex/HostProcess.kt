package com.ixrodex

import com.ixrodex.user.ui.login.LoginActivity
import com.ixrodex.user.ui.login.LoginFragment
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.lang.reflect.Field

/**
 * Test host: on a device every start of the app is a new process, while here each test's application starts in
 * the same JVM. Before a test's application is created, the process-wide hooks that earlier tests' screens left
 * (they are never destroyed) are put back as a new process has them: the user-update listeners, the last resumed
 * activity, and the sign-in hooks that a start binds. Named in META-INF/services.
 */
class HostProcess : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        HOOKS.forEach { field ->
            val first = FIRST.getOrPut(field) { field.get(null) }
            val value = field.get(null)
            if (value is MutableCollection<*>) value.clear() else field.set(null, first)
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
        ).map { (owner, name) -> owner.getDeclaredField(name).apply { isAccessible = true } }
        val FIRST = HashMap<Field, Any?>()
    }
}
