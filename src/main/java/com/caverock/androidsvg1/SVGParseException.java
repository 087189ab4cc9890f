package com.caverock.androidsvg1;

import org.xml.sax.SAXException;

/**
 *  Check the value of {@link #getMessage()} to find out what went wrong.
 */
public class SVGParseException extends SAXException
{
   SVGParseException(String message)
   {
      super(message);
   }

   /**
    * The cause is kept as the SAXException's embedded exception.
    */
   SVGParseException(String message, Exception e)
   {
      super(message, e);
   }

}
