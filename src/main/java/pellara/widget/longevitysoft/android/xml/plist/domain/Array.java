/*
 * Holds an array's values in document order; get throws for an index outside 0 to size() - 1.
 */
package pellara.widget.longevitysoft.android.xml.plist.domain;

import java.util.ArrayList;

/** An &lt;array&gt;: its values in order. */
public class Array extends PListObject {
    private final ArrayList<PListObject> values = new ArrayList<>();

    public void add(PListObject value) {
        values.add(value);
    }

    public PListObject get(int index) {
        return values.get(index);
    }

    public int size() {
        return values.size();
    }
}
