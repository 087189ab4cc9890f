/*
 * Wraps the map SDK's callback-style TagsRequest in an RxJava Single. The request is built and
 * sent on subscription, and whichever listener answers first settles the Single; any later call is
 * ignored.
 */
package valronor.cx.source.remote.api

import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.requests.MeridianRequest
import com.valrorio.meridian.requests.TagsRequest
import com.valrorio.meridian.tags.TagBeacon
import io.reactivex.Single
import org.json.JSONObject

/** The asset tracking service of the map SDK. */
object ATApi {
    /** The asset tag [mac] of location [appId], as the service's JSON; fails when there is no such tag. */
    fun getAssetBeacon(appId: String, mac: String): Single<JSONObject> = Single.create { emitter ->
        TagsRequest.Builder()
            .setAppKey(EditorKey.forApp(appId))
            .setTagMac(mac)
            .setListener(MeridianRequest.Listener<List<TagBeacon>> { tags ->
                val tag = tags.firstOrNull()
                // tryOnError rather than onError: if the subscriber has already disposed, the
                // error is dropped instead of reaching the global error handler.
                if (tag == null) emitter.tryOnError(NoSuchElementException("No asset tag $mac"))
                else emitter.onSuccess(JSONObject(tag.toString()))
            })
            .setErrorListener { emitter.tryOnError(it) }
            .build()
            .sendRequest()
    }
}
