/*
 * Shows a location's asset tags in a plain ListView built in code. The location id travels in the
 * arguments that newInstance sets, so it survives re-creation of the fragment. onViewCreated sends
 * one TagsRequest and fills the list when it answers, and onDestroyView cancels any request still
 * pending.
 */
package valronor.cx.assetTracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.requests.MeridianRequest
import com.valrorio.meridian.requests.TagsRequest
import com.valrorio.meridian.tags.TagBeacon

/** The asset tags of a location, by name (MAC address when unnamed). */
class ATTagsPage : Fragment() {
    companion object {
        private const val APP_ID = "APP_ID"

        fun newInstance(appId: String): ATTagsPage = ATTagsPage().apply {
            arguments = Bundle().apply { putString(APP_ID, appId) }
        }
    }

    private var request: TagsRequest? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument (a page created other than by newInstance), nothing is requested
        // and the list stays empty.
        val appId = arguments?.getString(APP_ID) ?: return
        request = TagsRequest.Builder()
            .setAppKey(EditorKey.forApp(appId))
            .setListener(MeridianRequest.Listener<List<TagBeacon>> { tags ->
                val list = view as ListView
                // The adapter is set once per answer, with one text row per tag in the order the
                // SDK returned them.
                list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1,
                    tags.map { if (it.name.isNullOrEmpty()) it.mac else it.name })
            })
            .setErrorListener { it.printStackTrace() }
            .build()
        request?.sendRequest()
    }

    override fun onDestroyView() {
        request?.cancel()
        super.onDestroyView()
    }
}
