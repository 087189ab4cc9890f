/*
 * Maps User objects to rows of a SQLite table named USER for the greenDAO framework, whose
 * AbstractDao base class calls these overrides to insert, load and refresh rows. The Properties
 * table, the CREATE TABLE column list, the bind indexes in bindValues and the cursor offsets in
 * both readEntity methods all use one shared column order, 0 to 38. A property's ordinal is its
 * cursor column, and its bind index is that number plus one. The table has a text primary key,
 * USER_ID, so the key comes from the entity itself rather than from the SQLite row id. Boolean
 * fields are stored as INTEGER 0 or 1, and the date is stored as epoch milliseconds.
 */
package com.cyrozo.ixrodex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, String> {

    /**
     * createTable and dropTable write the name USER out in their own SQL strings instead of using
     * this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its 0-based column ordinal, Java type, field name, primary-key flag
         * and column name. Only UserId passes true as the primary-key flag. For example, Bio has
         * ordinal 29, so it is column BIO, bound at index 30 and read from cursor column offset +
         * 29.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property Useremail = new Property(1, String.class, "useremail", false, "USEREMAIL");
        public final static Property LinkedInURL = new Property(2, String.class, "linkedInURL", false, "LINKED_IN_URL");
        /**
         * Boolean properties map to INTEGER columns. A null Boolean becomes SQL NULL, so each flag
         * has three states: true, false and unset.
         */
        public final static Property IsPhoneShown = new Property(3, Boolean.class, "isPhoneShown", false, "IS_PHONE_SHOWN");
        public final static Property IsLinkedInShown = new Property(4, Boolean.class, "isLinkedInShown", false, "IS_LINKED_IN_SHOWN");
        public final static Property AllowEmail = new Property(5, Boolean.class, "allowEmail", false, "ALLOW_EMAIL");
        public final static Property ReceiveNotifications = new Property(6, Boolean.class, "receiveNotifications", false, "RECEIVE_NOTIFICATIONS");
        public final static Property NotifyComments = new Property(7, Boolean.class, "notifyComments", false, "NOTIFY_COMMENTS");
        public final static Property NotifyLikes = new Property(8, Boolean.class, "notifyLikes", false, "NOTIFY_LIKES");
        public final static Property BeaconMsgToogle = new Property(9, Boolean.class, "beaconMsgToogle", false, "BEACON_MSG_TOOGLE");
        public final static Property SocialMappingToogle = new Property(10, Boolean.class, "socialMappingToogle", false, "SOCIAL_MAPPING_TOOGLE");
        public final static Property NotifyFollowingComments = new Property(11, Boolean.class, "notifyFollowingComments", false, "NOTIFY_FOLLOWING_COMMENTS");
        public final static Property NotifyFollowingLikes = new Property(12, Boolean.class, "notifyFollowingLikes", false, "NOTIFY_FOLLOWING_LIKES");
        public final static Property Result = new Property(13, String.class, "result", false, "RESULT");
        public final static Property Token = new Property(14, String.class, "token", false, "TOKEN");
        public final static Property FirstName = new Property(15, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(16, String.class, "lastName", false, "LAST_NAME");
        public final static Property AttendeeId = new Property(17, String.class, "attendeeId", false, "ATTENDEEID");
        public final static Property Title = new Property(18, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(19, String.class, "image", false, "IMAGE");
        public final static Property Location = new Property(20, String.class, "location", false, "LOCATION");
        public final static Property CountryFileName = new Property(21, String.class, "countryFileName", false, "COUNTRY_FILE_NAME");
        public final static Property State = new Property(22, String.class, "state", false, "STATE");
        public final static Property City = new Property(23, String.class, "city", false, "CITY");
        public final static Property CompanySize = new Property(24, String.class, "companySize", false, "COMPANY_SIZE");
        public final static Property Company = new Property(25, String.class, "company", false, "COMPANY");
        public final static Property CompanyIndustry = new Property(26, String.class, "companyIndustry", false, "COMPANY_INDUSTRY");
        public final static Property Schools = new Property(27, String.class, "schools", false, "SCHOOLS");
        public final static Property Skills = new Property(28, String.class, "skills", false, "SKILLS");
        public final static Property Bio = new Property(29, String.class, "bio", false, "BIO");
        public final static Property PhoneNumber = new Property(30, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property RegionId = new Property(31, String.class, "regionId", false, "REGION_ID");
        public final static Property Region = new Property(32, String.class, "region", false, "REGION");
        public final static Property IsAppAdmin = new Property(33, Boolean.class, "isAppAdmin", false, "IS_APP_ADMIN");
        /**
         * The Date property is stored in an INTEGER column as milliseconds from Date.getTime(),
         * not as text.
         */
        public final static Property Create_date = new Property(34, Date.class, "create_date", false, "CREATE_DATE");
        public final static Property MeridianInviteCode = new Property(35, String.class, "meridianInviteCode", false, "MERIDIAN_INVITE_CODE");
        public final static Property MeridianUserID = new Property(36, String.class, "meridianUserID", false, "MERIDIAN_USER_ID");
        public final static Property ShareMeridianLocation = new Property(37, Boolean.class, "shareMeridianLocation", false, "SHARE_MERIDIAN_LOCATION");
        /**
         * The last ordinal is 38, so a row has 39 columns. Adding a property means appending
         * ordinal 39 here and making the same change in createTable, bindValues and both
         * readEntity methods, keeping their order in step.
         */
        public final static Property FollowingMe = new Property(38, String.class, "followingMe", false, "FOLLOWING_ME");
    };


    /**
     * Builds the DAO from a DaoConfig alone. The base class gets no DaoSession this way.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the DaoSession that owns it, passing both on to AbstractDao.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS "USER"", so
        // running it again does nothing. With false, SQLite raises an error if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals, because the readers fetch
        // columns by position, not by name. USER_ID is the only NOT NULL column, so every other
        // field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"USEREMAIL\" TEXT," + // 1: useremail
                "\"LINKED_IN_URL\" TEXT," + // 2: linkedInURL
                "\"IS_PHONE_SHOWN\" INTEGER," + // 3: isPhoneShown
                "\"IS_LINKED_IN_SHOWN\" INTEGER," + // 4: isLinkedInShown
                "\"ALLOW_EMAIL\" INTEGER," + // 5: allowEmail
                "\"RECEIVE_NOTIFICATIONS\" INTEGER," + // 6: receiveNotifications
                "\"NOTIFY_COMMENTS\" INTEGER," + // 7: notifyComments
                "\"NOTIFY_LIKES\" INTEGER," + // 8: notifyLikes
                "\"BEACON_MSG_TOOGLE\" INTEGER," + // 9: beaconMsgToogle
                "\"SOCIAL_MAPPING_TOOGLE\" INTEGER," + // 10: socialMappingToogle
                "\"NOTIFY_FOLLOWING_COMMENTS\" INTEGER," + // 11: notifyFollowingComments
                "\"NOTIFY_FOLLOWING_LIKES\" INTEGER," + // 12: notifyFollowingLikes
                "\"RESULT\" TEXT," + // 13: result
                "\"TOKEN\" TEXT," + // 14: token
                "\"FIRST_NAME\" TEXT," + // 15: firstName
                "\"LAST_NAME\" TEXT," + // 16: lastName
                "\"ATTENDEEID\" TEXT," + // 17: attendeeId
                "\"TITLE\" TEXT," + // 18: title
                "\"IMAGE\" TEXT," + // 19: image
                "\"LOCATION\" TEXT," + // 20: location
                "\"COUNTRY_FILE_NAME\" TEXT," + // 21: countryFileName
                "\"STATE\" TEXT," + // 22: state
                "\"CITY\" TEXT," + // 23: city
                "\"COMPANY_SIZE\" TEXT," + // 24: companySize
                "\"COMPANY\" TEXT," + // 25: company
                "\"COMPANY_INDUSTRY\" TEXT," + // 26: companyIndustry
                "\"SCHOOLS\" TEXT," + // 27: schools
                "\"SKILLS\" TEXT," + // 28: skills
                "\"BIO\" TEXT," + // 29: bio
                "\"PHONE_NUMBER\" TEXT," + // 30: phoneNumber
                "\"REGION_ID\" TEXT," + // 31: regionId
                "\"REGION\" TEXT," + // 32: region
                "\"IS_APP_ADMIN\" INTEGER," + // 33: isAppAdmin
                "\"CREATE_DATE\" INTEGER," + // 34: create_date
                "\"MERIDIAN_INVITE_CODE\" TEXT," + // 35: meridianInviteCode
                "\"MERIDIAN_USER_ID\" TEXT," + // 36: meridianUserID
                "\"SHARE_MERIDIAN_LOCATION\" INTEGER," + // 37: shareMeridianLocation
                "\"FOLLOWING_ME\" TEXT);"); // 38: followingMe
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS "USER". With false, SQLite raises
        // an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // Clearing first resets every parameter to NULL. Each null field below is skipped rather
        // than bound, so without this a statement used for an earlier entity would keep that
        // entity's value in those slots.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so ordinal 0 binds at 1. userId is bound with no null check,
        // and the column is PRIMARY KEY NOT NULL, so the entity's id must be set before it is
        // written.
        stmt.bindString(1, entity.getUserId());
 
        String useremail = entity.getUseremail();
        if (useremail != null) {
            stmt.bindString(2, useremail);
        }
 
        String linkedInURL = entity.getLinkedInURL();
        if (linkedInURL != null) {
            stmt.bindString(3, linkedInURL);
        }
 
        // A Boolean is written as 1L for true and 0L for false. For example, isPhoneShown = true
        // puts 1 into IS_PHONE_SHOWN at bind index 4.
        Boolean isPhoneShown = entity.getIsPhoneShown();
        if (isPhoneShown != null) {
            stmt.bindLong(4, isPhoneShown ? 1L: 0L);
        }
 
        Boolean isLinkedInShown = entity.getIsLinkedInShown();
        if (isLinkedInShown != null) {
            stmt.bindLong(5, isLinkedInShown ? 1L: 0L);
        }
 
        Boolean allowEmail = entity.getAllowEmail();
        if (allowEmail != null) {
            stmt.bindLong(6, allowEmail ? 1L: 0L);
        }
 
        Boolean receiveNotifications = entity.getReceiveNotifications();
        if (receiveNotifications != null) {
            stmt.bindLong(7, receiveNotifications ? 1L: 0L);
        }
 
        Boolean notifyComments = entity.getNotifyComments();
        if (notifyComments != null) {
            stmt.bindLong(8, notifyComments ? 1L: 0L);
        }
 
        Boolean notifyLikes = entity.getNotifyLikes();
        if (notifyLikes != null) {
            stmt.bindLong(9, notifyLikes ? 1L: 0L);
        }
 
        // Bind index 10 matches ordinal 9, the BEACON_MSG_TOOGLE column, even though the getter is
        // spelled differently from the column.
        Boolean beaconMsgToogle = entity.getBeaconMsgToggle();
        if (beaconMsgToogle != null) {
            stmt.bindLong(10, beaconMsgToogle ? 1L: 0L);
        }
 
        Boolean socialMappingToogle = entity.getSocialMappingToggle();
        if (socialMappingToogle != null) {
            stmt.bindLong(11, socialMappingToogle ? 1L: 0L);
        }
 
        Boolean notifyFollowingComments = entity.getNotifyFollowingComments();
        if (notifyFollowingComments != null) {
            stmt.bindLong(12, notifyFollowingComments ? 1L: 0L);
        }
 
        Boolean notifyFollowingLikes = entity.getNotifyFollowingLikes();
        if (notifyFollowingLikes != null) {
            stmt.bindLong(13, notifyFollowingLikes ? 1L: 0L);
        }
 
        // From here to index 33 every field is text. Each one follows the same rule: bind only
        // when the value is non-null, and otherwise leave the NULL set by clearBindings.
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(14, result);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(15, token);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(16, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(17, lastName);
        }
 
        String attendeeId = entity.getAttendeeId();
        if (attendeeId != null) {
            stmt.bindString(18, attendeeId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(19, title);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(20, image);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(21, location);
        }
 
        String countryFileName = entity.getCountryFileName();
        if (countryFileName != null) {
            stmt.bindString(22, countryFileName);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(23, state);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(24, city);
        }
 
        String companySize = entity.getCompanySize();
        if (companySize != null) {
            stmt.bindString(25, companySize);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(26, company);
        }
 
        String companyIndustry = entity.getCompanyIndustry();
        if (companyIndustry != null) {
            stmt.bindString(27, companyIndustry);
        }
 
        String schools = entity.getSchools();
        if (schools != null) {
            stmt.bindString(28, schools);
        }
 
        String skills = entity.getSkills();
        if (skills != null) {
            stmt.bindString(29, skills);
        }
 
        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(30, bio);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(31, phoneNumber);
        }
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(32, regionId);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(33, region);
        }
 
        Boolean isAppAdmin = entity.getIsAppAdmin();
        if (isAppAdmin != null) {
            stmt.bindLong(34, isAppAdmin ? 1L: 0L);
        }
 
        // The date is written as its millisecond value. For example, a Date with getTime() of 1000
        // is stored as 1000 and read back as new Date(1000).
        java.util.Date create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindLong(35, create_date.getTime());
        }
 
        String meridianInviteCode = entity.getMeridianInviteCode();
        if (meridianInviteCode != null) {
            stmt.bindString(36, meridianInviteCode);
        }
 
        String meridianUserID = entity.getMeridianUserID();
        if (meridianUserID != null) {
            stmt.bindString(37, meridianUserID);
        }
 
        Boolean shareMeridianLocation = entity.getShareMeridianLocation();
        if (shareMeridianLocation != null) {
            stmt.bindLong(38, shareMeridianLocation ? 1L: 0L);
        }
 
        // Index 39 is the last parameter, matching ordinal 38 and the final FOLLOWING_ME column in
        // createTable.
        String followingMe = entity.getFollowingMe();
        if (followingMe != null) {
            stmt.bindString(39, followingMe);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at column offset + 0, matching UserId's ordinal 0. It is read with no null
        // check, consistent with the NOT NULL constraint on USER_ID.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User from 39 consecutive cursor columns starting at offset. The offset
        // shifts every read: with offset 5, userId comes from column 5 and followingMe from column
        // 43. The argument order must match the User constructor's parameter order exactly,
        // because every argument past userId is a nullable String, Boolean or Date and a swap
        // within a type would not be caught by the compiler.
        User entity = new User(
            cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // useremail
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // linkedInURL
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isPhoneShown
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isLinkedInShown
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // allowEmail
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // receiveNotifications
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // notifyComments
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // notifyLikes
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // beaconMsgToogle
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // socialMappingToogle
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // notifyFollowingComments
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // notifyFollowingLikes
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // result
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // token
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // firstName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // lastName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // attendeeId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // title
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // image
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // location
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // countryFileName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // state
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // city
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // companySize
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // company
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // companyIndustry
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // schools
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // skills
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // bio
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // phoneNumber
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // regionId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // region
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // isAppAdmin
            cursor.isNull(offset + 34) ? null : new java.util.Date(cursor.getLong(offset + 34)), // create_date
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // meridianInviteCode
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // meridianUserID
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // shareMeridianLocation
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38) // followingMe
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites all 39 fields of an existing User in place, using the same column mapping and
        // offset rule as the constructor-based readEntity. NULL columns set fields to null rather
        // than skipping them, so values from earlier loads are cleared instead of kept.
        entity.setUserId(cursor.getString(offset + 0));
        entity.setUseremail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLinkedInURL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsPhoneShown(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setIsLinkedInShown(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setAllowEmail(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setReceiveNotifications(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setNotifyComments(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setNotifyLikes(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setBeaconMsgToggle(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setSocialMappingToggle(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setNotifyFollowingComments(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setNotifyFollowingLikes(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setResult(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setToken(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFirstName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLastName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAttendeeId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTitle(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setImage(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLocation(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCountryFileName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setState(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCity(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCompanySize(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCompany(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCompanyIndustry(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSchools(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSkills(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBio(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPhoneNumber(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setRegionId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setRegion(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIsAppAdmin(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        entity.setCreate_date(cursor.isNull(offset + 34) ? null : new java.util.Date(cursor.getLong(offset + 34)));
        entity.setMeridianInviteCode(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setMeridianUserID(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setShareMeridianLocation(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setFollowingMe(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(User entity, long rowId) {
        // The rowId from SQLite is ignored because the key is the entity's own USER_ID text. The
        // key after insert is whatever userId was before insert.
        return entity.getUserId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(User entity) {
        // Returns null for a null entity instead of throwing. Otherwise it returns userId, the
        // same value readKey reads from column 0.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that User rows may be changed in place. That lets it
        // use the readEntity overload that fills an existing entity.
        return true;
    }
    
}
