/*
 * Serves notifications and surveys from a local store that is refreshed from the remote source.
 * Each saved row is tagged with a source key, so the two kinds are saved and synced separately. A
 * remote fetch stamps each item, writes it through the local source, re-reads the stored row and
 * then syncs that source. With caching, the local list is used when it emits, and the remote fetch
 * runs only as a fallback; without caching, the remote list is returned. Changes are announced
 * through a static subject carrying an item id or an empty string.
 */
package com.v6.data.source.notification;

import com.cyrozo.ixrodex.greendao.Notication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.List;

public class NotificationRepository implements NotificationDataSource {
    public static final String SURVEY_SOURCE = "p_surveys";
    public static final String NOTIFY_SOURCE = "notify";
    /**
     * Joins the two keys into "p_surveys_notify". It is not used within this class.
     */
    public static final String SURVEY_NOTIFY_SOURCE = SURVEY_SOURCE + "_" + NOTIFY_SOURCE;


    private NotificationRemoteDataSource mRemoteDataSource;
    private NotificationLocalDataSource mLocalDataSource;
    /**
     * Static, so subscribers of any instance see events from every instance. The payload is an
     * item id, or an empty string after a list load or removeAll.
     */
    private static PublishSubject<String> onNotificationUpdatedEvent = PublishSubject.create();

    public NotificationRemoteDataSource getRemoteDataSource() {
        return mRemoteDataSource;
    }

    public Observable<String> onNotificationUpdatedEvent() {
        return onNotificationUpdatedEvent.hide().observeOn(AndroidSchedulers.mainThread());
    }

    public NotificationRepository(NotificationRemoteDataSource remoteDataSource, NotificationLocalDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    @Override
    public Observable<Notication> getNotification(String id) {
        return null;
    }

    public Notication getNotificationFromCurentMeetingById(String id) {
        return mLocalDataSource.getNotificationFromCurentMeetingById(id);
    }

    /**
     * 获取notification列表，cached时取本地notification，否则获取remote notification并覆盖保存
     */
    public Observable<List<Notication>> getList(int page, boolean cached) {
        Observable<List<Notication>> remote = getAndSaveRemoteNotification(page);
        Observable<List<Notication>> local = getAndCacheNotification(page);
        Observable<List<Notication>> source;
        if (cached) {
            // The local source is subscribed first. The remote fetch runs only if local completes
            // without emitting a list, and a local error ends the stream.
            source = Observable.concat(local, remote).firstOrError().toObservable();
        } else {
            source = remote;
        }
        // doOnTerminate fires on both completion and error, so listeners are told even when
        // loading fails.
        source = source.doOnTerminate(() -> onNotificationUpdatedEvent.onNext(""));
        return source;
    }

    private Observable<List<Notication>> getAndCacheNotification(int page) {
        // Orders each stored list oldest first by local_update_time.
        return mLocalDataSource.getList(page, NOTIFY_SOURCE)
                .flatMap(list -> Observable.fromIterable(list)
                        .sorted((o1, o2) -> o1.getLocal_update_time().compareTo(o2.getLocal_update_time()))
                        .toList().toObservable());
    }

    private Observable<List<Notication>> getAndSaveRemoteNotification(int page) {
        // The date is taken when the Observable is built, before the request. It is passed to
        // syncData when the item stream ends, on completion or on error.
        final Date date = new Date();
        return mRemoteDataSource.getList(page, "public, no-cache")
                .flatMap(list -> Observable.fromIterable(list)
                        .doOnNext(notication -> {
                            notication.setLocal_update_time(new Date());
                            // After the write, the row stored under the item's uuid is emitted in
                            // place of the remote object.
                            mLocalDataSource.updateItemByRemote(notication, NOTIFY_SOURCE);
                        }).map(notication -> mLocalDataSource.getLocalItem(notication.getUuid()))
                        .doOnTerminate(() -> mLocalDataSource.syncData(date, NOTIFY_SOURCE))
                        .toList().toObservable());
    }


    private Observable<List<Notication>> getAndCacheSurvey(int page) {
        // Returns surveys in stored order, unlike notifications, which are sorted.
        return mLocalDataSource.getList(page, SURVEY_SOURCE);
    }

    private Observable<List<Notication>> getAndSaveRemoteSurvey(int page) {
        final Date date = new Date();
        return mRemoteDataSource.getSurveys(page, "public, no-cache")
                .flatMap(list -> Observable.fromIterable(list)
                        .doOnNext(notication -> {
                            notication.setLocal_update_time(new Date());
                            //把survey中的值进行补全
                            notication.setLinkType(SURVEY_SOURCE);
                            notication.setLinkTo(notication.getSurveylink());
                            // Survey rows are written, and later synced, under SURVEY_SOURCE
                            // rather than NOTIFY_SOURCE.
                            mLocalDataSource.updateItemByRemote(notication, SURVEY_SOURCE);
                        }).map(notication -> mLocalDataSource.getLocalItem(notication.getUuid()))
                        .doOnTerminate(() -> mLocalDataSource.syncData(date, SURVEY_SOURCE))
                        .toList().toObservable());
    }

    public Observable<List<Notication>> getSurveys(int page, boolean cached) {
        Observable<List<Notication>> remote = getAndSaveRemoteSurvey(page);
        Observable<List<Notication>> local = getAndCacheSurvey(page);
        Observable<List<Notication>> source;
        if (cached) {
            // Same local-first rule as getList, but no update event is emitted here.
            source = Observable.concat(local, remote).firstOrError().toObservable();
        } else {
            source = remote;
        }
        // Rebuilds each list into a new list with the same items in the same order.
        source = source.flatMap(list -> Observable.fromIterable(list).toList().toObservable());
        return source;

    }

    @Override
    public void updateNotification(Notication item) {
        mLocalDataSource.updateNotification(item);
        // The event carries the item's uuid and is sent after the local write.
        onNotificationUpdatedEvent.onNext(item.getUuid());
    }

    public int getNotificationTotalCount() {
        return mLocalDataSource.getNotificationTotalCount();
    }


    public void remove(String id) {
        // Both deletions are subscribed but not awaited, and their errors are only printed. The
        // event below may therefore fire before either deletion has finished.
        mRemoteDataSource.delNotification(id).subscribe(aBoolean -> {
        }, throwable -> throwable.printStackTrace());
        mLocalDataSource.delNotification(id).subscribe(aBoolean -> {
        }, throwable -> throwable.printStackTrace());
        onNotificationUpdatedEvent.onNext(id);
    }

    public void removeAll() {
        // Clears only the local store, leaves the remote data untouched, and then signals with an
        // empty string.
        mLocalDataSource.delAllNotification().subscribe(aBoolean -> {
        }, throwable -> throwable.printStackTrace());
        onNotificationUpdatedEvent.onNext("");
    }

    @Override
    public void clear() {

    }
}
