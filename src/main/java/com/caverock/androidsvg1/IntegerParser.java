package com.caverock.androidsvg1;

/**
 * A simple class for parsing integers and checking their bounds.
 *
 * Uses long arithmetic so that a straight-forward test for maxint will catch integers that exceed those
 * bounds.
 */
class IntegerParser
{
   private final long value;
   private final int  pos;


   IntegerParser(long value, int pos)
   {
      this.value = value;
      this.pos = pos;
   }


   int getEndPos()
   {
      return pos;
   }


   /**
    * Returns null for an empty range, for no digits (a lone sign counts as none), or for a value
    * outside int range. Parsing stops at the first non-digit, and getEndPos gives that index.
    */
   static IntegerParser parseInt(String input, int inPos, int inEnd, boolean isSigned)
   {
      if (inPos >= inEnd)
         return null;

      long value = 0;
      boolean isNegative = false;

      // Check for leading sign
      if (isSigned) {
         char ch = input.charAt(inPos);
         if (ch == '+')
            ++inPos;
         else if (ch == '-') {
            isNegative = true;
            ++inPos;
         }
      }

      int i;
      for (i = inPos; i < inEnd; i++) {
         int ch = input.charAt(i);
         if (ch < '0' || ch > '9')
            break;  // non-numeric chars are ok

         // Negatives build up by subtraction so that Integer.MIN_VALUE still fits: "-12" goes 0,
         // -1, -12.
         if (isNegative) {
            value = (value * 10) - (ch - '0');
            if (value < Integer.MIN_VALUE)
               return null;  // overflow is bad
         } else {
            value = (value * 10) + (ch - '0');
            if (value > Integer.MAX_VALUE)
               return null;  // overflow is bad
         }
      }

      if (i == inPos)
         return null;

      return new IntegerParser(value, i);
   }


   public int value()
   {
      return (int) value;
   }


   static IntegerParser parseHex(String input, int inPos, int inEnd)
   {
      if (inPos >= inEnd)
         return null;

      long value = 0L;

      int i = inPos;
      for (; i < inEnd; i++) {
         int ch = input.charAt(i);
         if (ch >= '0' && ch <= '9') {
            value = (value * 16) + (ch - '0');
         } else if (ch >= 'A' && ch <= 'F') {
            value = (value * 16) + (ch - 'A' + 10);
         } else if (ch >= 'a' && ch <= 'f') {
            value = (value * 16) + (ch - 'a' + 10);
         } else {
            break;
         }
         // Values up to 0xFFFFFFFF are allowed, so value() turns "FFFFFFFF" into -1.
         if (value > 0xFFFFFFFFL)
            return null;  // overflow is bad
      }

      if (i == inPos)
         return null;

      return new IntegerParser(value, i);
   }

}
