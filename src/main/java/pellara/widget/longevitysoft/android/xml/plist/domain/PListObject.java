package pellara.widget.longevitysoft.android.xml.plist.domain;

/**
 * A value of a property list: an array, a dictionary or a scalar.
 */
public abstract class PListObject {
}
