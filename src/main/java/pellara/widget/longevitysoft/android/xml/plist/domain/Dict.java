/*
 * Keeps a dict's values in a LinkedHashMap, so iteration follows the document. A repeated key
 * replaces the value but keeps its first position.
 */
package pellara.widget.longevitysoft.android.xml.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

/** A &lt;dict&gt;: values by key, in document order. */
public class Dict extends PListObject {
    private final Map<java.lang.String, PListObject> configMap = new LinkedHashMap<>();

    public void put(java.lang.String key, PListObject value) {
        configMap.put(key, value);
    }

    public Map<java.lang.String, PListObject> getConfigMap() {
        return configMap;
    }

    /** The string under [key]; null when there is none or it is not a string. */
    public String getConfiguration(java.lang.String key) {
        // Returns this package's String type, not java.lang.String; getValue gives the text.
        PListObject value = configMap.get(key);
        return value instanceof String ? (String) value : null;
    }

    public PListObject getConfigurationObject(java.lang.String key) {
        return configMap.get(key);
    }
}
