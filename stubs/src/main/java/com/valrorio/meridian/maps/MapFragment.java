// Stands in for the indoor-map SDK's MapFragment (com.valrorio.meridian.maps), which no registry serves: a fragment
// holding a MapView for the app and map keys in its arguments ("meridian.AppKey", "meridian.MapKey", with optional
// "meridian.mapOptions", "meridian.PlacemarkKey" to select, and "meridian.FromKey" / "meridian.PendingDestinationKey"
// to route). It receives the map's events itself (subclasses override them) unless another listener is set, and
// answers a marker's directions button by routing to it from the user's location.
package com.valrorio.meridian.maps;

import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.location.LocationRequest;
import com.valrorio.meridian.location.MeridianLocation;
import com.valrorio.meridian.location.MeridianOrientation;
import com.valrorio.meridian.maps.directions.Directions;
import com.valrorio.meridian.maps.directions.DirectionsDestination;
import com.valrorio.meridian.maps.directions.DirectionsResponse;
import com.valrorio.meridian.maps.directions.DirectionsSource;

public class MapFragment extends Fragment implements MapView.MapEventListener, MapView.DirectionsEventListener {

    private static final String TAG = "MapFragment";

    public static final String MAP_OPTIONS_KEY = "meridian.mapOptions";
    public static final String MAP_KEY = "meridian.MapKey";
    public static final String APP_KEY = "meridian.AppKey";
    public static final String PLACEMARK_KEY = "meridian.PlacemarkKey";
    public static final String FROM_KEY = "meridian.FromKey";
    public static final String PENDING_DESTINATION_KEY = "meridian.PendingDestinationKey";

    private MapView mapView;
    private MapView.MapEventListener mapEventListener;
    private EditorKey appKey;
    private EditorKey mapKey;
    private String placemarkId;
    private DirectionsSource pendingSource;
    private DirectionsDestination pendingDestination;

    /** The listener the map view reports to: this fragment's own methods unless another was set. */
    private final MapView.MapEventListener dispatcher = new MapView.MapEventListener() {
        private MapView.MapEventListener target() {
            return mapEventListener != null ? mapEventListener : MapFragment.this;
        }

        @Override
        public void onMapLoadStart() {
            target().onMapLoadStart();
        }

        @Override
        public void onMapLoadFinish() {
            target().onMapLoadFinish();
        }

        @Override
        public void onMapLoadFail(Throwable throwable) {
            target().onMapLoadFail(throwable);
        }

        @Override
        public void onPlacemarksLoadFinish() {
            target().onPlacemarksLoadFinish();
        }

        @Override
        public void onMapRenderFinish() {
            selectPendingPlacemark();
            target().onMapRenderFinish();
            startPendingDirections();
        }

        @Override
        public void onMapTransformChange(Matrix matrix) {
            target().onMapTransformChange(matrix);
        }

        @Override
        public void onLocationUpdated(MeridianLocation location) {
            target().onLocationUpdated(location);
        }

        @Override
        public void onOrientationUpdated(MeridianOrientation orientation) {
            target().onOrientationUpdated(orientation);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            appKey = (EditorKey) args.getSerializable(APP_KEY);
            mapKey = (EditorKey) args.getSerializable(MAP_KEY);
            placemarkId = args.getString(PLACEMARK_KEY);
            pendingSource = (DirectionsSource) args.getSerializable(FROM_KEY);
            pendingDestination = (DirectionsDestination) args.getSerializable(PENDING_DESTINATION_KEY);
        }
        if (appKey == null && mapKey != null) appKey = mapKey.getParent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        MapOptions options = args != null ? (MapOptions) args.getSerializable(MAP_OPTIONS_KEY) : null;
        mapView = new MapView(requireContext(), options);
        mapView.setAppKey(appKey);
        mapView.setMapEventListener(dispatcher);
        mapView.setDirectionsEventListener(this);
        mapView.setMapKey(mapKey);
        return mapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();
    }

    public MapView getMapView() {
        return mapView;
    }

    public void setMapEventListener(MapView.MapEventListener listener) {
        this.mapEventListener = listener;
    }

    public EditorKey getAppKey() {
        return appKey;
    }

    /** Routes to the destination from the user's location (asked for when the map has none). */
    public void startDirections(final DirectionsDestination destination) {
        MeridianLocation here = mapView != null ? mapView.getUserLocation() : null;
        if (here != null) {
            route(DirectionsSource.forMapPoint(here.getMapKey(), here.getPoint()), destination);
            return;
        }
        LocationRequest.requestCurrentLocation(requireContext().getApplicationContext(), appKey,
                new LocationRequest.LocationRequestListener() {
                    @Override
                    public void onResult(MeridianLocation location) {
                        if (mapView != null) mapView.updateForLocation(location);
                        route(DirectionsSource.forMapPoint(location.getMapKey(), location.getPoint()), destination);
                    }

                    @Override
                    public void onError(LocationRequest.ErrorType errorType) {
                        Log.w(TAG, "no location to route from: " + errorType);
                    }
                });
    }

    private void route(DirectionsSource source, DirectionsDestination destination) {
        new Directions.Builder()
                .setAppKey(appKey)
                .setSource(source)
                .setDestination(destination)
                .setListener(new Directions.DirectionsRequestListener() {
                    @Override
                    public void onDirectionsRequestStart() {
                    }

                    @Override
                    public void onDirectionsRequestComplete(DirectionsResponse response) {
                        if (mapView != null && !response.getRoutes().isEmpty()) {
                            mapView.setRoute(response.getRoutes().get(0));
                        }
                    }

                    @Override
                    public void onDirectionsRequestError(Throwable throwable) {
                        Log.w(TAG, "no route", throwable);
                    }

                    @Override
                    public void onDirectionsRequestCanceled() {
                    }
                })
                .build()
                .calculate();
    }

    private void selectPendingPlacemark() {
        if (placemarkId == null || mapView == null) return;
        for (Marker m : mapView.getAllMarkers()) {
            if (m instanceof PlacemarkMarker && placemarkId.equals(((PlacemarkMarker) m).getPlacemark().getId())) {
                mapView.onMarkerClick(m);
                break;
            }
        }
        placemarkId = null;
    }

    private void startPendingDirections() {
        if (pendingDestination == null) return;
        DirectionsDestination destination = pendingDestination;
        pendingDestination = null;
        if (pendingSource != null) route(pendingSource, destination);
        else startDirections(destination);
    }

    // MapView.DirectionsEventListener

    @Override
    public boolean onDirectionsClick(Marker marker) {
        if (marker instanceof PlacemarkMarker) {
            startDirections(DirectionsDestination.forPlacemarkKey(((PlacemarkMarker) marker).getPlacemark().getKey()));
            return true;
        }
        float[] p = marker.getPosition();
        if (mapView == null || mapView.getMapKey() == null) return false;
        startDirections(DirectionsDestination.forMapPoint(mapView.getMapKey(), new android.graphics.PointF(p[0], p[1])));
        return true;
    }

    /** Shows the user's location when the map has one. */
    @Override
    public boolean onLocationButtonClick() {
        if (mapView == null || mapView.getUserLocation() == null) return false;
        mapView.updateForLocation(mapView.getUserLocation());
        return true;
    }

    // MapView.MapEventListener: nothing to do unless a subclass does something

    @Override
    public void onMapLoadStart() {
    }

    @Override
    public void onMapLoadFinish() {
    }

    @Override
    public void onMapLoadFail(Throwable throwable) {
    }

    @Override
    public void onPlacemarksLoadFinish() {
    }

    @Override
    public void onMapRenderFinish() {
    }

    @Override
    public void onMapTransformChange(Matrix matrix) {
    }

    @Override
    public void onLocationUpdated(MeridianLocation location) {
    }

    @Override
    public void onOrientationUpdated(MeridianOrientation orientation) {
    }

    public static class Builder {
        private EditorKey appKey;
        private EditorKey mapKey;
        private String placemarkId;
        private MapOptions mapOptions;

        public Builder setAppKey(EditorKey appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setMapKey(EditorKey mapKey) {
            this.mapKey = mapKey;
            return this;
        }

        public Builder setPlacemarkId(String placemarkId) {
            this.placemarkId = placemarkId;
            return this;
        }

        public Builder setMapOptions(MapOptions mapOptions) {
            this.mapOptions = mapOptions;
            return this;
        }

        public MapFragment build() {
            if (appKey == null && mapKey == null) {
                throw new IllegalStateException("An app key or a map key is required.");
            }
            Bundle args = new Bundle();
            args.putSerializable(MAP_OPTIONS_KEY, mapOptions != null ? mapOptions : MapOptions.getDefaultOptions());
            args.putSerializable(APP_KEY, appKey);
            args.putSerializable(MAP_KEY, mapKey);
            if (placemarkId != null) args.putString(PLACEMARK_KEY, placemarkId);
            MapFragment fragment = new MapFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
