/*
 * Hosts a WebView and decides, link by link, whether a navigation stays in the page, leaves for
 * another app, or ends the screen with a sign-in code. The factories store either an address or
 * raw HTML in the arguments, and onCreateView reads them once, trying the address first. Both
 * WebViewClient callbacks go through handleLink, whose result is what WebView expects: true stops
 * the load. The ending result goes to the IBrowserListener if one was set before the redirect
 * arrives, otherwise to the hosting activity.
 */
package com.ixrodex.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixrodex.browser.view.FULL_WEBVIEW_HEADER
import com.ixrodex.browser.view.baseConfig
import com.ixrodex.databinding.BrowserFragmentBinding
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.openBrowser

/**
 * The in-app browser page: shows the web address of its "url" argument (or the HTML of its raw
 * argument) and follows the page's links inside. A link back into the app's sign-in redirect
 * (ixrodex://oauth?code=...) ends the page with the code as "authCode"; other non-web links
 * open in the app that handles them.
 */
class BrowserFragment : BasicFragment() {

    companion object {
        const val KEY_URL = "url"
        private const val KEY_RAW_HTML = "BROWSER_RAW_HTML"
        private const val OAUTH_REDIRECT = "ixrodex://oauth"

        /**
         * The page of a web address; null for a link that is no web page (mail, phone, store),
         * which opens in the app that handles it instead.
         */
        fun instance(context: Context, uri: String): BrowserFragment? {
            // Lowercasing lets an upper-case HTTPS link count as web; a string with no scheme,
            // such as a bare host, gives null and is still shown in the page.
            val scheme = Uri.parse(uri).scheme?.lowercase()
            if (scheme != null && scheme != "http" && scheme != "https" && scheme != "file") {
                context.openBrowser(uri)
                return null
            }
            return BrowserFragment().apply { arguments = Bundle().apply { putString(KEY_URL, uri) } }
        }

        fun instanceRawHtml(rawHtml: String?): BrowserFragment =
            BrowserFragment().apply { arguments = Bundle().apply { putString(KEY_RAW_HTML, rawHtml) } }
    }

    /**
     * Set only between onCreateView and onDestroyView; the back handler checks for null because of
     * this.
     */
    private var binding: BrowserFragmentBinding? = null
    private var listener: IBrowserListener? = null

    fun setOnBrowserListener(listener: IBrowserListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BrowserFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        val webView = binding.browserWebView
        webView.baseConfig()
        // The bar hides at 100 and shows again at the next onPageStarted, so each page of a
        // redirect chain shows it again.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.browserProgressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                listener?.onReceivedTitle(title)
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // Both overloads route through handleLink, so links are handled the same whether
            // WebView calls the request form or the older String form.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleLink(request.url.toString())

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleLink(url)

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.browserProgressBar.visibility = View.VISIBLE
            }
        }
        val url = arguments?.getString(KEY_URL)
        val raw = arguments?.getString(KEY_RAW_HTML)
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        } else if (!raw.isNullOrEmpty()) {
            // With a null base URL the content has no web origin to resolve relative links
            // against; the header markup is put in front of the raw HTML.
            webView.loadDataWithBaseURL(null, FULL_WEBVIEW_HEADER() + raw, "text/html", "UTF-8", null)
        }
        return binding.root
    }

    /** True when the link was handled here rather than loaded in the page. */
    private fun handleLink(url: String): Boolean {
        // This is checked before the scheme test, because the redirect's scheme is not a web
        // scheme and would otherwise go to another app. A redirect without a code parameter still
        // ends the screen, with an empty authCode.
        if (url.startsWith(OAUTH_REDIRECT)) {
            val code = Uri.parse(url).getQueryParameter("code") ?: ""
            finishWith(Activity.RESULT_OK, Intent().putExtra("authCode", code))
            return true
        }
        val scheme = Uri.parse(url).scheme?.lowercase()
        // about and data stay in the page too, since WebView uses them for blank and inline
        // content; false lets WebView load the link itself.
        if (scheme == "http" || scheme == "https" || scheme == "file" || scheme == "about" || scheme == "data") {
            return false
        }
        // Any other scheme goes to openBrowser and the page stays where it was; a fragment with no
        // context drops the link, but true still stops the load.
        context?.openBrowser(url)
        return true
    }

    private fun finishWith(resultCode: Int, data: Intent?) {
        val listener = listener
        if (listener != null) {
            listener.onDestroyResult(resultCode, data)
        } else {
            activity?.setResult(resultCode, data)
            activity?.finish()
        }
    }

    /** Back goes back in the page's history first. */
    override fun onBackPressedSupport(): Boolean {
        val webView = binding?.browserWebView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the binding is dropped, so its resources are freed while
        // it can still be reached.
        binding?.browserWebView?.destroy()
        binding = null
        super.onDestroyView()
    }
}
