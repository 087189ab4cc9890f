/*
 * Holds element text; the class name hides java.lang.String everywhere in this package.
 */
package pellara.widget.longevitysoft.android.xml.plist.domain;

/** A &lt;string&gt; (also &lt;date&gt; and &lt;data&gt;, as their text). */
public class String extends PListObject {
    private java.lang.String value;

    public String(java.lang.String value) {
        this.value = value;
    }

    public java.lang.String getValue() {
        return value;
    }
}
