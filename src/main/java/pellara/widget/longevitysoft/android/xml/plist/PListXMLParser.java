/*
 * Runs one SAX parse of a stream into the handler that is set, so the handler's own state holds
 * the result afterwards.
 */
package pellara.widget.longevitysoft.android.xml.plist;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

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
            // A new parser on every call keeps parses independent.
            XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            reader.setContentHandler(handler);
            // The handler also receives errors; DefaultHandler rethrows fatal errors and ignores
            // the rest.
            reader.setErrorHandler(handler);
            // the plist DTD named in the DOCTYPE is not fetched: the document is read as it is
            reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            reader.parse(new InputSource(is));
        } catch (IOException e) {
            // I/O failures pass through unchanged; SAX and parser setup errors are wrapped.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            // The stream is closed on every path, so the caller must not reuse it.
            is.close();
        }
    }
}
