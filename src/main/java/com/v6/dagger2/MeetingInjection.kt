/*
 * get() compares the current meeting id, user id and token with the cached instance and reuses it
 * only when all three match. Each service is built on first access from the credentials captured
 * as strings at that point. The repositories with a local source each get the database session
 * from IxroDex.getInstance().DBSession(). A caller that keeps an old instance keeps its old
 * services, because get() replaces only the cached reference.
 */
package com.v6.dagger2

import com.v6.IxroDex
import com.v6.data.CxApiServices
import com.v6.data.source.AdminApi
import com.v6.data.source.DigitalApi
import com.v6.data.source.HomeDataSource
import com.v6.data.source.NewsApi
import com.v6.data.source.attendee.AttendeeRemoteDataSource
import com.v6.data.source.attendee.AttendeeRepository
import com.v6.data.source.message.MessageLocalDataSource
import com.v6.data.source.message.MessageRemoteDataSource
import com.v6.data.source.message.MessageRepository
import com.v6.data.source.notification.NotificationLocalDataSource
import com.v6.data.source.notification.NotificationRemoteDataSource
import com.v6.data.source.notification.NotificationRepository
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.greendao.User

/**
 * Hand-written service locator of the v6 screens: the data sources and repositories of one
 * meeting and one signed-in user. [get] hands every caller the same instance, and so the same
 * repositories and caches, until the current meeting or user changes; then a new one is built.
 */
class MeetingInjection private constructor(
    val meetingId: String,
    val user: User?,
    private val apiServices: CxApiServices
) {

    /**
     * With no user, id, token and email become empty strings, and the services are still built
     * with them.
     */
    private val userId: String get() = user?.userId ?: ""
    private val token: String get() = user?.token ?: ""
    private val userEmail: String get() = user?.useremail ?: ""

    /**
     * A Kotlin lazy is synchronized by default, so concurrent first reads build a single NewsApi.
     */
    val newsApi: NewsApi by lazy { NewsApi(apiServices, userEmail, token, userId, meetingId) }

    val digitalApi: DigitalApi by lazy { DigitalApi(apiServices, token, userId) }

    val homeDataSource: HomeDataSource by lazy { HomeDataSource(apiServices, user) }

    /**
     * Takes none of the meeting or user values, yet a new one is still built with each instance.
     */
    val adminApi: AdminApi by lazy { AdminApi() }

    val attendeeRepository: AttendeeRepository by lazy {
        AttendeeRepository(AttendeeRemoteDataSource(apiServices, token, meetingId, userId))
    }

    val messageRepository: MessageRepository by lazy {
        // The session is fetched when the repository is first used, not when the injection is
        // built.
        val session = IxroDex.getInstance().DBSession()
        MessageRepository(
            MessageRemoteDataSource(apiServices, token, meetingId, userId),
            MessageLocalDataSource(session, token, meetingId, userEmail)
        )
    }

    val notificationRepository: NotificationRepository by lazy {
        val session = IxroDex.getInstance().DBSession()
        NotificationRepository(
            NotificationRemoteDataSource(apiServices, token, meetingId, userEmail),
            NotificationLocalDataSource(session, token, meetingId, userEmail)
        )
    }

    companion object {
        /**
         * Read and written only inside the synchronized get, which guards it.
         */
        private var instance: MeetingInjection? = null

        /**
         * The injection of the current meeting and user.
         */
        @Synchronized
        fun get(): MeetingInjection {
            // A null meeting id counts as empty and is compared as "".
            val meetingId = CXGlobalTools.getCurrentMeeting().id ?: ""
            val user = CXGlobalTools.getCurrentUser()
            val current = instance
            // Only meeting id, user id and token decide. For example, the same user moving from
            // meeting "A" to "B", or signing in again with a new token, gets a new instance with
            // fresh repositories and caches.
            if (current != null && current.meetingId == meetingId
                && current.user?.userId == user?.userId && current.user?.token == user?.token) {
                return current
            }
            // The previous instance is no longer handed out, but objects taken from it live on
            // with their holders.
            return MeetingInjection(meetingId, user, IxroDex.getInstance().apiServices).also { instance = it }
        }

    }
}
