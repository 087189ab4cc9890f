package pellara.widget.longevitysoft.android.xml.plist;

import pellara.widget.longevitysoft.android.xml.plist.domain.PListObject;

/**
 * A parsed property list: its root value.
 */
public class PList {
    private PListObject mRoot;

    public PListObject getRootElement() {
        return mRoot;
    }

    void setRootElement(PListObject root) {
        mRoot = root;
    }
}
