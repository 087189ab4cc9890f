/*
 * String helper of the share module that capitalises a first letter.
 */
package torrito.lib.share;

/** Text helpers of the share module. */
public class Utils {
    /** [str] with its first letter in upper case ("name" -> "Name"). */
    public static String upperCase(String str) {
        if (str == null || str.isEmpty()) return str;
        // Only index 0 changes: "nAME" becomes "NAME", and "x" becomes "X".
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }
}
