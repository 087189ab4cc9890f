package pellara.widget.longevitysoft.android.xml.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A &lt;dict&gt; of a property list: its values by key.
 */
public class Dict extends PListObject {
    private final Map<String, PListObject> mValues = new LinkedHashMap<>();

    public void put(String key, PListObject value) {
        mValues.put(key, value);
    }

    /** The scalar under the key; null when the key is missing or holds no scalar. */
    public PListString getConfiguration(String key) {
        PListObject value = mValues.get(key);
        return value instanceof PListString ? (PListString) value : null;
    }
}
