/*
 * A map marker placed at a location-sharing friend's position and drawn with the friend's avatar.
 * getBitmap returns the cached bitmap once one exists. For a valid photo URL it queues an
 * asynchronous circle-cropped load and returns null until the load stores the result and
 * invalidates the marker. Without a URL it renders an initials bitmap and decodes it synchronously
 * through Glide.
 */
package valronor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import com.valrorio.meridian.internal.util.Dev;
import com.valrorio.meridian.locationsharing.Friend;
import com.valrorio.meridian.maps.Marker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyrozo.ixrodex.R;

import java.io.ByteArrayOutputStream;

public class LocationSharingMarker extends Marker {

    private static final int SIZE_AVATAR_DP = 24;

    private Friend mFriend;
    private Context mContext;
    Bitmap mBitmap;

    public LocationSharingMarker(Context context, Friend friend) {
        // The location coordinates are truncated to whole map units.
        super(friend.getLocation().getX().intValue(), friend.getLocation().getY().intValue());
        mFriend = friend;
        // Only the application context is kept, so the marker doesn't hold on to an activity.
        mContext = context.getApplicationContext();
        setWeight(1.1f);
        setName(friend.getFullName());
    }

    public Friend getFriend() {
        return mFriend;
    }

    @Override
    public Bitmap getBitmap() {
        if (mBitmap != null) {
            return mBitmap;
        }

        // if the marker has a url, load that
        if (URLUtil.isValidUrl(mFriend.getPhotoUrl())) {
            // Glide's into must be called on the main thread, hence the post; each call made
            // before the load finishes queues another load.
            new Handler(Looper.getMainLooper()).post(() -> {
                Glide.with(mContext.getApplicationContext())
                        .asBitmap()
                        .apply(new RequestOptions().centerCrop().placeholder(R.drawable.placeholder_circle).circleCrop())
                        .load(mFriend.getPhotoUrl())
                        .into(new SimpleTarget<Bitmap>(Math.round(Dev.get().dpToPix(SIZE_AVATAR_DP)), Math.round(Dev.get().dpToPix(SIZE_AVATAR_DP))) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                mBitmap = resource;
                                // Forces a redraw, so the map asks for the bitmap again and now
                                // gets the cached one.
                                invalidate(true);
                            }
                        });
            });
            return mBitmap;
        }

        // Initials are drawn 24 dp square on the callout blue colour, then PNG-encoded so Glide
        // can decode them as a 100 by 100 centre-cropped bitmap.
        Bitmap bm = mFriend.getInitialsBitmap(Dev.get().dpToPix(SIZE_AVATAR_DP), Dev.get().dpToPix(SIZE_AVATAR_DP), Dev.get().dpToPix(SIZE_AVATAR_DP), mContext.getResources().getColor(com.ixrodex.R.color.mr_callout_blue));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        try {
            // get() blocks until decoding finishes and Glide rejects it on the main thread, so
            // this branch expects a background caller; on failure mBitmap stays null and null is
            // returned.
            mBitmap = Glide.with(mContext.getApplicationContext())
                    .asBitmap()
                    .load(b)
                    .apply(new RequestOptions().centerCrop())
                    .submit(100, 100)
                    .get();
            invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mBitmap;
    }

    @Override
    public boolean getCollision() {
        return false;
    }
}
