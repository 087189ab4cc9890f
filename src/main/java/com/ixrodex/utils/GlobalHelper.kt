package com.ixrodex.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrodex.basic.BusinessApp
import com.ixrodex.main.source.config.entities.CheckVersion
import com.ixrodex.main.source.config.entities.Config
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.user.source.entities.UserEntity

/**
 * The session: the signed-in user, the selected meeting or campus, the server config and the
 * meeting list. User, meeting and config are kept in the app's preferences, so a signed-in user
 * stays signed in across starts; notiyCleanCache forgets the user's part (sign-out) and keeps the
 * app's config.
 */
object GlobalHelper {

    private const val PREFS_FILE = "global_helper"
    private const val KEY_USER = "user"
    private const val KEY_MEETING = "meeting"
    private const val KEY_CONFIG = "config"
    private const val KEY_MEETINGS = "meetings"

    private val gson = Gson()
    private var loaded = false

    private var mUser: UserEntity? = null
    private var mMeeting: Meeting? = null
    private var mConfig: Config? = null
    private var mMeetings: ArrayList<Meeting>? = null

    private val listeners = mutableListOf<OnUserUpdatedListener>()

    interface OnUserUpdatedListener {
        fun onUserUpdated(old: UserEntity?, entity: UserEntity?)
    }

    /**
     * Setting a user stores it and tells every listener, with the old and the new value.
     */
    var user: UserEntity?
        get() {
            load()
            return mUser
        }
        set(value) {
            load()
            val old = mUser
            mUser = value
            save(KEY_USER, value)
            listeners.toList().forEach { it.onUserUpdated(old, value) }
        }

    var meeting: Meeting?
        get() {
            load()
            return mMeeting
        }
        set(value) {
            load()
            mMeeting = value
            save(KEY_MEETING, value)
        }

    var config: Config?
        get() {
            load()
            return mConfig
        }
        set(value) {
            load()
            mConfig = value
            save(KEY_CONFIG, value)
        }

    var meetings: ArrayList<Meeting>?
        get() {
            load()
            return mMeetings
        }
        set(value) {
            load()
            mMeetings = value
            save(KEY_MEETINGS, value)
        }

    /** The last version check; kept in memory only. */
    var version: CheckVersion? = null

    @JvmName("currentUser")
    fun getUser(): UserEntity? = user

    @JvmName("updateUser")
    fun setUser(value: UserEntity?) {
        user = value
    }

    @JvmName("currentMeeting")
    fun getMeeting(): Meeting? = meeting

    @JvmName("currentConfig")
    fun getConfig(): Config? = config

    /**
     * The listener hears every later change of user until the owner is destroyed.
     */
    fun addOnUserUpdatedListener(listener: OnUserUpdatedListener, owner: LifecycleOwner) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        listeners.add(listener)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    listeners.remove(listener)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Whether the signed-in user with this email has the profile fields that sign-up asks for
     * (first and last name).
     */
    fun ifHasCompleteProfile(email: String): Boolean {
        val current = user ?: return false
        if (!current.email.equals(email, true) && !current.useremail.equals(email, true)) {
            return false
        }
        return current.firstName.isNotBlank() && current.lastName.isNotBlank()
    }

    /**
     * Forgets the session: user, meeting and meeting list, in memory and in storage. The config is
     * the app's, so the sign-in screen that follows still has it.
     */
    fun notiyCleanCache() {
        user = null
        mMeeting = null
        mMeetings = null
        version = null
        prefs()?.edit()?.remove(KEY_MEETING)?.remove(KEY_MEETINGS)?.apply()
    }

    private fun prefs(): SharedPreferences? = try {
        BusinessApp.instance().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
    } catch (e: IllegalStateException) {
        null
    }

    @Synchronized
    private fun load() {
        if (loaded) return
        val prefs = prefs() ?: return
        loaded = true
        mUser = read(prefs, KEY_USER, UserEntity::class.java)
        mMeeting = read(prefs, KEY_MEETING, Meeting::class.java)
        mConfig = read(prefs, KEY_CONFIG, Config::class.java)
        mMeetings = try {
            prefs.getString(KEY_MEETINGS, null)?.let {
                gson.fromJson<ArrayList<Meeting>>(it, object : TypeToken<ArrayList<Meeting>>() {}.type)
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun <T> read(prefs: SharedPreferences, key: String, type: Class<T>): T? = try {
        prefs.getString(key, null)?.let { gson.fromJson(it, type) }
    } catch (e: Exception) {
        null
    }

    private fun save(key: String, value: Any?) {
        val editor = prefs()?.edit() ?: return
        if (value == null) editor.remove(key) else editor.putString(key, gson.toJson(value))
        editor.apply()
    }
}
