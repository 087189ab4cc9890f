/*
 * Combines the remote and local message sources. Remote inbox and chat data are stamped, written
 * into the local store and then returned, while reads use the local store when there is no
 * network. Inbox lists prefer a remote fetch, and the local list is used only if the remote
 * Observable completes without emitting. Chat lists come from the network only while the dirty
 * flag is set, and a finished remote load clears it. Inbox updates are broadcast through a static
 * subject shared by all instances.
 */
package com.v6.data.source.message;

import com.v6.IxroDex;
import com.cyrozo.ixrodex.greendao.ChatItem;
import com.cyrozo.ixrodex.greendao.InboxItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageRepository implements MessageDataSource {

    private final MessageRemoteDataSource mRemoteDataSource;
    private final MessageLocalDataSource mLocalDataSource;
    /**
     * Static, so updates made through any repository reach subscribers obtained from any other
     * instance.
     */
    private static PublishSubject<InboxItem> inboxItemPublishSubject = PublishSubject.create();

    /**
     * Set from network availability at construction and again on each getInboxList call.
     * getChatList reads whichever value was set last.
     */
    private boolean offlineMode = false;
    /**
     * Starts false, so getChatList reads only local data until setDataDirty(true) is called.
     */
    private boolean isDataDirty = false;

    /**
     * Keyed by the chat item's id as a string. When a later item has the same id, it replaces the
     * earlier one but keeps the first one's place in insertion order.
     */
    private Map<String, ChatItem> mCachedChat;
    /**
     * Together with mInboxSyncPage, records the last remote inbox page that completed, so that
     * later pages of the same pass reuse its timestamp.
     */
    private Date mInboxSyncDate;
    private int mInboxSyncPage;


    public MessageRepository(MessageRemoteDataSource remoteDataSource, MessageLocalDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
        offlineMode = !IxroDex.isNetworkAvailable();
        mCachedChat = new LinkedHashMap<>();
    }


    public Observable<InboxItem> getInboxItemEmitter() {
        // hide() stops callers from casting back to the subject and emitting events themselves.
        return inboxItemPublishSubject.hide().observeOn(AndroidSchedulers.mainThread());
    }

    public String getMeetingId() {
        return mLocalDataSource.getMeetingId();
    }

    public void setDataDirty(boolean dataDirty) {
        isDataDirty = dataDirty;
    }

    public MessageRemoteDataSource getmRemoteDataSource() {
        return mRemoteDataSource;
    }

    @Override
    public Observable<InboxItem> getInboxItem(int page) {
        return null;
    }

    @Override
    public Observable<InboxItem> queryInboxItemOrInsert(String toId) {
        return mLocalDataSource.queryInboxItemOrInsert(toId);
    }

    public Observable<List<InboxItem>> getInboxList(int page) {
        offlineMode = !IxroDex.isNetworkAvailable();
        // Both Observables are only built here. Nothing is fetched until the returned Observable
        // is subscribed.
        Observable<List<InboxItem>> remoteInbox = getAndSaveRemoteInboxList(page);
        Observable<List<InboxItem>> localInbox = mLocalDataSource.getInboxList(page);
        if (offlineMode) {
            return mLocalDataSource.getInboxList(page);
        } else {
            // firstOrError takes the first list emitted. The local source is subscribed only if
            // the remote one completes without emitting. A remote error is passed through rather
            // than falling back to local data.
            return Observable.concat(remoteInbox, localInbox).firstOrError().toObservable();
        }
    }

    private Observable<List<InboxItem>> getAndSaveRemoteInboxList(int page) {
        // One timestamp is shared by every item of this fetch and of later pages of the same pass,
        // so syncData deletes only rows not touched by any of them.
        final Date date = (mInboxSyncDate != null && page > mInboxSyncPage) ? mInboxSyncDate : new Date();
        // For example, after page 1 completes, a request for page 2 reuses that date. A new
        // request for page 1 is not greater than the recorded page, so it starts a new pass with a
        // fresh date.
        return mRemoteDataSource.getInboxList(page)
                .flatMap(inboxItems ->
                        Observable.fromIterable(inboxItems)
                                .doOnNext(inboxItem -> {
                                    // Stamping before the write makes the stored row carry this
                                    // pass's timestamp.
                                    inboxItem.setLocal_update_time(date);
                                    mLocalDataSource.updateOrInsertInboxItemFromRemote(inboxItem);
                                })
                                .doOnComplete(() -> {
                                    // This runs only after every item of the page has been
                                    // written, so syncData sees them all stamped. On error, the
                                    // date and page are not recorded.
                                    mInboxSyncDate = date;
                                    mInboxSyncPage = page;
                                    mLocalDataSource.syncData(date);
                                })
                                .toList().toObservable());
    }

    @Override
    public Observable<List<ChatItem>> getChatList(int page, String toId) {
        // Remote data is used only when online and marked dirty; otherwise the local store
        // answers.
        if (offlineMode || !isDataDirty) {
            return mLocalDataSource.getChatList(page, toId);
        } else {
            //Load remote data
            return getAndSaveRemoteChat(page, toId);
        }
    }


    private Observable<List<ChatItem>> getAndSaveRemoteChat(int page, String toId) {
        // Each remote item is marked sent, flagged as the user's own when its user id matches the
        // remote userId, cached and written locally. The dirty flag is cleared only on completion,
        // so after an error the next call tries the remote source again.
        return mRemoteDataSource.getChatList(page, toId)
                .flatMap(chatItems -> Observable.fromIterable(chatItems)
                        .doOnNext(chatItem -> chatItem.setIsSent(true))
                        .doOnNext(chatItem -> chatItem.setIsMe(chatItem.getUserId().equals(mRemoteDataSource.userId)))
                        .doOnNext(chatItem -> mCachedChat.put("" + chatItem.getStrId(), chatItem))
                        .doOnNext(mLocalDataSource::updateChatItem)
                        .toList().toObservable())
                .doOnComplete(() -> setDataDirty(false));
    }

    public void readAllChatItem(String toId) {
        mLocalDataSource.readAllChatItem(toId);
    }

    @Override
    public void updateChatItem(ChatItem chatItem) {
        mLocalDataSource.updateChatItem(chatItem);
    }

    @Override
    public void updateInboxItem(InboxItem inboxItem) {
        mLocalDataSource.updateInboxItem(inboxItem);
        // Writes locally first, so subscribers reacting to the event read the updated row.
        inboxItemPublishSubject.onNext(inboxItem);
    }

    public int getInBoxMessasgeTotalCount() {
        return mLocalDataSource.getInBoxMessageTotalCount();
    }

    @Override
    public void clearChatList() {

    }
}
