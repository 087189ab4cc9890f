/*
 * Holds the value of a true or false element, fixed at construction.
 */
package pellara.widget.longevitysoft.android.xml.plist.domain;

/** &lt;true/&gt; or &lt;false/&gt;. */
public class Bool extends PListObject {
    private final boolean value;

    public Bool(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
