package com.ixrodex.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.ixrodex.gallery.home.GalleryTypes;
import com.melvetix.common.base.BasicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Asks where a picture comes from (the camera or the album), then hands the picked picture, cut
 * to the aspect and scaled to the output size when they are set, to the result callback as a
 * file in the app's cache.
 */
public class SelectorBuilder {
    private static final int REQUEST_CAMERA = 0x6A1;
    private static final int REQUEST_ALBUM = 0x6A2;

    private final BasicActivity activity;
    private GalleryTypes type = GalleryTypes.PICTURES;
    private int aspectX;
    private int aspectY;
    private int outputX;
    private int outputY;
    private String txPleaseSelect = "Please select";
    private String txTakePhoto = "Take photo";
    private String txSelectPhoto = "Select from album";
    private String txCancel = "Cancel";
    private Function2<? super GalleryTypes, ? super File, Unit> onResult;

    public SelectorBuilder(BasicActivity activity) {
        this.activity = activity;
    }

    public GalleryTypes getType() { return type; }
    public void setType(GalleryTypes type) { this.type = type; }
    public int getAspectX() { return aspectX; }
    public void setAspectX(int aspectX) { this.aspectX = aspectX; }
    public int getAspectY() { return aspectY; }
    public void setAspectY(int aspectY) { this.aspectY = aspectY; }
    public int getOutputX() { return outputX; }
    public void setOutputX(int outputX) { this.outputX = outputX; }
    public int getOutputY() { return outputY; }
    public void setOutputY(int outputY) { this.outputY = outputY; }
    public String getTxPleaseSelect() { return txPleaseSelect; }
    public void setTxPleaseSelect(String tx) { if (tx != null && !tx.isEmpty()) txPleaseSelect = tx; }
    public String getTxTakePhoto() { return txTakePhoto; }
    public void setTxTakePhoto(String tx) { if (tx != null && !tx.isEmpty()) txTakePhoto = tx; }
    public String getTxSelectPhoto() { return txSelectPhoto; }
    public void setTxSelectPhoto(String tx) { if (tx != null && !tx.isEmpty()) txSelectPhoto = tx; }
    public String getTxCancel() { return txCancel; }
    public void setTxCancel(String tx) { if (tx != null && !tx.isEmpty()) txCancel = tx; }

    public void onResult(Function2<? super GalleryTypes, ? super File, Unit> onResult) {
        this.onResult = onResult;
    }

    /** The source chooser; show() opens it. */
    public Dialog build() {
        return new AlertDialog.Builder(activity)
                .setTitle(txPleaseSelect)
                .setItems(new CharSequence[]{txTakePhoto, txSelectPhoto}, (dialog, which) -> {
                    if (which == 0) {
                        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA,
                                (code, data) -> { onPicked(code, data, true); return Unit.INSTANCE; });
                    } else {
                        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                        activity.startActivityForResult(pick, REQUEST_ALBUM,
                                (code, data) -> { onPicked(code, data, false); return Unit.INSTANCE; });
                    }
                })
                .setNegativeButton(txCancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    private void onPicked(int resultCode, Intent data, boolean fromCamera) {
        if (resultCode != Activity.RESULT_OK || data == null || onResult == null) return;
        Bitmap bitmap = null;
        try {
            if (fromCamera && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (data.getData() != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            if (bitmap == null) return;
            bitmap = cut(bitmap);
            File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            onResult.invoke(type, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The centre of the picture at aspectX:aspectY, scaled to outputX x outputY when set. */
    private Bitmap cut(Bitmap src) {
        Bitmap out = src;
        if (aspectX > 0 && aspectY > 0) {
            int w = src.getWidth(), h = src.getHeight();
            int cw = w, ch = w * aspectY / aspectX;
            if (ch > h) { ch = h; cw = h * aspectX / aspectY; }
            out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
        }
        if (outputX > 0 && outputY > 0) out = Bitmap.createScaledBitmap(out, outputX, outputY, true);
        return out;
    }
}
