/*
 * Builds asset-tracking pages: a map page keyed by a map id and its parent app id, or a tags page
 * for an app.
 */
package valronor.cx

import com.valrorio.meridian.editor.EditorKey

import valronor.cx.assetTracking.ATMapPage
import valronor.cx.assetTracking.ATTagsPage

object MapFactory {
    fun toMapPage(appId: String, mapId: String) = EditorKey.forMap(mapId, appId).let { key ->
        ATMapPage.newInstance(key)
    }

    fun toTagsPage(appId: String) = ATTagsPage.newInstance(appId)
}
