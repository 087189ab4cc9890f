/*
 * A row holding a key and a JSON value, with both timestamps set at construction.
 */
package com.melvetix.filebase.kv

data class KVEntity(
    var key: String,
    var value: String
) {
    var id: Long = 0
    var _insert_time: Long = System.currentTimeMillis()
    var _update_time: Long = System.currentTimeMillis()
}
