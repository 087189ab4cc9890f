/*
 * Common entry point, so callers can start a share on any platform through share().
 */
package torrito.lib.share;

/** A share to one platform. */
public interface IShare {
    void share();
}
