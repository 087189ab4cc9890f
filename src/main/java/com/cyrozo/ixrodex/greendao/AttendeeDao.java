/*
 * Maps Attendee objects to rows of the SQLite table ATTENDEE through greenDAO's AbstractDao, keyed
 * by the String id column. Properties fixes the order of the 32 columns, and every method depends
 * on that order. createTable declares the columns in it, bindValues writes property n to statement
 * parameter n+1, and both readEntity methods read property n from cursor column offset+n. Nullable
 * fields round-trip as SQL NULL. Booleans travel as INTEGER 1 or 0. The key is the id value itself
 * rather than the SQLite rowid.
 */
package com.cyrozo.ixrodex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ATTENDEE".
 */
public class AttendeeDao extends AbstractDao<Attendee, String> {

    /**
     * Renaming the table means changing this constant and the quoted literals in createTable and
     * dropTable, which spell the name out instead of reading this field.
     */
    public static final String TABLENAME = "ATTENDEE";

    /**
     * Properties of entity Attendee.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the column's position after offset in readEntity, and one less than its bind
         * index in bindValues. Id is the only property flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UpdateTime = new Property(1, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Bio = new Property(2, String.class, "bio", false, "BIO");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property UpdateBy = new Property(5, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property City = new Property(6, String.class, "city", false, "CITY");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Location = new Property(8, String.class, "location", false, "LOCATION");
        public final static Property Email = new Property(9, String.class, "email", false, "EMAIL");
        public final static Property CompanySize = new Property(10, String.class, "companySize", false, "COMPANY_SIZE");
        public final static Property Company = new Property(11, String.class, "company", false, "COMPANY");
        /**
         * The only Integer property: stored in an INTEGER column, written with bindLong and read
         * back with getInt.
         */
        public final static Property Mapping = new Property(12, Integer.class, "mapping", false, "MAPPING");
        public final static Property Schools = new Property(13, String.class, "schools", false, "SCHOOLS");
        public final static Property CompanyIndustry = new Property(14, String.class, "companyIndustry", false, "COMPANY_INDUSTRY");
        public final static Property Skills = new Property(15, String.class, "skills", false, "SKILLS");
        public final static Property LinkedInURL = new Property(16, String.class, "linkedInURL", false, "LINKED_IN_URL");
        public final static Property PhoneNumber = new Property(17, String.class, "phoneNumber", false, "PHONE_NUMBER");
        /**
         * This and the following Boolean properties, through AllowEmail at ordinal 28, are stored
         * in INTEGER columns as 1, 0 or NULL.
         */
        public final static Property ReceiveNotifications = new Property(18, Boolean.class, "receiveNotifications", false, "RECEIVE_NOTIFICATIONS");
        public final static Property IsLinkedInShown = new Property(19, Boolean.class, "isLinkedInShown", false, "IS_LINKED_IN_SHOWN");
        public final static Property IsEmailDisappear = new Property(20, Boolean.class, "isEmailDisappear", false, "IS_EMAIL_DISAPPEAR");
        public final static Property IsSocialMapping = new Property(21, Boolean.class, "isSocialMapping", false, "IS_SOCIAL_MAPPING");
        public final static Property IsPhoneShown = new Property(22, Boolean.class, "isPhoneShown", false, "IS_PHONE_SHOWN");
        public final static Property ShowCustomProfile = new Property(23, Boolean.class, "showCustomProfile", false, "SHOW_CUSTOM_PROFILE");
        public final static Property NotifyComments = new Property(24, Boolean.class, "notifyComments", false, "NOTIFY_COMMENTS");
        public final static Property IsCustomer = new Property(25, Boolean.class, "isCustomer", false, "IS_CUSTOMER");
        public final static Property NotifyLikes = new Property(26, Boolean.class, "notifyLikes", false, "NOTIFY_LIKES");
        public final static Property IsFollow = new Property(27, Boolean.class, "isFollow", false, "IS_FOLLOW");
        public final static Property AllowEmail = new Property(28, Boolean.class, "allowEmail", false, "ALLOW_EMAIL");
        /**
         * The ordinals return to String columns here. A new column would take ordinal 32 and needs
         * matching entries at the end of createTable, bindValues and both readEntity methods.
         */
        public final static Property RegionId = new Property(29, String.class, "regionId", false, "REGION_ID");
        public final static Property Region = new Property(30, String.class, "region", false, "REGION");
        public final static Property FollowingMe = new Property(31, String.class, "followingMe", false, "FOLLOWING_ME");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public AttendeeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Like the first constructor, but also hands the owning DaoSession to the base class.
     */
    public AttendeeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "ATTENDEE", so a repeat
        // call on a database that already has the table does nothing. With false, SQLite reports
        // an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column types follow the Java types: String becomes TEXT, while Integer and Boolean both
        // become INTEGER. Only ID carries NOT NULL, as the primary key. The trailing comments give
        // each column's property ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"ATTENDEE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UPDATE_TIME\" TEXT," + // 1: updateTime
                "\"BIO\" TEXT," + // 2: bio
                "\"NAME\" TEXT," + // 3: name
                "\"IMAGE\" TEXT," + // 4: image
                "\"UPDATE_BY\" TEXT," + // 5: updateBy
                "\"CITY\" TEXT," + // 6: city
                "\"TITLE\" TEXT," + // 7: title
                "\"LOCATION\" TEXT," + // 8: location
                "\"EMAIL\" TEXT," + // 9: email
                "\"COMPANY_SIZE\" TEXT," + // 10: companySize
                "\"COMPANY\" TEXT," + // 11: company
                "\"MAPPING\" INTEGER," + // 12: mapping
                "\"SCHOOLS\" TEXT," + // 13: schools
                "\"COMPANY_INDUSTRY\" TEXT," + // 14: companyIndustry
                "\"SKILLS\" TEXT," + // 15: skills
                "\"LINKED_IN_URL\" TEXT," + // 16: linkedInURL
                "\"PHONE_NUMBER\" TEXT," + // 17: phoneNumber
                "\"RECEIVE_NOTIFICATIONS\" INTEGER," + // 18: receiveNotifications
                "\"IS_LINKED_IN_SHOWN\" INTEGER," + // 19: isLinkedInShown
                "\"IS_EMAIL_DISAPPEAR\" INTEGER," + // 20: isEmailDisappear
                "\"IS_SOCIAL_MAPPING\" INTEGER," + // 21: isSocialMapping
                "\"IS_PHONE_SHOWN\" INTEGER," + // 22: isPhoneShown
                "\"SHOW_CUSTOM_PROFILE\" INTEGER," + // 23: showCustomProfile
                "\"NOTIFY_COMMENTS\" INTEGER," + // 24: notifyComments
                "\"IS_CUSTOMER\" INTEGER," + // 25: isCustomer
                "\"NOTIFY_LIKES\" INTEGER," + // 26: notifyLikes
                "\"IS_FOLLOW\" INTEGER," + // 27: isFollow
                "\"ALLOW_EMAIL\" INTEGER," + // 28: allowEmail
                "\"REGION_ID\" TEXT," + // 29: regionId
                "\"REGION\" TEXT," + // 30: region
                "\"FOLLOWING_ME\" TEXT);"); // 31: followingMe
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "ATTENDEE", which does nothing when the table
        // is missing. With false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTENDEE\"";
        db.execSQL(sql);
    }

    /**
     * Copies an entity's fields into an insert or update statement, putting property ordinal n at
     * parameter n+1. For example, email at ordinal 9 goes to parameter 10. A mismatch with the
     * column order would store values in the wrong columns.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Attendee entity) {
        // Unbound parameters are NULL. Clearing first makes every skipped null field write NULL,
        // rather than a value left over from an earlier bind on the same statement.
        stmt.clearBindings();
 
        // The id is bound with no null check. Its column is PRIMARY KEY NOT NULL, and Android's
        // bindString throws IllegalArgumentException for a null value, so an Attendee must have an
        // id before it is written.
        stmt.bindString(1, entity.getId());
 
        // Each nullable field is bound only when it is non-null. A skipped parameter keeps the
        // NULL set by clearBindings, so a null field is stored as SQL NULL.
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(2, updateTime);
        }
 
        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(3, bio);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(6, updateBy);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(7, city);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(9, location);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
 
        String companySize = entity.getCompanySize();
        if (companySize != null) {
            stmt.bindString(11, companySize);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(12, company);
        }
 
        // The Integer is unboxed and widened to long for bindLong; a mapping of 7 is stored as
        // INTEGER 7.
        Integer mapping = entity.getMapping();
        if (mapping != null) {
            stmt.bindLong(13, mapping);
        }
 
        String schools = entity.getSchools();
        if (schools != null) {
            stmt.bindString(14, schools);
        }
 
        String companyIndustry = entity.getCompanyIndustry();
        if (companyIndustry != null) {
            stmt.bindString(15, companyIndustry);
        }
 
        String skills = entity.getSkills();
        if (skills != null) {
            stmt.bindString(16, skills);
        }
 
        String linkedInURL = entity.getLinkedInURL();
        if (linkedInURL != null) {
            stmt.bindString(17, linkedInURL);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(18, phoneNumber);
        }
 
        // A Boolean is written as 1L for true and 0L for false, and left NULL when it is null.
        // This keeps three distinct stored states that readEntity decodes back.
        Boolean receiveNotifications = entity.getReceiveNotifications();
        if (receiveNotifications != null) {
            stmt.bindLong(19, receiveNotifications ? 1L: 0L);
        }
 
        Boolean isLinkedInShown = entity.getIsLinkedInShown();
        if (isLinkedInShown != null) {
            stmt.bindLong(20, isLinkedInShown ? 1L: 0L);
        }
 
        Boolean isEmailDisappear = entity.getIsEmailDisappear();
        if (isEmailDisappear != null) {
            stmt.bindLong(21, isEmailDisappear ? 1L: 0L);
        }
 
        Boolean isSocialMapping = entity.getIsSocialMapping();
        if (isSocialMapping != null) {
            stmt.bindLong(22, isSocialMapping ? 1L: 0L);
        }
 
        Boolean isPhoneShown = entity.getIsPhoneShown();
        if (isPhoneShown != null) {
            stmt.bindLong(23, isPhoneShown ? 1L: 0L);
        }
 
        Boolean showCustomProfile = entity.getShowCustomProfile();
        if (showCustomProfile != null) {
            stmt.bindLong(24, showCustomProfile ? 1L: 0L);
        }
 
        Boolean notifyComments = entity.getNotifyComments();
        if (notifyComments != null) {
            stmt.bindLong(25, notifyComments ? 1L: 0L);
        }
 
        Boolean isCustomer = entity.getIsCustomer();
        if (isCustomer != null) {
            stmt.bindLong(26, isCustomer ? 1L: 0L);
        }
 
        Boolean notifyLikes = entity.getNotifyLikes();
        if (notifyLikes != null) {
            stmt.bindLong(27, notifyLikes ? 1L: 0L);
        }
 
        Boolean isFollow = entity.getIsFollow();
        if (isFollow != null) {
            stmt.bindLong(28, isFollow ? 1L: 0L);
        }
 
        Boolean allowEmail = entity.getAllowEmail();
        if (allowEmail != null) {
            stmt.bindLong(29, allowEmail ? 1L: 0L);
        }
 
        // The last three fields are Strings again, at parameters 30 to 32 for ordinals 29 to 31.
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(30, regionId);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(31, region);
        }
 
        String followingMe = entity.getFollowingMe();
        if (followingMe != null) {
            stmt.bindString(32, followingMe);
        }
    }

    /**
     * Returns the String id from the first column of this entity's block. offset is the index in
     * the cursor row where the ATTENDEE columns start.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /**
     * Creates a new Attendee from the 32 columns starting at offset. Constructor arguments follow
     * the property ordinals, so column offset+n feeds ordinal n. Boolean columns are decoded with
     * getShort(...) != 0: a stored 1 gives true, 0 gives false, and any other nonzero value also
     * gives true.
     */
    @Override
    public Attendee readEntity(Cursor cursor, int offset) {
        // Every column except id is checked with isNull first, so each stored NULL comes back as
        // null. For the Integer and Boolean fields, this keeps NULL distinct from 0 and false. The
        // id is read directly because its column is NOT NULL.
        Attendee entity = new Attendee(
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // updateTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bio
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // updateBy
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // city
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // location
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // email
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // companySize
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // company
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // mapping
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // schools
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // companyIndustry
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // skills
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // linkedInURL
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // phoneNumber
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // receiveNotifications
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // isLinkedInShown
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // isEmailDisappear
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // isSocialMapping
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // isPhoneShown
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // showCustomProfile
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // notifyComments
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // isCustomer
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // notifyLikes
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // isFollow
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // allowEmail
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // regionId
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // region
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // followingMe
        );
        // A fresh object is built on each call; the three-argument readEntity below refills an
        // instance that already exists instead.
        return entity;
    }
     
    /**
     * Refills an existing Attendee using the same column layout as the constructor path. It
     * overwrites every field, including the id, so a field whose column is NULL is set to null
     * rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, Attendee entity, int offset) {
        // The id is read without an isNull check, matching the NOT NULL primary-key column.
        entity.setId(cursor.getString(offset + 0));
        entity.setUpdateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBio(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateBy(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCompanySize(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCompany(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The isNull check keeps a NULL mapping as null instead of unboxing a number; a stored 7
        // sets mapping to 7.
        entity.setMapping(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSchools(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCompanyIndustry(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSkills(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLinkedInURL(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPhoneNumber(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // These decodings must stay in step with the 1L/0L writes in bindValues: a stored 1 sets
        // true, 0 sets false and NULL sets null.
        entity.setReceiveNotifications(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setIsLinkedInShown(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setIsEmailDisappear(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setIsSocialMapping(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setIsPhoneShown(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setShowCustomProfile(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setNotifyComments(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setIsCustomer(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setNotifyLikes(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setIsFollow(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setAllowEmail(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        // The last three String columns, at ordinals 29 to 31, match parameters 30 to 32 in
        // bindValues.
        entity.setRegionId(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setRegion(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setFollowingMe(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    /**
     * The key is the entity's own String id, so the SQLite rowid produced by the insert is ignored
     * and the id is returned as the key.
     */
    @Override
    protected String updateKeyAfterInsert(Attendee entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity instead of throwing. Otherwise it returns the id, which is
     * itself null if it was never set.
     */
    @Override
    public String getKey(Attendee entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
