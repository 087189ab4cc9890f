/*
 * Holds a real element as a double, fixed at construction.
 */
package pellara.widget.longevitysoft.android.xml.plist.domain;

/** A &lt;real&gt;. */
public class Real extends PListObject {
    private final double value;

    public Real(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
