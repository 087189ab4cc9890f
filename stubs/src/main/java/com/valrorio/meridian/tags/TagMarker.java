// Part of the indoor-map SDK stand-in (com.valrorio.meridian.tags; no registry serves the SDK): the marker of an asset
// tag, at the tag's last seen point, named after it.
package com.valrorio.meridian.tags;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.valrorio.meridian.location.MeridianLocation;
import com.valrorio.meridian.maps.Marker;

public class TagMarker extends Marker {

    private final TagBeacon beacon;
    private final float density;

    public TagMarker(Context context, TagBeacon tag) {
        super(point(tag).x, point(tag).y);
        this.beacon = tag;
        this.density = context.getResources().getDisplayMetrics().density;
        setName(tag.getName());
    }

    private static PointF point(TagBeacon tag) {
        MeridianLocation location = tag.getLocation();
        return location != null && location.getPoint() != null ? location.getPoint() : new PointF();
    }

    public TagBeacon getTagBeacon() {
        return beacon;
    }

    /** A round tag badge, 32 dp across. */
    @Override
    public Bitmap getBitmap() {
        int size = Math.max(1, Math.round(32 * density));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x43, 0xa0, 0x47));
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f - 1, paint);
        return bitmap;
    }
}
