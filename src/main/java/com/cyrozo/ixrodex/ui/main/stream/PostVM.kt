/*
 * View model behind the new-post page, whose layout binds its observable fields. post() builds the
 * JSON body off the main thread, sends it through StreamApi and, on success, shares the text to
 * each network whose toggle is on. The sign-in callbacks only act on failure, turning their toggle
 * off. Results reach the page through observables: isLoadingObs for the spinner, mToastObs for
 * messages and isPostSucceedObs for the outcome. clear() disposes a request still running.
 */
package com.cyrozo.ixrodex.ui.main.stream

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.databinding.ObservableField
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.gson.JsonObject
import com.ixrodex.overview.meeting.stream.StreamApi
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.v6.BaseActivity
import com.v6.utils.CXGlobalTools
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import torrito.lib.share.facebook.FacebookShareUtils
import torrito.lib.share.linkedin.LinkedinShare
import torrito.lib.share.twitter.TwitterShare
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * A new post to the activity stream: its text, an optional photo, and the networks it is also
 * shared to (each needs its sign-in first, which the page starts when the toggle is turned on).
 */
class PostVM(private val activity: BaseActivity) {

    val mContentObs = ObservableField("")
    /**
     * Set by the page to the picked photo; a non-null file turns the post into an image post.
     */
    val mPhotoFileObs = ObservableField<File>()
    val selFacebook = ObservableField(false)
    val selLinkedIn = ObservableField(false)
    val selTwitter = ObservableField(false)
    val isLoadingObs = ObservableField(false)
    /**
     * ObservableField notifies only when the value changes, so the same message set twice in a row
     * is shown once.
     */
    val mToastObs = ObservableField<String>()
    /**
     * Starts null so the first outcome, true or false, always notifies; a later post with the same
     * outcome sets an equal value and does not notify.
     */
    val isPostSucceedObs = ObservableField<Boolean>()

    private val api = StreamApi()
    private var request: Disposable? = null

    /** A Facebook sign-in that did not work turns the Facebook toggle off. */
    val facebookCallback = object : FacebookCallback<LoginResult> {
        // A successful sign-in changes nothing; the toggle the user turned on stays on.
        override fun onSuccess(result: LoginResult) {}
        override fun onCancel() = selFacebook.set(false)
        override fun onError(error: FacebookException) {
            selFacebook.set(false)
            mToastObs.set(error.message)
        }
    }

    /** A Twitter sign-in that did not work turns the Twitter toggle off. */
    val twitterCallback = object : Callback<TwitterSession>() {
        override fun success(result: Result<TwitterSession>?) {}
        override fun failure(exception: TwitterException?) {
            selTwitter.set(false)
            mToastObs.set(exception?.message)
        }
    }

    /** Whether the meeting shares posts to Twitter. */
    fun getShowTwitter(): Boolean = CXGlobalTools.getCurrentMeeting().feedStatus?.isTwitter == true

    /**
     * Sends the post; a post with neither text nor photo is not sent. When it is in the stream,
     * it is shared to the networks picked.
     */
    fun post() {
        // Whitespace-only text counts as empty; e.g. "  " with no photo shows the empty message
        // and sends nothing.
        val content = mContentObs.get()?.trim() ?: ""
        val photo = mPhotoFileObs.get()
        if (content.isEmpty() && photo == null) {
            mToastObs.set(activity.getString(com.cyrozo.ixrodex.R.string.stream_post_empty))
            return
        }
        isLoadingObs.set(true)
        // fromCallable runs body() on the io scheduler, so decoding and Base64 encoding the photo
        // stay off the main thread; the POST then carries the user's token.
        request = io.reactivex.Single.fromCallable { body(content, photo) }
            .subscribeOn(Schedulers.io())
            .flatMap { api.api.post(api.user().token, it.toString().toRequestBody("application/json".toMediaTypeOrNull())) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                isLoadingObs.set(false)
                // Only a result of exactly "succeeded" counts as success; any other value, or no
                // field, shows the server's message, or an empty one.
                val ok = res.get("result")?.asString == "succeeded"
                // Sharing uses the trimmed text and starts before isPostSucceedObs is set, so the
                // share flows begin before the page reacts to the success.
                if (ok) share(content) else mToastObs.set(res.get("message")?.asString ?: "")
                isPostSucceedObs.set(ok)
            }, {
                isLoadingObs.set(false)
                mToastObs.set(it.message ?: "")
                isPostSucceedObs.set(false)
            })
    }

    private fun body(content: String, photo: File?): JsonObject {
        val user = api.user()
        return JsonObject().apply {
            addProperty("meeting", api.meeting().id)
            addProperty("content", content)
            // First and last name joined by a space and trimmed, so "Ann" with an empty last name
            // gives "Ann" with no trailing space.
            addProperty("username", "${user.firstName} ${user.lastName}".trim())
            addProperty("useremail", user.useremail)
            if (photo != null) {
                // The type tells image posts from text posts; imageData is a JPEG data URL for
                // images and an empty string for text.
                addProperty("type", "uImage")
                addProperty("imageData", "data:image/jpeg;base64," + base64(photo))
            } else {
                addProperty("type", "uMessage")
                addProperty("imageData", "")
            }
        }
    }

    private fun base64(photo: File): String {
        // A file BitmapFactory cannot decode gives an empty string rather than failing the post.
        val bitmap = BitmapFactory.decodeFile(photo.absolutePath) ?: return ""
        val out = ByteArrayOutputStream()
        // Re-encodes at JPEG quality 80 whatever the source format, matching the data:image/jpeg
        // prefix; NO_WRAP keeps the Base64 free of line breaks inside the JSON string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun share(content: String) {
        // Each network is checked on its own, so several share flows can start one after another
        // for the same post.
        if (selFacebook.get() == true) {
            FacebookShareUtils.shareLinkWithFacebookPopup(activity, "", content, "")
        }
        if (selLinkedIn.get() == true) {
            LinkedinShare(activity).setComment(content).share()
        }
        if (selTwitter.get() == true) {
            TwitterShare(activity).setContent(content).share()
        }
    }

    fun clear() {
        // Disposing drops a pending answer, so no observable is set after the page is gone; the
        // sign-in callbacks are not affected.
        request?.dispose()
    }
}
