/*
 * Builds the two pages of a login pager: page 0 takes an email and, when configured, a terms
 * consent, and page 1 takes the password. Step 1 validates the email locally, checks a device-wide
 * lock and calls the email-check API. On success it moves the pager to page 1 and stores the
 * forgot-password link from the response. Step 2 logs in with the email that checkEmail stored,
 * under a lock keyed on that email, so page 1 relies on state written by step 1. Failures appear
 * in each page's error tip view, and lock hits open a dialog.
 */
package com.ixrodex.user.ui.login

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.basic.BusinessApp
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.main.source.config.entities.isSSOAccount
import com.ixrodex.sso.CXSSO
import com.ixrodex.sso.SSOUserEntity
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ext.makeLinks
import com.ixrodex.widget.CButton
import com.ixrodex.widget.NoScrollViewPager
import com.google.gson.JsonObject
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.isEmail
import com.melvetix.common.ext.isUrl
import com.melvetix.common.ext.sendMail
import com.melvetix.common.ext.visible
import com.melvetix.widget.dialog.CXDialog
import com.melvetix.widget.dsl.onClick
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.yokeyword.fragmentation.SupportHelper

/**
 * Holds the pager it fills so that a successful email check can move it to the second page.
 */
class LoginPagerAdapter constructor(val viewPager: NoScrollViewPager) : PagerAdapter() {

    /**
     * A single API client is shared by the email check and the login call.
     */
    val userApi = UserApi()

    /**
     * The page count is fixed at two, and instantiateItem maps position 0 to the email step and
     * any other position to the password step.
     */
    override fun getCount(): Int = 2

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // The pager's page objects are the inflated views themselves, so identity equality is
        // enough to match a view to its page.
        return view == any
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeViewAt(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return if (position == 0) setupStep1(container) else setupStep2(container)
    }

    /**
     * Filled from the email-check response. While it is empty, the forgot-password tap opens the
     * in-app screen instead of the browser.
     */
    var forgotPasswordLink: String = ""

    /**
     * Holds the trimmed email from the latest checkEmail call. Step 2 logs in with it, keys its
     * lock on it and passes it to the forgot-password screen.
     */
    var email = ""

    /**
     * Inflates the email page, wires the live validation, the Next button and the keyboard Done
     * action to checkEmail, builds the terms text and adds the page to the container. The cast
     * requires the pager's context to be a BasicActivity.
     */
    private fun setupStep1(container: ViewGroup): View {
        val ctx = container.context as BasicActivity
        val item = container.inflate(R.layout.login_step1_check_email, false)
        item.findViewById<EditText>(R.id.edt_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Outside style V1, the Next button turns active on every keystroke that leaves a
                // valid email and grey otherwise.
                if (!usingStyleV1) {
                    if (text.toString().isEmail()) {
                        item.findViewById<CButton>(R.id.btn_next).setBackgroundResource(R.drawable.login_circle_next_bg)
                    } else {
                        item.findViewById<CButton>(R.id.btn_next).setBackgroundResource(R.drawable.login_circle_next_bg_grey)
                    }
                }
            }
        })
        item.findViewById<CButton>(R.id.btn_next).onClick {
            checkEmail(item, ctx)
        }

        item.findViewById<EditText>(R.id.edt_email).apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Done hides the keyboard before checking, and returning false lets the editor's
            // default Done handling still run.
            setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SupportHelper.hideSoftInput(this)
                    checkEmail(item, ctx)
                }
                false
            })
        }

        // Without a terms-of-use link, the description and the checkbox are hidden, and checkEmail
        // then skips the consent check because the checkbox is not visible.
        val termsTip = GlobalHelper.config?.terms?.appTermsOfUseLink
        if (termsTip.isNullOrEmpty()) {
            item.findViewById<TextView>(R.id.step1_term_of_use_description).gone()
            item.findViewById<CheckBox>(R.id.step1_login_term_check).gone()
        } else {
            val agreementContent =
                GlobalHelper.config?.terms?.appLoginAgreementContent
            // A configured agreement text serves as a template whose placeholders become links.
            // Otherwise the layout's own text is linkified by fixed phrases.
            if (!agreementContent.isNullOrEmpty()) {
                with(GlobalHelper.config) {
                    // The !! relies on the config having just yielded a non-empty agreement text.
                    val linkText = this!!.terms.appLoginAgreementContent
                    val privacyText = "Privacy Policy"
                    val termOfUse = "Terms Of Use"
                    val spannableTerm = SpannableStringBuilder(linkText)

                    // Placeholders in the agreement text are replaced by clickable link names
                    val privacyPolicyTag = "{{appPrivacyPolicy}}"
                    // Only the first occurrence of the tag is expanded. For example, 'I accept
                    // {{appPrivacyPolicy}}' has the tag at index 9 and becomes 'I accept Privacy
                    // Policy', with the span covering 9 to 23.
                    val indexOfPrivacy = spannableTerm.indexOf(privacyPolicyTag)
                    if (indexOfPrivacy != -1) {
                        // The default label is used when the config gives no policy name.
                        val currentPrivacyText = this.terms.appPrivacyPolicy ?: kotlin.run {
                            privacyText
                        }
                        spannableTerm.replace(
                                indexOfPrivacy, indexOfPrivacy + privacyPolicyTag.length,
                                currentPrivacyText
                        )
                        val end = indexOfPrivacy + currentPrivacyText.length
                        val start = indexOfPrivacy
                        // Span positions are tracked by the builder, so a later replacement placed
                        // before this span shifts it along with the text.
                        spannableTerm.setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(v: View) {
                                        // The privacy link falls back to the general terms link,
                                        // and with both empty the tap does nothing.
                                        var termLink = this@with.terms.appPrivacyPolicyLink
                                        if (termLink.isEmpty()) {
                                            termLink = this@with.terms.link
                                        }
                                        if (termLink.isEmpty()) return
                                        BrowserActivity.start(ctx, termLink)
                                    }

                                    // Colour, bold face and the AppConfig underline choice are
                                    // applied every time the link is drawn.
                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.color = ctx.resources.getColor(R.color.login_term_color)
                                        ds.typeface = Typeface.DEFAULT_BOLD
                                        ds.isUnderlineText = AppConfig.loginTermOfUseHasUnderline
                                    }
                                },
                                start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }

                    // Searched after the privacy expansion, so this index already counts the
                    // substituted policy name.
                    val useTag = "{{appTermsOfUse}}"
                    val indexOfTermsOfUse = spannableTerm.indexOf(useTag)
                    if (indexOfTermsOfUse != -1) {
                        val currentTermsOfUseText = this.terms.appTermsOfUseName ?: kotlin.run {
                            termOfUse
                        }
                        spannableTerm.replace(
                                indexOfTermsOfUse, indexOfTermsOfUse + useTag.length,
                                currentTermsOfUseText
                        )

                        val start = indexOfTermsOfUse
                        val end = start + currentTermsOfUseText.length
                        spannableTerm.setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(v: View) {
                                        // The same fallback applies as for privacy: the dedicated
                                        // link first, then the general link, and no action if both
                                        // are empty.
                                        var termLink = this@with.terms.appTermsOfUseLink
                                        if (termLink.isEmpty()) {
                                            termLink = this@with.terms.link
                                        }
                                        if (termLink.isEmpty()) return
                                        BrowserActivity.start(ctx, termLink)
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.color = ctx.resources.getColor(R.color.login_term_color)
                                        ds.typeface = Typeface.DEFAULT_BOLD
                                        ds.isUnderlineText = AppConfig.loginTermOfUseHasUnderline
                                    }
                                },
                                start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    item.findViewById<TextView>(R.id.step1_term_of_use_description).visible()
                    item.findViewById<CheckBox>(R.id.step1_login_term_check).visible()
                    // LinkMovementMethod is required so that taps reach the ClickableSpan onClick
                    // handlers.
                    item.findViewById<TextView>(R.id.step1_term_of_use_description).movementMethod = LinkMovementMethod.getInstance()
                    item.findViewById<TextView>(R.id.step1_term_of_use_description).text = spannableTerm
                }
            } else {
                item.findViewById<TextView>(R.id.step1_term_of_use_description).visible()
                item.findViewById<CheckBox>(R.id.step1_login_term_check).visible()
                // Each phrase is paired with its action, and both terms phrases open the same
                // terms handler.
                item.findViewById<TextView>(R.id.step1_term_of_use_description).makeLinks(
                        AppConfig.loginTermOfUseHasUnderline,
                        R.color.login_term_color,
                        "Terms Of Service" to {
                            LoginActivity.todoTermOfUse(ctx)
                        },
                        "Terms Of Use" to {
                            LoginActivity.todoTermOfUse(ctx)
                        },
                        "Privacy Policy" to {
                            LoginActivity.todoPrivacyPolicyLink(ctx)
                        }
                )
            }
        }


        // The safe call leaves the link unwired when the layout has no such view.
        item.findViewById<TextView>(R.id.contack_suport)?.onClick {
            val support = GlobalHelper.config?.support
            var url = support?.url
            val mailto = support?.mailto
            if (mailto != "mailto") {
                if (!url.isNullOrEmpty()) {
                    if (support != null && url != null && !url.isUrl()) {
                        url = "https://${support.url}"
                    }
                    BrowserActivity.start(item.context, url)
                    return@onClick
                }
            }
            // Otherwise a mail is composed to the support url value, or the built-in address when
            // there is none, using the configured subject or 'Support Request'.
            val subject = support?.subject ?: "Support Request"
            val `object` = support?.url ?: "support@helpdesk.example"
            item.context.sendMail(`object`, subject, "")
        }
        container.addView(item)
        return item
    }


    /**
     * OR-ing in the flag adds the underline and keeps the existing paint flags.
     */
    fun TextView.underline() {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Inflates the password page, wires forgot-password, the Next-button styling and checkPwd,
     * then adds it to the container.
     */
    private fun setupStep2(container: ViewGroup): View {
        val ctx = container.context as BasicActivity
        val item = container.inflate(R.layout.login_step2_check_password, false)

        item.findViewById<TextView>(R.id.login_forgot_pwd).underline()
        item.findViewById<TextView>(R.id.login_forgot_pwd).onClick {
            // The route is chosen by the link from the last email check, and the native screen
            // receives the stored email.
            if (forgotPasswordLink.isEmpty()) {
                ForgotPassWordActivity.start(email, ctx)
            } else {
                BrowserActivity.start(ctx, forgotPasswordLink, "Forgot Password")
            }
        }

        item.findViewById<EditText>(R.id.edt_pass).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (!usingStyleV1) {
                    // More than three characters activates Next. For example, 'abcd' turns it
                    // active and 'abc' leaves it grey.
                    if (text != null && text.length > 3) {
                        item.findViewById<CButton>(R.id.step2_btn_next).setBackgroundResource(R.drawable.login_circle_next_bg)
                    } else {
                        item.findViewById<CButton>(R.id.step2_btn_next).setBackgroundResource(R.drawable.login_circle_next_bg_grey)
                    }
                }
            }
        })

        item.findViewById<CButton>(R.id.step2_btn_next).onClick {
            checkPwd(item, ctx)
        }
        ctx.bindVersionView(item)
        container.addView(item)
        return item
    }


    /**
     * Rejects an empty password, then refuses while the email's lock is active, then logs in with
     * the stored email. Loading shows for the call's duration, and the subscription is disposed
     * with ctx.scopeDestory.
     */
    private fun checkPwd(view: View, ctx: BasicActivity) {
        val pass = view.findViewById<EditText>(R.id.edt_pass).text.toString()
        if (pass.isEmpty()) {
            view.findViewById<LinearLayout>(R.id.step2_login_tips_body)?.setBackgroundResource(R.drawable.login_error_msg_bg)
            view.findViewById<TextView>(R.id.tv_login_pass_error_tips).text = ctx.getString(R.string.login_pwd_input_enter_tips)
            view.findViewById<LinearLayout>(R.id.step2_login_tips_body)?.gone()
            view.findViewById<TextView>(R.id.tv_login_pass_error_tips)?.visible()
            return
        }

        // This lock is keyed on the email, unlike the email step, which keys on
        // BusinessApp.uuid().
        val locker = DeviceLocker(email)
        if (locker.isLocked()) {
            lockedPopup(ctx, locker, "password")
            return
        }

        userApi.login(email, pass)
            .doOnSubscribe { ctx.showLoading(true) }
            .doFinally { ctx.closeLoading() }
            .`as`<SingleSubscribeProxy<UserEntity>>(AutoDispose.autoDisposable(ctx.scopeDestory))
            .subscribe({
                // A null user is handled like a failed login. A non-null user clears the lock and
                // hands off to LoginFragment.
                if (it != null) {
                    locker.clear()
                    LoginFragment.onLoginSucceed(ctx)
                } else {
                    locker.isLocked { lockedPopup(ctx, locker, "password") }
                    view.findViewById<LinearLayout>(R.id.step2_login_tips_body)?.setBackgroundResource(R.drawable.login_error_msg_bg)
                    view.findViewById<TextView>(R.id.tv_login_pass_error_tips).text = ctx.getString(R.string.login_pwd_input_enter_tips)
                    view.findViewById<LinearLayout>(R.id.step2_login_tips_body)?.gone()
                    view.findViewById<TextView>(R.id.tv_login_pass_error_tips)?.visible()
                }
            }, { e ->
                view.findViewById<LinearLayout>(R.id.step2_login_tips_body)?.setBackgroundResource(R.drawable.login_error_msg_bg)
                view.findViewById<LinearLayout>(R.id.step2_login_tips_body)?.gone()
                view.findViewById<TextView>(R.id.tv_login_pass_error_tips)?.visible()
                // Server error text takes precedence over the generic unexpected-error string.
                if (!e.message.isNullOrEmpty()) {
                    view.findViewById<TextView>(R.id.tv_login_pass_error_tips)?.text = e.message
                } else {
                    view.findViewById<TextView>(R.id.tv_login_pass_error_tips)?.text = ctx.getString(R.string.loggin_unexpect_error_info)
                }
                locker.isLocked { lockedPopup(ctx, locker, "password") }
                e.printStackTrace()
            })
    }

    /**
     * Validates the email and the consent, checks the device lock, then asks the server. The
     * response decides between the SSO flow, an error tip and advancing to page 1.
     */
    fun checkEmail(view: View, ctx: BasicActivity) {
        // The field is overwritten before validation, so even a rejected input replaces the stored
        // email.
        email = view.findViewById<EditText>(R.id.edt_email).text.toString().trim()
        if (!(email.trimStart().trimEnd()).isEmail()) {
            view.findViewById<LinearLayout>(R.id.login_tips_body)?.setBackgroundResource(R.drawable.login_error_msg_bg)
            view.findViewById<LinearLayout>(R.id.login_tips_body)?.gone()
            view.findViewById<TextView>(R.id.tv_login_error_tips)?.visible()
            view.findViewById<TextView>(R.id.tv_login_error_tips).text = ctx.getString(R.string.login_email_invalid_tips)
            return
        }

        // Consent is required only while the checkbox is visible, which is the case when a terms
        // link is configured.
        if (!view.findViewById<CheckBox>(R.id.step1_login_term_check).isChecked && view.findViewById<CheckBox>(R.id.step1_login_term_check).visibility == View.VISIBLE) {
            view.findViewById<TextView>(R.id.tv_login_error_tips).text = ctx.getString(R.string.login_term_of_use)
            view.findViewById<LinearLayout>(R.id.login_tips_body)?.gone()
            view.findViewById<TextView>(R.id.tv_login_error_tips)?.visible()
            return
        }

        // This lock is shared by every email tried on this device rather than tied to one address.
        val locker = DeviceLocker(BusinessApp.uuid())
        if (locker.isLocked()) {
            lockedPopup(ctx, locker, "email")
            return
        }
        // The callback receives either the response or the error, so the branch below tests only
        // err.
        userApi.checkEmail(email)
            .doOnSubscribe { ctx.showLoading(false) }
            .doFinally { ctx.closeLoading() }
            .`as`<SingleSubscribeProxy<JsonObject>>(AutoDispose.autoDisposable(ctx.scopeDestory))
            .subscribe({ entity, err ->
                if (err == null) {
                    // handle for SSO
                    val config = GlobalHelper.config
                    // SSO accounts bypass the result check and the password page. The token prompt
                    // runs on io and reports back on the main thread, it is disposed at the
                    // activity's ON_DESTROY, and success goes straight to onLoginSucceed.
                    if (config != null && config.isSSOAccount(email)) {

                        val provider = AndroidLifecycleScopeProvider.from(ctx as LifecycleOwner, Lifecycle.Event.ON_DESTROY)
                        CXSSO.acquireTokenPrompt(email)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe {
                                    ctx.showLoading()
                                }
                                .doFinally {
                                    ctx.closeLoading()
                                }
                                .`as`<SingleSubscribeProxy<SSOUserEntity>>(AutoDispose.autoDisposable(provider))
                                .subscribe({
                                    LoginFragment.onLoginSucceed(ctx)
                                }, {
                                    view.findViewById<LinearLayout>(R.id.login_tips_body)?.gone()
                                    view.findViewById<TextView>(R.id.tv_login_error_tips)?.visible()
                                    view.findViewById<TextView>(R.id.tv_login_error_tips).text = it.message ?: ctx.getString(R.string.loggin_unexpect_error_info)
                                    it.printStackTrace()
                                })
                        return@subscribe;
                    }

                    // Any result value other than 'succeeded' counts as a rejected email and shows
                    // the email error tip.
                    if (entity.get("result").asString != "succeeded") {
                        locker.isLocked { lockedPopup(ctx, locker, "email") }
                        view.findViewById<LinearLayout>(R.id.login_tips_body)?.setBackgroundResource(R.drawable.login_error_msg_bg)
                        view.findViewById<LinearLayout>(R.id.login_tips_body)?.gone()
                        view.findViewById<TextView>(R.id.tv_login_error_tips)?.visible()
                        view.findViewById<TextView>(R.id.tv_login_error_tips).text = ctx.getString(R.string.login_email_error_msg)
                    } else {
                        locker.clear()
                        // Only a successful check clears the lock and animates to the password
                        // page.
                        viewPager.setCurrentItem(1, true)
                    }
                    // The link is read even after a rejection. A missing or non-string field is
                    // caught, and the previous link stays in place.
                    try {
                        forgotPasswordLink = entity.get("forgotPasswordLink").asString
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    // The lock popup is posted to the UI thread before it is shown.
                    locker.isLocked { ctx.runOnUiThread { lockedPopup(ctx, locker, "email") } }
                    view.findViewById<LinearLayout>(R.id.login_tips_body)?.setBackgroundResource(R.drawable.login_error_msg_bg)
                    view.findViewById<LinearLayout>(R.id.login_tips_body)?.gone()
                    view.findViewById<TextView>(R.id.tv_login_error_tips)?.visible()
                    view.findViewById<TextView>(R.id.tv_login_error_tips).text = ctx.getString(R.string.login_email_error_msg)
                }
            })
    }

    /**
     * The dialog message names the step that hit the lock and appends the remaining wait from
     * durationUnlockedTime.
     */
    internal fun lockedPopup(ctx: BasicActivity, deviceLocker: DeviceLocker, tips: String) {
        CXDialog(ctx)
            .message("You have entered your " + tips + " 5 times incorrectly. Your device has been locked. You may try again in " + deviceLocker.durationUnlockedTime())
            .onOK().show()
    }
}
