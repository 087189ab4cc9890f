/*
 * A builder holding the media type, crop aspect, output size and dialog texts; the texts are read
 * when build runs, the rest when a step uses them. The chooser's camera item goes through
 * TakePhoto, and its file item through a content picker whose result is copied into the temp
 * folder. Both paths end in deliver, which either calls onResult directly or sends a picture to
 * the crop screen and reports only the cropped file. The activity's result callbacks carry the
 * flow from step to step.
 */
package com.ixrodex.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.ixrodex.AppConfig;
import com.ixrodex.gallery.editor.PictureEditorActivity;
import com.ixrodex.gallery.home.GalleryTypes;
import com.ixrodex.gallery.utils.TakePhoto;
import com.melvetix.common.base.BasicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Asks where a picture (or video) comes from, the camera or the device's files, and hands the file picked to the
 * result callback; a picture with an aspect set is cropped to it first.
 */
public class SelectorBuilder {
    /**
     * Request codes passed with the activity's result callbacks for the picker and the crop
     * screen.
     */
    private static final int PICK_CODE = 0x7A2;
    private static final int CROP_CODE = 0x7A3;

    private final BasicActivity activity;
    private GalleryTypes type = GalleryTypes.PICTURES;
    /**
     * An aspect of 0 or less on either side skips cropping; the output size is only passed on to
     * the crop screen.
     */
    private int aspectX = 0;
    private int aspectY = 0;
    private int outputX = 0;
    private int outputY = 0;
    private String txPleaseSelect = "Please select";
    private String txTakePhoto = "Take photo";
    private String txSelectPhoto = "Choose from album";
    private String txCancel = "Cancel";
    /**
     * The default ignores the file, so a builder without onResult shows the chooser and drops what
     * was picked.
     */
    private Function2<? super GalleryTypes, ? super File, Unit> onResult = (t, f) -> Unit.INSTANCE;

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
    public void setTxPleaseSelect(String text) { this.txPleaseSelect = text; }
    public String getTxTakePhoto() { return txTakePhoto; }
    public void setTxTakePhoto(String text) { this.txTakePhoto = text; }
    public String getTxSelectPhoto() { return txSelectPhoto; }
    public void setTxSelectPhoto(String text) { this.txSelectPhoto = text; }
    public String getTxCancel() { return txCancel; }
    public void setTxCancel(String text) { this.txCancel = text; }

    public void onResult(Function2<? super GalleryTypes, ? super File, Unit> onResult) {
        this.onResult = onResult;
    }

    /** The source chooser: take a picture, or pick from the device's files. */
    public AlertDialog build() {
        return new AlertDialog.Builder(activity)
                .setTitle(txPleaseSelect)
                .setItems(new String[]{txTakePhoto, txSelectPhoto}, (dialog, which) -> {
                    // Item 0 is the camera; the only other item, index 1, opens the picker.
                    if (which == 0) takePhoto();
                    else pick();
                })
                .setNegativeButton(txCancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    private void takePhoto() {
        TakePhoto.INSTANCE.start(activity, file -> {
            deliver(file);
            return Unit.INSTANCE;
        });
    }

    private void pick() {
        // Only VIDEOS asks for video; every other type, PICTURES included, asks for images.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(type == GalleryTypes.VIDEOS ? "video/*" : "image/*");
        activity.startActivityForResult(intent, PICK_CODE, (resultCode, data) -> {
            // A cancelled picker, or one returning no Uri, ends here without calling onResult;
            // this path never passes null to it.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                File file = copy(data.getData());
                if (file != null) deliver(file);
            }
            return Unit.INSTANCE;
        });
    }

    /** A picture with an aspect goes through the crop screen; anything else is handed over as it is. */
    private void deliver(File file) {
        // Example: PICTURES with aspect 1 by 1 goes to cropping; VIDEOS, or PICTURES with aspectX
        // 0, is handed over unchanged.
        if (type != GalleryTypes.PICTURES || aspectX <= 0 || aspectY <= 0) {
            onResult.invoke(type, file);
            return;
        }
        // The time in milliseconds keeps file names apart between picks.
        File cropped = new File(AppConfig.INSTANCE.TEMP_FILES_DIR(), "crop_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(activity, PictureEditorActivity.class)
                .putExtra(PictureEditorActivity.FILE_URI, Uri.fromFile(file))
                .putExtra(PictureEditorActivity.OUT_PUT_URI, Uri.fromFile(cropped))
                .putExtra(PictureEditorActivity.ASPECT_X, aspectX)
                .putExtra(PictureEditorActivity.ASPECT_Y, aspectY)
                .putExtra(PictureEditorActivity.OUTPUT_X, outputX)
                .putExtra(PictureEditorActivity.OUTPUT_Y, outputY);
        activity.startActivityForResult(intent, CROP_CODE, (resultCode, data) -> {
            // A cancelled crop is dropped, and so is an OK result with an empty or missing output
            // file, since length gives 0 for both.
            if (resultCode == Activity.RESULT_OK && cropped.length() > 0) onResult.invoke(type, cropped);
            return Unit.INSTANCE;
        });
    }

    private File copy(Uri uri) {
        // The suffix follows only the requested type, not the picked content's own format.
        String suffix = type == GalleryTypes.VIDEOS ? ".mp4" : ".jpg";
        File file = new File(AppConfig.INSTANCE.TEMP_FILES_DIR(), "pick_" + System.currentTimeMillis() + suffix);
        // Try-with-resources closes both streams on every path, including the early null return
        // and exceptions.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            // Copies in 8 KB chunks until read reports the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
