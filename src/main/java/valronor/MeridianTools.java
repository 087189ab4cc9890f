/*
 * Pushes a local user's profile to the location-sharing service. When the given image differs from
 * the user's stored one, it also uploads a new avatar. Both requests are sent independently, and
 * their outcomes are only logged.
 */
package valronor;

import android.content.Context;

import com.valrorio.meridian.locationsharing.LocationSharing;
import com.valrorio.meridian.locationsharing.LocationSharingException;
import com.cyrozo.ixrodex.greendao.User;

import valronor.ui.find.MeridianDebug;
import valronor.ui.find.MeridianHelper;

public class MeridianTools {
    public static void update(User user, Context context, String image) {
        MeridianHelper.updateUser(user, new LocationSharing.Callback<com.valrorio.meridian.locationsharing.User>() {
            @Override
            public void onSuccess(com.valrorio.meridian.locationsharing.User user) {
                MeridianDebug.info("update user info success");
            }

            @Override
            public void onError(LocationSharingException e) {
                MeridianDebug.error("update user info error ", e);
            }
        });
        // update avatar if avatar changed
        if (!image.equals(user.getImage())) {
            MeridianHelper.updateUserAvatar(context, user, new LocationSharing.Callback<com.valrorio.meridian.locationsharing.User>() {
                @Override
                public void onSuccess(com.valrorio.meridian.locationsharing.User user) {
                    MeridianDebug.info("update user avatar success : " + user.getPhotoURL());
                }

                @Override
                public void onError(LocationSharingException e) {
                    MeridianDebug.error("update avatar info error ", e);

                }
            });
        }
    }
}
