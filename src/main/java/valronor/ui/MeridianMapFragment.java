/*
 * A map screen that picks which map to show each time it resumes, can follow one friend's shared
 * location, and for admin users streams tag beacons onto the map as markers. onResume chooses the
 * map in a fixed order: a friend map key from the arguments, then a map id taken from roomId, then
 * the user's own location. renderFriend keeps a single friend marker in targetMarker and records
 * the friend's map in mFriendMapKey, which toFriendMap later uses. For admins, onMapLoadStart
 * rebuilds the tag stream for each loaded map, and onTagsUpdated and onTagsRemoved keep tagMarkers
 * in step with it. onAttach must run first, because most callbacks use meridianActivity.
 */
package valronor.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.location.LocationRequest;
import com.valrorio.meridian.location.MeridianLocation;
import com.valrorio.meridian.location.MeridianOrientation;
import com.valrorio.meridian.locationsharing.Friend;
import com.valrorio.meridian.maps.MapFragment;
import com.valrorio.meridian.maps.MapOptions;
import com.valrorio.meridian.maps.MapView;
import com.valrorio.meridian.maps.Marker;
import com.valrorio.meridian.maps.PlacemarkMarker;
import com.valrorio.meridian.maps.Transaction;
import com.valrorio.meridian.maps.directions.DirectionsDestination;
import com.valrorio.meridian.tags.TagBeacon;
import com.valrorio.meridian.tags.TagMarker;
import com.valrorio.meridian.tags.TagStream;
import com.valrorio.meridian.util.Strings;
import com.v6.IxroDex;
import com.v6.IcxFragment;
import com.cyrozo.ixrodex.R;
import com.ixrodex.map.marker.LocationSharingMarker;

import valronor.ui.find.MeridianDebug;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MeridianMapFragment extends MapFragment implements MapView.DirectionsEventListener,
        MapView.MapEventListener, IcxFragment, TagStream.Listener {

    private LocationRequest request = null;

    private CompositeDisposable mFriendRefreshDisposable = new CompositeDisposable();
    /**
     * Holds the subscription to the activity's to-friend-map subject; onResume clears it before
     * subscribing again, so only one subscription is live, and onDestroy clears it.
     */
    private CompositeDisposable mEventDisposable = new CompositeDisposable();

    /**
     * Set in onAttach by casting the host activity, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    private MeridianActivity meridianActivity;
    @Override
    public String getTitle() {
        return IxroDex.getContext().getString(R.string.meridian_title);
    }

    /**
     * Only friendKey, mFriendMapKey and roomId are read back in this class, all in onResume.
     */
    public static MeridianMapFragment newInstance(EditorKey mApp, EditorKey mMapKey,
                                                  String friendKey,
                                                  EditorKey mFriendMapKey,
                                                  String roomId) {
        MapOptions mapOptions = MapOptions.getDefaultOptions();
        mapOptions.HIDE_OVERVIEW_BUTTON = true;
        Bundle args = new Bundle();
        args.putSerializable("meridian.mapOptions", mapOptions);
        args.putSerializable("meridian.AppKey", mApp);
        args.putSerializable("meridian.MapKey", mMapKey);
        args.putString("friendKey", friendKey);
        args.putSerializable("mFriendMapKey", mFriendMapKey);
        args.putString("roomId",roomId);
        MeridianMapFragment f = new MeridianMapFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Hide and show are forwarded to the fragment's own onHidden and onShow callbacks.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            onHidden();
        }else{
            onShow();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        meridianActivity = (MeridianActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isAdmin is re-read on every resume, so a role change in the activity takes effect here.
        isAdmin = meridianActivity.isAdmin();
        setMapEventListener(this);
        getMapView().onResume();
        // Clearing before adding stops repeated resumes from stacking subscriptions that would
        // each call toFriendMap.
        mEventDisposable.clear();
        mEventDisposable.add(MeridianActivity.Companion.getToFriendMapSubject().subscribe(event -> toFriendMap()));
        String roomId = getArguments().getString("roomId",null);
        if(getArguments().getSerializable("mFriendMapKey") != null){
            mFriendMapKey = (EditorKey)getArguments().getSerializable("mFriendMapKey");
            toFriendMap();
        }else if(!TextUtils.isEmpty(roomId) && roomId != null && roomId.contains("_")){
            // For roomId "abc_12" the map id is "abc", paired with the map view's current app key;
            // a roomId without "_" falls through to locating the user.
            EditorKey mKey = new EditorKey(roomId.split("_")[0],  getMapView().getAppKey());
            getMapView().setMapKey(mKey);
            Log.i("Meridian","roomId is not empty, don't route to use's location. just show the roomId's map");
        }else {
            // no friend map or room given: locate the user
            onLocationButtonClick();
        }

        // A missing friendKey defaults to "" and skips friend tracking.
        String friendKey = getArguments().getString("friendKey", "");
        if(!TextUtils.isEmpty(friendKey)) {
            initFindFriends(friendKey);
        }
        // tagStream exists only after an admin map load in onMapLoadStart; this restarts it after
        // onPause stopped it.
        if(tagStream != null && isAdmin) tagStream.startUpdatingTags();
    }

    /**
     * Switches maps only when the friend's key differs from the current one, then calls onResume
     * on the map view so the new map loads.
     */
    private void toFriendMap(){
        if(mFriendMapKey !=null && getMapView() != null) {
            if(!mFriendMapKey.equals(getMapView().getMapKey())) {
                getMapView().setMapKey(mFriendMapKey);
                getMapView().onResume();
            }
        }
    }

    /**
     * Renders only the first friend whose key matches; a null list does nothing.
     */
    private void filterFriendAndRender(List<Friend> friends,String friendKey){
        if(friends == null) return;
        for(Friend friend: friends){
            if(friend.getKey().equals(friendKey)){
                renderFriend(friend);
                break;
            }
        }
    }

    private void initFindFriends(String friendKey) {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onShow() {
    }

    /**
     * The single marker for the tracked friend; it is null whenever the friend is not on the
     * current map.
     */
    private Marker targetMarker = null;
    /**
     * Lets renderFriend jump to the friend's map only on the first update, so later updates do not
     * pull the user away from a map they chose.
     */
    private boolean isFirstToFriend = true;
    /**
     * Keeps the out-of-range dialog to once per fragment instance.
     */
    private boolean isFirstPopup = true;
    private EditorKey mFriendMapKey = null;
    /**
     * Pending current-location request from onLocationButtonClick, cancelled in onPause if still
     * running.
     */
    private LocationRequest mRequest;

    private void renderFriend(Friend friend) {
        if(getMapView() == null || getMapView().getMapKey() == null || friend == null) return;
        if (friend.isSharing() && friend.getLocation() != null) {
            // Updated on every sharing update, even after the first jump, so toFriendMap always
            // targets the latest map.
            mFriendMapKey = friend.getLocation().getMapKey();
            if (isFirstToFriend && !friend.getLocation().getMapKey().equals(getMapView().getMapKey())) {
                getMapView().setMapKey(friend.getLocation().getMapKey());
                getMapView().onResume();
            }
            isFirstToFriend = false;

            MeridianDebug.debugFriendInfo(friend);

            // When the friend is on another map, the marker is removed with no animation and
            // dropped, so a fresh marker is built when they return.
            if (!friend.isInSameMapAndSharing(getMapView().getMapKey())) {
                if (targetMarker != null) {
                    Transaction transaction = new Transaction.Builder()
                            .setType(Transaction.Type.REMOVE)
                            .setAnimationDuration(0L)
                            .addMarker(targetMarker)
                            .build();
                    getMapView().commitTransaction(transaction);
                    targetMarker = null;
                }

                return;
            }

            // The first sighting creates the marker; later ones move it, truncating the
            // coordinates to int.
            if (targetMarker == null) {
                targetMarker = new LocationSharingMarker(IxroDex.getContext(), friend);
            } else {
                targetMarker.setPosition(friend.getLocation().getX().intValue(), friend.getLocation().getY().intValue());
            }

            // No type is set here, unlike the removal above; the 250 ms duration animates the
            // move.
            Transaction transaction = new Transaction.Builder()
                    .setAnimationDuration(250L)
                    .addMarker(targetMarker)
                    .build();
            getMapView().commitTransaction(transaction);
        } else {
            if (isFirstPopup) {
                new AlertDialog.Builder(getContext())
                        .setMessage("Your friend is out or range")
                        .setPositiveButton("OK", (dialog, which) -> dialog.cancel())
                        .show();
                isFirstPopup = false;
            }
        }
    }

    @Override
    public void onPause() {
        // Both location requests are cancelled so their listeners stop touching the map view while
        // paused.
        if (request != null && request.isRunning()) {
            request.cancel();
            request = null;
        }
        super.onPause();
        getMapView().onPause();
        if(tagStream != null && isAdmin) tagStream.stopUpdatingTags();
        if (mRequest != null && mRequest.isRunning()) {
            mRequest.cancel();
        }
    }

    /**
     * Runs at each map load. Non-admins stop here, and a missing editor token shows a dialog and
     * skips the stream. Otherwise the old stream is stopped and tagMarkers cleared, so markers
     * from the previous map are not reused, and a new stream is built for the current map key.
     */
    @Override
    public void onMapLoadStart() {
        isAdmin = meridianActivity.isAdmin();
        if (!isAdmin){
            return;
        }
        if(Strings.isNullOrEmpty(Meridian.getShared().getEditorToken())) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("You need to provide a valid editor token")
                    .setPositiveButton("OK", null)
                    .show();
            return;
        }
        if (tagStream != null) {
            tagStream.stopUpdatingTags();
        }
        tagMarkers.clear();
        tagStream = new TagStream.Builder()
                .addMapKey(getMapView().getMapKey())
                .setListener(this)
                .build();
        tagStream.startUpdatingTags();
    }

    @Override
    public void onMapLoadFail(Throwable throwable) {
    }

    @Override
    public void onMapLoadFinish() {

    }

    @Override
    public void onPlacemarksLoadFinish() {
        if(getActivity() != null) {
            MeridianActivity meridianActivity = (MeridianActivity) getActivity();
        }
    }

    @Override
    public void onMapRenderFinish() {
        meridianActivity.onMapRenderFinish();
    }

    /**
     * Opens the first marker's panel (throws if there are no markers). It builds a view-sized rect
     * centred on the origin, for example 400x800 becomes (-200,-400,200,400). It maps that rect
     * through the inverse of the current screen-to-map transform, shifts it to the pin's position
     * less 100 on x, and scrolls there.
     */
    private void showDirectionPanel() {
        Marker pinMarker = getMapView().getAllMarkers().get(0);
        getMapView().onMarkerClick(pinMarker);

        RectF visibleMapRect = new RectF(0, 0, getMapView().getWidth(), getMapView().getHeight());
        visibleMapRect.offset(-visibleMapRect.width() / 2, -visibleMapRect.height() / 2);

        Matrix m = new Matrix();
        getMapView().getCurrentScreenToMapTransform().invert(m);
        m.mapRect(visibleMapRect);
        visibleMapRect.offset(pinMarker.getPosition()[0] - 100, pinMarker.getPosition()[1]);
        getMapView().scrollToRect(visibleMapRect, true);
    }

    /**
     * A cached user location is used at once: the app and map keys are switched if the map id
     * differs, and routing starts 500 ms later. With no cached location a request runs
     * asynchronously and closeLoading runs on its result or error. The method returns true unless
     * the fragment is detached.
     */
    @Override
    public boolean onLocationButtonClick() {
        if (isDetached()) return false;
        MapView mapView = getMapView();
        meridianActivity.showLoading(false);
        MeridianLocation something = mapView.getUserLocation();

        if (something != null) {
            try {
                if (!Objects.equals(mapView.getMapKey().getId(), something.getMapKey().getId())) {
                    try {
                        // A failure setting the app key is swallowed so the map key still gets
                        // set.
                        mapView.setAppKey(something.getMapKey().getParent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mapView.setMapKey(something.getMapKey());
                }
                mapView.updateForLocation(something);
                mapView.postDelayed(() -> {
                    meridianActivity.startRouting(something);
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            meridianActivity.closeLoading();
            return true;
        }
        mRequest = LocationRequest.requestCurrentLocation(
                IxroDex.getContext(),
                MeridianActivity.Companion.getAppKey(),
                new LocationRequest.LocationRequestListener() {
                    @Override
                    public void onResult(MeridianLocation location) {
                        try {
                            // The first post updates and routes after 500 ms. At 1000 ms a second
                            // post switches to the result's map if it still differs and updates
                            // again; both posts are skipped if the view is no longer shown.
                            mapView.postDelayed(() -> {
                                if (mapView.isShown()) {
                                    mapView.updateForLocation(location);
                                    meridianActivity.startRouting(location);
                                }
                            }, 500);
                            mapView.postDelayed(() -> {
                                if (mapView.isShown() && location != null
                                        && !Objects.equals(mapView.getMapKey(), location.getMapKey())) {
                                    mapView.setMapKey(location.getMapKey());
                                    mapView.updateForLocation(location);
                                }
                            }, 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        meridianActivity.closeLoading();
                    }

                    @Override
                    public void onError(LocationRequest.ErrorType errorType) {
                        meridianActivity.closeLoading();
                    }
                });
        return true;
    }

    /**
     * Friend markers start directions to the friend themselves and return false, doing nothing
     * when the friend has no location; placemarks and all other markers use the default handling.
     */
    @Override
    public boolean onDirectionsClick(Marker marker) {
        if (marker instanceof PlacemarkMarker) {
            return super.onDirectionsClick(marker);
        } else if (marker instanceof LocationSharingMarker) {
            Friend friend = ((LocationSharingMarker) marker).getFriend();
            if (friend != null && friend.getLocation() != null)
                startDirections(DirectionsDestination.forFriend(friend));
            return false;
        } else {
            return super.onDirectionsClick(marker);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFriendRefreshDisposable.clear();
        mEventDisposable.clear();
    }

    @Override
    public void onMapTransformChange(Matrix matrix) { }

    // Admin stuff
    private TagStream tagStream;
    /**
     * Package-private and refreshed from the activity in onResume and onMapLoadStart; it gates
     * every tag-stream start and stop.
     */
    boolean isAdmin = false;
    /**
     * Marker cache keyed by TagBeacon, so it relies on TagBeacon's equals and hashCode.
     */
    private final HashMap<TagBeacon, TagMarker> tagMarkers = new HashMap<>();

    /**
     * Gathers all changes into one UPDATE transaction. A tag is kept if its map id matches the
     * current map, or when there is no map view or map key yet. New tags get a cached marker,
     * known ones are moved to the tag's point, and nothing is committed when no tag qualified.
     */
    @Override
    public void onTagsUpdated(List<TagBeacon> list) {
        Transaction.Builder builder = new Transaction.Builder().setType(Transaction.Type.UPDATE);
        for (TagBeacon tag : list) {
            if (getMapView() == null || getMapView().getMapKey() == null || tag.getMapId().equals(getMapView().getMapKey().getId())) {
                TagMarker marker = tagMarkers.get(tag);
                if (marker == null) {
                    marker = new TagMarker(this.getContext(), tag);
                    tagMarkers.put(tag, marker);
                }
                else {
                    PointF point = tag.getLocation().getPoint();
                    marker.setPosition(point.x, point.y);
                }
                builder.addMarker(marker);
            }
        }
        if (builder.getSize() > 0) {
            getMapView().commitTransaction(builder.build());
        }
    }

    @Override
    public void onTagsRemoved(List<TagBeacon> list) {
        Transaction.Builder builder = new Transaction.Builder().setType(Transaction.Type.REMOVE);
        for (TagBeacon tag : list) {
            TagMarker marker = tagMarkers.get(tag);
            if (marker == null) {
                continue;
            }
            builder.addMarker(marker);
        }
        getMapView().commitTransaction(builder.build());
    }

    // Override methods of listener
    @Override
    public void onOrientationUpdated(MeridianOrientation meridianOrientation) {}
    /**
     * Location and orientation updates from the listener are ignored here.
     */
    @Override
    public void onLocationUpdated(MeridianLocation meridianLocation) { }
}
