// Part of the indoor-map SDK stand-in (com.valrorio.meridian.requests; no registry serves the SDK): asks for the token
// under which usage events of a location or organization are sent. The analytics server is the in-memory one of
// KeenHttpHandler, so the token is issued here, one per location/organization for the life of the process.
package com.valrorio.meridian.requests;

import com.valrorio.meridian.internal.analytics.AnalyticsAccessToken;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AnalyticsAccessTokenRequest extends MeridianRequest<AnalyticsAccessToken> {

    private static final Map<String, AnalyticsAccessToken> issued = new HashMap<>();

    private final String locationId;
    private final String orgId;

    private AnalyticsAccessTokenRequest(Builder builder) {
        super(builder.listener, builder.errorListener);
        locationId = builder.locationId;
        orgId = builder.orgId;
    }

    @Override
    protected AnalyticsAccessToken execute() {
        if (locationId == null && orgId == null) {
            throw new IllegalStateException("A location id or an organization id is required.");
        }
        String owner = locationId + "/" + orgId;
        synchronized (issued) {
            AnalyticsAccessToken token = issued.get(owner);
            if (token == null) {
                token = new AnalyticsAccessToken(UUID.randomUUID().toString());
                issued.put(owner, token);
            }
            return token;
        }
    }

    public static class Builder {
        private String locationId;
        private String orgId;
        private Listener<AnalyticsAccessToken> listener;
        private ErrorListener errorListener;

        public Builder setLocationId(String locationId) {
            this.locationId = locationId;
            return this;
        }

        public Builder setOrgId(String orgId) {
            this.orgId = orgId;
            return this;
        }

        public Builder setListener(Listener<AnalyticsAccessToken> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener(ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public AnalyticsAccessTokenRequest build() {
            return new AnalyticsAccessTokenRequest(this);
        }
    }
}
