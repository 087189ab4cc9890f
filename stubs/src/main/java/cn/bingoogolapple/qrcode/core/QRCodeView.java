// Stands in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core), which no registry serves here: the scanning view
// that runs the camera (android.hardware.Camera, back lens), looks for a code in its preview frames while "spotting",
// and tells its delegate what it read. Images can be decoded the same way (decodeQRCode). The decoding itself is left
// to the subclass (ZXingView, through zxing).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {

    private static final String TAG = "QRCodeView";

    public interface Delegate {
        /** A code was read (null when an image held none). */
        void onScanQRCodeSuccess(String result);

        /** The preview turned dark or bright again. */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final ScanBoxView scanBoxView;
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();

    protected Delegate delegate;
    protected Camera camera;
    private SurfaceTexture previewTexture;
    private volatile boolean spotting;
    private volatile boolean decoding;
    private boolean lastDark;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout attributes given in attrs are never passed to the frame, so it keeps the
        // fixed look of ScanBoxView; BGAQRCode's QRCodeView reads its custom attributes to style
        // the frame.
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView.setShowRect(false);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Decodes one preview frame or picture's grey-scale bytes; null when no code is found. */
    protected abstract String processData(byte[] data, int width, int height);

    /** Decodes a picture; null when no code is found. */
    protected abstract String processBitmapData(Bitmap bitmap);

    /** Opens the back camera and starts its preview (without looking for codes yet). */
    public void startCamera() {
        if (camera != null) return;
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
                break;
            }
        }
        if (id < 0 && Camera.getNumberOfCameras() > 0) id = 0;
        try {
            if (id < 0) throw new RuntimeException("no camera");
            camera = Camera.open(id);
            // The preview is sent to a SurfaceTexture that no view draws, so the camera picture is
            // never shown on screen, and only the frame appears over an empty layout. BGAQRCode's
            // QRCodeView shows the live preview behind the frame.
            previewTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(previewTexture);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.w(TAG, "camera could not be opened", e);
            releaseCamera();
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    /** Stops looking for codes, closes the camera and hides the frame. */
    public void stopCamera() {
        stopSpotAndHiddenRect();
        releaseCamera();
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void showScanRect() {
        scanBoxView.setShowRect(true);
    }

    public void hiddenScanRect() {
        scanBoxView.setShowRect(false);
    }

    public void onDestroy() {
        stopCamera();
        decoder.shutdownNow();
        delegate = null;
    }

    /** Decodes a picture file in the background; the delegate gets the text, or null when it holds no code. */
    public void decodeQRCode(final String picturePath) {
        decoder.execute(() -> deliver(processBitmapData(BitmapFactory.decodeFile(picturePath))));
    }

    /** Decodes a picture in the background; the delegate gets the text, or null when it holds no code. */
    public void decodeQRCode(final Bitmap bitmap) {
        decoder.execute(() -> deliver(processBitmapData(bitmap)));
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null || camera == null) return;
        Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        final int width = size.width;
        final int height = size.height;
        reportBrightness(data, width, height);
        if (!spotting || decoding) return;
        decoding = true;
        final byte[] frame = data.clone();
        decoder.execute(() -> {
            try {
                String result = processData(frame, width, height);
                if (result != null && spotting) deliver(result);
            } finally {
                decoding = false;
            }
        });
    }

    private void deliver(final String result) {
        mainHandler.post(() -> {
            if (delegate != null) delegate.onScanQRCodeSuccess(result);
        });
    }

    /** The average of the frame's luminance bytes; below 60 of 255 counts as dark. */
    private void reportBrightness(byte[] data, int width, int height) {
        int pixels = Math.min(data.length, width * height);
        if (pixels <= 0) return;
        long sum = 0;
        int step = Math.max(1, pixels / 1000);
        int count = 0;
        for (int i = 0; i < pixels; i += step) {
            sum += data[i] & 0xff;
            count++;
        }
        final boolean dark = sum / count < 60;
        if (dark != lastDark) {
            lastDark = dark;
            mainHandler.post(() -> {
                if (delegate != null) delegate.onCameraAmbientBrightnessChanged(dark);
            });
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
            } catch (RuntimeException e) {
                Log.w(TAG, "camera release failed", e);
            }
            camera = null;
        }
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }
}
