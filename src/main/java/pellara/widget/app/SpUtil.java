/*
 * Wraps one private shared-preferences file in a lazily created singleton: save writes a typed
 * value or removes the key, and SP() gives the same preferences for reading.
 */
package pellara.widget.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The old code's key-value settings (user id, first entry, term link), kept in the app's shared preferences.
 */
public class SpUtil {
    private static final String NAME = "pellara_sp";
    private static SpUtil sInstance;

    private final SharedPreferences mPreferences;

    private SpUtil(Context context) {
        mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SpUtil getInstance() {
        // Built from App.getContext(), so the first call must come after the application's
        // onCreate.
        if (sInstance == null) sInstance = new SpUtil(App.getContext());
        return sInstance;
    }

    public SharedPreferences SP() {
        return mPreferences;
    }

    /** Stores [value] under [key]; strings, booleans, ints, longs and floats keep their type, others as text. */
    public void save(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // A null value falls through the typed cases and removes the key. Any other object, such
        // as a String, is stored through toString and must be read back with getString.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value == null) editor.remove(key);
        else editor.putString(key, value.toString());
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }
}
