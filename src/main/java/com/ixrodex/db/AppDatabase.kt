/*
 * Opens one SQLite file through SQLiteOpenHelper, creates the survey table on first open, and
 * reads a survey row back by its id. getInstance builds the helper lazily from the application
 * object. SurveysDao is an inner class, so its queries use the helper's own readableDatabase.
 */
package com.ixrodex.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ixrodex.basic.BusinessApp
import com.ixrodex.notifications.source.entities.SurveyEntity

/**
 * The app's database on the device: the surveys the user has seen, by id, with whether they were
 * read. Plain SQLite; every value goes in as a parameter.
 */
class AppDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    companion object {
        const val DB_NAME = "business.db"
        private const val DB_VERSION = 1

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(): AppDatabase = instance ?: synchronized(this) {
            instance ?: AppDatabase(BusinessApp.instance()).also { instance = it }
        }
    }

    val surveysDao = SurveysDao()

    override fun onCreate(db: SQLiteDatabase) {
        // Runs only when the file does not exist yet; isRead defaults to 0, so a row inserted
        // without it reads as unread.
        db.execSQL(
            "CREATE TABLE ${SurveyEntity.TABLE_NAME} (id TEXT PRIMARY KEY NOT NULL, surveylink TEXT, completed TEXT," +
                    " name TEXT, isRead INTEGER NOT NULL DEFAULT 0, meetingId TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    inner class SurveysDao {
        /** The stored survey [id], or null when it was never stored. */
        fun query(id: String): SurveyEntity? {
            // The id is passed as a selection argument; use closes the cursor on every return, the
            // early null included.
            readableDatabase.query(SurveyEntity.TABLE_NAME, null, "id = ?", arrayOf(id), null, null, null).use { c ->
                if (!c.moveToFirst()) return null
                // Null text columns become empty strings and any non-zero isRead becomes true; id
                // needs no fallback because its column is NOT NULL.
                return SurveyEntity(
                    id = c.getString(c.getColumnIndexOrThrow("id")),
                    surveylink = c.getString(c.getColumnIndexOrThrow("surveylink")) ?: "",
                    completed = c.getString(c.getColumnIndexOrThrow("completed")) ?: "",
                    name = c.getString(c.getColumnIndexOrThrow("name")) ?: "",
                    isRead = c.getInt(c.getColumnIndexOrThrow("isRead")) != 0,
                    meetingId = c.getString(c.getColumnIndexOrThrow("meetingId")) ?: ""
                )
            }
        }
    }
}
