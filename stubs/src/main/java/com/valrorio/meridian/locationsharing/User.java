// Part of the indoor-map SDK stand-in (com.valrorio.meridian.locationsharing; no registry serves the SDK): location
// sharing between users, its server kept in memory in this process.
package com.valrorio.meridian.locationsharing;

import java.io.Serializable;

/** A location-sharing account; the key is given by the server when the user is created. */
public class User implements Serializable {

    private String key;
    private String fullName;
    private String password;
    private String photoURL;

    public User() {
    }

    User(User other) {
        key = other.key;
        fullName = other.fullName;
        password = other.password;
        photoURL = other.photoURL;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }
}
