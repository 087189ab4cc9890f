// Stands in for the indoor-map SDK's PlacemarkMarker (com.valrorio.meridian.maps): the marker of a placemark.
package com.valrorio.meridian.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.valrorio.meridian.editor.Placemark;

public class PlacemarkMarker extends Marker {

    private final Placemark placemark;

    public PlacemarkMarker(Placemark placemark) {
        super(placemark.getX(), placemark.getY());
        this.placemark = placemark;
        setName(placemark.getName());
        setDetails(placemark.getTypeName());
    }

    public Placemark getPlacemark() {
        return placemark;
    }

    /** The placemark's type, which picks its icon. */
    public String getIconType() {
        return placemark.getType();
    }

    /** A plain round pin. */
    @Override
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        new Canvas(bitmap).drawCircle(16, 16, 14, paint);
        return bitmap;
    }
}
