// Stands in for the indoor-map SDK's LocationRequest (com.valrorio.meridian.location): one request for the device's
// current location in an app. It is answered by the first fix the SDK gets for that app (or its last one); when no
// fix comes in time, the listener gets a timeout error.
package com.valrorio.meridian.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valrorio.meridian.editor.EditorKey;

public class LocationRequest implements MeridianLocationManager.LocationUpdateListener {

    public static final long DEFAULT_TIMEOUT_MS = 5000;

    public enum ErrorType {
        TIMEOUT, NO_PROVIDERS_AVAILABLE, BLUETOOTH_DISABLED, LOCATION_SERVICES_DISABLED
    }

    public interface LocationRequestListener {
        void onResult(MeridianLocation location);

        void onError(ErrorType errorType);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationRequestListener listener;
    private final MeridianLocationManager manager;
    private final Runnable timeout = () -> finish(null, ErrorType.TIMEOUT);
    private boolean running;

    private LocationRequest(Context context, EditorKey appKey, LocationRequestListener listener) {
        this.listener = listener;
        this.manager = new MeridianLocationManager(context, appKey, this);
    }

    public static LocationRequest requestCurrentLocation(Context context, EditorKey appKey, LocationRequestListener listener) {
        return requestCurrentLocation(context, appKey, DEFAULT_TIMEOUT_MS, listener);
    }

    public static LocationRequest requestCurrentLocation(Context context, EditorKey appKey, long timeoutMs,
                                                         LocationRequestListener listener) {
        LocationRequest request = new LocationRequest(context, appKey, listener);
        request.start(timeoutMs);
        return request;
    }

    private void start(long timeoutMs) {
        running = true;
        manager.startListeningForLocation();
        handler.postDelayed(timeout, timeoutMs);
    }

    public boolean isRunning() {
        return running;
    }

    /** Stops the request; its listener is not called any more. */
    public void cancel() {
        running = false;
        manager.stopListeningForLocation();
        handler.removeCallbacks(timeout);
    }

    private void finish(MeridianLocation location, ErrorType error) {
        if (!running) return;
        cancel();
        if (location != null) listener.onResult(location);
        else listener.onError(error);
    }

    @Override
    public void onLocationUpdate(MeridianLocation location) {
        finish(location, null);
    }

    @Override
    public void onLocationError(Throwable e) {
        finish(null, ErrorType.NO_PROVIDERS_AVAILABLE);
    }

    @Override
    public void onEnableWiFiRequest() {
    }

    @Override
    public void onEnableBluetoothRequest() {
        finish(null, ErrorType.BLUETOOTH_DISABLED);
    }

    @Override
    public void onEnableGPSRequest() {
        finish(null, ErrorType.LOCATION_SERVICES_DISABLED);
    }
}
