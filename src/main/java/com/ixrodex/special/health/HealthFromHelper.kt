/*
 * Holds the health form start time in epoch milliseconds, kept under the KV key
 * "SPECIAL_HEALTH_FROM". It judges expiry 24 hours after that time and opens the form page in the
 * browser. isExpired reads through the getter, so its first call may query the database.
 */
package com.ixrodex.special.health

import com.ixrodex.AppConfig
import com.ixrodex.browser.BrowserActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvetix.common.base.BasicActivity
import com.melvetix.db.InfDatabase
import com.melvetix.filebase.kv.insertOrUpdate2DB

object HealthFromHelper {
    // Cached in memory; loaded from the KV store on first read and persisted on every write.
    var mStartTime: Long = 0L
        get() {
            // 0 marks "not loaded". If nothing is stored or parsing fails, the field stays 0 and
            // every read queries the store again.
            if (field == 0L) {
                var stored: Long? = null
                try {
                    val entity = InfDatabase.getInstance().getKVDao().query("SPECIAL_HEALTH_FROM")
                    if (entity != null) {
                        // The stored value is JSON that Gson parses as a Long.
                        stored = Gson().fromJson<Long>(entity.value, object : TypeToken<Long>() {}.type)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                field = stored ?: 0L
            }
            return field
        }
        set(value) {
            field = value
            // Every write is persisted, including 0.
            value.insertOrUpdate2DB("SPECIAL_HEALTH_FROM")
        }

    fun isExpired(): Boolean {
        // For example, with a start of 1,000,000 ms this returns true only once now exceeds
        // 87,400,000 ms. An unset start of 0 is expired.
        return System.currentTimeMillis() - 24 * 60 * 60 * 1000 > mStartTime
    }

    fun toConfirmPage(activity: BasicActivity) {
        BrowserActivity.start(activity, AppConfig.getFileUrl("SantaClara/healthForm.html"))
    }
}
