// Part of the indoor-map SDK stand-in (com.valrorio.meridian.locationsharing; no registry serves the SDK): location
// sharing between users, its server kept in memory in this process.
package com.valrorio.meridian.locationsharing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.valrorio.meridian.editor.EditorKey;

import java.io.Serializable;

/** Another user who shares their location with the current one. */
public class Friend implements Serializable {

    private final String key;
    private final String fullName;
    private final String photoUrl;
    private final boolean sharing;
    private final Location location;

    public Friend(String key, String fullName, String photoUrl, boolean sharing, Location location) {
        this.key = key;
        this.fullName = fullName;
        this.photoUrl = photoUrl;
        this.sharing = sharing;
        this.location = location;
    }

    public String getKey() {
        return key;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean isSharing() {
        return sharing;
    }

    public Location getLocation() {
        return location;
    }

    /** Whether the friend shares a location that lies on the map {@code mapKey}. */
    public boolean isInSameMapAndSharing(EditorKey mapKey) {
        return sharing && location != null && location.getMapKey() != null && location.getMapKey().equals(mapKey);
    }

    /**
     * A round badge of the given colour, {@code diameter} across, centred in a {@code width} x {@code height} bitmap,
     * with the friend's initials (first letters of the first and last word of the name) in white.
     */
    public Bitmap getInitialsBitmap(float diameter, float width, float height, int color) {
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(w / 2f, h / 2f, Math.min(diameter, Math.min(w, h)) / 2f, paint);
        String initials = initials();
        if (!initials.isEmpty()) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(diameter / 2.5f);
            float textWidth = paint.measureText(initials);
            float textHeight = Math.abs(paint.ascent() + paint.descent());
            canvas.drawText(initials, (w - textWidth) / 2f, (h + textHeight) / 2f, paint);
        }
        return bitmap;
    }

    private String initials() {
        if (fullName == null || fullName.trim().isEmpty()) return "";
        String[] words = fullName.trim().split("\\s+");
        String first = words[0].substring(0, 1);
        String last = words[words.length - 1].substring(0, 1);
        return (first + last).toUpperCase();
    }
}
