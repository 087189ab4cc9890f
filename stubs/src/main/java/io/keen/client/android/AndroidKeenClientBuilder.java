// Stands in for Keen for Android (io.keen.client.android, keen-client-api-android), which no registry serves here; it
// builds on the served Java client (keen-client-java-core). What it adds for Android: JSON through org.json, events
// queued in files under the app's cache folder, and the network status from the ConnectivityManager.
package io.keen.client.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.keen.client.java.FileEventStore;
import io.keen.client.java.KeenClient;
import io.keen.client.java.KeenEventStore;
import io.keen.client.java.KeenJsonHandler;
import io.keen.client.java.KeenNetworkStatusHandler;

public class AndroidKeenClientBuilder extends KeenClient.Builder {

    private final Context context;

    public AndroidKeenClientBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    protected KeenJsonHandler getDefaultJsonHandler() {
        return new AndroidJsonHandler();
    }

    @Override
    protected KeenEventStore getDefaultEventStore() throws Exception {
        return new FileEventStore(new File(context.getCacheDir(), "keen"));
    }

    @Override
    protected KeenNetworkStatusHandler getDefaultNetworkStatusHandler() {
        return () -> {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return true;
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        };
    }

    /** Reads and writes the client's JSON with org.json, turning objects into maps and arrays into lists. */
    static final class AndroidJsonHandler implements KeenJsonHandler {

        @Override
        public Map<String, Object> readJson(Reader reader) throws IOException {
            StringBuilder text = new StringBuilder();
            BufferedReader buffered = new BufferedReader(reader);
            char[] buf = new char[4096];
            int n;
            while ((n = buffered.read(buf)) != -1) {
                text.append(buf, 0, n);
            }
            try {
                return toMap(new JSONObject(new JSONTokener(text.toString())));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }

        @Override
        public void writeJson(Writer writer, Map<String, ?> value) throws IOException {
            try {
                writer.write(toJson(value).toString());
                writer.flush();
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }

        private static Map<String, Object> toMap(JSONObject object) throws JSONException {
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }

        private static Object fromJson(Object value) throws JSONException {
            if (value instanceof JSONObject) return toMap((JSONObject) value);
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                List<Object> list = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
                return list;
            }
            return value == JSONObject.NULL ? null : value;
        }

        private static Object toJson(Object value) throws JSONException {
            if (value instanceof Map) {
                JSONObject object = new JSONObject();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    object.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                }
                return object;
            }
            if (value instanceof Collection) {
                JSONArray array = new JSONArray();
                for (Object item : (Collection<?>) value) array.put(toJson(item));
                return array;
            }
            if (value instanceof Object[]) {
                JSONArray array = new JSONArray();
                for (Object item : (Object[]) value) array.put(toJson(item));
                return array;
            }
            if (value == null) return JSONObject.NULL;
            if (value instanceof Number || value instanceof Boolean || value instanceof String) return value;
            return String.valueOf(value);
        }
    }
}
