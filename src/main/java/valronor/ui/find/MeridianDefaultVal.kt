/*
 * Process-wide holder of the current indoor-map location, kept in memory only; it is empty until
 * setDefaultAppKey runs. The map key is not stored. It is looked up in the SDK's store on every
 * read, so it reflects whatever maps the store holds at that moment.
 */
package valronor.ui.find

import com.ixrodex.AppConfig
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.internal.MeridianStore

/**
 * The indoor map's defaults: the location (app key) of the current meeting, set when the meeting is opened, its first
 * map, and the editor token of this build.
 */
object MeridianDefaultVal {
    private var defaultAppKey: String = ""

    @JvmStatic
    fun getDefaultAppKey(): String = defaultAppKey

    @JvmStatic
    fun setDefaultAppKey(appKey: String) {
        defaultAppKey = appKey
    }

    /** The first map of the default location that the map SDK knows, "" when none. */
    @JvmStatic
    fun getDefaultMapKey(): String =
        if (defaultAppKey.isEmpty()) ""
        else MeridianStore.get().getMaps(EditorKey.forApp(defaultAppKey)).firstOrNull()?.key?.id ?: ""

    @JvmStatic
    fun getDefaultToken(): String = AppConfig.MMapEditorToken
}
