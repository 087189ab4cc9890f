// Stands in for the indoor-map SDK's Placemark (com.valrorio.meridian.editor.Placemark): a named point of a map (room,
// desk, point of interest). Placemarks the app hands over (fromJSONObject) are kept by the SDK stand-in, so its maps
// show them and its searches find them.
package com.valrorio.meridian.editor;

import com.valrorio.meridian.internal.MeridianStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class Placemark implements Serializable {

    private static final long serialVersionUID = 1L;

    private final EditorKey key;
    private final String name;
    private final String type;
    private final String typeName;
    private final float x;
    private final float y;

    public Placemark(EditorKey key, String name, String type, String typeName, float x, float y) {
        this.key = key;
        this.name = name;
        this.type = type;
        this.typeName = typeName;
        this.x = x;
        this.y = y;
    }

    /**
     * Reads a placemark: "id", "map" (its map's id), "name", "type", "type_name", "x", "y"; the map belongs to the
     * app {@code appId}. The placemark is then known to the SDK's maps and searches.
     */
    public static Placemark fromJSONObject(JSONObject json, String appId) throws JSONException {
        EditorKey mapKey = EditorKey.forMap(json.getString("map"), appId);
        Placemark placemark = new Placemark(
                EditorKey.forPlacemark(json.getString("id"), mapKey),
                json.optString("name", ""),
                json.optString("type", ""),
                json.optString("type_name", ""),
                (float) json.optDouble("x", 0),
                (float) json.optDouble("y", 0));
        MeridianStore.get().putPlacemark(placemark);
        return placemark;
    }

    public EditorKey getKey() {
        return key;
    }

    public String getId() {
        return key.getId();
    }

    public EditorKey getMapKey() {
        return key.getParent();
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Placemark && key.equals(((Placemark) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Placemark{" + key + ", '" + name + "', " + type + " @" + x + "," + y + "}";
    }
}
