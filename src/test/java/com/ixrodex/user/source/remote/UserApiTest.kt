/*
 * Calls UserApi directly, with no screen, against the backend that is started once for the class.
 * Each call is a request that TestSession.await unwraps and that throws when the server refuses
 * it. The steps depend on their order: the device id and sign-in come first, settings change while
 * signed in, and the account is deleted last because the final refusal relies on that.
 */
package com.ixrodex.user.source.remote

import android.provider.Settings
import com.ixrodex.TestSession
import com.ixrodex.basic.BusinessApp
import com.ixrodex.utils.GlobalHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 17: the account through UserApi against the seeded server: a wrong password is refused,
 * invisible mode and marketing e-mail are saved, and a deleted account can no longer sign in.
 */
@RunWith(RobolectricTestRunner::class)
class UserApiTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    /**
     * Any exception from the login counts as a refusal. A successful login reaches fail(), whose
     * AssertionError is an Error and not an Exception, so the catch does not swallow it.
     */
    private fun refused(email: String, password: String) {
        try {
            TestSession.await(UserApi().login(email, password))
            fail("signed in with $password")
        } catch (expected: Exception) {
        }
    }

    @Test
    fun settingsAndDeleteAccount() {
        TestSession.signIn("dev.patel@example.com")
        // A device always has its id; the sign-in sends it as the device token.
        Settings.Secure.putString(BusinessApp.instance().contentResolver,
            Settings.Secure.ANDROID_ID, "device-dev")
        val api = UserApi()
        refused("dev.patel@example.com", "not-the-password")

        val user = TestSession.await(api.login("dev.patel@example.com", "welcome4"))
        assertEquals("dev.patel@example.com", GlobalHelper.user?.useremail)
        assertTrue(user.attendeeId.isNotEmpty())

        // The field in the response is read as a boolean and must be true after
        // profileVisible(true).
        assertTrue(TestSession.await(api.profileVisible(true))["invisibleInApp"].asBoolean)
        assertEquals("succeeded", TestSession.await(api.updateMarketingEmail(false))["result"].asString)

        // The deletion must succeed before the same password is tried again, so the refusal below
        // can only come from the deleted account.
        assertEquals("succeeded", TestSession.await(api.deleteAccount())["result"].asString)
        refused("dev.patel@example.com", "welcome4")
    }
}
