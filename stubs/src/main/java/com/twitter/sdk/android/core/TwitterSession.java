// Stands in for the Twitter kit (com.twitter.sdk.android.core, twitter-core), which no registry serves here. A
// sign-in service is not rebuilt: the kit is configured and holds no session, so sign-in reports "not signed in".
package com.twitter.sdk.android.core;

/** A signed-in user: never made by this stand-in, which signs nobody in. */
public class TwitterSession {

    private final long userId;
    private final String userName;

    /**
     * Built without an auth token, unlike the Twitter kit's session.
     */
    public TwitterSession(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
