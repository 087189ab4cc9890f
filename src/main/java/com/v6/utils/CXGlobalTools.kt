/*
 * Keeps session state for the current user, meeting and config, bridging the in-memory
 * GlobalHelper values and Paper storage. Readers copy from GlobalHelper through a Gson round trip
 * into local types and write the copy to Paper, so each read also persists. A meeting with an
 * empty id stands for no meeting, and both clearing and logout install one. Per-user keys come
 * from the current user's id at call time.
 */
package com.v6.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.Context

import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.user.source.entities.isSSOAccount
import com.ixrodex.utils.GlobalHelper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.v6.IxroDex
import com.v6.data.response.ConfigRes
import com.v6.ui.mec.MecRenderHelper
import com.v6.ui.test.V62Meeting
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.http.Apis.UserApi
import com.cyrozo.ixrodex.ui.login.DateDeserializer

import valronor.mapImpl

import io.paperdb.Paper

import java.util.Date

object CXGlobalTools {

    val meetingId: String
        get() = getCurrentMeeting().id

    val meetingName: String?
        get() = getCurrentMeeting().name

    /**
     * Holds the last meeting copied or set; every getCurrentMeeting call rewrites it.
     */
    private var mCurrentMeeting: V62Meeting? = null

    fun getCurrentUser(): User? {
        val userEntity = GlobalHelper.user
        return if (userEntity == null) {
            null
        } else {
            // Each read stamps a fresh create_date and persists the user through setCurrentUser.
            // That call also rebuilds GlobalHelper.user.
            userConvert(userEntity).apply {
                setCurrentUser(this)
            }
        }
    }

    fun setCurrentUser(user: User) {
        val paper = Paper.book()
        paper.write("user${user.userId}", user)
        GlobalHelper.user = userEntityConvert(user)
    }

    fun getCurrentMeeting(): V62Meeting {
        /*本地的Currentmeeting最新的内存不一致,故此需要
        * 从内存中更新一把*/
        try {
            val gson = Gson()
            // If GlobalHelper.meeting is null, the copy is null and the !! below throws. The
            // exception is caught, and the null check after the catch supplies an empty-id
            // meeting.
            mCurrentMeeting = gson.fromJson<V62Meeting>(
                gson.toJson(GlobalHelper.meeting),
                V62Meeting::class.java
            )
            resetCurrentMeeting(mCurrentMeeting!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mCurrentMeeting == null) {
            Paper.init(IxroDex.getContext())
            val paper = Paper.book()
            val meeting = V62Meeting().apply {
                this.id = ""
            }
            paper.write("CURRENT_MEETING", meeting)
            mCurrentMeeting = meeting
        }
        return mCurrentMeeting!!
    }

    fun clearCurrentMeeting() {
        val meeting = V62Meeting().apply {
            this.id = ""
        }
        mCurrentMeeting = meeting
        Paper.book().write("CURRENT_MEETING", meeting)
    }

    fun resetCurrentMeeting(meeting: V62Meeting) {
        mCurrentMeeting = meeting
        val paper = Paper.book()
        paper.write("CURRENT_MEETING", meeting)
    }

    fun isEmptyMeeting(): Boolean {
        val mId = getCurrentMeeting().id
        return mId == ""
    }

    fun getConfig(): ConfigRes {
        // Tries the cached Paper value first. Next it tries a copy of GlobalHelper.config, caching
        // that copy for later calls. If both are missing or fail, it returns a default ConfigRes.
        return Paper.book().safeRead<ConfigRes>("LATEST_CONFIG") ?:
        try {
            val gson = Gson()
            gson.fromJson(gson.toJson(GlobalHelper.config), ConfigRes::class.java)?.also {
                updateConfig(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ConfigRes()
    }

    fun useSSO() =
        getConfig().ssoSubffix?.let {
            getConfig().ssoSubffix.size > 0
                    && !getConfig().ssoLink.isNullOrEmpty()
        } ?: false

    fun updateConfig(configRes: ConfigRes) {
        Paper.book().write("LATEST_CONFIG", configRes)
    }

    fun getLocalTermVersion(): Float = Paper.book().safeRead("LOCAL_TERM_VERSION") ?: 0.0f

    fun setLocalTermVersion(latest: Float) {
        Paper.book().write("LOCAL_TERM_VERSION", latest)
    }


    /*  sso 相关*/
    fun isSSoLogin(): Boolean {
        return GlobalHelper.user.isSSOAccount()
    }

    fun setSsoLogin(value: Boolean) {
        Paper.book().write(IS_SSO_LOGIN, value)
    }


    fun isMeHasSetVisible(meetingId: String, userId: String): Boolean {
        // The key is "visible" followed by both ids with no separator; for example, meeting 12 and
        // user 3 give visible123. Unset keys read as false.
        return Paper.book().read("visible$meetingId$userId",false) ?: false
    }

    fun hasSetVisibe(meetingId: String, userId: String) {
        Paper.book().write("visible$meetingId$userId",true)
    }


    fun getDefaultCampus(): String {
        // With no current user, the key prefix is the text null. This lookup also persists the
        // user through getCurrentUser.
        return Paper.book().read(getCurrentUser()?.userId.toString() + "_default_campus") ?: ""
    }

    fun saveDefaultCampus(meetingId: String) {
        Paper.book().write(getCurrentUser()?.userId.toString() + "_default_campus", meetingId)
    }


    fun getRejectCampus(): String {
        return Paper.book().read(getCurrentUser()?.userId.toString() + "_reject_campus") ?: ""
    }

    fun saveRejectCampus(meetingId: String) {
        Paper.book().write(getCurrentUser()?.userId.toString() + "_reject_campus", meetingId)
    }


    /*********************************注销登陆            */
    fun doLogout(ctx: Context) {
        // Clears stored campus choices and installs an empty-id meeting before the background
        // logout task runs. Stopping location updates needs an Activity, and a failure there does
        // not halt logout.
        UserApi.logout(ctx)
        saveRejectCampus("") //注销当前清空拒绝的会议
        saveDefaultCampus("")//清空默认打开的会议
        MecRenderHelper.shouldWeReSortCampus = false
        clearCurrentMeeting()
        try {
            mapImpl.stopPostingLocationUpdates(ctx as Activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setSsoLogin(false)
        (ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // 异步处理登出操作
        LogoutAsyncTask().execute()


    }

    fun userConvert(from: UserEntity): User {
        // Round-trips through JSON, so fields are matched by name and the Date adapter parses date
        // fields. create_date is then overwritten with the current time.
        val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create()
        val user = gson.fromJson(Gson().toJson(from), User::class.java)
        user.create_date = Date()
        return user
    }

    fun userEntityConvert(from: User): UserEntity {
        val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create()
        val newObj = gson.fromJson(Gson().toJson(from), UserEntity::class.java)
        // Email fields come from the current GlobalHelper.user rather than from the User, falling
        // back to empty text.
        newObj.email = GlobalHelper.user?.email ?: ""
        newObj.useremail = GlobalHelper.user?.useremail ?: ""
        return newObj
    }


    fun meetingConvert2New(old:V62Meeting):Meeting{
       // In this Gson round trip, fields sharing a JSON name carry over, and fields without a
       // match are not set.
       val strMeet = Gson().toJson(old)
       return Gson().fromJson(strMeet,Meeting::class.java)
    }
    fun meetingConvert2Old(new:Meeting):V62Meeting{
        val strMeet = Gson().toJson(new)
        return Gson().fromJson(strMeet,V62Meeting::class.java)
    }

}
