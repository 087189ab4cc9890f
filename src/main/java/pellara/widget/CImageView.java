/*
 * An AppCompatImageView subclass with the three standard view constructors, so layouts can inflate
 * it by name; it adds no behaviour of its own.
 */
package pellara.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view of the old code's widgets (tab icons). */
public class CImageView extends AppCompatImageView {
    public CImageView(Context context) {
        super(context);
    }

    public CImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
