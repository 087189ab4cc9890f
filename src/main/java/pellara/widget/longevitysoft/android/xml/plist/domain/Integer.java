/*
 * Holds an integer element as a 64-bit long, fixed at construction.
 */
package pellara.widget.longevitysoft.android.xml.plist.domain;

/** An &lt;integer&gt;. */
public class Integer extends PListObject {
    private final long value;

    public Integer(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
