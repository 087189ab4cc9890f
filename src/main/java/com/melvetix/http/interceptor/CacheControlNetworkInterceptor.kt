/*
 * OkHttp interceptor that rewrites responses which are uncacheable or have no cache policy so they
 * can be cached briefly. Responses with any other Cache-Control value pass through unchanged.
 */
package com.melvetix.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class CacheControlNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val cacheControl = originalResponse.header("Cache-Control")
        // These are plain substring checks. For example, "private, no-cache" matches and is
        // replaced, while "max-age=600" does not match and is kept.
        val shouldUseCache =
                (cacheControl == null
                        || cacheControl.contains("no-store")
                        || cacheControl.contains("no-cache")
                        || cacheControl.contains("must-revalidate")
                        || cacheControl.contains("max-age=0"))
        return if (shouldUseCache) {
            originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", String.format("public, max-age=1"))
                    .build()
        } else originalResponse
    }
}
