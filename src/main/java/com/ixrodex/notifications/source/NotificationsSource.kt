package com.ixrodex.notifications.source

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.ixrodex.db.AppDatabase
import com.ixrodex.notifications.source.entities.NotificationEntity
import com.ixrodex.notifications.source.entities.SurveyEntity
import com.ixrodex.notifications.source.remote.NotificationsApi
import com.ixrodex.utils.GlobalHelper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * 通知数据源
 *
 * The inbox of the current meeting or campus: its notifications and surveys as last synced from the
 * server, kept in memory for the lists, with the surveys' read state kept on the device
 * (AppDatabase). Every change (sync, read, delete, clear) is published to [onChanged].
 */
object NotificationsSource {

    private val api by lazy { NotificationsApi() }

    @Volatile
    var notifications: List<NotificationEntity> = emptyList()
        private set

    @Volatile
    var surveys: List<SurveyEntity> = emptyList()
        private set

    private val changed = BehaviorSubject.createDefault(Unit)

    /** Emits whenever the notifications or surveys change, on the main thread. */
    fun onChanged(): Observable<Unit> = changed.hide().observeOn(AndroidSchedulers.mainThread())

    private fun meetingId(): String = GlobalHelper.meeting?.id ?: ""

    /** The polls among the notifications. */
    fun polls(): List<NotificationEntity> = notifications.filter { it.linkType == NotificationEntity.TYPE_POLL }

    /** The surveys as inbox rows. */
    fun surveyItems(): List<NotificationEntity> = surveys.map { NotificationEntity.fromSurvey(it) }

    /** Number of unread notifications and surveys. */
    fun unreadCount(): Int = notifications.count { !it.isRead } + surveys.count { !it.isRead }

    /**
     * 同步通知：reloads the current meeting's notifications from the server.
     */
    fun syncNotifications(): Single<List<NotificationEntity>> {
        return api.getNotifications(meetingId()).doOnSuccess {
            notifications = it
            changed.onNext(Unit)
        }
    }

    /**
     * 同步问卷：reloads the current meeting's surveys, with their read state from the device.
     */
    fun syncSurveys(): Single<List<SurveyEntity>> {
        return api.getSurveys(meetingId()).doOnSuccess {
            surveys = it
            changed.onNext(Unit)
        }
    }

    /** Both lists; the surveys' failure does not keep the notifications from showing. */
    fun syncAll(): Single<Boolean> {
        return syncNotifications().flatMap { syncSurveys().map { true }.onErrorReturnItem(true) }
    }

    /**
     * 阅读消息：marks it read here at once and on the server; onSuccess or onError runs when the
     * server answered.
     */
    fun readNotification(id: String, onSuccess: () -> Unit = {}, onError: (Throwable) -> Unit = {}) {
        notifications.firstOrNull { it.id == id }?.let {
            if (!it.isRead) {
                it.isRead = true
                changed.onNext(Unit)
            }
        }
        api.readNotification(id).subscribe({ onSuccess() }, { it.printStackTrace(); onError(it) })
    }

    /** Marks a survey read on the device. */
    fun readSurvey(id: String): Single<Boolean> {
        val survey = surveys.firstOrNull { it.id == id } ?: return Single.just(false)
        survey.isRead = true
        changed.onNext(Unit)
        return Single.fromCallable {
            val values = ContentValues().apply {
                put("id", survey.id)
                put("surveylink", survey.surveylink)
                put("completed", survey.completed)
                put("name", survey.name)
                put("isRead", 1)
                put("meetingId", survey.meetingId)
            }
            AppDatabase.getInstance().writableDatabase
                    .insertWithOnConflict(SurveyEntity.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** 删除某条通知 */
    fun delete(id: String): Single<Boolean> {
        return api.deleteNotification(id).doOnSuccess { ok ->
            if (ok) {
                notifications = notifications.filter { it.id != id }
                changed.onNext(Unit)
            }
        }
    }

    /** 清空通知：deletes every notification of the current meeting. */
    fun clear(): Single<Boolean> {
        return api.clearNotifications(meetingId()).doOnSuccess { ok ->
            if (ok) {
                notifications = emptyList()
                changed.onNext(Unit)
            }
        }
    }

    /** Forgets the inbox (another meeting, or sign-out). */
    fun reset() {
        notifications = emptyList()
        surveys = emptyList()
        changed.onNext(Unit)
    }
}
