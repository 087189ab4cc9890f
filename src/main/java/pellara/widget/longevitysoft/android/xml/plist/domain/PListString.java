package pellara.widget.longevitysoft.android.xml.plist.domain;

/**
 * A scalar of a property list (string, integer, real, date or boolean), as its text.
 */
public class PListString extends PListObject {
    private final String mValue;

    public PListString(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
