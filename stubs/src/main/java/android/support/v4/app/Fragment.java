// Stands in for the old support library's Fragment (com.android.support:support-fragment, replaced by androidx and not
// on the build path): facebook-login 7.1.0's LoginManager still names it in one overload of each log-in method, and
// javac needs the type to pick between the overloads. Nothing here creates one.
package android.support.v4.app;

/**
 * Empty, unlike the support library's Fragment, which has a full lifecycle API.
 */
public class Fragment {
}
