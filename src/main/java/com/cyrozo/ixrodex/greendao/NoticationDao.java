/*
 * Maps Notication objects to the SQLite table NOTICATION through greenDAO's AbstractDao, keyed by
 * the text uuid. Properties gives each field an ordinal that is also its column position.
 * createTable, bindValues and both readEntity methods depend on that same order, 0 to 19, so a new
 * field must be added consistently in all of them. bindValues writes an entity into a prepared
 * statement for insert or update, and readEntity builds or refreshes one from a cursor row. getKey
 * and updateKeyAfterInsert let the base class track entities by uuid instead of the SQLite row id.
 */
package com.cyrozo.ixrodex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "NOTICATION".
 */
public class NoticationDao extends AbstractDao<Notication, String> {

    /**
     * Table name for the base class; the SQL in createTable and dropTable spells the name out
     * separately, so a rename must change all three.
     */
    public static final String TABLENAME = "NOTICATION";

    /**
     * Properties of entity Notication.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag true makes uuid the key. Every ordinal must match
         * the column position in createTable and the cursor offset used in readEntity.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property LinkType = new Property(3, String.class, "linkType", false, "LINK_TYPE");
        public final static Property SentDateTime = new Property(4, String.class, "sentDateTime", false, "SENT_DATE_TIME");
        public final static Property LinkTo = new Property(5, String.class, "linkTo", false, "LINK_TO");
        public final static Property Message = new Property(6, String.class, "message", false, "MESSAGE");
        public final static Property Source = new Property(7, String.class, "source", false, "SOURCE");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0.
         */
        public final static Property IsRead = new Property(9, Boolean.class, "isRead", false, "IS_READ");
        public final static Property IsPost = new Property(10, Boolean.class, "isPost", false, "IS_POST");
        public final static Property MeetingId = new Property(11, String.class, "meetingId", false, "MEETING_ID");
        public final static Property Surveylink = new Property(12, String.class, "surveylink", false, "SURVEYLINK");
        /**
         * Text column holding the "1" or "0" that Notication.bindLocal writes.
         */
        public final static Property Completed = new Property(13, String.class, "completed", false, "COMPLETED");
        public final static Property Local_has_read = new Property(14, Boolean.class, "local_has_read", false, "LOCAL_HAS_READ");
        /**
         * Date is stored in an INTEGER column as milliseconds since the epoch, taken from
         * Date.getTime.
         */
        public final static Property Local_update_time = new Property(15, java.util.Date.class, "local_update_time", false, "LOCAL_UPDATE_TIME");
        public final static Property Local_meetingId = new Property(16, String.class, "local_meetingId", false, "LOCAL_MEETING_ID");
        public final static Property Local_userEmail = new Property(17, String.class, "local_userEmail", false, "LOCAL_USER_EMAIL");
        public final static Property Local_from = new Property(18, String.class, "local_from", false, "LOCAL_FROM");
        public final static Property Local_survey_complete = new Property(19, String.class, "local_survey_complete", false, "LOCAL_SURVEY_COMPLETE");
    }


    public NoticationDao(DaoConfig config) {
        super(config);
    }

    public NoticationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only UUID and ID are NOT NULL; every other column accepts NULL, which bindValues
        // produces by leaving a parameter unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICATION\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"ID\" TEXT NOT NULL ," + // 1: id
                "\"USER_ID\" TEXT," + // 2: userId
                "\"LINK_TYPE\" TEXT," + // 3: linkType
                "\"SENT_DATE_TIME\" TEXT," + // 4: sentDateTime
                "\"LINK_TO\" TEXT," + // 5: linkTo
                "\"MESSAGE\" TEXT," + // 6: message
                "\"SOURCE\" TEXT," + // 7: source
                "\"NAME\" TEXT," + // 8: name
                "\"IS_READ\" INTEGER," + // 9: isRead
                "\"IS_POST\" INTEGER," + // 10: isPost
                "\"MEETING_ID\" TEXT," + // 11: meetingId
                "\"SURVEYLINK\" TEXT," + // 12: surveylink
                "\"COMPLETED\" TEXT," + // 13: completed
                "\"LOCAL_HAS_READ\" INTEGER," + // 14: local_has_read
                "\"LOCAL_UPDATE_TIME\" INTEGER," + // 15: local_update_time
                "\"LOCAL_MEETING_ID\" TEXT," + // 16: local_meetingId
                "\"LOCAL_USER_EMAIL\" TEXT," + // 17: local_userEmail
                "\"LOCAL_FROM\" TEXT," + // 18: local_from
                "\"LOCAL_SURVEY_COMPLETE\" TEXT);"); // 19: local_survey_complete
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICATION\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Notication entity) {
        // The base class reuses statements across entities, so clearing first resets every
        // parameter to NULL. Without it, a field skipped below because it is null would keep the
        // previous entity's value.
        stmt.clearBindings();
        // SQLite parameters are 1-based, so each index is the property ordinal plus one. uuid and
        // id are bound without a null check, and Android's bindString rejects null, so both must
        // be set before saving.
        stmt.bindString(1, entity.getUuid());
        stmt.bindString(2, entity.getId());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String linkType = entity.getLinkType();
        if (linkType != null) {
            stmt.bindString(4, linkType);
        }

        String sentDateTime = entity.getSentDateTime();
        if (sentDateTime != null) {
            stmt.bindString(5, sentDateTime);
        }

        String linkTo = entity.getLinkTo();
        if (linkTo != null) {
            stmt.bindString(6, linkTo);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(7, message);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }

        // A Boolean becomes 1 or 0, while a null one leaves the column NULL and reads back as null
        // rather than false.
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(10, isRead ? 1L : 0L);
        }

        Boolean isPost = entity.getIsPost();
        if (isPost != null) {
            stmt.bindLong(11, isPost ? 1L : 0L);
        }

        String meetingId = entity.getMeetingId();
        if (meetingId != null) {
            stmt.bindString(12, meetingId);
        }

        String surveylink = entity.getSurveylink();
        if (surveylink != null) {
            stmt.bindString(13, surveylink);
        }

        // Stored as given, so values other than "1" and "0" pass through unchanged.
        String completed = entity.getCompleted();
        if (completed != null) {
            stmt.bindString(14, completed);
        }

        Boolean local_has_read = entity.getLocal_has_read();
        if (local_has_read != null) {
            stmt.bindLong(15, local_has_read ? 1L : 0L);
        }

        // Stored as epoch milliseconds; readEntity rebuilds the Date from the same long.
        java.util.Date local_update_time = entity.getLocal_update_time();
        if (local_update_time != null) {
            stmt.bindLong(16, local_update_time.getTime());
        }

        String local_meetingId = entity.getLocal_meetingId();
        if (local_meetingId != null) {
            stmt.bindString(17, local_meetingId);
        }

        String local_userEmail = entity.getLocal_userEmail();
        if (local_userEmail != null) {
            stmt.bindString(18, local_userEmail);
        }

        String local_from = entity.getLocal_from();
        if (local_from != null) {
            stmt.bindString(19, local_from);
        }

        String local_survey_complete = entity.getLocal_survey_complete();
        if (local_survey_complete != null) {
            stmt.bindString(20, local_survey_complete);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset. A nonzero offset lets the base class read this
        // entity from a row whose columns start later, as in a joined query.
        return cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Notication readEntity(Cursor cursor, int offset) {
        // uuid and id are read without isNull checks because the schema declares them NOT NULL.
        // Integer flags go through getShort, and any nonzero value means true: stored 1 gives
        // true, 0 gives false. Because this path uses the constructor, the isRead and
        // local_has_read columns stay independent.
        Notication entity = new Notication(
                cursor.getString(offset + 0), // uuid
                cursor.getString(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // linkType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sentDateTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // linkTo
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // message
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // source
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isRead
                cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isPost
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // meetingId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // surveylink
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // completed
                cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // local_has_read
                cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // local_update_time
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // local_meetingId
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // local_userEmail
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // local_from
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // local_survey_complete
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Notication entity, int offset) {
        // Refreshes an existing object in place, overwriting every field including those whose
        // column is NULL.
        entity.setUuid(cursor.getString(offset + 0));
        entity.setId(cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLinkType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSentDateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLinkTo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSource(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // setIsRead also writes local_has_read, so the read of column 14 further down must stay
        // after this line to restore the stored local value.
        entity.setIsRead(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setIsPost(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setMeetingId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSurveylink(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCompleted(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLocal_has_read(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        // A NULL column stays null; otherwise the long is rebuilt into a Date as in the
        // constructor path.
        entity.setLocal_update_time(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setLocal_meetingId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLocal_userEmail(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLocal_from(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLocal_survey_complete(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected String updateKeyAfterInsert(Notication entity, long rowId) {
        // The key is the uuid the caller supplied, not the SQLite rowId, so insertion leaves the
        // entity's key unchanged.
        return entity.getUuid();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(Notication entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be changed after insert, which the
        // in-place readEntity above supports.
        return true;
    }

}
