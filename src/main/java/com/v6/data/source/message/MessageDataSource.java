/*
 * Declares the inbox and chat reads and writes that any message source offers. Both reads take an
 * int page. The writes take the changed item and return nothing, so callers get no result or error
 * back from them.
 */
package com.v6.data.source.message;

import com.cyrozo.ixrodex.greendao.ChatItem;
import com.cyrozo.ixrodex.greendao.InboxItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * Where the user's conversations come from: the server, the device's database, or the repository
 * over both. The inbox has one item per conversation; the chat list holds the messages of one.
 */
public interface MessageDataSource {

    /**
     * Pages through the inbox and emits its items one at a time.
     */
    Observable<InboxItem> getInboxItem(int page);

    /** The inbox item of the conversation with toId, created when there is none yet. */
    Observable<InboxItem> queryInboxItemOrInsert(String toId);

    Observable<List<ChatItem>> getChatList(int page, String toId);

    void updateChatItem(ChatItem chatItem);

    void updateInboxItem(InboxItem inboxItem);

    void clearChatList();
}
