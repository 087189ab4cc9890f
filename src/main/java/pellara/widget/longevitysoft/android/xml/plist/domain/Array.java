package pellara.widget.longevitysoft.android.xml.plist.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * An &lt;array&gt; of a property list.
 */
public class Array extends PListObject {
    private final List<PListObject> mItems = new ArrayList<>();

    public void add(PListObject item) {
        mItems.add(item);
    }

    public int size() {
        return mItems.size();
    }

    public PListObject get(int index) {
        return mItems.get(index);
    }
}
