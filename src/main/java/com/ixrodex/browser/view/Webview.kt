/*
 * Helpers that prepare an Android WebView to show app pages and HTML fragments. The usual order is
 * to apply the base settings first, then install a link-routing client. Each routing helper
 * replaces webViewClient, so the one called last decides whether clicked links open in the in-app
 * browser page or outside the app. A string builder supplies a viewport and style header to put in
 * front of HTML content that is loaded into the view.
 */
package com.ixrodex.browser.view

import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixrodex.browser.BrowserActivity
import com.melvetix.Infrastructure
import com.melvetix.common.ext.openBrowser

/**
 * Sets process-wide cookie acceptance and debugging, then per-view settings. It ends by loading a
 * placeholder page, so call it before loading any real content.
 */
fun WebView.baseConfig() {
    CookieManager.getInstance().setAcceptCookie(true)//开启cookies
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    WebView.setWebContentsDebuggingEnabled(false)//关闭远程调试
    this.setLayerType(View.LAYER_TYPE_HARDWARE, null)//开启硬件加速
    this.settings.mixedContentMode =
        WebSettings.MIXED_CONTENT_NEVER_ALLOW//禁止加载混合内容(http)
    this.settings.loadWithOverviewMode = true//自适应屏幕
    this.settings.useWideViewPort = true//自适应屏幕
    this.settings.layoutAlgorithm =
        WebSettings.LayoutAlgorithm.SINGLE_COLUMN//单列布局
    this.scrollBarStyle =
        WebView.SCROLLBARS_OUTSIDE_OVERLAY     //滚动条样式 SCROLLBARS_OUTSIDE_OVERLAY—滚动条的空间以外显示
    this.settings.allowContentAccess = true
    this.settings.setSupportZoom(true)
    this.settings.mediaPlaybackRequiresUserGesture = false // 允许自动播放视频
    // 支持手势缩放
    this.settings.builtInZoomControls = true
    this.settings.displayZoomControls = false//隐藏 +- 号
    this.settings.textZoom = 100//文字缩放百分比
    this.settings.blockNetworkImage = false
    this.settings.blockNetworkLoads = false
    this.settings.loadsImagesAutomatically = true
    this.settings.allowFileAccessFromFileURLs = false
    this.settings.allowUniversalAccessFromFileURLs = false
    this.settings.allowFileAccess = true
    this.settings.setGeolocationEnabled(true)
    this.settings.domStorageEnabled = true
    this.settings.javaScriptCanOpenWindowsAutomatically = true
    this.settings.javaScriptEnabled = true
    this.settings.defaultTextEncodingName = "UTF-8"
    //      启用数据库存储API
    this.settings.databaseEnabled = true
    //      开启H5(APPCache)缓存功能
    this.settings.setAppCacheEnabled(true)
    // 设置混合内容的状态
    this.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    // 允许加载图片
    this.settings.loadsImagesAutomatically = true
    this.settings.setSupportMultipleWindows(true)
    this.settings.javaScriptCanOpenWindowsAutomatically = true
    // A space is added so the tag does not run into the default agent, giving "<default>
    // IXRODEX/STAGE(Android <release>; Package Name <package>)".
    val ua: String = this.settings.userAgentString + " "
    this.settings.userAgentString =
        ua + "IXRODEX/STAGE(Android ${Build.VERSION.RELEASE}; Package Name ${Infrastructure.application.packageName})"

    // A null base URL loads the inline style as a blank white page with images scaled to fit. A
    // later load replaces it.
    this.loadDataWithBaseURL(
        null,
        """<style>body { background: #ffffff;} img{display: inline;height: auto;max-width: 100%;}</style>""",
        "text/html",
        "UTF-8",
        null
    )
}


fun WebView.urlOnIFrame(hasFooter: Boolean = true){

    // 链接在应用内浏览器页面中打开
    this.webViewClient = object : WebViewClient() {
        // Returning true stops the WebView from navigating itself, so each non-empty link starts
        // BrowserActivity instead. A null or empty URL falls back to the default handling.
        override fun shouldOverrideUrlLoading(v: WebView?, url: String?): Boolean {
            if (url == null || url == "") return super.shouldOverrideUrlLoading(v, url)
            BrowserActivity.start(
                context = this@urlOnIFrame.context,
                url = url,
            )
            return true
        }

        // Both overloads are overridden because the WebView calls one or the other; this one
        // reduces the request to its URL string and reuses the string path.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            if (url == null || url == "") return super.shouldOverrideUrlLoading(view, request)
            return shouldOverrideUrlLoading(view, url)
        }
    }
}

fun WebView.urlOnExternal(){
    this.webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null || url == "") return super.shouldOverrideUrlLoading(view, url)
            // When view or its context is null nothing is opened, yet true is still returned, so
            // the link is consumed.
            view?.context?.openBrowser(url)
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            if (url == null || url == "") return super.shouldOverrideUrlLoading(view, request)
            return shouldOverrideUrlLoading(view, url)
        }
    }
}

/**
 * Color 0 is fully transparent ARGB. The background drawable's alpha is also cleared when one is
 * set.
 */
fun WebView.bg2Transparent(){
    this.setBackgroundColor(0)
    this.background?.alpha = 0
}

/**
 * The font size is inserted in pixels, so 14 yields "font-size: 14px". The append text lands
 * inside the style element just before it closes, so it must be CSS. Images, iframes and videos
 * are stretched to the full view width.
 */
fun FULL_WEBVIEW_HEADER(append: String = "", fontSize: Int = 16): String {
    return """
    <meta name="viewport" content="target-densitydpi=device-dpi, width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0, shrink-to-fit=no, viewport-fit=cover" />
    <header>
        <style type="text/css">
            @font-face {
                font-family: cx_regular;
                src: url("file:///android_asset/fonts/cx_regular.otf")
            }
            body {
                font-family: cx_regular;
                font-weight: normal;
                font-size: ${fontSize}px;
                word-wrap: break-word;
                color: #666666;
                margin: 0px;
                padding: 0px;
                border: 0px;
            }
            body>p { margin-top: 0px; }
            img { width:100%; }
            iframe { width:100%; }
            video { width:100%; }
            $append    </style>
</header>"""
}
