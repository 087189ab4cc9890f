/*
 * A Fresco drawee view that, when drawn, looks up its current image in the bitmap memory cache
 * and, for a landscape image, sets its layout height from the layout width scaled by the image's
 * aspect ratio, plus 80 pixels. setImageURI records the URI and clears the isResize flag when the
 * URI changes. onDraw then calls resetWidth on each draw. A cached result sets the flag, so later
 * draws skip the lookup until the URI changes again.
 */
package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class CustomDraweeView extends SimpleDraweeView {
    public CustomDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public CustomDraweeView(Context context) {
        super(context);
    }

    public CustomDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Uri mUri;

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // This is a reference comparison, so a different Uri object with the same text still
        // counts as a new image and allows a new resize.
        if(mUri != uri){
            mUri = uri;
            isResize  = false;
        }
    }

    private boolean isResize = false;

    @Override
    protected void onDraw(Canvas canvas) {
        if(mUri != null) {
            resetWidth(mUri);
        }
        super.onDraw(canvas);
    }

    /**
     * 根据图片的比例调整控件的高度
     */
    private void resetWidth(Uri uri) {
        if(isResize){
            return;
        }
        ImageRequest build = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();

        // Only the bitmap memory cache is queried; this call does not start a fetch from network
        // or disk.
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchImageFromBitmapCache(build, null);

        // CallerThreadExecutor runs the callback on whichever thread delivers the result.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }


            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // A null bitmap leaves isResize false, so the next draw tries the cache lookup
                // again.
                if (bitmap != null) {
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    try {
                        // A ratio above 1 means the image is wider than tall. A square or portrait
                        // image keeps the current height, but the flag is still set.
                        if((bitmap.getWidth() * 1f / bitmap.getHeight() * 1f) > 1){
                            // Example: with a layout width of 600 and a 1200x800 image, the height
                            // is 600*800/1200 + 80 = 480.
                            layoutParams.height = (int)(layoutParams.width * 1f * bitmap.getHeight() * 1f / bitmap.getWidth())+80;
                            setLayoutParams(layoutParams);
                        }
                        // 此时的isResize 等于true  onDraw函数就不为执行resetWidth函数

                        isResize = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, CallerThreadExecutor.getInstance());
    }
}
