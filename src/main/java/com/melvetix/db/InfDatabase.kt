/*
 * A single SQLiteOpenHelper per process creates both tables on first open. It hands out two DAOs
 * that are inner classes, so they share its readable and writable connections. KVDao keeps one row
 * per key, with timestamps supplied by the caller. OKDownloadsDao maps an OKDownload to a row
 * field by field, storing the header map as Gson JSON and booleans as 0 or 1. Download rows are
 * found by id, or by URL when the id is 0, and a save updates first and inserts only when nothing
 * matched.
 */
package com.melvetix.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvetix.download.OKDownload
import com.melvetix.filebase.Filebase
import com.melvetix.filebase.kv.KVEntity
import java.util.Date

/**
 * The infrastructure's database on the device: a key-value table ([KVDao]) and the downloads' records
 * ([OKDownloadsDao]). Plain SQLite; every value goes in as a parameter.
 */
class InfDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    companion object {
        const val DB_NAME = "infrastructure.db"
        private const val DB_VERSION = 1
        const val KV_TABLE = "business_kv"

        @Volatile
        private var instance: InfDatabase? = null

        /**
         * The volatile read skips the lock once the helper exists, and the second check inside
         * synchronized stops two threads from building two helpers.
         */
        @JvmStatic
        fun getInstance(): InfDatabase = instance ?: synchronized(this) {
            instance ?: InfDatabase(Filebase.application).also { instance = it }
        }
    }

    private val kvDao = KVDao()
    private val downloadsDao = OKDownloadsDao()

    fun getKVDao(): KVDao = kvDao

    val okDownloadsDao: OKDownloadsDao
        get() = downloadsDao

    /** Same as [okDownloadsDao]. */
    val oKDownloadsDao: OKDownloadsDao
        get() = downloadsDao

    /**
     * Runs only when the database file does not exist yet. key is quoted because KEY is an SQLite
     * keyword, and its UNIQUE constraint rejects a second row with the same key.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $KV_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL UNIQUE, value TEXT," +
                    " _insert_time INTEGER NOT NULL, _update_time INTEGER NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE ${OKDownload.TABLE_NAME} (_row INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER NOT NULL," +
                    " priority INTEGER NOT NULL, url TEXT NOT NULL, filename TEXT NOT NULL, parent_path TEXT NOT NULL," +
                    " header TEXT, additional TEXT, wifi_requires INTEGER NOT NULL," +
                    " pass_if_already_completed INTEGER NOT NULL, created INTEGER NOT NULL, finish INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** The key-value rows. */
    inner class KVDao {
        /**
         * The key is unique, so the first row is the only one; a NULL value becomes an empty
         * string.
         */
        fun query(key: String): KVEntity? {
            readableDatabase.query(KV_TABLE, null, "`key` = ?", arrayOf(key), null, null, null).use { c ->
                if (!c.moveToFirst()) return null
                return KVEntity(c.getString(c.getColumnIndexOrThrow("key")), c.getString(c.getColumnIndexOrThrow("value")) ?: "").apply {
                    id = c.getLong(c.getColumnIndexOrThrow("id"))
                    _insert_time = c.getLong(c.getColumnIndexOrThrow("_insert_time"))
                    _update_time = c.getLong(c.getColumnIndexOrThrow("_update_time"))
                }
            }
        }

        /**
         * insertOrThrow throws SQLException when the key already exists; on success the new row id
         * is written back into entity.id.
         */
        fun insert(entity: KVEntity) {
            entity.id = writableDatabase.insertOrThrow(KV_TABLE, null, values(entity))
        }

        /**
         * Matches by key, not by id; when no row has the key, nothing is written and the returned
         * count is dropped.
         */
        fun update(entity: KVEntity) {
            writableDatabase.update(KV_TABLE, values(entity), "`key` = ?", arrayOf(entity.key))
        }

        /**
         * id is left out, so AUTOINCREMENT assigns it and updates never change it; the backticks
         * quote the column name in the generated SQL.
         */
        private fun values(entity: KVEntity) = ContentValues().apply {
            put("`key`", entity.key)
            put("value", entity.value)
            put("_insert_time", entity._insert_time)
            put("_update_time", entity._update_time)
        }
    }

    /** The downloads' records: one per download id, or per URL for downloads without an id. */
    inner class OKDownloadsDao {
        private val gson = Gson()

        /**
         * Runs UPDATE first and INSERT only when no row matched, so saving the same download again
         * keeps a single row and its _row.
         */
        fun insertOrUpdate(download: OKDownload) {
            val values = ContentValues().apply {
                put("id", download.id)
                put("priority", download.priority)
                put("url", download.url)
                put("filename", download.filename)
                put("parent_path", download.parentPath)
                put("header", gson.toJson(download.header))
                put("additional", download.additional)
                put("wifi_requires", if (download.isWifiRequires) 1 else 0)
                put("pass_if_already_completed", if (download.isPassIfAlreadyCompleted) 1 else 0)
                put("created", download.created.time)
                put("finish", if (download.isFinish) 1 else 0)
            }
            val db = writableDatabase
            val (where, args) = keyOf(download)
            if (db.update(OKDownload.TABLE_NAME, values, where, args) == 0) {
                db.insertOrThrow(OKDownload.TABLE_NAME, null, values)
            }
        }

        fun delete(download: OKDownload) {
            val (where, args) = keyOf(download)
            writableDatabase.delete(OKDownload.TABLE_NAME, where, args)
        }

        /** The latest record of [url], or null. */
        fun queryByUrl(url: String): OKDownload? {
            // Sorting by _row descending with limit 1 picks the most recently inserted row;
            // updates keep _row, so a record saved again keeps its place.
            readableDatabase.query(OKDownload.TABLE_NAME, null, "url = ?", arrayOf(url), null, null, "_row DESC", "1")
                .use { c -> return if (c.moveToFirst()) read(c) else null }
        }

        /**
         * Id 42 gives "id = ?" with "42"; id 0 with url U gives "id = 0 AND url = ?" with U, which
         * never matches a row that has an id.
         */
        private fun keyOf(download: OKDownload): Pair<String, Array<String>> =
            if (download.id != 0) "id = ?" to arrayOf(download.id.toString())
            else "id = 0 AND url = ?" to arrayOf(download.url)

        private fun read(c: Cursor) = OKDownload().apply {
            id = c.getInt(c.getColumnIndexOrThrow("id"))
            priority = c.getInt(c.getColumnIndexOrThrow("priority"))
            url = c.getString(c.getColumnIndexOrThrow("url"))
            filename = c.getString(c.getColumnIndexOrThrow("filename"))
            parentPath = c.getString(c.getColumnIndexOrThrow("parent_path"))
            // A NULL or JSON null column makes Gson return null, so an empty map is used instead;
            // the TypeToken keeps the map's generic types.
            header = gson.fromJson(c.getString(c.getColumnIndexOrThrow("header")),
                object : TypeToken<HashMap<String, List<String>>>() {}.type) ?: HashMap()
            additional = c.getString(c.getColumnIndexOrThrow("additional")) ?: ""
            isWifiRequires = c.getInt(c.getColumnIndexOrThrow("wifi_requires")) != 0
            isPassIfAlreadyCompleted = c.getInt(c.getColumnIndexOrThrow("pass_if_already_completed")) != 0
            created = Date(c.getLong(c.getColumnIndexOrThrow("created")))
            isFinish = c.getInt(c.getColumnIndexOrThrow("finish")) != 0
        }
    }
}
