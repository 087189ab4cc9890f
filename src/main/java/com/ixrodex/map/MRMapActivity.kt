/*
 * This is a pass-through screen. It reads the building name and the method from its intent, hands
 * off to the indoor map, and then finishes.
 */
package com.ixrodex.map

import android.os.Bundle
import com.ixrodex.map.utils.DestGpsGenfence
import com.melvetix.common.base.BasicActivity

/**
 * The map screen a geofence arrival notification opens: with [Method.Map] it opens the current meeting's indoor map,
 * titled with the building the notification named; then it closes itself.
 */
class MRMapActivity : BasicActivity() {

    enum class Method { Map }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val building = intent.getStringExtra(DestGpsGenfence.LAST_REQUEST_ROUTING_KEY) ?: ""
        // A missing extra, or one that is not a Method, casts to null, so nothing opens.
        when (intent.getSerializableExtra("METHOD") as? Method) {
            Method.Map -> ValroNor.map().toMap(this, false, building)
            null -> {}
        }
        // This runs after every branch, so the activity never stays on screen.
        finish()
    }
}
