package pellara.widget.longevitysoft.android.xml.plist;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

/** Parses a property list document with the handler set ({@link PListXMLHandler}). */
public class PListXMLParser {
    private DefaultHandler handler;

    public DefaultHandler getHandler() {
        return handler;
    }

    public void setHandler(DefaultHandler handler) {
        this.handler = handler;
    }

    /**
     * Reads the document from [is] into the handler.
     * @throws IllegalStateException when no handler is set or the document is not well-formed
     */
    public void parse(InputStream is) throws IOException, IllegalStateException {
        if (handler == null) throw new IllegalStateException("No handler set");
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.newSAXParser().parse(new InputSource(is), handler);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            is.close();
        }
    }
}
