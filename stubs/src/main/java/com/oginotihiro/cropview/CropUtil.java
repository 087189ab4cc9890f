// Stands in for CropView's CropUtil (com.oginotihiro:cropview, not served): writes a cropped bitmap to a Uri.
package com.oginotihiro.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

public class CropUtil {
    private CropUtil() {
    }

    /** Writes the bitmap as JPEG at the quality (0-100) to the Uri; false when it can't be written. */
    public static boolean saveOutput(Context context, Uri saveUri, Bitmap croppedImage, int quality) {
        if (saveUri == null || croppedImage == null) return false;
        OutputStream out = null;
        try {
            out = context.getContentResolver().openOutputStream(saveUri);
            return out != null && croppedImage.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException | SecurityException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
