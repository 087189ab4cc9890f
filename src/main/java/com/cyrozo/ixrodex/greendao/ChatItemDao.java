/*
 * Maps ChatItem objects to rows of the CHAT_ITEM SQLite table through the greenDAO AbstractDao
 * base class, keyed by a Long id. createTable and dropTable issue the table's SQL. bindValues
 * writes an entity into a prepared statement, and readKey and the two readEntity methods read a
 * cursor row back; all of them use the column order given in Properties. After an insert the base
 * class passes the new row id to updateKeyAfterInsert, which stores it on the entity. Nullable
 * text and boolean columns are bound only when non-null and are read back as null when the column
 * is NULL.
 */
package com.cyrozo.ixrodex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_ITEM".
*/
public class ChatItemDao extends AbstractDao<ChatItem, Long> {

    /**
     * Same name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "CHAT_ITEM";

    /**
     * Properties of entity ChatItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads each column at offset plus
         * this number, and bindValues binds it at this number plus one. The true flag marks Id as
         * the primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property SentTime = new Property(3, String.class, "sentTime", false, "SENT_TIME");
        public final static Property Local_meeting_id = new Property(4, String.class, "local_meeting_id", false, "LOCAL_MEETING_ID");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0.
         */
        public final static Property Local_has_read = new Property(5, Boolean.class, "local_has_read", false, "LOCAL_HAS_READ");
        public final static Property IsMe = new Property(6, Boolean.class, "isMe", false, "IS_ME");
        public final static Property IsSent = new Property(7, Boolean.class, "isSent", false, "IS_SENT");
    };


    public ChatItemDao(DaoConfig config) {
        super(config);
    }
    
    public ChatItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID is NOT NULL, and bindValues binds it with bindString, which rejects null, so
        // every stored ChatItem needs a userId.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_ITEM\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"USER_ID\" TEXT NOT NULL ," + // 1: userId
                "\"MESSAGE\" TEXT," + // 2: message
                "\"SENT_TIME\" TEXT," + // 3: sentTime
                "\"LOCAL_MEETING_ID\" TEXT," + // 4: local_meeting_id
                "\"LOCAL_HAS_READ\" INTEGER," + // 5: local_has_read
                "\"IS_ME\" INTEGER," + // 6: isMe
                "\"IS_SENT\" INTEGER);"); // 7: isSent
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ChatItem entity) {
        // Clearing first stops values from the previous entity bound to this reused statement from
        // lingering; parameters skipped below then stay NULL.
        stmt.clearBindings();
        // Statement parameters are 1-based, so column ordinal 0 binds at index 1.
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getUserId());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        String sentTime = entity.getSentTime();
        if (sentTime != null) {
            stmt.bindString(4, sentTime);
        }
 
        String local_meeting_id = entity.getLocal_meeting_id();
        if (local_meeting_id != null) {
            stmt.bindString(5, local_meeting_id);
        }
 
        Boolean local_has_read = entity.getLocal_has_read();
        if (local_has_read != null) {
            // true binds 1 and false binds 0; for example isSent true binds 1 at index 8.
            stmt.bindLong(6, local_has_read ? 1L: 0L);
        }
 
        Boolean isMe = entity.getIsMe();
        if (isMe != null) {
            stmt.bindLong(7, isMe ? 1L: 0L);
        }
 
        Boolean isSent = entity.getIsSent();
        if (isSent != null) {
            stmt.bindLong(8, isSent ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which starts at offset.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatItem readEntity(Cursor cursor, int offset) {
        // The offset lets entity columns start partway through a cursor row; each column is read
        // at offset plus its ordinal.
        ChatItem entity = new ChatItem( //
            cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sentTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // local_meeting_id
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // local_has_read
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isMe
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // isSent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatItem entity, int offset) {
        // Refreshes an existing object in place with the same column mapping as the other
        // readEntity, instead of creating a new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUserId(cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSentTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocal_meeting_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocal_has_read(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIsMe(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIsSent(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ChatItem entity, long rowId) {
        // Copies the SQLite row id onto the entity so that later updates and deletes by key find
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatItem entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows entities of this table to be changed with update.
        return true;
    }
    
}
