/*
 * Reads a text asset as a UTF-8 string and caches it by asset name in a static map, so repeat
 * requests for the same name skip the asset read for the rest of the process. An IOException is
 * printed and returns null, and it is never cached.
 */
package pellara.widget.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class JsonUtils {

    public static HashMap<String, String> cache = new HashMap<>();

    public static String loadJSONFromAsset(Context context, String name) {
        String json = null;
        try {

            json = cache.get(name);
            if (json == null) {

                InputStream input = context.getAssets().open(name);

                int size = input.available();

                byte[] buffer = new byte[size];

                input.read(buffer);

                input.close();

                json = new String(buffer, "UTF-8");

            }
            // On a cache hit this puts back the same value, so the map is unchanged.
            cache.put(name, json);


            return json;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

    }


}
