/*
 * Holds the root value of one parsed document; null until the outermost element is attached.
 */
package pellara.widget.longevitysoft.android.xml.plist.domain;

/** A parsed property list: its root value. */
public class PList {
    private PListObject rootElement;

    public PListObject getRootElement() {
        return rootElement;
    }

    public void setRootElement(PListObject rootElement) {
        this.rootElement = rootElement;
    }
}
