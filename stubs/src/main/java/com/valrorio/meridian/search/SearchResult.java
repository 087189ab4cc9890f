// Part of the indoor-map SDK stand-in (com.valrorio.meridian.search; no registry serves the SDK): searches answer from
// what the SDK was given in this process (placemarks, asset tags, maps), not from a server.
package com.valrorio.meridian.search;

import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.maps.MapInfo;
import com.valrorio.meridian.tags.TagBeacon;

/** One hit: a placemark, an asset tag or a map. */
public class SearchResult {

    public enum ResultType {
        PLACEMARK, TAG, MAP
    }

    private final ResultType type;
    private final Placemark placemark;
    private final TagBeacon tag;
    private final MapInfo map;

    private SearchResult(ResultType type, Placemark placemark, TagBeacon tag, MapInfo map) {
        this.type = type;
        this.placemark = placemark;
        this.tag = tag;
        this.map = map;
    }

    public static SearchResult forPlacemark(Placemark placemark) {
        return new SearchResult(ResultType.PLACEMARK, placemark, null, null);
    }

    public static SearchResult forTag(TagBeacon tag) {
        return new SearchResult(ResultType.TAG, null, tag, null);
    }

    public static SearchResult forMap(MapInfo map) {
        return new SearchResult(ResultType.MAP, null, null, map);
    }

    public ResultType getType() {
        return type;
    }

    public Placemark getPlacemark() {
        return placemark;
    }

    public TagBeacon getTag() {
        return tag;
    }

    public MapInfo getMap() {
        return map;
    }

    @Override
    public String toString() {
        return "SearchResult{" + type + " " + (placemark != null ? placemark : tag != null ? tag : map) + "}";
    }
}
