/*
 * Callback through which a share hands back the platform name and its result code.
 */
package torrito.lib.share;

/** Result of a share: [sharedTo] names the platform, [resultCode] is 0 success, 1 error, 2 cancelled. */
public interface OnShareListener {
    void onShareListener(String sharedTo, int resultCode);
}
