/*
 * Talks to the visitor service over OkHttp: token requests post a form to /oauth2/token, and the
 * invite calls read or send JSON:API documents with the cached bearer token. Every request goes
 * through call, which runs blocking on the IO dispatcher, parses the reply as a JSON object and
 * turns any failure into null. A reply with an access token is written to Paper as a side effect,
 * so a token call must succeed before the invite calls can. onUnauthorized always runs on the main
 * thread.
 */
package com.ixrodex.envoy

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixrodex.basic.BasicConfiguration
import com.melvetix.Infrastructure
import com.melvetix.common.base.BasicActivity
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The visitor service (Envoy): its OAuth token, by password or by the code its sign-in page
 * returns, and its invites (JSON:API documents) by arrival date. The token and the number of days
 * to list are kept with Paper. The service's address is the setting [URL_PROPERTY], by default
 * the app server's "/envoy".
 *
 * A request that the service refuses with 401 drops the token and calls onUnauthorized.
 */
class EnvoyCore(val activity: BasicActivity, val onUnauthorized: () -> Unit) {

    /**
     * One client serves every call, so its connections are reused.
     */
    private val client = OkHttpClient()

    /**
     * Read from Paper and written to it on every access, so the token survives restarts; setting
     * null deletes the key instead of storing null.
     */
    var cacheToken: String?
        get() = book().read<String>(KEY_TOKEN)
        private set(value) {
            if (value == null) book().delete(KEY_TOKEN) else book().write(KEY_TOKEN, value)
        }

    /** Signs in with the visitor service account; the access token, or null when refused. */
    suspend fun getToken(email: String, pwd: String): String? =
        token(FormBody.Builder().add("grant_type", "password").add("username", email).add("password", pwd).build())
            ?.get("access_token")?.asString

    /** Exchanges the sign-in page's code for a token; the token response, or null when refused. */
    suspend fun getTokenByAuthCode(authCode: String): JsonObject? =
        token(FormBody.Builder().add("grant_type", "authorization_code").add("code", authCode)
            .add("redirect_uri", REDIRECT_URI).build())

    private suspend fun token(form: FormBody): JsonObject? = withContext(Dispatchers.IO) {
        val json = call(Request.Builder().url("${baseUrl()}/oauth2/token").post(form).build(), false)
        // Any reply carrying an access_token replaces the cached one, whichever grant was used.
        json?.get("access_token")?.asString?.let { cacheToken = it }
        json
    }

    /** The invites expected from today on, for the saved number of days (7 by default). */
    suspend fun retrieveInviteByDate(): JsonObject? = withContext(Dispatchers.IO) {
        // Example: with nothing saved, days is 7, so the filter runs from today to seven days
        // later, both as ISO yyyy-MM-dd dates.
        val days = book().read<Int>(KEY_DAYS) ?: DEFAULT_DAYS
        val from = LocalDate.now()
        val url = "${baseUrl()}/api/v3/invites?filter[expected-arrival-date-from]=${from.format(DateTimeFormatter.ISO_LOCAL_DATE)}" +
                "&filter[expected-arrival-date-to]=${from.plusDays(days.toLong()).format(DateTimeFormatter.ISO_LOCAL_DATE)}"
        call(Request.Builder().url(url).get().build(), true)
    }

    /** Invites a visitor; the created invite, or null when refused. */
    suspend fun invite(fullName: String, email: String, arrival: ZonedDateTime, note: String, notify: Boolean): JsonObject? =
        withContext(Dispatchers.IO) {
            val attributes = JsonObject().apply {
                addProperty("full-name", fullName)
                addProperty("email", email)
                // The offset format keeps the zone's offset, so the server gets the arrival in the
                // time the user picked.
                addProperty("expected-arrival-time", arrival.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                addProperty("notes", note)
                addProperty("send-host-notification", notify)
            }
            // The JSON:API document wraps the resource as data holding its type and attributes.
            val body = JsonObject().apply {
                add("data", JsonObject().apply {
                    addProperty("type", "invites")
                    add("attributes", attributes)
                })
            }
            call(Request.Builder().url("${baseUrl()}/api/v3/invites")
                .post(body.toString().toRequestBody(JSON_API)).build(), true)
        }

    private suspend fun call(request: Request, authorized: Boolean): JsonObject? {
        val token = cacheToken
        // Without a token no request is sent; the caller gets null and onUnauthorized fires.
        if (authorized && token == null) {
            withContext(Dispatchers.Main) { onUnauthorized() }
            return null
        }
        val req = if (authorized) request.newBuilder().header("Authorization", "Bearer $token").build() else request
        return try {
            client.newCall(req).execute().use { response ->
                if (response.code == 401 && authorized) {
                    cacheToken = null
                    withContext(Dispatchers.Main) { onUnauthorized() }
                    return null
                }
                val text = response.body?.string().orEmpty()
                // A non-2xx status or a blank body gives null; a body that is not a JSON object
                // throws, and the catch below turns that into null too.
                if (!response.isSuccessful || text.isBlank()) null else JsonParser.parseString(text).asJsonObject
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Paper.init runs before every book access, so no separate setup is needed before the first
     * read or write.
     */
    private fun book() = Paper.init(Infrastructure.application).let { Paper.book() }

    companion object {
        const val URL_PROPERTY = "ixrodex.envoy.url"
        /**
         * Sent with the code exchange; OAuth requires it to equal the redirect the sign-in page
         * used.
         */
        const val REDIRECT_URI = "ixrodex://oauth"
        private const val KEY_TOKEN = "envoy-token"
        private const val KEY_DAYS = "envoy-days"
        private const val DEFAULT_DAYS = 7
        private val JSON_API = "application/vnd.api+json".toMediaType()

        /**
         * A non-blank system property wins over the app server's address; trimEnd drops trailing
         * slashes so paths such as /oauth2/token join with one slash.
         */
        fun baseUrl(): String = (System.getProperty(URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: (BasicConfiguration.apiUrl() + "/envoy")).trimEnd('/')
    }
}
