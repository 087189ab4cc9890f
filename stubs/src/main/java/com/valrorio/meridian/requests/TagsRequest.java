// Part of the indoor-map SDK stand-in (com.valrorio.meridian.requests; no registry serves the SDK): asks for the asset
// tags of a location (or the one tag with a MAC address), answered from the tags the SDK has seen in this process.
package com.valrorio.meridian.requests;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.internal.MeridianStore;
import com.valrorio.meridian.tags.TagBeacon;

import java.util.ArrayList;
import java.util.List;

public class TagsRequest extends MeridianRequest<List<TagBeacon>> {

    private final EditorKey appKey;
    private final String tagMac;

    private TagsRequest(Builder builder) {
        super(builder.listener, builder.errorListener);
        appKey = builder.appKey;
        tagMac = builder.tagMac;
    }

    @Override
    protected List<TagBeacon> execute() {
        List<TagBeacon> result = new ArrayList<>();
        for (TagBeacon tag : MeridianStore.get().getTags(appKey)) {
            if (tagMac == null || tagMac.equals(tag.getMac())) result.add(tag);
        }
        return result;
    }

    public static class Builder {
        private EditorKey appKey;
        private String tagMac;
        private Listener<List<TagBeacon>> listener;
        private ErrorListener errorListener;

        public Builder setAppKey(EditorKey appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setTagMac(String tagMac) {
            this.tagMac = tagMac;
            return this;
        }

        public Builder setListener(Listener<List<TagBeacon>> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener(ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public TagsRequest build() {
            if (appKey == null) throw new IllegalStateException("An app key is required.");
            return new TagsRequest(this);
        }
    }
}
