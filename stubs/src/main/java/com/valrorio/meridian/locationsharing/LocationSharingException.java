// Part of the indoor-map SDK stand-in (com.valrorio.meridian.locationsharing; no registry serves the SDK): location
// sharing between users, its server kept in memory in this process.
package com.valrorio.meridian.locationsharing;

public class LocationSharingException extends Exception {

    public LocationSharingException(String message) {
        super(message);
    }

    public LocationSharingException(Throwable cause) {
        super(cause);
    }

    /** The message to show or log: this one's, or its cause's. */
    public String getErrorMessage() {
        if (getMessage() != null) return getMessage();
        return getCause() != null ? String.valueOf(getCause().getMessage()) : toString();
    }
}
