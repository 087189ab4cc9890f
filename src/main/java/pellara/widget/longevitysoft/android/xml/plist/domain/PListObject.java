package pellara.widget.longevitysoft.android.xml.plist.domain;

/** A value of a property list. */
public abstract class PListObject {
}
