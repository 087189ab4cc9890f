/*
 * A browser-based sign-in flow in a single activity. start opens it from the application context,
 * and onCreate picks the provider page with ssoLink and loads it. The WebViewClient checks each
 * navigation with accessToken, and the first URL carrying a token goes to signIn, which calls
 * SSOLoginApi. Every outcome, including leaving the page, passes through deliver, which publishes
 * one Notification on the shared subject and finishes the activity.
 */
package com.ixrodex.sso

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixrodex.api.BasicApi
import com.ixrodex.basic.BusinessApp
import com.ixrodex.databinding.NewLoginSsoActivityBinding
import com.ixrodex.main.source.config.entities.Config
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.io2main
import com.melvetix.common.base.BasicActivity
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The in-app single sign-on page. It opens the identity provider's sign-in page for the email
 * (the SSO link of the server config), and when the provider sends the browser back with an
 * access token, trades the token for the app's session (/m/sso/login/) and signs the user in.
 * The outcome goes to listenerSSOResult(): the user, or an error when the server refuses the token
 * (with the server's message) or the page is left.
 */
class SSOActivity : BasicActivity() {

    companion object {
        private const val EMAIL = "SSO_EMAIL"
        /**
         * Shared by all instances. Results are wrapped in Notification and sent with onNext, so an
         * error for one sign-in does not terminate the subject for the next.
         */
        private val results = PublishSubject.create<Notification<SSOUserEntity>>()

        fun start(email: String) {
            val app = BusinessApp.instance()
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context, not from an activity.
            app.startActivity(
                Intent(app, SSOActivity::class.java)
                    .putExtra(EMAIL, email)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        /** The results of the sign-in pages opened from now on. */
        fun listenerSSOResult(): Observable<Notification<SSOUserEntity>> = results

        /** The provider's page for the email: the config's setting for its domain, else the general link. */
        fun ssoLink(config: Config?, email: String): String {
            if (config == null) return ""
            config.ssoSettings?.forEach { item ->
                val suffix = item.emailSuffix
                val link = item.link
                if (!suffix.isNullOrEmpty() && !link.isNullOrEmpty()
                    && (suffix == "*" || email.contains(suffix, true))
                ) return link
            }
            return config.ssoLink
        }

        /** The access token a redirect carries, in its query or its fragment; null when none. */
        fun accessToken(url: String): String? {
            val uri = Uri.parse(url)
            uri.getQueryParameter("access_token")?.takeIf { it.isNotEmpty() }?.let { return it }
            val fragment = uri.encodedFragment ?: return null
            // The fragment is placed in a dummy URI's query so that Uri can parse its key=value
            // pairs; #access_token=abc&expires_in=60 gives abc. An empty value counts as no token.
            return Uri.parse("sso://token?$fragment").getQueryParameter("access_token")?.takeIf { it.isNotEmpty() }
        }
    }

    private lateinit var binding: NewLoginSsoActivityBinding
    private var email = ""
    private var finished = false
    private val api = SSOLoginApi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewLoginSsoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        email = intent.getStringExtra(EMAIL) ?: ""
        binding.ssoTitleBar.setMMainTitle("Sign in")
        val link = ssoLink(GlobalHelper.config, email)
        if (link.isEmpty()) {
            deliver(Notification.createOnError(IllegalStateException("No single sign-on page for $email")))
            return
        }
        @Suppress("SetJavaScriptEnabled")
        binding.ssoWebView.settings.javaScriptEnabled = true
        binding.ssoWebView.settings.domStorageEnabled = true
        binding.ssoWebView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // URLs without a token load normally. Returning true for a token URL stops the
                // WebView from loading the redirect target.
                val token = accessToken(url) ?: return false
                signIn(token)
                return true
            }
        }
        binding.ssoWebView.loadUrl(
            Uri.parse(link).buildUpon().appendQueryParameter("login_hint", email).build().toString()
        )
    }

    /** Trades the provider's token for the app's session and signs the user in. */
    fun signIn(token: String) {
        showLoading()
        // doFinally closes the loading indicator after success and error alike.
        api.login(token)
            .doFinally { closeLoading() }
            .subscribe({ user ->
                GlobalHelper.user = user
                // GlobalHelper.user is set before the result is published, so subscribers already
                // see the signed-in user.
                deliver(Notification.createOnNext(SSOUserEntity(user.token, user.email)))
            }, { e ->
                deliver(Notification.createOnError(e))
            })
    }

    private fun deliver(result: Notification<SSOUserEntity>) {
        // A second call, such as a late login response after the page was left, is ignored.
        if (finished) return
        finished = true
        results.onNext(result)
        finish()
    }

    override fun onBackPressedSupport() {
        // The WebView's history is walked first; only when it has no earlier page is the sign-in
        // reported as cancelled.
        if (binding.ssoWebView.canGoBack()) {
            binding.ssoWebView.goBack()
            return
        }
        deliver(Notification.createOnError(IllegalStateException("Single sign-on cancelled")))
    }

    override fun onDestroy() {
        // Covers an activity destroyed without a delivery. After deliver, finished is already
        // true, so nothing more is sent.
        if (!finished) {
            finished = true
            results.onNext(Notification.createOnError(IllegalStateException("Single sign-on cancelled")))
        }
        super.onDestroy()
    }

    /** The server's exchange of an SSO access token for a session (a signed-in user). */
    class SSOLoginApi : BasicApi<SSOLoginApi.Service>(Service::class.java) {

        /**
         * The response is parsed as a UserEntity. A result of exactly failed throws an Exception
         * with the server's error inside doOnSuccess, which turns the Single into an error that
         * signIn delivers.
         */
        fun login(token: String): Single<UserEntity> = api.loginBySso(token)
            .map { Gson().fromJson(it, UserEntity::class.java) }
            .doOnSuccess { if (it.result?.contentEquals("failed") == true) throw Exception(it.error) }
            .compose(io2main())

        interface Service {
            @POST("/m/sso/login/")
            fun loginBySso(@Query("access_token") accessToken: String): Single<JsonObject>
        }
    }
}
