/*
 * Maps Meeting objects to the MEETING table for greenDAO's AbstractDao, which calls bindValues
 * when writing and readKey or readEntity when reading a cursor row. createTable, the Properties
 * ordinals, the statement indexes in bindValues (ordinal + 1) and the cursor offsets in readEntity
 * share one column order, so adding a column means changing all of them. choiceDate travels as
 * epoch milliseconds and the two flags as 0 or 1. NULL columns come back as null fields, which
 * Meeting.checkNull later fills.
 */
package com.cyrozo.ixrodex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MEETING": the meetings the user has opened, keyed by the meeting id, so saving
 * the same meeting again with insertOrReplace overwrites its row.
*/
public class MeetingDao extends AbstractDao<Meeting, String> {

    /**
     * The same literal appears in the SQL strings below, which don't refer to this constant.
     */
    public static final String TABLENAME = "MEETING";

    /**
     * Properties of entity Meeting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key; ordinals 0 to 8 are the column
         * positions.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property NavigationTitle = new Property(2, String.class, "navigationTitle", false, "NAVIGATION_TITLE");
        public final static Property ChoiceDate = new Property(3, java.util.Date.class, "choiceDate", false, "CHOICE_DATE");
        public final static Property PartnersIconLabel = new Property(4, String.class, "partnersIconLabel", false, "PARTNERS_ICON_LABEL");
        public final static Property PartnersPageButtonLabel = new Property(5, String.class, "partnersPageButtonLabel", false, "PARTNERS_PAGE_BUTTON_LABEL");
        public final static Property PartnersPageTitleLabel = new Property(6, String.class, "partnersPageTitleLabel", false, "PARTNERS_PAGE_TITLE_LABEL");
        public final static Property EnableDigitalTransformation = new Property(7, Boolean.class, "enableDigitalTransformation", false, "ENABLE_DIGITAL_TRANSFORMATION");
        public final static Property IncludeMemberPosts = new Property(8, Boolean.class, "includeMemberPosts", false, "INCLUDE_MEMBER_POSTS");
    };

    public MeetingDao(DaoConfig config) {
        super(config);
    }
    
    public MeetingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing MEETING table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so two rows can't share an id, and a plain insert of an
        // id already present violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"MEETING\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NAVIGATION_TITLE\" TEXT," + // 2: navigationTitle
                "\"CHOICE_DATE\" INTEGER," + // 3: choiceDate
                "\"PARTNERS_ICON_LABEL\" TEXT," + // 4: partnersIconLabel
                "\"PARTNERS_PAGE_BUTTON_LABEL\" TEXT," + // 5: partnersPageButtonLabel
                "\"PARTNERS_PAGE_TITLE_LABEL\" TEXT," + // 6: partnersPageTitleLabel
                "\"ENABLE_DIGITAL_TRANSFORMATION\" INTEGER," + // 7: enableDigitalTransformation
                "\"INCLUDE_MEMBER_POSTS\" INTEGER);"); // 8: includeMemberPosts
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEETING\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Meeting entity) {
        // Clearing first makes an unbound null field write NULL rather than the previous entity's
        // value left on the reused statement.
        stmt.clearBindings();
 
        // Bound with no null check, and bindString throws IllegalArgumentException on null, so the
        // id must be set before saving.
        stmt.bindString(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String navigationTitle = entity.getNavigationTitle();
        if (navigationTitle != null) {
            stmt.bindString(3, navigationTitle);
        }
 
        java.util.Date choiceDate = entity.getChoiceDate();
        if (choiceDate != null) {
            // For example, a Date one second after the epoch is bound as 1000 at index 4, one past
            // its ordinal 3.
            stmt.bindLong(4, choiceDate.getTime());
        }
 
        String partnersIconLabel = entity.getPartnersIconLabel();
        if (partnersIconLabel != null) {
            stmt.bindString(5, partnersIconLabel);
        }
 
        String partnersPageButtonLabel = entity.getPartnersPageButtonLabel();
        if (partnersPageButtonLabel != null) {
            stmt.bindString(6, partnersPageButtonLabel);
        }
 
        String partnersPageTitleLabel = entity.getPartnersPageTitleLabel();
        if (partnersPageTitleLabel != null) {
            stmt.bindString(7, partnersPageTitleLabel);
        }
 
        Boolean enableDigitalTransformation = entity.getEnableDigitalTransformation();
        if (enableDigitalTransformation != null) {
            // Booleans become 1 or 0. A null flag is left unbound and stored as NULL, which
            // Meeting.checkNull later turns into its default.
            stmt.bindLong(8, enableDigitalTransformation ? 1L: 0L);
        }
 
        Boolean includeMemberPosts = entity.getIncludeMemberPosts();
        if (includeMemberPosts != null) {
            stmt.bindLong(9, includeMemberPosts ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column, at the entity's starting offset in the row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Meeting readEntity(Cursor cursor, int offset) {
        // Positions match the nine-argument Meeting constructor. isNull is checked first because
        // getShort returns 0 for NULL, which would read a missing includeMemberPosts as false
        // instead of null and so bypass checkNull's true default.
        Meeting entity = new Meeting( //
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // navigationTitle
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // choiceDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // partnersIconLabel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // partnersPageButtonLabel
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // partnersPageTitleLabel
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // enableDigitalTransformation
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // includeMemberPosts
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Meeting entity, int offset) {
        // Writes into an existing Meeting, so every field, including ones now NULL, replaces what
        // the object held.
        entity.setId(cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNavigationTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChoiceDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setPartnersIconLabel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPartnersPageButtonLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPartnersPageTitleLabel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEnableDigitalTransformation(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIncludeMemberPosts(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Meeting entity, long rowId) {
        // The key is the id set before insert, so the SQLite rowId is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Meeting entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class's update operations run for Meeting rows.
        return true;
    }
    
}
