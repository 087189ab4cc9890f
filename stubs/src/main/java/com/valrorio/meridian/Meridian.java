// Stands in for the indoor-map SDK's entry point (com.valrorio.meridian.Meridian), which no registry serves: the shared
// settings the app sets and reads (editor token, tags server, custom headers, analytics switch). The SDK's servers
// are not reached: the tags host is a setting that defaults to this machine.
package com.valrorio.meridian;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Meridian {

    private static Meridian shared;

    private Context context;
    private String editorToken;
    private Uri tagsBaseUri = Uri.parse("http://localhost");
    private final Map<String, String> customHttpHeaders = new HashMap<>();
    private boolean useAnalytics;

    private Meridian() {
    }

    /** Sets the SDK up for the app; may be called again to change the context. */
    public static synchronized void configure(Context context) {
        getShared().context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Meridian getShared() {
        if (shared == null) {
            shared = new Meridian();
        }
        return shared;
    }

    /** The application context given to configure, or null before it. */
    public Context getContext() {
        return context;
    }

    public String getSDKVersion() {
        return "7.5.0";
    }

    public String getEditorToken() {
        return editorToken;
    }

    public void setEditorToken(String editorToken) {
        this.editorToken = editorToken;
    }

    public Uri getTagsBaseUri() {
        return tagsBaseUri;
    }

    public void setTagsBaseUri(Uri tagsBaseUri) {
        this.tagsBaseUri = tagsBaseUri;
    }

    public Map<String, String> getCustomHttpHeaders() {
        return Collections.unmodifiableMap(customHttpHeaders);
    }

    public void setCustomHttpHeaders(Map<String, String> headers) {
        customHttpHeaders.clear();
        if (headers != null) customHttpHeaders.putAll(headers);
    }

    /** Whether usage events are gathered; off unless the app turns it on. */
    public boolean shouldUseAnalytics() {
        return useAnalytics;
    }

    public void setUseAnalytics(boolean useAnalytics) {
        this.useAnalytics = useAnalytics;
    }
}
