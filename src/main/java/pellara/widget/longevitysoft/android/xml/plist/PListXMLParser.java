package pellara.widget.longevitysoft.android.xml.plist;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Parses an XML property list into the handler set with setHandler.
 */
public class PListXMLParser {
    private DefaultHandler mHandler;

    public void setHandler(DefaultHandler handler) {
        mHandler = handler;
    }

    public DefaultHandler getHandler() {
        return mHandler;
    }

    /**
     * @throws IllegalStateException when no handler was set or the text is no property list
     * @throws IOException when the stream cannot be read
     */
    public void parse(InputStream in) throws IOException {
        if (mHandler == null) throw new IllegalStateException("No handler set");
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(false);
            factory.newSAXParser().parse(in, mHandler);
        } catch (ParserConfigurationException | SAXException e) {
            throw new IllegalStateException("Not a property list", e);
        } finally {
            in.close();
        }
    }
}
