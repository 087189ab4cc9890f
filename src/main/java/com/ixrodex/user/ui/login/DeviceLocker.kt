/*
 * Keeps two values per key in preferences: a failure count under "count_" plus the key, and the
 * lock start under "locked_at_" plus the key. A lock start of 0 means unlocked. Any check made
 * after LOCK_MILLIS has passed clears both values. Every instance reads the shared now, so moving
 * it moves time for all keys.
 */
package com.ixrodex.user.ui.login

import android.content.Context
import android.content.SharedPreferences
import com.ixrodex.basic.BusinessApp

/**
 * Counts failed sign-in steps for one key (an email, or the device id) on this device and locks
 * the key for [LOCK_MINUTES] minutes once [MAX_FAILURES] failures follow each other. The counts
 * are kept in the app's preferences, so a lock outlasts a restart; [clear] forgets them after a
 * success.
 */
class DeviceLocker(private val key: String) {

    companion object {
        const val MAX_FAILURES = 5
        const val LOCK_MINUTES = 15
        private const val LOCK_MILLIS = LOCK_MINUTES * 60 * 1000L
        private const val PREFS_FILE = "device_locker"
        private const val COUNT = "count_"
        private const val LOCKED_AT = "locked_at_"

        /** Time source; replaceable so the lock period can be checked without waiting. */
        var now: () -> Long = { System.currentTimeMillis() }
    }

    private val prefs: SharedPreferences
        get() = BusinessApp.instance().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

    /** Whether the key is locked now; a lock whose time is over is lifted (count reset). */
    fun isLocked(): Boolean {
        val lockedAt = prefs.getLong(LOCKED_AT + key, 0L)
        if (lockedAt == 0L) return false
        // LOCK_MILLIS is 900,000 ms. Expiry also resets the count, so the next failure counts as
        // the first.
        if (now() - lockedAt >= LOCK_MILLIS) {
            clear()
            return false
        }
        return true
    }

    /**
     * Records one failure for the key and runs onLocked when the key is locked with it: the
     * fifth failure in a row starts the lock.
     */
    fun isLocked(onLocked: () -> Unit) {
        // Failures made during a lock are not counted. The lock start is written only by the
        // failure that brings the count to MAX_FAILURES.
        if (!isLocked()) {
            val count = prefs.getInt(COUNT + key, 0) + 1
            val editor = prefs.edit().putInt(COUNT + key, count)
            if (count >= MAX_FAILURES) editor.putLong(LOCKED_AT + key, now())
            editor.apply()
        }
        // apply updates the in-memory preferences at once, so this check sees a lock written just
        // above. onLocked also runs on every call made while the key stays locked.
        if (isLocked()) onLocked()
    }

    /** Forgets the failures and the lock of the key. */
    fun clear() {
        prefs.edit().remove(COUNT + key).remove(LOCKED_AT + key).apply()
    }

    /** The time left until the lock ends, e.g. "15 minutes" or "1 minute". */
    fun durationUnlockedTime(): String {
        val lockedAt = prefs.getLong(LOCKED_AT + key, 0L)
        val left = if (lockedAt == 0L) 0L else (LOCK_MILLIS - (now() - lockedAt)).coerceAtLeast(0L)
        // Rounds up to whole minutes, at least 1: 61,000 ms left gives "2 minutes", and 0 gives "1
        // minute".
        val minutes = ((left + 59_999L) / 60_000L).coerceAtLeast(1L)
        return if (minutes == 1L) "1 minute" else "$minutes minutes"
    }
}
