/*
 * Checked exception holding a message and, optionally, the exception that caused it.
 */
package com.caverock.androidsvg1;

class CSSParseException extends Exception
{
   CSSParseException(String mesg)
   {
      super(mesg);
   }

   /**
    * Keeps the wrapped exception as the cause, reachable through getCause().
    */
   CSSParseException(String mesg, Exception e)
   {
      super(mesg, e);
   }

}
