package com.v6.data.source.message;

import android.content.Context;
import android.database.Cursor;

import com.v6.IxroDex;
import com.cyrozo.ixrodex.greendao.ChatItem;
import com.cyrozo.ixrodex.greendao.ChatItemDao;
import com.cyrozo.ixrodex.greendao.DaoSession;
import com.cyrozo.ixrodex.greendao.InboxItem;
import com.cyrozo.ixrodex.greendao.InboxItemDao;

import de.greenrobot.dao.query.Query;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

/**
 * Local message store over the greenDAO session, scoped to one meeting and one user email.
 */
public class MessageLocalDataSource implements MessageDataSource {

    private final DaoSession daoSession;
    private final String token;
    private final String meetingId;
    private final String userEmail;

    public MessageLocalDataSource(DaoSession daoSession, String token, String meetingId, String userEmail) {
        this.daoSession = daoSession;
        this.token = token;
        this.meetingId = meetingId;
        this.userEmail = userEmail;
    }

    public String getMeetingId() {
        return meetingId;
    }

    @Override
    public Observable<InboxItem> getInboxItem(int page) {
        return null;
    }

    @Override
    public Observable<InboxItem> queryInboxItemOrInsert(String toId) {
        return Observable.create(e -> {
            // Inbox rows are keyed by attendee id concatenated with meeting id, so the same
            // attendee gets one row per meeting.
            InboxItem inboxItem = daoSession.getInboxItemDao().queryBuilder()
                    .where(InboxItemDao.Properties.Uuid.eq(toId + meetingId)).limit(1).unique();
            // A missing row is created and inserted right away, so each subscription either finds
            // or creates exactly one item.
            if (inboxItem == null) {
                inboxItem = new InboxItem();
                inboxItem.setupAsNew(toId, meetingId, userEmail);
                inboxItem.setLocal_draft("");
                inboxItem.setAttendeeId(toId);
                daoSession.insert(inboxItem);
            }
            e.onNext(inboxItem);
            e.onComplete();
        });
    }

    public Observable<List<InboxItem>> getInboxList(int page) {
        return Observable.create((ObservableOnSubscribe<List<InboxItem>>) e -> {
            // If the query throws, onError is sent and the following onNext and onComplete are
            // ignored by the emitter, so null is never delivered after an error.
            List<InboxItem> inboxItemList = null;
            try {
                Query<InboxItem> query = daoSession.getInboxItemDao().queryBuilder()
                        .limit(50)
                        .offset(page * 50)
                        .build();
                inboxItemList = query.list();
            } catch (Exception exception) {
                e.onError(exception);
            }
            e.onNext(inboxItemList);
            e.onComplete();

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<ChatItem>> getChatList(int page, String toId) {
        return Observable.create((ObservableOnSubscribe<List<ChatItem>>) e -> {
            List<ChatItem> chatItemList = null;
            try {
                // Unlike the inbox list, chat rows are filtered by the peer's user id but not by
                // meeting.
                Query<ChatItem> query = daoSession.getChatItemDao().queryBuilder()
                        .where(ChatItemDao.Properties.UserId.eq(toId))
                        .limit(50)
                        .offset(page * 50)
                        .build();
                chatItemList = query.list();
            } catch (Exception exception) {
                e.onError(exception);
            }
            e.onNext(chatItemList);
            e.onComplete();

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void updateChatItem(ChatItem chatItem) {
        daoSession.getChatItemDao().insertOrReplace(chatItem);
    }

    public void readAllChatItem(String toId) {

    }

    /**
     * Static so callers outside the repository can read a peer's chat rows for one meeting through
     * the application-wide session.
     */
    public static List<ChatItem> getUnReadChatItem(Context context, String targetId, String meetingId) {
        return IxroDex.get(context).DBSession()
                .queryBuilder(ChatItem.class)
                .where(ChatItemDao.Properties.UserId.eq(targetId),
                        ChatItemDao.Properties.Local_meeting_id.eq(meetingId)).list();
    }

    public void updateOrInsertInboxItemFromRemote(InboxItem remoteItem) {
        // Uses the same attendee id plus meeting id key as queryInboxItemOrInsert, so remote and
        // locally created rows merge into one.
        InboxItem localInboxItem = daoSession.getInboxItemDao().queryBuilder()
                .where(InboxItemDao.Properties.Uuid.eq(remoteItem.getAttendeeId() + meetingId)).limit(1).unique();
        if (localInboxItem != null) {
            // The remote item takes over the local row's identity and local fields before the
            // update overwrites it.
            remoteItem.bindLocal(localInboxItem);
            daoSession.getInboxItemDao().update(remoteItem);
        } else {
            remoteItem.setupAsNew(remoteItem.getAttendeeId(), meetingId, userEmail);
            daoSession.getInboxItemDao().insert(remoteItem);
        }

    }

    /**
     * Deletes every inbox row of this meeting whose update time differs from the given sync time,
     * so rows absent from the latest remote list are dropped.
     */
    public void syncData(Date local_update) {
        daoSession.getInboxItemDao().queryBuilder()
                .where(InboxItemDao.Properties.Local_update_time.notEq(local_update),
                        InboxItemDao.Properties.Local_meeting_id.eq(meetingId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // Clears the session cache because the bulk delete leaves deleted entities attached.
        daoSession.clear();
    }

    @Override
    public void updateInboxItem(InboxItem inboxItem) {
        daoSession.getInboxItemDao().insertOrReplace(inboxItem);
    }

    @Override
    public void clearChatList() {
    }

    /**
     * 统计消息的未读数
     */
    public int getInBoxMessageTotalCount() {
        // SUM returns NULL when no rows match, which getLong reads as 0, so an empty inbox yields
        // 0.
        String sql = String.format("SELECT SUM( %s ) FROM  %s  WHERE local_meeting_id = ? ",
                InboxItemDao.Properties.MessageUnreadNum.columnName,
                "INBOX_ITEM");
        Cursor cursor = daoSession.getDatabase().rawQuery(sql, new String[]{String.valueOf(meetingId)});
        cursor.moveToFirst();
        // The sum is truncated to int; totals above Integer.MAX_VALUE wrap.
        int sum = (int) cursor.getLong(0);
        cursor.close();
        return sum;
    }

}
