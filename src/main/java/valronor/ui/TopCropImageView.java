/*
 * An ImageView that scales its drawable to cover the whole view and anchors it at the top. Scaling
 * is redone in setFrame on every layout pass, using a matrix scale type set by every constructor.
 */
package valronor.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if(getDrawable()==null){
            return super.setFrame(l, t, r, b) ;
        }else{
            Matrix matrix = getImageMatrix();
            float scaleFactor, scaleFactorTemp;
            scaleFactor = (float) (r - l) / (float) getDrawable().getIntrinsicWidth();
            scaleFactorTemp = (float) (b - t) / (float) getDrawable().getIntrinsicHeight();

            if (!(scaleFactor > scaleFactorTemp)) {
                scaleFactor = scaleFactorTemp;
            }

            matrix.setScale(scaleFactor, scaleFactor, 0, 0);
            // scaled to fit the height: center horizontally
            if (scaleFactor == scaleFactorTemp) {
                matrix.postTranslate(-(((getDrawable().getIntrinsicWidth() * scaleFactor) - (r - l)) / 2), 0);
            }
            setImageMatrix(matrix);
            return super.setFrame(l, t, r, b) ;
        }
    }
}
