/*
 * Assembles an OkHttp request from a caller-supplied URL builder. Construction adds default app
 * and OS headers, then runs the request-builder hook; addQueryParam and addHeader chain further
 * entries onto the shared URL and header builders. builderWithMode applies a cache policy and then
 * fixes the URL and headers, so entries added after that call are not in the returned builder. One
 * Request.Builder is kept per helper and handed back on every call.
 */
package torrito.lib.network.core.http

import android.content.pm.PackageManager
import android.os.Build
import torrito.lib.network.NetworkUtils
import torrito.lib.network.utils.isNetworkAvailable
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * 實際執行 Request 的類別
 *
 * @param httpUrlBder 建造 http 的類別
 */

class RequestHelper (private val httpUrlBder: HttpUrl.Builder) {

    /**
     * The same instance is returned by every builderWithMode call, so changes a caller makes to it
     * carry over to later calls.
     */
    private val reqBder: Request.Builder = Request.Builder()

    /**
     * header headerBder
     */
    private val headerBder: Headers.Builder = Headers.Builder()

    /**
     * Default headers are added before the hook runs.
     */
    init {
        setupDefaultHeader(headerBder)
        setupReqtBder(reqBder)
    }

    /**
     * 設定預設的 header：versionName、versionCode、packageName、ApplicationName、OSName、OSCode
     */
    protected fun setupDefaultHeader(headerBder: Headers.Builder) {
        val application = NetworkUtils.instance().application()
        val packageManager = application.packageManager

        // If the package lookup or a header add fails, the remaining app headers are skipped, but
        // the OS headers below are still added.
        try {
            val packageInfo = packageManager.getPackageInfo(application.packageName, 0)
            headerBder.add("versionName", packageInfo.versionName.toString())
            headerBder.add("versionCode", packageInfo.versionCode.toString())
            headerBder.add("packageName", packageInfo.packageName.toString())

            // loadLabel handles both a label resource and a plain string label (labelRes of 0).
            val string = packageInfo.applicationInfo.loadLabel(packageManager).toString()
            headerBder.add("ApplicationName", string)

        } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
        } catch (e: IllegalArgumentException) {
                e.printStackTrace()
        }

        headerBder.add("OSName", "Android")
        headerBder.add("OSCode", Build.VERSION.SDK_INT.toString())
    }

    /**
     * 初始化 [Request.Builder], 讓子類別做 http request builder 設定
     */
    protected fun setupReqtBder(reqtBder: Request.Builder) {

    }


    /**
     * Maps a mode to a cache policy by equality: network-only and any unrecognised value force the
     * network, cached-only forces the cache, and cached-else-network accepts cached responses
     * under a two-day max-age and two-day max-stale.
     */
    private fun setupConnectMode(connectMode: Int) {
        if(connectMode == ONLY_NETWORK) {
            this.reqBder.cacheControl(CacheControl.FORCE_NETWORK)
        } else if(connectMode == ONLY_CACHED) {
            this.reqBder.cacheControl(CacheControl.FORCE_CACHE)
        } else if(connectMode == CACHED_ELSE_NETWORK) {
            val tempCache: CacheControl = CacheControl.Builder()
                .maxAge(2, TimeUnit.DAYS) // cache for 2 days
                .maxStale(2, TimeUnit.DAYS) // tolerate 2 days stale
                .build();
            this.reqBder.cacheControl(tempCache)
        } else if(connectMode == NETWORK_ELSE_CACHED) {
            // The cache is forced only when offline; when online no cache control is set here, so
            // whatever control the builder already holds stays.
            if (!NetworkUtils.instance().application().isNetworkAvailable()) {
                this.reqBder.cacheControl(CacheControl.FORCE_CACHE);
            }
        } else {
            this.reqBder.cacheControl(CacheControl.FORCE_NETWORK)
        }
    }

    /**
     * 新增參數
     *
     * @param key
     * @param value
     */
    fun addQueryParam(key: String, value: String): RequestHelper {
        this.httpUrlBder.addQueryParameter(key, value)
        return this
    }

    /**
     * 新增標題
     *
     * @param name
     * @param value
     */
    fun addHeader(name: String, value: String): RequestHelper {
        this.headerBder.add(name, value)
        return this
    }

    fun builder(): Request.Builder {
        // Plain builder() always uses network-only mode.
        return builderWithMode(ONLY_NETWORK);
    }

    fun builderWithMode(connectMode: Int): Request.Builder {

        setupConnectMode(connectMode)

        // The URL is built at this call, so query parameters added afterwards are not included.
        val url = httpUrlBder.build()
        // headers() replaces every header already set on the request builder with the current
        // header set.
        return reqBder
            .headers(headerBder.build())
            .url(url);
    }

    /**
     * The mode constants are plain ints compared only by equality in setupConnectMode.
     */
    companion object {

        /**
         * 只從網路上抓資料
         */
        val ONLY_NETWORK = 16777215

        /**
         * 只從本地端抓資料
         */
        val ONLY_CACHED = 0

        /**
         * 先從本地端抓資料，若沒有資料再從網路上抓
         */
        val CACHED_ELSE_NETWORK = 16711936

        /**
         * 先從網路上抓資料，若沒有網路再從本地端抓
         */
        val NETWORK_ELSE_CACHED = 3583

    }
}
