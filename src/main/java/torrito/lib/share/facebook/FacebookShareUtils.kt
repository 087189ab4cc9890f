/*
 * Two ways to share to Facebook. A feed post goes through FacebookShareProxy, which is given the
 * listener and then started with share(). A link share builds ShareLinkContent and opens the SDK's
 * ShareDialog; no listener is passed to the dialog, so its outcome is not reported.
 */
package torrito.lib.share.facebook

import android.app.Activity
import android.net.Uri
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import torrito.lib.share.OnShareListener

/** Shares to Facebook. */
object FacebookShareUtils {
    /** Posts [content] to the user's feed (signing in first when needed); [listener] hears the result. */
    fun shareContent(activity: Activity, listener: OnShareListener?, content: String) {
        FacebookShareProxy(activity, content).setListener(listener).share()
    }

    /** Opens Facebook's share dialog for the link [url]. */
    fun shareLinkWithFacebookPopup(activity: Activity, url: String?, title: String?, description: String?) {
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(url ?: ""))
            .setQuote(listOfNotNull(title, description).filter { it.isNotEmpty() }.joinToString("\n"))
            .build()
        ShareDialog(activity).show(content)
    }
}
