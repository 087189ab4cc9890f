// Stands in for the indoor-map SDK's MapView (com.valrorio.meridian.maps), a map renderer that no registry serves. No
// map is rendered: the view shows the map's name, its placemarks (those the SDK was given) and the app's markers as
// dots with their names, a route as a line and the user's location as a dot, and tells its listeners what a real
// map view would (load start/finish, placemarks loaded, rendered, transform changed, location updated).
package com.valrorio.meridian.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.internal.MeridianStore;
import com.valrorio.meridian.location.MeridianLocation;
import com.valrorio.meridian.location.MeridianOrientation;
import com.valrorio.meridian.maps.directions.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {

    public interface MapEventListener {
        void onMapLoadStart();

        void onMapLoadFinish();

        void onMapLoadFail(Throwable throwable);

        void onPlacemarksLoadFinish();

        void onMapRenderFinish();

        void onMapTransformChange(Matrix matrix);

        void onLocationUpdated(MeridianLocation location);

        void onOrientationUpdated(MeridianOrientation orientation);
    }

    public interface DirectionsEventListener {
        /** The directions button of a marker's callout was pressed; true when handled. */
        boolean onDirectionsClick(Marker marker);

        /** The "my location" button was pressed; true when handled. */
        boolean onLocationButtonClick();
    }

    private static final float DEFAULT_MAP_SIZE = 1000f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Marker> placemarkMarkers = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    /** Map units to screen pixels. */
    private final Matrix transform = new Matrix();

    private MapOptions options = MapOptions.getDefaultOptions();
    private EditorKey appKey;
    private EditorKey mapKey;
    private EditorKey loadedKey;
    private MapInfo mapInfo;
    private MapEventListener mapEventListener;
    private DirectionsEventListener directionsEventListener;
    private MeridianLocation userLocation;
    private Route route;
    private Marker selectedMarker;
    private boolean resumed;
    private boolean loadPending;
    private boolean loadingCurtain;
    private boolean transformSet;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xf2, 0xf2, 0xf2));
    }

    public MapView(Context context, MapOptions options) {
        this(context);
        if (options != null) this.options = options;
    }

    public MapOptions getOptions() {
        return options;
    }

    public void setMapEventListener(MapEventListener listener) {
        this.mapEventListener = listener;
    }

    public void setDirectionsEventListener(DirectionsEventListener listener) {
        this.directionsEventListener = listener;
    }

    public EditorKey getAppKey() {
        return appKey;
    }

    public void setAppKey(EditorKey appKey) {
        this.appKey = appKey;
    }

    public EditorKey getMapKey() {
        return mapKey;
    }

    /** Shows another map; it is loaded while the view is resumed. */
    public void setMapKey(EditorKey mapKey) {
        this.mapKey = mapKey;
        if (mapKey != null && mapKey.getParent() != null && appKey == null) appKey = mapKey.getParent();
        scheduleLoad();
    }

    /** The shown map's details, or null before it is loaded. */
    public MapInfo getMapInfo() {
        return mapInfo;
    }

    public void onResume() {
        resumed = true;
        scheduleLoad();
    }

    public void onPause() {
        resumed = false;
    }

    private void scheduleLoad() {
        if (!resumed || loadPending || mapKey == null || mapKey.equals(loadedKey)) return;
        loadPending = true;
        post(this::load);
    }

    private void load() {
        loadPending = false;
        final EditorKey key = mapKey;
        if (!resumed || key == null || key.equals(loadedKey)) return;
        if (mapEventListener != null) mapEventListener.onMapLoadStart();
        if (key != mapKey) return; // the listener switched maps; that load is scheduled
        MapInfo info = MeridianStore.get().getMap(key);
        mapInfo = info != null ? info : MapInfo.forKey(key);
        loadedKey = key;
        for (Marker m : placemarkMarkers) m.setMapView(null);
        placemarkMarkers.clear();
        route = route != null && key.equals(route.getMapKey()) ? route : null;
        selectedMarker = null;
        transformSet = false;
        if (mapEventListener != null) mapEventListener.onMapLoadFinish();
        for (Placemark p : MeridianStore.get().getPlacemarksOnMap(key)) {
            Marker m = new FlatPlacemarkMarker(p);
            m.setMapView(this);
            placemarkMarkers.add(m);
        }
        if (mapEventListener != null) mapEventListener.onPlacemarksLoadFinish();
        invalidate();
        post(() -> {
            if (key.equals(loadedKey) && mapEventListener != null) mapEventListener.onMapRenderFinish();
        });
    }

    /** The placemark markers of the map, then the markers the app added. */
    public List<Marker> getAllMarkers() {
        List<Marker> all = new ArrayList<>(placemarkMarkers);
        all.addAll(markers);
        return Collections.unmodifiableList(all);
    }

    public void commitTransaction(Transaction transaction) {
        for (Marker m : transaction.getMarkers()) {
            switch (transaction.getType()) {
                case REMOVE:
                    if (markers.remove(m)) m.setMapView(null);
                    if (selectedMarker == m) selectedMarker = null;
                    break;
                case ADD:
                case UPDATE:
                default:
                    if (!markers.contains(m)) markers.add(m);
                    m.setMapView(this);
                    break;
            }
        }
        invalidate();
    }

    /** Selects a marker (its callout is shown); true when it is on this map. */
    public boolean onMarkerClick(Marker marker) {
        if (!placemarkMarkers.contains(marker) && !markers.contains(marker)) return false;
        selectedMarker = marker;
        invalidate();
        return true;
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    /** Presses the directions button of a marker's callout. */
    public boolean onDirectionsClick(Marker marker) {
        return directionsEventListener != null && directionsEventListener.onDirectionsClick(marker);
    }

    /** Presses the "my location" button. */
    public boolean onLocationButtonClick() {
        return directionsEventListener != null && directionsEventListener.onLocationButtonClick();
    }

    public MeridianLocation getUserLocation() {
        return userLocation;
    }

    /** Shows the user's location; the listener is told. */
    public void updateForLocation(MeridianLocation location) {
        userLocation = location;
        if (mapEventListener != null) mapEventListener.onLocationUpdated(location);
        invalidate();
    }

    public void setRoute(Route route) {
        this.route = route;
        invalidate();
    }

    public Route getRoute() {
        return route;
    }

    public void showLoadingCurtain(boolean show) {
        loadingCurtain = show;
        invalidate();
    }

    public boolean isLoadingCurtainShown() {
        return loadingCurtain;
    }

    /** Map units to screen pixels, as currently shown. */
    public Matrix getCurrentScreenToMapTransform() {
        ensureTransform();
        return new Matrix(transform);
    }

    /** Scrolls and zooms so the given map rectangle fills the view. */
    public void scrollToRect(RectF mapRect, boolean animate) {
        if (getWidth() == 0 || getHeight() == 0 || mapRect.width() <= 0 || mapRect.height() <= 0) return;
        transform.setRectToRect(mapRect, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        transformSet = true;
        if (mapEventListener != null) mapEventListener.onMapTransformChange(new Matrix(transform));
        invalidate();
    }

    /** Until scrolled, the whole map (or every marker on it) fits the view. */
    private void ensureTransform() {
        if (transformSet || getWidth() == 0 || getHeight() == 0) return;
        RectF bounds;
        if (mapInfo != null && mapInfo.getWidth() > 0 && mapInfo.getHeight() > 0) {
            bounds = new RectF(0, 0, mapInfo.getWidth(), mapInfo.getHeight());
        } else {
            bounds = new RectF(0, 0, DEFAULT_MAP_SIZE, DEFAULT_MAP_SIZE);
            for (Marker m : getAllMarkers()) {
                float[] p = m.getPosition();
                bounds.union(p[0], p[1]);
            }
            bounds.inset(-20, -20);
        }
        transform.setRectToRect(bounds, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        transformSet = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        transformSet = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ensureTransform();
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * density);
        if (route != null && route.getPoints().size() > 1) {
            paint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
            paint.setStrokeWidth(4 * density);
            for (int i = 1; i < route.getPoints().size(); i++) {
                float[] a = toScreen(route.getPoints().get(i - 1));
                float[] b = toScreen(route.getPoints().get(i));
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        for (Marker m : getAllMarkers()) {
            float[] p = m.getPosition();
            transform.mapPoints(p);
            paint.setColor(m == selectedMarker ? Color.rgb(0xe5, 0x39, 0x35) : Color.DKGRAY);
            canvas.drawCircle(p[0], p[1], 5 * density, paint);
            if (m.getName() != null) canvas.drawText(m.getName(), p[0] + 8 * density, p[1] + 5 * density, paint);
        }
        if (userLocation != null && userLocation.getPoint() != null
                && (mapKey == null || mapKey.equals(userLocation.getMapKey()))) {
            float[] p = toScreen(userLocation.getPoint());
            paint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
            canvas.drawCircle(p[0], p[1], 7 * density, paint);
        }
        paint.setColor(Color.BLACK);
        paint.setTextSize(18 * density);
        String title = mapInfo != null ? mapInfo.getName() : mapKey != null ? mapKey.getId() : "";
        if (title != null) canvas.drawText(title, 12 * density, 26 * density, paint);
        if (selectedMarker != null && selectedMarker.getCalloutTitle() != null) {
            paint.setTextSize(14 * density);
            String callout = selectedMarker.getCalloutTitle()
                    + (selectedMarker.getDetails() != null ? " - " + selectedMarker.getDetails() : "");
            canvas.drawText(callout, 12 * density, getHeight() - 16 * density, paint);
        }
        if (loadingCurtain) {
            canvas.drawColor(Color.argb(0x80, 0xff, 0xff, 0xff));
        }
    }

    private float[] toScreen(PointF point) {
        float[] p = {point.x, point.y};
        transform.mapPoints(p);
        return p;
    }
}
