/*
 * Wraps one chat page as ChatItem records under the public field data.
 */
package com.v6.data.response;

import com.cyrozo.ixrodex.greendao.ChatItem;

import java.util.List;

/**
 * One page of the messages of a conversation, newest first.
 */
public class ChatListRes {
    public List<ChatItem> data;
}
