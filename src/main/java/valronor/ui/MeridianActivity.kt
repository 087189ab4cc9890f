/*
 * Hosts an indoor map screen. A static entry point stores the map key and puts room and friend
 * extras in an intent. onCreate then builds the title bar, reads those extras into a
 * MeridianMapFragment, wires the friend button and asks for location permission. The fragment is
 * attached to the container only once both location permissions are held, either at once or after
 * the permission result. When the map finishes rendering, a non-empty room id starts a placemark
 * lookup, and the result is selected and scrolled into view. Search results replace the container
 * with a plain MapFragment on the placemark's map, and the routing methods turn a location or
 * placemark into a walking route drawn on the map.
 */
package valronor.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.valrorio.meridian.Meridian
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.editor.Placemark
import com.valrorio.meridian.location.LocationRequest
import com.valrorio.meridian.location.MeridianLocation
import com.valrorio.meridian.location.MeridianOrientation
import com.valrorio.meridian.maps.FlatPlacemarkMarker
import com.valrorio.meridian.maps.MapFragment
import com.valrorio.meridian.maps.MapView
import com.valrorio.meridian.maps.Marker
import com.valrorio.meridian.maps.directions.Directions
import com.valrorio.meridian.maps.directions.DirectionsDestination
import com.valrorio.meridian.maps.directions.DirectionsResponse
import com.valrorio.meridian.maps.directions.DirectionsSource
import com.valrorio.meridian.maps.directions.Route
import com.valrorio.meridian.maps.directions.TransportType
import com.melvetix.widget.dsl.dimen
import com.melvetix.widget.dsl.onClick
import com.v6.BaseActivity
import com.v6.IxroDex
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.ActivityMeridianMapBinding
import com.cyrozo.ixrodex.ui.main.MainActivity

import valronor.MapApi
import valronor.ui.find.MeridianDefaultVal

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.Serializable
import org.json.JSONObject

class MeridianActivity : BaseActivity() {
    /**
     * Created in handleIntent during onCreate, so it exists before onLocationPermissionGranted or
     * onMapRenderFinish use it.
     */
    private lateinit var mMapFragment: MeridianMapFragment
    /**
     * Target for startRouting, which returns early while this is null.
     */
    private var mCurrentPlaceMark: Placemark? = null
    private lateinit var mBinding: ActivityMeridianMapBinding
    /**
     * An empty string means no room, and onMapRenderFinish then skips the placemark lookup.
     */
    private var mRoomId: String = ""

    /**
     * Guards startRoute so that location is requested and directions are computed at most once per
     * activity instance.
     */
    private var isRouted = false
    /**
     * Read from the "isAdmin" extra with a default of false, and only this class can change it.
     */
    var isAdmin: Boolean = false
        private set

    companion object {

        /**
         * A getter, so each read builds a fresh key from the default app key. The check
         * mapKey.parent != appKey therefore relies on EditorKey's equals rather than identity.
         */
        val appKey: EditorKey get() = EditorKey.forApp(MeridianDefaultVal.getDefaultAppKey())
        /**
         * Static and mutable. startActivity overwrites it and handleIntent may reset it, so one
         * value is shared by every instance of this screen in the process.
         */
        private var mapKey: EditorKey = EditorKey.forMap(MeridianDefaultVal.getDefaultMapKey(), appKey)

        /**
         * Request codes: 42 for search opened from the title bar, and 50 for search used when no
         * location is found.
         */
        const val PLACE_MARK_PICKER_CODE = 42
        const val SEARCH_MARKER_WHEN_LOCATION = 50
        /**
         * Taps emit an empty string, and subscribers that attach later miss earlier taps.
         */
        private val sToFriendMapSubject: PublishSubject<String> = PublishSubject.create()
        /**
         * Kept so onPause can cancel a location request that is still in flight. It is static, so
         * all instances share it.
         */
        private var mRequest: LocationRequest? = null

        /**
         * hide() exposes the subject as a plain Observable, so callers can subscribe but cannot
         * push values into it.
         */
        val toFriendMapSubject: Observable<String>
            get() = sToFriendMapSubject.hide()

        /**
         * Intent extra keys. DIRECTIONS_PLACEMARK is the key read back from search results.
         */
        const val DIRECTIONS_DESTINATION = "meridian.DirectionsDestination"
        const val DIRECTIONS_PLACEMARK = "meridian.Placemark"
        const val DIRECTIONS_SOURCE = "meridian.DirectionsSource"
        const val APP_KEY = "meridian.AppKey"

        fun startActivity(
                context: Context,
                mapId: String,
                roomId: String?,
                friendKey: String?,
                friendMapKey: EditorKey?
        ) {
            // An empty mapId leaves both mapKey and the editor token untouched and starts nothing.
            if (TextUtils.isEmpty(mapId)) return
            // The map key is kept in the companion object, not in the intent, so handleIntent
            // reads the last call's key if it is on the current location. A friend's map key wins
            // over mapId, and mapId is only checked for emptiness.
            mapKey = friendMapKey ?: EditorKey.forMap(mapId, appKey)

            // The editor token is set on the shared Meridian instance before the screen is
            // launched.
            val sharedMirroring = Meridian.getShared()
            sharedMirroring.editorToken = MeridianDefaultVal.getDefaultToken()
            val intent = Intent(context, MeridianActivity::class.java)
            // roomId is always put, as "" when null, so handleIntent reads an empty room rather
            // than a missing extra.
            if (roomId == null) {
                intent.putExtra("roomId", "")
            } else {
                intent.putExtra("roomId", roomId)
            }
            // Friend extras are added only when a friend map key exists, and a null friendKey then
            // becomes "". For example, startActivity(ctx, "m1", null, "k", null) puts only roomId
            // "".
            if (friendMapKey != null) {
                intent.putExtra("friendKey", friendKey ?: "")
                intent.putExtra("friendMapKey", friendMapKey as Serializable)
            }
            context.startActivity(intent)
        }

        /**
         * Request code for the location permission dialog, matched in onRequestPermissionsResult.
         */
        const val RC_PERM = 2330
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initTitleBar and initEvent, which read views from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_meridian_map)
        MeridianActivity@ this.initTitleBar()
        // handleIntent builds mMapFragment, so it must run before checkPermissions, which may
        // attach that fragment right away.
        this.handleIntent()
        this.initEvent()
        this.checkPermissions()
        // Each creation records two analytics events, a click and a page view, both tagged with
        // the meeting id.
        Metric.init().clickAction("c_meridian", MainActivity.getMeetingId(), null).commit()
        Metric.init().viewPage("p_meridian", MainActivity.getVId(), MainActivity.getMeetingId()).commit()
    }


    /**
     * Adds the placemark search button to the title bar.
     */
    private fun initTitleBar() {
        val titleBar = mBinding.titleBar
        // The search icon is a 40dp square appended to the right container. Its result comes back
        // through onActivityResult under PLACE_MARK_PICKER_CODE.
        titleBar.findViewById<LinearLayout>(com.melvetix.R.id.right_container).apply {
            addView(ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                        dimen(context, com.ixrodex.R.dimen.dp_40),
                        dimen(context, com.ixrodex.R.dimen.dp_40)
                )
                setImageResource(R.drawable.v6_btn_search)
                onClick {
                    this@MeridianActivity.startActivityForResult(MarkSearchActivity.createIntent(this@MeridianActivity), PLACE_MARK_PICKER_CODE)
                }
            })
        }
        titleBar.findViewById<LinearLayout>(com.melvetix.R.id.left_container).apply {
        }
    }

    private fun handleIntent() {
        // A missing extra becomes "", which matches the convention startActivity uses.
        mRoomId = intent.getStringExtra("roomId") ?: ""
        isAdmin = intent.getBooleanExtra("isAdmin", false)
        val friendKey = intent.getStringExtra("friendKey")
        // The hasExtra check means the fragment gets null when no friend map key was sent.
        val friendMapKey: EditorKey? =
                if (intent.hasExtra("friendMapKey"))
                    intent.getSerializableExtra("friendMapKey") as EditorKey?
                else
                    null
        // If the stored map key's parent differs from the current default app key, it falls back
        // to the default map under appKey. For example, a key made under app A while appKey reads
        // B is replaced by B's default map.
        if (mapKey.parent != appKey) mapKey = EditorKey.forMap(MeridianDefaultVal.getDefaultMapKey(), appKey)
        mMapFragment = MeridianMapFragment.newInstance(appKey, mapKey, friendKey, friendMapKey, mRoomId)
    }

    /**
     * Forwards taps on the friend button to [toFriendMapSubject].
     */
    private fun initEvent() {
        mBinding.llFriend.setOnClickListener { sToFriendMapSubject.onNext("") }
    }

    /**
     * Does nothing when no room id was passed.
     */
    fun onMapRenderFinish() {
        if (mRoomId.isNotEmpty() == true) {
            // Fetches the room's placemark and parses it from a JSONObject built from the
            // response's string form. The loading curtain is shown while the request runs, a
            // success selects the placemark on mMapFragment, and errors are only printed.
            addDisposable(MapApi.placemarkInfo(appKey.id, mRoomId)
                    .map {
                        val json = JSONObject(it.toString())
                        Placemark.fromJSONObject(json, appKey.id) }
                    .doOnSubscribe { mMapFragment.mapView.showLoadingCurtain(true) }
                    .doFinally { mMapFragment.mapView.showLoadingCurtain(false) }
                    .subscribe({
                        selectedMarker(it, mMapFragment)
                    }, {
                        it.printStackTrace()
                    })
            )
        }
    }

    /**
     * Requests a walking route from source to the placemark's key. Only the first route returned
     * is drawn on mMapFragment's map view, and an empty route list draws nothing.
     */
    internal fun getDirections(source: DirectionsSource, destination: Placemark) {
        Directions.Builder()
                .setAppKey(appKey)
                .setSource(source)
                .setDestination(DirectionsDestination.forPlacemarkKey(destination.key))
                .setTransportType(TransportType.WALKING)
                .setListener(object : Directions.DirectionsRequestListener {
                    override fun onDirectionsRequestStart() {
                        Log.e("XSTAG", "Start directions")
                    }
                    override fun onDirectionsRequestComplete(response: DirectionsResponse) {
                        if (response.routes.size > 0) {
                            val i = 0
                            val route = response.routes[i] as Route
                            val mapView = mMapFragment.mapView
                            mapView.setRoute(route)
                        }
                    }

                    override fun onDirectionsRequestError(throwable: Throwable) {
                    }

                    override fun onDirectionsRequestCanceled() {
                        Log.e("XSTAG", "canceled directions")
                    }
                })
                .build()
                .calculate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent returns early even with RESULT_OK, so a search that returns no data
        // does nothing.
        if (data == null) {
            return
        }
        if (requestCode == PLACE_MARK_PICKER_CODE && resultCode == Activity.RESULT_OK) {
            routingFromSearch1(data)
        }
    }

    private fun routingFromSearch1(data: Intent) {
        val placeMark: Placemark = data.getSerializableExtra(DIRECTIONS_PLACEMARK) as Placemark

        // A new MapFragment for the placemark's own map (the parent of its key) replaces whatever
        // the container holds, including mMapFragment.
        val mapFragment = MapFragment.Builder()
                .setAppKey(appKey)
                .setMapKey(placeMark.key.getParent())
                .build()
        supportFragmentManager.beginTransaction().replace(qiu.niorgai.R.id.container, mapFragment).commit()
        // Only render completion is acted on: once the new map renders, the chosen placemark is
        // selected on it.
        mapFragment.setMapEventListener(object : MapView.MapEventListener {
            override fun onMapTransformChange(matrix: Matrix?) {}
            fun onLongPress() = false
            fun onLocationButtonClick() = false
            override fun onLocationUpdated(meridianLocation: MeridianLocation?) {}
            override fun onPlacemarksLoadFinish() {}
            override fun onOrientationUpdated(meridianOrientation: MeridianOrientation?) {}
            override fun onMapLoadStart() {}
            override fun onMapLoadFail(throwable: Throwable?) {}
            override fun onMapLoadFinish() {}
            override fun onMapRenderFinish() {
                selectedMarker(placeMark, mapFragment)
            }
        })
    }

    /**
     * Finds the matching flat marker, opens it as if tapped, then scrolls the view toward it. With
     * no match, nothing is selected or scrolled, though the debug log of every marker's name and
     * details is still written.
     */
    private fun selectedMarker(placeMark: Placemark, mapFragment: MapFragment) {
        val mapView = mapFragment.mapView
        val foundMarker = findMarkerOnMap(placeMark, mapFragment)
        Log.d("mapFragment", mapFragment.mapView.getAllMarkers().map {
            it.name+it.details
        }.joinToString("\n"))

        if (foundMarker != null) {
            mapView.onMarkerClick(foundMarker)
            // Builds a screen-sized rect centred on the origin, transforms it by the inverse of
            // currentScreenToMapTransform, then shifts it to the marker position less 100 on x.
            // For example, a 1080x1920 view gives (-540,-960,540,960) before the transform.
            val currentScreen = RectF(0f,0f, mapView.width.toFloat(), mapView.height.toFloat())
            currentScreen.offset(-currentScreen.width()/2, -currentScreen.height()/2)
            val transform = Matrix()
            mapView.currentScreenToMapTransform.invert(transform)
            transform.mapRect(currentScreen)
            currentScreen.offset(foundMarker.position[0] - 100, foundMarker.position[1])
            mapView.scrollToRect(currentScreen, true)
        }
    }

    /**
     * Routes from a known location to mCurrentPlaceMark, returning without a request if either is
     * null. The source is a point on the location's own map.
     */
    fun startRouting(location: MeridianLocation?) {
        Log.e("XSTAG", "------------------- start ")
        if (location == null || mCurrentPlaceMark==null) {
            return
        }
        val source = DirectionsSource.forMapPoint(location.mapKey, location.point)
        getDirections(source, mCurrentPlaceMark!!)
    }

    /**
     * The first call wins. isRouted is set before the location request, so later calls return even
     * if that request fails.
     */
    private fun startRoute(targetMarker: Placemark?, mapFragment: MapFragment) {
        if (isRouted) {
            return
        }
        isRouted = true
        beginRequestLocation(targetMarker, mapFragment.mapView)
    }


    private fun beginRequestLocation(targetMarker: Placemark?, mapView: MapView?) {
        // A location that arrives while the map view is shown updates the view and, when a target
        // exists, requests directions from that point. A location that arrives after the view is
        // hidden is ignored.
        findLocationOnMap(mapView, { location ->
            if (mapView != null && mapView.isShown && location != null) {
                mapView.updateForLocation(location)
                if (targetMarker != null) {
                    val source: DirectionsSource = DirectionsSource.forMapPoint(location.mapKey, location.point)
                    getDirections(source, targetMarker)
                }
            }
        }, {
            // Without a location, a placemark the user picks in search becomes the route's start.
            // Routing then needs RESULT_OK, non-null data and a target.
            startActivityForResult(MarkSearchActivity.createIntent(this), SEARCH_MARKER_WHEN_LOCATION) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null && targetMarker!=null) {
                    val placeMark: Placemark = data.getSerializableExtra(DIRECTIONS_PLACEMARK) as Placemark
                    val source = DirectionsSource.forPlacemarkKey(placeMark.key)
                    getDirections(source, targetMarker)
                }
            }
        })
    }

    /**
     * Only FlatPlacemarkMarker instances are considered, matched by name and icon type against the
     * placemark's name and type. The first match in marker order wins, so of several duplicates
     * the earliest is returned.
     */
    private fun findMarkerOnMap(placeMark: Placemark?, mapFragment: MapFragment): FlatPlacemarkMarker? {
        val allMarkers: List<Marker> = mapFragment.mapView.getAllMarkers()
        val allFlatMarkers = mutableListOf<FlatPlacemarkMarker>()
        allMarkers.forEach {
            if (it is FlatPlacemarkMarker){
                allFlatMarkers += it
            }
        }
        return allFlatMarkers.firstOrNull {
            it.name == placeMark?.name && it.iconType == placeMark?.type
        }
    }

    /**
     * Uses the map view's current user location when there is one. Otherwise it starts a
     * current-location request for appKey, stored in mRequest so onPause can cancel it, and passes
     * on a null result unchanged.
     */
    private fun findLocationOnMap(mapView: MapView?, onResult: ((MeridianLocation?) -> Unit), onError: (() -> Unit)) {
        if (mapView != null) {
            val location = mapView.userLocation
            if (location != null) {
                onResult(location)
                return
            }
        }
        mRequest = LocationRequest.requestCurrentLocation(IxroDex.getContext(), appKey, object : LocationRequest.LocationRequestListener {
            override fun onResult(location: MeridianLocation?) {
                onResult.invoke(location)
            }

            override fun onError(errorType: LocationRequest.ErrorType) {
                onError.invoke()
            }
        })
    }

    private fun checkPermissions() {
        // Below API 23 hasPermission reports both as granted, so the fragment is attached at once.
        // From API 23 on, the permission result decides.
        if(!canAccessLocation()){
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions( arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION),
                        RC_PERM);
            }
        }else{
            onLocationPermissionGranted()
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Both permissions are checked again instead of reading grantResults, so a partial grant
        // still leads to the message dialog.
        if(requestCode==RC_PERM ){
            if(canAccessLocation()){
                onLocationPermissionGranted()
            }else{
                showOKDialog("Your location is not recognized.  Please make sure that bluetooth is turned on for your device and you have allowed location services for this app.",null,true)
            }
        }
    }

    private fun onLocationPermissionGranted() {
        // commitAllowingStateLoss lets this run from the permission callback even after state is
        // saved. The fragment is tagged with its class name.
        supportFragmentManager.beginTransaction().replace(qiu.niorgai.R.id.container, mMapFragment, mMapFragment.javaClass.simpleName).commitAllowingStateLoss()
    }


    /**
     * Both fine and coarse location must be granted.
     */
    private fun canAccessLocation():Boolean {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun hasPermission(perm:String):Boolean {
        return Build.VERSION.SDK_INT < 23 || checkSelfPermission(perm)==PackageManager.PERMISSION_GRANTED
    }

    override fun onPause() {
        super.onPause()
        // Cancels only a request that is still running, so a finished or never-started request is
        // left alone.
        if (mRequest?.isRunning == true) {
            mRequest!!.cancel()
        }

    }
}
