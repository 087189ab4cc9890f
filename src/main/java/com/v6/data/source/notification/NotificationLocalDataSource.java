package com.v6.data.source.notification;

import com.orhanobut.logger.Logger;
import com.cyrozo.ixrodex.greendao.DaoSession;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

/**
 * Local store for notifications and surveys, keyed by id plus meeting id plus user email.
 */
public class NotificationLocalDataSource implements NotificationDataSource {


    private DaoSession daoSession;
    private String token;
    private String meetingId;
    private String userEmail;

    public NotificationLocalDataSource(DaoSession daoSession, String token, String meetingId, String userEmail) {
        this.daoSession = daoSession;
        this.token = token;
        this.meetingId = meetingId;
        this.userEmail = userEmail;
    }

    @Override
    public Observable<Notication> getNotification(String id) {
        // unique throws if more than one row shares the key and emits null when none does;
        // Observable.just then throws on null.
        Notication item = daoSession.getNoticationDao().queryBuilder()
                .where(NoticationDao.Properties.Uuid.eq(id + meetingId + userEmail))
                .build().unique();

        return Observable.just(item);
    }

    public Notication getLocalItem(String id){
        // Expects the full composite uuid, not the bare notification id.
        return daoSession.getNoticationDao().queryBuilder()
                .where(NoticationDao.Properties.Uuid.eq(id))
                .limit(1).unique();
    }

    public Notication getNotificationFromCurentMeetingById(String id) {
        return daoSession.getNoticationDao().queryBuilder()
                .where(NoticationDao.Properties.Uuid.eq(id + meetingId + userEmail))
                .build().unique();
    }

    public Observable<List<Notication>> getList(int page, final String linkTo) {
        return Observable.create((ObservableOnSubscribe<List<Notication>>) e -> {
            List<Notication> attendeeList;
            QueryBuilder<Notication> queryBuilder = daoSession.getNoticationDao().queryBuilder();
            Logger.d("local oncreate");
            // Rows stamped with the combined survey and notification source are listed under both
            // sources.
            WhereCondition condition1 = queryBuilder.or(
                    NoticationDao.Properties.Local_from.eq(linkTo),
                    NoticationDao.Properties.Local_from.eq("p_surveys_notify"));

            queryBuilder.where(
                        NoticationDao.Properties.Local_meetingId.eq(meetingId),
                        condition1);
            attendeeList = queryBuilder.build().list();

            Logger.d("local attendeeList size() " + attendeeList.size());
            e.onNext(attendeeList);
            e.onComplete();

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void updateNotification(Notication item) {
        Notication localItem = null;
        try {
            localItem = daoSession.getNoticationDao().queryBuilder()
                    .where(NoticationDao.Properties.Uuid.eq(item.getId() + meetingId + userEmail))
                    .build().uniqueOrThrow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != localItem) {
            daoSession.getNoticationDao().update(item);
        }
    }

    public void updateItemByRemote(Notication item, String linkTo) {
        Notication localItem = daoSession.getNoticationDao().queryBuilder()
                .where(NoticationDao.Properties.Uuid.eq(item.getId() + meetingId + userEmail))
                .build().unique();
        if (localItem != null) {
            // An item already stored under another source is marked as belonging to both survey
            // and notification.
            if (!linkTo.equals(localItem.getLocal_from())) {
                localItem.setLocal_from(NotificationRepository.SURVEY_NOTIFY_SOURCE);
            }

            // The remote item inherits the local row's identity and local fields before replacing
            // it.
            item.bindLocal(localItem);
            daoSession.getNoticationDao().update(item);

        } else {
            // New rows get the composite key from email, id and meeting, and record the source
            // they came from.
            item.setupAsNew(userEmail, item.getId(), meetingId, linkTo);
            daoSession.getNoticationDao().insert(item);
        }
    }

    public Observable<Boolean> delAllNotification() {
        return Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            try {
                daoSession.getNoticationDao().queryBuilder()
                        .where(NoticationDao.Properties.MeetingId.eq(meetingId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                e.onNext(true);
                e.onComplete();
            } catch (Exception ex) {
                e.onNext(false);
                ex.printStackTrace();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> delNotification(String id) {
        return Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            try {
                daoSession.getNoticationDao().queryBuilder()
                        .where(NoticationDao.Properties.Uuid.eq(id + meetingId + userEmail))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                e.onNext(true);
                e.onComplete();
            } catch (Exception ex) {
                e.onNext(false);
                ex.printStackTrace();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void syncData(Date local_update, String linkTo) {
        //只有更新后本地的老数据才会共同清除

        daoSession.getNoticationDao().queryBuilder().
                where(NoticationDao.Properties.Local_update_time.lt(local_update),
                        NoticationDao.Properties.Local_meetingId.eq(meetingId),
                        NoticationDao.Properties.Local_userEmail.eq(userEmail),
                        NoticationDao.Properties.Local_from.eq(linkTo)//调查问卷和notification不是共同的数据。
                )
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // Clears the session cache since the bulk delete leaves stale entities attached.
        daoSession.clear();
    }

    public int getNotificationTotalCount() {
        long count = 0;
        try {
            // Counts unread rows for this meeting and user; on a query error the count stays 0.
            count = daoSession.getNoticationDao().queryBuilder().where(
                    NoticationDao.Properties.Local_meetingId.eq(meetingId),
                    NoticationDao.Properties.Local_userEmail.eq(userEmail),
                    NoticationDao.Properties.Local_has_read.eq(0)
            ).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) count;
    }

    @Override
    public void clear() {

    }
}
