/*
 * Turns the SAX events of a property list into domain objects in one pass. startElement opens dict
 * and array containers on a stack, and characters collects text. endElement turns each finished
 * element into a value and attaches it to the innermost open container, or makes it the root when
 * none is open. Dict keys wait on their own stack until their value arrives.
 */
package pellara.widget.longevitysoft.android.xml.plist;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayDeque;
import java.util.Deque;

import pellara.widget.longevitysoft.android.xml.plist.domain.Array;
import pellara.widget.longevitysoft.android.xml.plist.domain.Bool;
import pellara.widget.longevitysoft.android.xml.plist.domain.Dict;
import pellara.widget.longevitysoft.android.xml.plist.domain.Integer;
import pellara.widget.longevitysoft.android.xml.plist.domain.PList;
import pellara.widget.longevitysoft.android.xml.plist.domain.PListObject;
import pellara.widget.longevitysoft.android.xml.plist.domain.Real;

/**
 * Builds a {@link PList} from the SAX events of a property list document (dict, array, key, string, integer, real,
 * true, false, date, data).
 */
public class PListXMLHandler extends DefaultHandler {
    private PList plist;
    /**
     * Open containers, innermost on top; empty outside any dict or array.
     */
    private final Deque<PListObject> stack = new ArrayDeque<>();
    /**
     * A stack so that a dict's key survives while a nested container under it is built.
     */
    private final Deque<java.lang.String> keys = new ArrayDeque<>();
    private final StringBuilder text = new StringBuilder();

    public PList getPlist() {
        return plist;
    }

    @Override
    public void startDocument() {
        // A fresh PList for each document, so a reused handler never mixes two parses.
        plist = new PList();
        stack.clear();
        keys.clear();
    }

    @Override
    public void startElement(java.lang.String uri, java.lang.String localName, java.lang.String qName, Attributes attributes) {
        // Drops text gathered since the last tag, such as whitespace between elements.
        text.setLength(0);
        java.lang.String tag = name(localName, qName);
        if ("dict".equals(tag)) stack.push(new Dict());
        else if ("array".equals(tag)) stack.push(new Array());
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(java.lang.String uri, java.lang.String localName, java.lang.String qName) {
        java.lang.String tag = name(localName, qName);
        // Values are trimmed: a string element holding "  hi " yields hi.
        java.lang.String value = text.toString().trim();
        text.setLength(0);
        switch (tag) {
            case "key":
                keys.push(value);
                return;
            case "dict":
            case "array":
                // The finished container leaves the stack first, so it attaches to its parent, not
                // to itself.
                attach(stack.pop());
                return;
            case "string":
            case "date":
            case "data":
                attach(new pellara.widget.longevitysoft.android.xml.plist.domain.String(value));
                return;
            case "integer":
                // Text that is not a whole long, such as 1.5, throws NumberFormatException and
                // ends the parse.
                attach(new Integer(Long.parseLong(value)));
                return;
            case "real":
                attach(new Real(Double.parseDouble(value)));
                return;
            case "true":
                attach(new Bool(true));
                return;
            case "false":
                attach(new Bool(false));
                return;
            default:
        }
    }

    /** Puts [value] into the open dict (under the last key) or array, or makes it the root. */
    private void attach(PListObject value) {
        // e.g. for <dict><key>a</key><array><integer>1</integer></array></dict>: 1 goes into the
        // array, the closed array goes into the dict under a, and the closed dict becomes the
        // root.
        PListObject parent = stack.peek();
        if (parent instanceof Dict) {
            ((Dict) parent).put(keys.pop(), value);
        } else if (parent instanceof Array) {
            ((Array) parent).add(value);
        } else {
            plist.setRootElement(value);
        }
    }

    private static java.lang.String name(java.lang.String localName, java.lang.String qName) {
        // A parser that is not namespace-aware may leave the local name empty, so the tag as
        // written is used.
        return localName == null || localName.isEmpty() ? qName : localName;
    }
}
