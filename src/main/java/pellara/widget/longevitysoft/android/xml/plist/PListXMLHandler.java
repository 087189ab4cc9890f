package pellara.widget.longevitysoft.android.xml.plist;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayDeque;
import java.util.Deque;

import pellara.widget.longevitysoft.android.xml.plist.domain.Array;
import pellara.widget.longevitysoft.android.xml.plist.domain.Dict;
import pellara.widget.longevitysoft.android.xml.plist.domain.PListObject;
import pellara.widget.longevitysoft.android.xml.plist.domain.PListString;

/**
 * Builds a PList from the SAX events of an XML property list (array, dict, key and the scalar
 * elements); each parse starts a new PList.
 */
public class PListXMLHandler extends DefaultHandler {
    private PList mPlist;
    private final Deque<PListObject> mStack = new ArrayDeque<>();
    private final Deque<String> mKeys = new ArrayDeque<>();
    private final StringBuilder mText = new StringBuilder();

    public PList getPlist() {
        return mPlist;
    }

    @Override
    public void startDocument() {
        mPlist = new PList();
        mStack.clear();
        mKeys.clear();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        mText.setLength(0);
        if ("array".equals(name)) {
            mStack.push(new Array());
        } else if ("dict".equals(name)) {
            mStack.push(new Dict());
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        mText.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        switch (name) {
            case "plist":
                break;
            case "key":
                mKeys.push(mText.toString());
                break;
            case "array":
            case "dict":
                attach(mStack.pop());
                break;
            case "true":
            case "false":
                attach(new PListString(name));
                break;
            default:
                attach(new PListString(mText.toString()));
                break;
        }
        mText.setLength(0);
    }

    /** Puts a finished value into the array or dict around it, or makes it the root. */
    private void attach(PListObject value) {
        PListObject parent = mStack.peek();
        if (parent instanceof Array) {
            ((Array) parent).add(value);
        } else if (parent instanceof Dict) {
            ((Dict) parent).put(mKeys.isEmpty() ? "" : mKeys.pop(), value);
        } else {
            mPlist.setRootElement(value);
        }
    }
}
