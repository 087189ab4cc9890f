// Part of the indoor-map SDK stand-in (com.valrorio.meridian.locationsharing; no registry serves the SDK): location
// sharing between users. Its server is kept in memory in this process: users (created, updated, photo), invites
// (created, revoked, accepted into friendships), friends, and whether the current user is posting their location.
// Results reach the callbacks on the main thread; listeners hear of friend-list and posting changes.
package com.valrorio.meridian.locationsharing;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valrorio.meridian.editor.EditorKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationSharing {

    private static final String TAG = "LocationSharing";

    public interface Callback<T> {
        void onSuccess(T result);

        void onError(LocationSharingException e);
    }

    public interface Listener {
        void onFriendsUpdated(List<Friend> friends);

        void onPostingLocationUpdatesStarted();

        void onPostingLocationUpdatesStopped();
    }

    private static LocationSharing shared;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    // the in-memory server
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Invite> invites = new LinkedHashMap<>();
    private final Map<String, Set<String>> friendships = new HashMap<>();
    private final Map<String, Location> locations = new HashMap<>();
    private final Set<String> posting = new LinkedHashSet<>();

    private EditorKey appKey;
    private User currentUser;

    private LocationSharing(EditorKey appKey) {
        this.appKey = appKey;
    }

    public static synchronized void initWithAppKey(EditorKey appKey) {
        if (shared == null) shared = new LocationSharing(appKey);
        else shared.appKey = appKey;
    }

    /** The shared instance; until initWithAppKey it has no app, and calls that need one fail through their callback. */
    public static synchronized LocationSharing shared() {
        if (shared == null) shared = new LocationSharing(null);
        return shared;
    }

    public synchronized EditorKey getAppKey() {
        return appKey;
    }

    public synchronized void setAppKey(EditorKey appKey) {
        this.appKey = appKey;
    }

    public synchronized User getCurrentUser() {
        return currentUser == null ? null : new User(currentUser);
    }

    /** Signs a user in (by their key) or out (null). */
    public synchronized void setCurrentUser(User user) {
        this.currentUser = user == null ? null : new User(user);
    }

    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void createUser(User user, Callback<User> callback) {
        User created;
        synchronized (this) {
            if (appKey == null) {
                fail(callback, "LocationSharing has no app key");
                return;
            }
            created = new User(user);
            created.setKey(UUID.randomUUID().toString());
            users.put(created.getKey(), created);
            currentUser = new User(created);
        }
        Log.d(TAG, "created user " + created.getKey() + " " + created.getFullName());
        succeed(callback, new User(created));
    }

    /** Updates name and password of the user with the given key (a key the server does not know yet is added). */
    public void updateUser(User user, Callback<User> callback) {
        User stored;
        synchronized (this) {
            if (appKey == null) {
                fail(callback, "LocationSharing has no app key");
                return;
            }
            if (user.getKey() == null || user.getKey().isEmpty()) {
                fail(callback, "the user has no key");
                return;
            }
            stored = users.get(user.getKey());
            if (stored == null) {
                stored = new User(user);
                users.put(stored.getKey(), stored);
            } else {
                stored.setFullName(user.getFullName());
                stored.setPassword(user.getPassword());
            }
            currentUser = new User(stored);
        }
        succeed(callback, new User(stored));
    }

    /** Sets the current user's photo to the picture at {@code uri}. */
    public void uploadUserPhoto(Context context, Uri uri, Callback<User> callback) {
        User stored;
        synchronized (this) {
            stored = currentUser == null ? null : users.get(currentUser.getKey());
            if (stored == null) {
                fail(callback, "no current user");
                return;
            }
            stored.setPhotoURL(String.valueOf(uri));
            currentUser = new User(stored);
        }
        succeed(callback, new User(stored));
    }

    public synchronized boolean isUploadingServiceRunning() {
        return currentUser != null && posting.contains(currentUser.getKey());
    }

    /** The current user starts sharing their location with their friends. */
    public void startPostingLocationUpdates(Context context) {
        synchronized (this) {
            if (currentUser == null || !posting.add(currentUser.getKey())) return;
        }
        handler.post(() -> {
            for (Listener l : listeners) l.onPostingLocationUpdatesStarted();
        });
    }

    public void stopPostingLocationUpdates(Context context) {
        synchronized (this) {
            if (currentUser == null || !posting.remove(currentUser.getKey())) return;
        }
        handler.post(() -> {
            for (Listener l : listeners) l.onPostingLocationUpdatesStopped();
        });
    }

    /** Records where the current user is; friends see it while the user is posting. */
    public void postLocation(EditorKey mapKey, float x, float y) {
        synchronized (this) {
            if (currentUser == null) return;
            locations.put(currentUser.getKey(), new Location(mapKey, x, y, new java.util.Date()));
        }
    }

    public void createInvite(Callback<Invite> callback) {
        Invite invite;
        synchronized (this) {
            if (currentUser == null) {
                fail(callback, "no current user");
                return;
            }
            invite = new Invite(UUID.randomUUID().toString(), currentUser.getKey());
            invites.put(invite.getKey(), invite);
        }
        succeed(callback, invite);
    }

    /** Drops every invite the current user has made. */
    public void revokeAllInvites(Callback<Void> callback) {
        synchronized (this) {
            if (currentUser == null) {
                fail(callback, "no current user");
                return;
            }
            String me = currentUser.getKey();
            invites.values().removeIf(i -> me.equals(i.getUserKey()));
        }
        succeed(callback, null);
    }

    /** The current user accepts an invite: they and its maker become friends; the maker is returned. */
    public void acceptInvite(String inviteKey, Callback<Friend> callback) {
        Friend friend;
        synchronized (this) {
            if (currentUser == null) {
                fail(callback, "no current user");
                return;
            }
            Invite invite = invites.get(inviteKey);
            if (invite == null) {
                fail(callback, "invite not found");
                return;
            }
            String me = currentUser.getKey();
            if (me.equals(invite.getUserKey())) {
                fail(callback, "an invite cannot be accepted by its maker");
                return;
            }
            befriend(me, invite.getUserKey());
            befriend(invite.getUserKey(), me);
            friend = toFriend(invite.getUserKey());
        }
        succeed(callback, friend);
        notifyFriends();
    }

    public void removeFriend(String friendKey, Callback<Void> callback) {
        synchronized (this) {
            if (currentUser == null) {
                fail(callback, "no current user");
                return;
            }
            String me = currentUser.getKey();
            Set<String> mine = friendships.get(me);
            if (mine == null || !mine.remove(friendKey)) {
                fail(callback, "not a friend: " + friendKey);
                return;
            }
            Set<String> theirs = friendships.get(friendKey);
            if (theirs != null) theirs.remove(me);
        }
        succeed(callback, null);
        notifyFriends();
    }

    /** The current user's friends, with the location of those who are sharing. */
    public synchronized List<Friend> getFriends() {
        List<Friend> result = new ArrayList<>();
        if (currentUser == null) return result;
        Set<String> mine = friendships.get(currentUser.getKey());
        if (mine != null) {
            for (String key : mine) result.add(toFriend(key));
        }
        return result;
    }

    private void befriend(String a, String b) {
        Set<String> set = friendships.get(a);
        if (set == null) {
            set = new LinkedHashSet<>();
            friendships.put(a, set);
        }
        set.add(b);
    }

    private Friend toFriend(String key) {
        User user = users.get(key);
        boolean sharing = posting.contains(key);
        return new Friend(key, user != null ? user.getFullName() : null, user != null ? user.getPhotoURL() : null,
                sharing, sharing ? locations.get(key) : null);
    }

    private void notifyFriends() {
        final List<Friend> friends = getFriends();
        handler.post(() -> {
            for (Listener l : listeners) l.onFriendsUpdated(friends);
        });
    }

    private <T> void succeed(final Callback<T> callback, final T result) {
        if (callback != null) handler.post(() -> callback.onSuccess(result));
    }

    private void fail(final Callback<?> callback, String message) {
        final LocationSharingException e = new LocationSharingException(message);
        Log.w(TAG, message);
        if (callback != null) handler.post(() -> callback.onError(e));
    }
}
