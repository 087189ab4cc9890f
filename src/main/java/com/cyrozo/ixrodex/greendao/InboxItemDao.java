/*
 * Maps InboxItem objects to and from the INBOX_ITEM SQLite table for greenDAO's AbstractDao base
 * class, which owns the statements and cursors and calls back into this class. Writes go through
 * bindValues, which fills an insert or update statement column by column. Reads go through
 * readEntity, which turns one cursor row into a new or existing InboxItem, and readKey, which
 * pulls only the text key. createTable, the Properties ordinals and both directions of mapping
 * share one column order, so all four must change together. Dates are kept as epoch milliseconds
 * and Booleans as 0 or 1 integers.
 */
package com.cyrozo.ixrodex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "INBOX_ITEM". The key is attendee id plus meeting id (see InboxItem.setupAsNew),
 * so one attendee has one row per meeting.
*/
public class InboxItemDao extends AbstractDao<InboxItem, String> {

    /**
     * Matches the quoted table name in createTable and dropTable, which spell the name out
     * literally rather than using this constant.
     */
    public static final String TABLENAME = "INBOX_ITEM";

    /**
     * Properties of entity InboxItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column's position in the row. It lines up with the
         * cursor offsets in readEntity and is one less than the statement index in bindValues.
         * Uuid is the only property flagged as primary key (true).
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property AttendeeId = new Property(1, String.class, "attendeeId", false, "ATTENDEE_ID");
        public final static Property FirstName = new Property(2, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(3, String.class, "lastName", false, "LAST_NAME");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
        public final static Property LinkedInURL = new Property(6, String.class, "linkedInURL", false, "LINKED_IN_URL");
        public final static Property LatestMessage = new Property(7, String.class, "latestMessage", false, "LATEST_MESSAGE");
        public final static Property LatestMessageTime = new Property(8, String.class, "latestMessageTime", false, "LATEST_MESSAGE_TIME");
        public final static Property Company = new Property(9, String.class, "company", false, "COMPANY");
        /**
         * Stored as INTEGER and read back with getInt; a NULL column gives a null Integer, not 0.
         */
        public final static Property MessageUnreadNum = new Property(10, Integer.class, "messageUnreadNum", false, "MESSAGE_UNREAD_NUM");
        public final static Property Local_has_read = new Property(11, Boolean.class, "local_has_read", false, "LOCAL_HAS_READ");
        /**
         * Stored in an INTEGER column as the Date's milliseconds since the epoch.
         */
        public final static Property Local_update_time = new Property(12, java.util.Date.class, "local_update_time", false, "LOCAL_UPDATE_TIME");
        public final static Property Local_user_email = new Property(13, String.class, "local_user_email", false, "LOCAL_USER_EMAIL");
        public final static Property Local_meeting_id = new Property(14, String.class, "local_meeting_id", false, "LOCAL_MEETING_ID");
        public final static Property Local_draft = new Property(15, String.class, "local_draft", false, "LOCAL_DRAFT");
    };

    public InboxItemDao(DaoConfig config) {
        super(config);
    }
    
    public InboxItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UUID is the only NOT NULL column. Every other column accepts NULL, which bindValues
        // relies on when a field is null.
        db.execSQL("CREATE TABLE " + constraint + "\"INBOX_ITEM\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"ATTENDEE_ID\" TEXT," + // 1: attendeeId
                "\"FIRST_NAME\" TEXT," + // 2: firstName
                "\"LAST_NAME\" TEXT," + // 3: lastName
                "\"TITLE\" TEXT," + // 4: title
                "\"IMAGE\" TEXT," + // 5: image
                "\"LINKED_IN_URL\" TEXT," + // 6: linkedInURL
                "\"LATEST_MESSAGE\" TEXT," + // 7: latestMessage
                "\"LATEST_MESSAGE_TIME\" TEXT," + // 8: latestMessageTime
                "\"COMPANY\" TEXT," + // 9: company
                "\"MESSAGE_UNREAD_NUM\" INTEGER," + // 10: messageUnreadNum
                "\"LOCAL_HAS_READ\" INTEGER," + // 11: local_has_read
                "\"LOCAL_UPDATE_TIME\" INTEGER," + // 12: local_update_time
                "\"LOCAL_USER_EMAIL\" TEXT," + // 13: local_user_email
                "\"LOCAL_MEETING_ID\" TEXT," + // 14: local_meeting_id
                "\"LOCAL_DRAFT\" TEXT);"); // 15: local_draft
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that isn't there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INBOX_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, InboxItem entity) {
        // The base class reuses statements, so old bindings are cleared first. Without this, a
        // null field would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // Bound without a null check, and SQLiteStatement.bindString throws
        // IllegalArgumentException on null, so an item needs its uuid set before it is saved.
        stmt.bindString(1, entity.getUuid());
 
        // Statement indexes are 1-based, so property n binds at n + 1; for example attendeeId is
        // property 1 and binds at 2. A null field is simply not bound and is written as NULL.
        String attendeeId = entity.getAttendeeId();
        if (attendeeId != null) {
            stmt.bindString(2, attendeeId);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(3, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(4, lastName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
 
        String linkedInURL = entity.getLinkedInURL();
        if (linkedInURL != null) {
            stmt.bindString(7, linkedInURL);
        }
 
        String latestMessage = entity.getLatestMessage();
        if (latestMessage != null) {
            stmt.bindString(8, latestMessage);
        }
 
        String latestMessageTime = entity.getLatestMessageTime();
        if (latestMessageTime != null) {
            stmt.bindString(9, latestMessageTime);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(10, company);
        }
 
        Integer messageUnreadNum = entity.getMessageUnreadNum();
        if (messageUnreadNum != null) {
            // The Integer is unboxed and widened to long for the INTEGER column.
            stmt.bindLong(11, messageUnreadNum);
        }
 
        Boolean local_has_read = entity.getLocal_has_read();
        if (local_has_read != null) {
            // true is stored as 1 and false as 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(12, local_has_read ? 1L: 0L);
        }
 
        java.util.Date local_update_time = entity.getLocal_update_time();
        if (local_update_time != null) {
            // For example, a Date one second after the epoch is bound as 1000.
            stmt.bindLong(13, local_update_time.getTime());
        }
 
        String local_user_email = entity.getLocal_user_email();
        if (local_user_email != null) {
            stmt.bindString(14, local_user_email);
        }
 
        String local_meeting_id = entity.getLocal_meeting_id();
        if (local_meeting_id != null) {
            stmt.bindString(15, local_meeting_id);
        }
 
        String local_draft = entity.getLocal_draft();
        if (local_draft != null) {
            stmt.bindString(16, local_draft);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is added to every column index here and in readEntity, so this entity's columns
        // must appear in Properties order starting at that position in the row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InboxItem readEntity(Cursor cursor, int offset) {
        // Builds a fresh item through the all-fields constructor, whose parameter order must match
        // the column order. Each nullable column is tested with isNull first, because getInt,
        // getShort and getLong return 0 for NULL: a NULL MESSAGE_UNREAD_NUM gives null here, not
        // 0. uuid is read without a check because its column is NOT NULL.
        InboxItem entity = new InboxItem( //
            cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // attendeeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // linkedInURL
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // latestMessage
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // latestMessageTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // company
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // messageUnreadNum
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // local_has_read
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // local_update_time
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // local_user_email
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // local_meeting_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // local_draft
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InboxItem entity, int offset) {
        // Same mapping as the other readEntity, but it writes into an existing item, so every
        // field, including those now NULL, overwrites what the item held.
        entity.setUuid(cursor.getString(offset + 0));
        entity.setAttendeeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLinkedInURL(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLatestMessage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLatestMessageTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCompany(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMessageUnreadNum(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setLocal_has_read(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setLocal_update_time(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setLocal_user_email(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLocal_meeting_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLocal_draft(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(InboxItem entity, long rowId) {
        // The key is the uuid the caller already set, so the SQLite rowId from the insert is
        // ignored.
        return entity.getUuid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(InboxItem entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class's update operations run for this entity.
        return true;
    }
    
}
