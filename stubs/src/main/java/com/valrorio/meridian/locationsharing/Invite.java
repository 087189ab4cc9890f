// Part of the indoor-map SDK stand-in (com.valrorio.meridian.locationsharing; no registry serves the SDK): location
// sharing between users, its server kept in memory in this process.
package com.valrorio.meridian.locationsharing;

import java.io.Serializable;

/** An invitation a user hands out; whoever accepts it becomes their friend. */
public class Invite implements Serializable {

    private final String key;
    private final String userKey;

    Invite(String key, String userKey) {
        this.key = key;
        this.userKey = userKey;
    }

    public String getKey() {
        return key;
    }

    /** The key of the user who made the invite. */
    public String getUserKey() {
        return userKey;
    }
}
