/*
 * Static logging helpers for the friend-location feature that write to Android's log under one
 * shared tag. For location sharing exceptions they also write to Crashlytics. The friend dumps
 * print one block per call and handle friends that have no location.
 */
package valronor.ui.find;

import android.util.Log;

import com.valrorio.meridian.locationsharing.Friend;
import com.valrorio.meridian.locationsharing.Location;
import com.valrorio.meridian.locationsharing.LocationSharingException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class MeridianDebug
{

    /**
     * Tag shared by every message written through this class.
     */
    private static String TAG = "FindFriendFeature";

    public static void info(String msg)
    {
        Log.i(TAG, msg);

    }

    public static void error(String msg)
    {
        Log.e(TAG, msg);

    }

    /**
     * The exception's message is sent to the Crashlytics log before it is written locally. Any
     * exception raised while reporting is only printed, so logging never passes a failure on to
     * the caller.
     */
    public static void error(String msg, LocationSharingException e){
        try{
            FirebaseCrashlytics.getInstance().log(e.getErrorMessage());
            error(String.format("%s, error: %s", msg, e.getErrorMessage()));
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static void debugFriendInfo(Friend friend)
    {
        info("==========================================================");
        info("debug friend name        : " + friend.getFullName());
        info("debug friend photo       : " + friend.getPhotoUrl());
        info("debug friend key         : " + friend.getKey());
        info("debug friend isSharing    : " + friend.isSharing());

        Location location = friend.getLocation();
        // Map key, parent map key and timestamp are printed only when the friend has a location.
        if (!(location == null))
        {

            info("debug location map key           : " + location.getMapKey().getId());
            info("debug location parent map key    : " + location.getMapKey().getParent().getId());
            info("debug location timestamp         : " + location.getTimestamp().getTime());

        }
        info("==========================================================");

    }

    public static void printFriends(List<Friend> friends){
        // A null list prints nothing, not even the separators; the last-seen time appears only for
        // friends that have a location.
        if (friends == null) return;
        info("=======start print friends===================================================");
        for (Friend friend : friends) {
            if (friend.getLocation() != null) {
                info(String.format("friend: %s, isSharing: %s, lastTime: %s, avatar: %s", friend.getFullName(),
                        friend.isSharing(), friend.getLocation().getTimestamp(), friend.getPhotoUrl()));
            } else {
                info(String.format("friend: %s, isSharing: %s, avatar: %s", friend.getFullName(),
                        friend.isSharing(), friend.getPhotoUrl()));
            }
        }
        info("=======end print friends===================================================");

    }





}
