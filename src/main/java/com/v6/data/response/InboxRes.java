/*
 * Wraps the inbox as InboxItem records under the public field attendees.
 */
package com.v6.data.response;

import com.cyrozo.ixrodex.greendao.InboxItem;

import java.util.List;

/**
 * The user's conversations in a meeting, one item per attendee talked to.
 */
public class InboxRes {
    public List<InboxItem> attendees;
}
