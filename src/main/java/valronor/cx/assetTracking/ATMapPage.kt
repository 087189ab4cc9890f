/*
 * Shows live tag beacons as markers on a map fragment, optionally limited to a selected set of
 * tags. On each map load the page builds a new TagsProvider for the current map and the selected
 * MACs. Its update and removal streams become UPDATE and REMOVE marker transactions, and
 * mTagMarkers caches one marker per MAC. Choosing tags either sets a new map key on the view or
 * rebuilds the provider directly. The selection survives recreation by saving each beacon's
 * toString and parsing it back with TagBeacon.fromJSON, and a progress dialog covers the remote
 * beacon lookup.
 */
package valronor.cx.assetTracking

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import com.valrorio.meridian.Meridian
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.maps.MapFragment
import com.valrorio.meridian.maps.Transaction
import com.valrorio.meridian.tags.TagBeacon
import com.valrorio.meridian.util.Strings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixrodex.R

import valronor.base.AnyKt
import valronor.base.provider.TagsProvider
import valronor.base.ui.MapBuilder
import valronor.cx.source.remote.api.ATApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONException
import org.json.JSONObject

class ATMapPage : MapFragment() {
    companion object {
        /**
         * Uses the map key's parent as the app key next to the map key itself, so the
         * EditorKey.forMap(mapId, appId) built in MapFactory supplies both.
         */
        fun newInstance(mapKey: EditorKey): ATMapPage =
            MapBuilder()
                .setAppKey(mapKey.parent)
                .setMapKey(mapKey)
                .build(ATMapPage::class.java)

        /**
         * Bundle key under which onSaveInstanceState stores the selected beacons as strings.
         */
        const val PARAMS_TAGS: String = "PARAMS_TAGS"
    }


    /**
     * When empty, every beacon on the current map is shown; otherwise only beacons whose MAC
     * appears here are shown.
     */
    val mSelectedTagBeacon = arrayListOf<TagBeacon>()
    /**
     * Keyed by MAC, so repeated updates move one existing marker instead of adding duplicates.
     */
    val mTagMarkers = HashMap<String, TagMarker>()//location tags
    private var mProgressDialog: ProgressDialog? = null
    private var mTagsProvider: TagsProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Strings.isNullOrEmpty(Meridian.getShared().editorToken)) {
        }
    }

    /**
     * Every map load starts from a fresh provider and an empty marker cache.
     */
    override fun onMapLoadStart() {
        super.onMapLoadStart()
        resetTagsProvider()
    }

    /**
     * The cache is cleared and the old provider is stopped and destroyed before the new one is
     * built, so fresh updates create new markers. Needs an attached context, because context!!
     * throws when the fragment is detached.
     */
    fun resetTagsProvider() {
        mTagMarkers.clear()
        mTagsProvider?.run {
            stopUpdatingTags()
            onDestroy()
        }
        mTagsProvider = TagsProvider(context!!, lifecycle)
        // Registers each selected MAC under the view's app key; with no selection, no MAC filter
        // is added.
        mSelectedTagBeacon.forEach { beacon ->
            mTagsProvider!!.addTagMac(mapView.appKey, beacon.mac)
        }
        mTagsProvider!!.addMapKey(mapView.mapKey).provider()
        mTagsProvider!!.startUpdatingTags()

        mTagsProvider!!.onUpdated().subscribe({
            updateMarkers(it)
        }, {
            it.printStackTrace()
        })

        mTagsProvider!!.onRemoved().subscribe({
            // Removal events are reduced to their MACs; a null list passes through as null, and
            // removeMarkers ignores it.
            removeMarkers(it?.map { it.getMac() })
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Collects every accepted beacon into one UPDATE transaction. Example: with selection {A} and
     * updates for A and B on the current map, B is skipped, A gets a new or moved marker, and one
     * transaction holding one marker is committed.
     */
    private fun updateMarkers(tags: ArrayList<TagBeacon>) {
        val transactionBuilder = Transaction.Builder().setType(Transaction.Type.UPDATE)
        tags.forEach { beacon ->
            if (mSelectedTagBeacon.isNotEmpty() && !(mSelectedTagBeacon.map { it.getMac() }.contains(beacon.getMac())))
                return@forEach

            // Drops beacons that belong to another map; this check is skipped while the view or
            // its key is null.
            if (mapView != null && mapView.mapKey != null && beacon.getMapId() != mapView.mapKey.id) {
                return@forEach
            }
            var marker = mTagMarkers[beacon.getMac()]
            // New markers are built from the beacon; existing ones are only moved to the beacon's
            // location point.
            if (marker == null) {
                marker = TagMarker(context!!, beacon)
                mTagMarkers.put(beacon.getMac(), marker)
            } else {
                with(beacon.getLocation().getPoint()) {
                    marker!!.setPosition(x, y)
                }
            }
            transactionBuilder.addMarker(marker)
        }

        // An empty batch is not committed.
        if (transactionBuilder.size > 0) {
            mapView.commitTransaction(transactionBuilder.build())
        }
    }

    /**
     * MACs without a cached marker are ignored, so duplicate or stale removals have no effect.
     */
    private fun removeMarkers(tags: List<String?>?) {
        val transactionBuilder: Transaction.Builder = Transaction.Builder().setType(Transaction.Type.REMOVE)
        tags?.forEach { mac ->
            val marker = mTagMarkers[mac]
            if (marker != null) {
                transactionBuilder.addMarker(marker)
                mTagMarkers.remove(mac)
            }
        }

        if (transactionBuilder.size > 0) {
            mapView.commitTransaction(transactionBuilder.build())
        }
    }

    /**
     * Fetches one beacon on the IO scheduler and handles the result on the main thread. The dialog
     * opens on subscribe and closes on success or error. The parsed beacon becomes the only
     * selection, keyed by its own map id and the given app id.
     */
    fun updateSelectedTag(appId: String, mac: String) {
        ATApi.getAssetBeacon(appId, mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showLoading(false)
                }
                .doOnError {
                    closeLoading()
                }
                .doOnSuccess {
                    closeLoading()
                }
                .subscribe({
                    try {
                        // Parses the response's string form as JSON; a parse failure is printed
                        // and leaves the selection unchanged.
                        TagBeacon.fromJSON(JSONObject(it.toString())).apply {
                            updateSelectedTags(EditorKey.forMap(mapId, appId), arrayListOf(this))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    it.printStackTrace()
                })

    }

    /**
     * Replaces the selection and removes all current markers. A different map key is set on the
     * view; for the same map the provider is rebuilt so the new MAC filter applies.
     */
    fun updateSelectedTags(mapKey: EditorKey, tag: ArrayList<TagBeacon>) {
        mSelectedTagBeacon.clear()
        mSelectedTagBeacon.addAll(tag)
        // The keys are copied to a list first because removeMarkers removes entries from
        // mTagMarkers while iterating.
        removeMarkers(mTagMarkers.keys.toList())
        if (mapKey != mapView.mapKey) {
            mapView.mapKey = mapKey
            mapView.postInvalidate()
        }else{
            resetTagsProvider()
        }

    }


    private fun isProgressShowing(): Boolean = mProgressDialog?.isShowing ?: false

    /**
     * If showing the dialog fails, the exception is printed and the previous dialog reference,
     * possibly null, is returned.
     */
    fun showLoading(canCancel: Boolean): ProgressDialog? {
        try {
            isProgressShowing()
            mProgressDialog = ProgressDialog.show(context, null, "loading", true, canCancel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mProgressDialog
    }

    fun closeLoading() {
        mProgressDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    /**
     * Dismisses any visible dialog when the page stops.
     */
    override fun onStop() {
        super.onStop()
        mProgressDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    /**
     * Stores each selected beacon's toString; onActivityCreated parses these strings back as JSON.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val stateArray = arrayListOf<String>()
        mSelectedTagBeacon.forEach {
            stateArray.add(it.toString())
        }
        AnyKt.d(this, "<<[[ onSaveInstanceState ]]>>" + stateArray)

        outState.putStringArrayList(PARAMS_TAGS, stateArray)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            savedInstanceState.getStringArrayList(PARAMS_TAGS)?.run {
                // Only a non-empty saved list replaces the current selection; an empty one leaves
                // it as it is.
                if (isNotEmpty()) {
                    mSelectedTagBeacon.clear()
                }
                forEach {
                    try {
                        mSelectedTagBeacon.add(TagBeacon.fromJSON(JSONObject(it)))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        AnyKt.d(this, "<<[[ onActivityCreated ]]>>" + mSelectedTagBeacon)

    }

    /**
     * Marker that draws the beacon's image cropped to a circle and sized like the bundled tag
     * icon.
     */
    class TagMarker(val context: Context, val tag: TagBeacon) : com.valrorio.meridian.tags.TagMarker(context, tag) {
        /**
         * Decodes only the bounds of the bundled icon (inJustDecodeBounds), giving its width and
         * height without pixels; computed once per marker.
         */
        private val mOfficialSize by lazy {
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeResource(context.resources, R.drawable.mr_ic_tag, this)
            }.run { Pair(outWidth, outHeight) }
        }

        /**
         * Uses the bundled icon when the image URL contains "null"; otherwise loads the image
         * through Glide and blocks on get() until the bitmap is ready.
         */
        override fun getBitmap(): Bitmap {
            return if (tag.getImageURL().contains("null")) {
                BitmapFactory.decodeResource(context.resources, R.drawable.mr_ic_tag)
            } else {
                Glide.with(context).asBitmap()
                        .load(tag.imageURL ?: "")
                        .apply(
                                RequestOptions().override(mOfficialSize.first, mOfficialSize.second)
                                        .centerCrop().circleCrop()
                                        .placeholder(R.drawable.mr_ic_tag)
                        )
                        .submit().get()
            }
        }

    }
}
