/*
 * Wraps the location sharing SDK for the app: it maps the app's user record to an SDK user, starts
 * the SDK with an app key, manages invites and friends, and keeps location posting in line with
 * the user's sharing setting. updateUser is the central path. After the SDK accepts the update it
 * forwards the result, starts or stops posting, and uploads an avatar when the SDK user has none.
 * The avatar upload runs on its own thread: it downloads the user's image through Glide, copies it
 * into the shared avatar directory, registers it with MediaStore and deletes the copy once the SDK
 * answers. All calls go through the shared LocationSharing instance that initMeridianSdk sets up.
 */
package valronor.ui.find;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.locationsharing.Friend;
import com.valrorio.meridian.locationsharing.Invite;
import com.valrorio.meridian.locationsharing.LocationSharing;
import com.valrorio.meridian.locationsharing.LocationSharingException;
import com.bumptech.glide.Glide;
import com.ixrodex.AppConfig;
import com.v6.IxroDex;
import com.cyrozo.ixrodex.greendao.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MeridianHelper
{

    /**
     * Joins first and last name with one space; String.format writes a null part as the text null.
     */
    private static String getFullName(User user)
    {
        return String.format("%s %s", user.getFirstName(), user.getLastName());
    }


    public static void createUser(User user, LocationSharing.Callback<com.valrorio.meridian.locationsharing.User> callback)
    {
        String fullName = getFullName(user);
        // The app's user id is used as the SDK password, both here and in updateUser.
        String password = user.getUserId();

        MeridianDebug.info("create user fullName : " + fullName);

        com.valrorio.meridian.locationsharing.User shareUser = new com.valrorio.meridian.locationsharing.User();
        shareUser.setFullName(fullName);
        shareUser.setPassword(password);

        LocationSharing.shared().setCurrentUser(null);

        LocationSharing.shared().createUser(shareUser, callback);

    }


    public static void updateUser(final User currentUser, final LocationSharing.Callback<com.valrorio.meridian.locationsharing.User> callback)
    {
        String fullName = getFullName(currentUser);
        String password = currentUser.getUserId();
        // The stored SDK user key selects which existing SDK account is updated.
        String key = currentUser.getMeridianUserID();

        MeridianDebug.info("==============================================");

        MeridianDebug.info("update user fullName    : " + fullName);
        MeridianDebug.info("update user meridian id : " + key);

        MeridianDebug.info("==============================================");


        com.valrorio.meridian.locationsharing.User shareUser = new com.valrorio.meridian.locationsharing.User();
        shareUser.setFullName(fullName);
        shareUser.setPassword(password);
        shareUser.setKey(key);


        LocationSharing.shared().updateUser(shareUser, new LocationSharing.Callback<com.valrorio.meridian.locationsharing.User>()
        {
            @Override
            public void onSuccess(com.valrorio.meridian.locationsharing.User user)
            {
                // The caller is notified before the posting and avatar steps run, so those steps
                // happen only after the caller's own success handling returns.
                callback.onSuccess(user);
                MeridianDebug.error("after update user : ShareMeridianLocation -> " + currentUser.getShareMeridianLocation());
                startOrStopPostingLocationUpdates(currentUser);

                // An avatar upload starts only when the SDK user has no photo URL, either null or
                // the literal text null. It uses the application context, and its result is only
                // logged.
                if (user.getPhotoURL() == null || user.getPhotoURL().equals("null"))
                updateUserAvatar(IxroDex.getContext(), currentUser, new LocationSharing.Callback<com.valrorio.meridian.locationsharing.User>()
                {
                    @Override
                    public void onSuccess(com.valrorio.meridian.locationsharing.User user)
                    {
                        Log.e("TAG", "first update user photo user success : " + user.getPhotoURL());
                    }

                    @Override
                    public void onError(LocationSharingException e)
                    {
                        Log.e("TAG", "first update user photo user error : " + e);
                        e.printStackTrace();

                    }
                });
            }

            @Override
            public void onError(LocationSharingException e)
            {
                callback.onError(e);
            }
        });
    }

    public static void startOrStopPostingLocationUpdates(User currentUser)
    {
        // Any exception from the SDK is printed and swallowed, so callers such as updateUser's
        // success path carry on.
        try
        {

            // 是否展示个人位置
            if (currentUser.getShareMeridianLocation())
            {
                //如果已经在广播了，就不需要了
                boolean uploadingServiceRunning = LocationSharing.shared().isUploadingServiceRunning();
                if (!uploadingServiceRunning)
                {
                    LocationSharing.shared().startPostingLocationUpdates(IxroDex.getContext());
                    MeridianDebug.error("start sharing service");
                }
            }
            else
            {
                // When sharing is off, posting is stopped if it is running.
                if (LocationSharing.shared().isUploadingServiceRunning())
                {
                    LocationSharing.shared().stopPostingLocationUpdates(IxroDex.getContext());
                    MeridianDebug.error("stop sharing service");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }


    public static void initMeridianSdk(String appId, String mapId)
    {
        MeridianDebug.info("init meridian sdk , appId " + appId + ", mapId " + mapId);
        // if appId is empty use the default app key
        EditorKey key = EditorKey.forApp(TextUtils.isEmpty(appId) ? MeridianDefaultVal.getDefaultAppKey() : appId);
        // always the same editor token
        Meridian.getShared().setEditorToken(MeridianDefaultVal.getDefaultToken());

        // The same key is passed to initialisation and then set again on the shared instance.
        LocationSharing.initWithAppKey(key);
        LocationSharing.shared().setAppKey(key);

        File avatarPath = MeridianHelper.avatarPath;
        // mkdir creates only the last path segment, so the external storage root must already
        // exist.
        if (!avatarPath.exists())
        {
            // create
            avatarPath.mkdir();
        }
    }

    /**
     * Only logs SDK events: friend list updates, with a count of 0 for a null list, and posting
     * start and stop together with the service's current running state.
     */
    private static LocationSharing.Listener listener = new LocationSharing.Listener()
    {


        @Override
        public void onFriendsUpdated(List<Friend> friends)
        {
            MeridianDebug.error("shared location service state onFriendsUpdated  (" + (friends != null ? String.valueOf(friends.size()) : "0") + ")");
            MeridianDebug.printFriends(friends);

        }

        @Override
        public void onPostingLocationUpdatesStarted()
        {
            MeridianDebug.error("shared location service state started (" + LocationSharing.shared().isUploadingServiceRunning() + ")");
        }

        @Override
        public void onPostingLocationUpdatesStopped()
        {
            MeridianDebug.error("shared location service state stopped (" + LocationSharing.shared().isUploadingServiceRunning() + ")");
        }

    };

    /**
     * Set while an avatar upload thread is working, so updateUserAvatar returns at once if it is
     * called again meanwhile.
     */
    private static boolean isUploading = false;

    /**
     * Detaches the logging listener added by initSharingStateListener; posting itself is not
     * stopped here.
     */
    public static void stopSharingIfNeed()
    {
        LocationSharing.shared().isUploadingServiceRunning();
        LocationSharing.shared().removeListener(listener);
    }


    /**
     * Registers the logging listener; stopSharingIfNeed removes it.
     */
    public static void initSharingStateListener()
    {
        LocationSharing.shared().addListener(listener);
    }


    /**
     * 创建用户间能互相看到地图上位置的邀请码
     */
    public static void createInvite(LocationSharing.Callback<Invite> callback)
    {

        // All earlier invites are revoked before a new one is created, so only the newest invite
        // code stays valid. If revoking fails, no invite is created and the error is passed to
        // the callback.
        LocationSharing.shared().revokeAllInvites(new LocationSharing.Callback<Void>()
        {
            @Override
            public void onSuccess(Void aVoid)
            {
                LocationSharing.shared().createInvite(callback);

            }

            @Override
            public void onError(LocationSharingException error)
            {
                if (error != null) error.printStackTrace();
                callback.onError(error);
            }
        });
    }


    /**
     * 取消关注
     */
    public static void removeFriend(Friend friend, LocationSharing.Callback<Void> callback)
    {
        // The friend is removed by its SDK key.
        LocationSharing.shared().removeFriend(friend.getKey(), callback);
    }

    /**
     * 同意建立交互回调
     */
    public static void acceptInvite(String inviteKey, LocationSharing.Callback<Friend> callback)
    {
        LocationSharing.shared().acceptInvite(inviteKey, callback);
    }


    /**
     * Directory named meridian at the root of external storage; avatars are copied here before
     * upload and deleted afterwards.
     */
    private static final File avatarPath = new File(Environment.getExternalStorageDirectory(), "/meridian/");

    /**
     * Deletes the avatar copy named after the user's image; returns true only if the file existed
     * and was deleted.
     */
    private static boolean clearAvatarCache(User currentUser)
    {
        File file = new File(avatarPath, currentUser.getImage());
        boolean delete = false;
        if (file.exists())
        {
            delete = file.delete();
        }
        return delete;
    }

    public static void updateUserAvatar(Context context, final User currentUser, LocationSharing.Callback<com.valrorio.meridian.locationsharing.User> cb)
    {
        // Returns without calling cb while an upload is in progress, so a second caller gets no
        // result.
        if (isUploading) return;
        MeridianDebug.error("start update user avatar : " + currentUser.getImage());

        // The work runs on a new thread because Glide's get() blocks until the download finishes.
        new Thread(() ->
        {
            try
            {
                isUploading = true;
                // downloadOnly fetches the image from the URL built from the user's image name
                // into Glide's disk cache and returns that cached file.
                File file = Glide.with(context).load(AppConfig.INSTANCE.getImageUrl(currentUser.getImage())).downloadOnly(20, 20).get();

                // 头像目录不存在时创建
                File path = avatarPath;
                if (!path.exists()) path.mkdir();

                File avatar = new File(path, currentUser.getImage());
                // The cached file is copied under the user's image name, so the upload reads a
                // file in the avatar directory instead of Glide's cache.
                copyFile(file, avatar);

                // The SDK upload takes a content URI, not a file path, so the copy is registered
                // with MediaStore first.
                Uri uri = getImageContentUri(context, avatar);

                LocationSharing.shared().uploadUserPhoto(context, uri, new LocationSharing.Callback<com.valrorio.meridian.locationsharing.User>()
                {
                    @Override
                    public void onSuccess(com.valrorio.meridian.locationsharing.User user)
                    {
                        MeridianDebug.error("update user avatar success : " + currentUser.getImage());
                        // The local copy is deleted whether the upload succeeds or fails.
                        clearAvatarCache(currentUser);
                        cb.onSuccess(user);

                    }

                    @Override
                    public void onError(LocationSharingException error)
                    {
                        MeridianDebug.error("update user avatar fail : " + error);
                        clearAvatarCache(currentUser);
                        cb.onError(error);
                        error.printStackTrace();
                    }
                });

                // The flag is cleared once uploadUserPhoto returns, not when its callback fires,
                // so a new upload can begin while the first is still in flight.
                isUploading = false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Any failure in the download, the copy or the URI lookup, including the
                // missing-file RuntimeException, is wrapped and reported to cb on this worker
                // thread.
                cb.onError(new LocationSharingException(e));
            }
            finally
            {
                isUploading = false;
            }
        }).start();
    }


    private static Uri getImageContentUri(Context context, File imageFile)
    {

        String filePath = imageFile.getAbsolutePath();
        // Looks for an existing MediaStore row whose DATA column equals the file's absolute path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst())
        {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            MeridianDebug.info("getImageContentUri >>> success ");
            // A row that is found gives the images collection URI with its id appended.
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        else
        {
            // With no matching row, a new row is inserted for the file if it exists. The URI
            // returned by the insert is used as it is and can be null if the resolver does not
            // accept the row.
            if (imageFile.exists())
            {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                MeridianDebug.info("getImageContentUri >>> success ");
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            else
            {
                MeridianDebug.info("getImageContentUri >>> fail >>> file is not exists ");
                // Reaching this means the copy was not written; the catch in updateUserAvatar
                // turns it into an error callback.
                throw new RuntimeException("file is not exists");
            }
        }
    }


    /**
     * Copies in 1 KB chunks and replaces any existing contents of the destination.
     */
    private static void copyFile(File src, File dst) throws IOException
    {

        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of file; a short final read writes only len bytes.
        while ((len = in.read(buf)) != -1)
        {
            out.write(buf, 0, len);
        }
        out.close();
        in.close();
    }


}
