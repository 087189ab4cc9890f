// Part of the indoor-map SDK stand-in (com.valrorio.meridian.tags; no registry serves the SDK): an asset tag (a beacon
// fixed to a thing) and where it was last seen. Tags are read from JSON or from the tracking stream's AssetUpdate
// messages (decoded from their protobuf wire form, fields 1 mac, 2 id, 3 name, 4 location_id, 5 map_id, 6 x, 7 y,
// 13 image_url, 14 battery_level); tags read are kept by the SDK stand-in for its tag requests and searches.
package com.valrorio.meridian.tags;

import android.graphics.PointF;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.WireFormat;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.internal.MeridianStore;
import com.valrorio.meridian.location.LocationProvider;
import com.valrorio.meridian.location.MeridianLocation;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class TagBeacon {

    private String mac;
    private String id;
    private String name;
    private String locationId;
    private String mapId;
    private double x;
    private double y;
    private String imageURL;
    private double batteryLevel;

    private TagBeacon() {
    }

    /** Reads a tag from JSON with the keys of {@link #toString()}. */
    public static TagBeacon fromJSON(JSONObject json) throws JSONException {
        TagBeacon tag = new TagBeacon();
        tag.mac = json.getString("mac");
        tag.id = json.optString("id", null);
        tag.name = json.optString("name", null);
        tag.locationId = json.optString("location_id", null);
        tag.mapId = json.optString("map_id", null);
        tag.x = json.optDouble("x", 0);
        tag.y = json.optDouble("y", 0);
        tag.imageURL = json.optString("image_url", null);
        tag.batteryLevel = json.optDouble("battery_level", 0);
        MeridianStore.get().putTag(tag);
        return tag;
    }

    /** Reads a tag from a tracking AssetUpdate message. */
    public static TagBeacon fromAssetUpdate(MessageLite assetUpdate) {
        TagBeacon tag = new TagBeacon();
        tag.updateFromAssetUpdate(assetUpdate);
        return tag;
    }

    /** Takes the fields of a newer AssetUpdate message for the same tag. */
    public void updateFromAssetUpdate(MessageLite assetUpdate) {
        try {
            CodedInputStream in = CodedInputStream.newInstance(assetUpdate.toByteArray());
            int fieldTag;
            while ((fieldTag = in.readTag()) != 0) {
                switch (WireFormat.getTagFieldNumber(fieldTag)) {
                    case 1: mac = in.readStringRequireUtf8(); break;
                    case 2: id = in.readStringRequireUtf8(); break;
                    case 3: name = in.readStringRequireUtf8(); break;
                    case 4: locationId = in.readStringRequireUtf8(); break;
                    case 5: mapId = in.readStringRequireUtf8(); break;
                    case 6: x = in.readDouble(); break;
                    case 7: y = in.readDouble(); break;
                    case 13: imageURL = in.readStringRequireUtf8(); break;
                    case 14: batteryLevel = in.readDouble(); break;
                    default: in.skipField(fieldTag); break;
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Not an asset update", e);
        }
        MeridianStore.get().putTag(this);
    }

    public String getMac() {
        return mac;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getMapId() {
        return mapId;
    }

    /** The image of the tag ("null" when it has none, as the server writes it). */
    public String getImageURL() {
        return String.valueOf(imageURL);
    }

    public double getBatteryLevel() {
        return batteryLevel;
    }

    /** Where the tag was last seen, or null when it is on no map. */
    public MeridianLocation getLocation() {
        if (mapId == null || mapId.isEmpty()) return null;
        EditorKey mapKey = EditorKey.forMap(mapId, locationId);
        return new MeridianLocation(mapKey, new PointF((float) x, (float) y),
                new LocationProvider(LocationProvider.ProviderType.TAG_PROVIDER));
    }

    /** Two tags are the same tag when their MAC addresses are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof TagBeacon && mac != null && mac.equals(((TagBeacon) o).mac);
    }

    @Override
    public int hashCode() {
        return mac == null ? 0 : mac.hashCode();
    }

    /** The tag as JSON, which {@link #fromJSON(JSONObject)} reads back. */
    @Override
    public String toString() {
        try {
            return new JSONObject()
                    .put("mac", mac)
                    .put("id", id)
                    .put("name", name)
                    .put("location_id", locationId)
                    .put("map_id", mapId)
                    .put("x", x)
                    .put("y", y)
                    .put("image_url", imageURL)
                    .put("battery_level", batteryLevel)
                    .toString();
        } catch (JSONException e) {
            return "TagBeacon{" + mac + "}";
        }
    }
}
