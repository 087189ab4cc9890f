/*
 * Serializes any object to JSON with Gson and upserts it by key into the KV table, working on the
 * IO scheduler and delivering results on the main thread.
 */
package com.melvetix.filebase.kv

import com.google.gson.Gson
import com.melvetix.db.InfDatabase
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

fun Any.insertOrUpdate2DBEvent(key: String): Observable<Boolean> {
    return Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
        try {
            val kvDao = InfDatabase.getInstance().getKVDao()
            val kv = kvDao.query(key)
            val value = Gson().toJson(this)
            // An existing row keeps its id and insert time, and only its value and update time
            // change.
            if (kv != null) {
                kv.key = key
                kv.value = value
                kv._update_time = System.currentTimeMillis()
                kvDao.update(kv)
            } else {
                kvDao.insert(KVEntity(key = key, value = value))
            }
            // Emits a single true and then completes, while any failure goes to onError instead.
            emitter.onNext(true)
            emitter.onComplete()
        } catch (e: Exception) {
            e.printStackTrace()
            emitter.onError(e)
        }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

infix fun Any.insertOrUpdate2DB(key: String) {
    this.insertOrUpdate2DBEvent(key).subscribe(Consumer {
    }, Consumer {
        // Errors are only printed, and the caller gets no result back.
        it.printStackTrace()
    })
}
