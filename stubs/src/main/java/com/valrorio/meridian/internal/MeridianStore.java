// Part of the indoor-map SDK stand-in (no registry serves the SDK): what the SDK has been given in this process, in
// place of its map servers: maps, placemarks and asset tags, found by key. Maps and searches answer from here. It starts
// with the locations bundled in the resource meridian/locations.json (stubs/src/main/resources/meridian/): each location
// ("id", the app key a meeting's wayfindingId names) with its maps ("id", "name", "width", "height" in map units) and
// placemarks ("id", "map", "name", "type", "type_name", "x", "y", as Placemark.fromJSONObject reads them).
package com.valrorio.meridian.internal;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.maps.MapInfo;
import com.valrorio.meridian.tags.TagBeacon;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MeridianStore {

    private static final MeridianStore instance = new MeridianStore();

    private final Map<EditorKey, MapInfo> maps = new LinkedHashMap<>();
    private final Map<EditorKey, Placemark> placemarks = new LinkedHashMap<>();
    private final Map<String, TagBeacon> tags = new LinkedHashMap<>();

    private MeridianStore() {
        try (InputStream in = MeridianStore.class.getResourceAsStream("/meridian/locations.json")) {
            JSONArray locations = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("locations");
            for (int i = 0; i < locations.length(); i++) {
                JSONObject location = locations.getJSONObject(i);
                EditorKey app = EditorKey.forApp(location.getString("id"));
                JSONArray maps = location.getJSONArray("maps");
                for (int j = 0; j < maps.length(); j++) {
                    JSONObject m = maps.getJSONObject(j);
                    putMap(new MapInfo(EditorKey.forMap(m.getString("id"), app), m.getString("name"), m.getInt("width"), m.getInt("height")));
                }
                JSONArray placemarks = location.getJSONArray("placemarks");
                for (int j = 0; j < placemarks.length(); j++) {
                    JSONObject p = placemarks.getJSONObject(j);
                    putPlacemark(new Placemark(EditorKey.forPlacemark(p.getString("id"), EditorKey.forMap(p.getString("map"), app)),
                            p.getString("name"), p.getString("type"), p.getString("type_name"), (float) p.getDouble("x"), (float) p.getDouble("y")));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("meridian/locations.json not readable", e);
        }
    }

    public static MeridianStore get() {
        return instance;
    }

    public synchronized void putMap(MapInfo map) {
        maps.put(map.getKey(), map);
    }

    public synchronized MapInfo getMap(EditorKey mapKey) {
        return maps.get(mapKey);
    }

    /** Maps of the app {@code appKey}: those given, and those its placemarks lie on. */
    public synchronized List<MapInfo> getMaps(EditorKey appKey) {
        Map<EditorKey, MapInfo> found = new LinkedHashMap<>();
        for (MapInfo map : maps.values()) {
            if (appKey == null || appKey.equals(map.getKey().getParent())) found.put(map.getKey(), map);
        }
        for (Placemark p : placemarks.values()) {
            EditorKey mapKey = p.getMapKey();
            if ((appKey == null || appKey.equals(mapKey.getParent())) && !found.containsKey(mapKey)) {
                found.put(mapKey, MapInfo.forKey(mapKey));
            }
        }
        return new ArrayList<>(found.values());
    }

    public synchronized void putPlacemark(Placemark placemark) {
        placemarks.put(placemark.getKey(), placemark);
    }

    public synchronized Placemark getPlacemark(EditorKey placemarkKey) {
        return placemarks.get(placemarkKey);
    }

    public synchronized List<Placemark> getPlacemarksOnMap(EditorKey mapKey) {
        List<Placemark> result = new ArrayList<>();
        for (Placemark p : placemarks.values()) {
            if (p.getMapKey().equals(mapKey)) result.add(p);
        }
        return result;
    }

    /** Placemarks of the app {@code appKey} (all when null). */
    public synchronized List<Placemark> getPlacemarks(EditorKey appKey) {
        List<Placemark> result = new ArrayList<>();
        for (Placemark p : placemarks.values()) {
            if (appKey == null || appKey.equals(p.getMapKey().getParent())) result.add(p);
        }
        return result;
    }

    public synchronized void putTag(TagBeacon tag) {
        if (tag.getMac() != null) tags.put(tag.getMac(), tag);
    }

    public synchronized TagBeacon getTag(String mac) {
        return tags.get(mac);
    }

    /** Tags of the location {@code appKey} (all when null). */
    public synchronized List<TagBeacon> getTags(EditorKey appKey) {
        List<TagBeacon> result = new ArrayList<>();
        for (TagBeacon t : tags.values()) {
            if (appKey == null || appKey.getId() == null || appKey.getId().equals(t.getLocationId())) result.add(t);
        }
        return result;
    }
}
