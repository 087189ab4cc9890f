// Part of the indoor-map SDK stand-in (com.valrorio.meridian.internal.analytics; no registry serves the SDK): the
// token usage events are sent under.
package com.valrorio.meridian.internal.analytics;

public class AnalyticsAccessToken {

    private final String accessToken;

    public AnalyticsAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
