/*
 * Polls on the main looper: startUpdatingTags posts a Runnable that fetches the tags, then
 * re-posts itself every INTERVAL_MS while updating is true. Each answer is filtered, compared with
 * the previous pass by MAC, and pushed to two subjects. provider() only validates the set-up; it
 * does not start anything.
 */
package valronor.base.provider

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.requests.MeridianRequest
import com.valrorio.meridian.requests.TagsRequest
import com.valrorio.meridian.tags.TagBeacon
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Follows the asset tags of one map (or of chosen MAC addresses): while updating, it asks the map SDK for the tags
 * every few seconds and reports the tags seen ([onUpdated]) and those gone since the last pass ([onRemoved]). It stops
 * when [lifecycle] is destroyed.
 */
class TagsProvider(context: Context, lifecycle: Lifecycle) {
    companion object {
        private const val INTERVAL_MS = 5_000L
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * For each location key, the MACs to keep. A location with an empty or missing set keeps all
     * its tags.
     */
    private val tagMacs = HashMap<EditorKey, MutableSet<String>>()
    private var mapKey: EditorKey? = null
    private var updating = false
    private var request: TagsRequest? = null
    private var lastTags: Map<String, TagBeacon> = emptyMap()
    private val updated = PublishSubject.create<ArrayList<TagBeacon>>()
    private val removed = PublishSubject.create<List<TagBeacon>>()

    private val poll = object : Runnable {
        override fun run() {
            // A run that was already posted when stopUpdatingTags cleared the flag exits without
            // re-posting, which ends the loop.
            if (!updating) return
            fetch()
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onDestroy()
        })
    }

    /** Follows only the tag [mac] of location [appKey] (may be called for several). */
    fun addTagMac(appKey: EditorKey, mac: String): TagsProvider {
        tagMacs.getOrPut(appKey) { HashSet() }.add(mac)
        return this
    }

    /** Follows the tags on map [mapKey]. */
    fun addMapKey(mapKey: EditorKey?): TagsProvider {
        this.mapKey = mapKey
        return this
    }

    /** Checks the set-up: a map or at least one tag to follow. */
    fun provider(): TagsProvider {
        check(mapKey != null || tagMacs.isNotEmpty()) { "Add a map key or a tag MAC first." }
        return this
    }

    fun startUpdatingTags() {
        // Without this guard, a second call would post a second loop and double the poll rate.
        if (updating) return
        updating = true
        handler.post(poll)
    }

    fun stopUpdatingTags() {
        updating = false
        handler.removeCallbacks(poll)
        request?.cancel()
        request = null
    }

    fun onDestroy() {
        stopUpdatingTags()
        // A completed subject ignores any later onNext, so the provider cannot be restarted after
        // destruction.
        updated.onComplete()
        removed.onComplete()
    }

    fun onUpdated(): Observable<ArrayList<TagBeacon>> = updated.hide()

    fun onRemoved(): Observable<List<TagBeacon>> = removed.hide()

    private fun fetch() {
        // The location is the map key's parent, or else the first location key in tagMacs. With
        // neither, the pass sends nothing, but the loop keeps running.
        val appKey = mapKey?.parent ?: tagMacs.keys.firstOrNull() ?: return
        val macs = tagMacs[appKey]
        request = TagsRequest.Builder()
            .setAppKey(appKey)
            .setListener(MeridianRequest.Listener<List<TagBeacon>> { tags ->
                val seen = tags.filter { tag ->
                    (mapKey == null || tag.mapId == mapKey!!.id) && (macs.isNullOrEmpty() || macs.contains(tag.mac))
                }
                // Example: a last pass of A, B and a new pass of B, C give gone = [A] and lastTags
                // = {B, C}.
                val gone = lastTags.filterKeys { mac -> seen.none { it.mac == mac } }.values.toList()
                lastTags = seen.associateBy { it.mac }
                if (gone.isNotEmpty()) removed.onNext(gone)
                // updated fires on every answer, empty lists included; removed fires only when
                // something left.
                updated.onNext(ArrayList(seen))
            })
            .setErrorListener { it.printStackTrace() }
            .build()
        request?.sendRequest()
    }
}
