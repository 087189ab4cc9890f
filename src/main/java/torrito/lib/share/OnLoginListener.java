/*
 * Callback through which a sign-in hands back its result code and the response it read.
 */
package torrito.lib.share;

/** Result of a sign-in: [resultCode] is 0 success, 1 error, 2 cancelled; [response] holds what was read. */
public interface OnLoginListener {
    void onLoginListener(int resultCode, LoginResponse response);
}
