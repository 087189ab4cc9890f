/*
 * Full-screen image viewer: it loads the url from the "photo" intent extra into a PhotoDraweeView
 * through Fresco, and once the final image arrives it passes the image's width and height to the
 * view's update method.
 */
package com.cyrozo.ixrodex;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import pellara.widget.photodraweeview.PhotoDraweeView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoActivity extends AppCompatActivity {
    PhotoDraweeView mPhotoDraweeView;
    PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        Intent it = getIntent();
        // Callers must supply this extra, since a null url would make Uri.parse throw.
        String url = it.getStringExtra("photo");
        mPhotoDraweeView = (PhotoDraweeView) findViewById(R.id.photo);

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setUri(Uri.parse(url));
        // Handing over the view's current controller lets Fresco reuse it instead of building
        // state from scratch.
        controller.setOldController(mPhotoDraweeView.getController());

        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // Without image info there are no dimensions, so the view is left unchanged.
                if (imageInfo == null) {
                    return;
                }
                if (mPhotoDraweeView != null) {
                    mPhotoDraweeView.update(imageInfo.getWidth(),
                            imageInfo.getHeight());
                }
            }
        });

        mPhotoDraweeView.setController(controller.build());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
