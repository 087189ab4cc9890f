/*
 * Holds schema version 32 and creates or drops all six tables by calling each DAO's static
 * createTable or dropTable. The constructor registers each DAO class so the base class builds a
 * DaoConfig for it in daoConfigMap, which newSession then hands to a DaoSession. OpenHelper
 * creates all tables when the database file is first created. DevOpenHelper handles a version
 * change by dropping every table and recreating it, which discards all stored rows, and it ignores
 * downgrades.
 */
package com.cyrozo.ixrodex.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 32): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this with the version stored in the database; raising it makes
     * existing databases go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 32;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        UserDao.createTable(db, ifNotExists);
        MeetingDao.createTable(db, ifNotExists);
        NoticationDao.createTable(db, ifNotExists);
        AttendeeDao.createTable(db, ifNotExists);
        InboxItemDao.createTable(db, ifNotExists);
        ChatItemDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a table that is not there is skipped instead of raising an SQL
        // error.
        UserDao.dropTable(db, ifExists);
        MeetingDao.dropTable(db, ifExists);
        NoticationDao.dropTable(db, ifExists);
        AttendeeDao.dropTable(db, ifExists);
        InboxItemDao.dropTable(db, ifExists);
        ChatItemDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false because onCreate only runs on a new, empty database.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped with ifExists true so missing ones do not fail, then onCreate
            // rebuilds them empty for the new version.
            dropAllTables(db, true);
            onCreate(db);
        }

        /** Downgrades are ignored. */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Every DAO class must be registered here, because DaoSession looks each one up in
     * daoConfigMap and clones the result.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserDao.class);
        registerDaoClass(MeetingDao.class);
        registerDaoClass(NoticationDao.class);
        registerDaoClass(AttendeeDao.class);
        registerDaoClass(InboxItemDao.class);
        registerDaoClass(ChatItemDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope gives each session an identity cache, so loading the same key twice
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
