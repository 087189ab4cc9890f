/*
 * Wraps the user service for login, registration, profile loading and updates, promo code checks,
 * email checks and account deletion. Login, register and registration all finish by calling
 * profile, which fetches the profile and the attendee record together and merges both into the
 * UserEntity it was given. The merged result is then stored in GlobalHelper.user. During sign-in
 * GlobalHelper.user is written twice: first with the raw server user before profile runs, then
 * with the merged entity. The other methods each send one request, most of them through io2main().
 */
package com.ixrodex.user.source.remote

import android.annotation.SuppressLint
import android.provider.Settings

import com.ixrodex.api.BasicApi
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ObjectUtils
import com.ixrodex.utils.io2main
import com.google.gson.JsonObject
import com.melvetix.Infrastructure
import com.melvetix.common.ext.requestBody
import com.melvetix.ext.toPart

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

class UserApi : BasicApi<UserApi.UserService>(UserService::class.java) {

    fun register(entity: UserEntity, passwd: String, imageData: String): Single<UserEntity> {
        JsonObject().apply {
            addProperty("email", entity.useremail)
            addProperty("password", passwd)
            addProperty("firstName", entity.firstName)
            addProperty("lastName", entity.lastName)
            addProperty("phone", entity.phoneNumber)
            addProperty("company", entity.company)
            addProperty("title", entity.title)
            addProperty("imageData", imageData)
        }.also {
            return api.register(it)
                    .flatMap { user: UserEntity ->
                        GlobalHelper.user = user
                        profile(user)
                    }
                    .doOnSuccess {
                        GlobalHelper.user = it
                    }
        }
    }

    fun login(uname: String, upwd: String, acceptTerms: Boolean = true): Single<UserEntity> {
        JsonObject().apply {
            addProperty("username", uname)
            // The same value is sent as both username and email, and the device's ANDROID_ID is
            // sent as deviceToken.
            addProperty("email", uname)
            addProperty("acceptTerms", acceptTerms)
            addProperty("password", upwd)
            addProperty("deviceToken", getDeviceId())
        }.also {
            // A response whose result equals failed is turned into an error that carries its error
            // text, so flatMap and profile run only for accepted logins. The request runs on the
            // io scheduler, and the final user is stored after the switch to the main thread.
            return api.login(it).subscribeOn(Schedulers.io())//上面是给server发送
                    .doOnSuccess { if (it.result?.contentEquals("failed") == true) throw Exception(it.error) }//下面是接收server的response
                    .flatMap { user: UserEntity ->
                        GlobalHelper.user = user
                        profile(user)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { GlobalHelper.user = it }
        }
    }

    /**
     * Single.zip runs the profile request and the attendee lookup for this user in the current
     * meeting together, and fails if either one fails. The fetched profile first goes through
     * coverSameField(user, it). The combiner then merges the attendee into it and merges that
     * result into the passed-in user, which is the object returned.
     */
    fun profile(user: UserEntity): Single<UserEntity> {
        return Single.zip(api.profile().map {
            ObjectUtils.coverSameField(user, it)
            return@map it
        },
                api.attendees(meeting().id, user.userId),
                BiFunction<UserEntity, AttendeeEntity, UserEntity> { t1, t2 ->
                    t1.attendeeId = t2.id
                    t2.id = ""
                    ObjectUtils.coverSameField(t1, t2)
                    ObjectUtils.coverSameField(user, t1)
                    return@BiFunction user
                }

        )
    }

    fun profileVisible(invisibleInApp: Boolean): Single<JsonObject> {
        JsonObject().apply {
            // The token goes in a query parameter, while the email, the meeting id and the flag go
            // in the JSON body.
            addProperty("useremail", user().useremail)
            addProperty("meetingId", meeting().id)
            addProperty("invisibleInApp", invisibleInApp)
        }.also {
            return api.profileVisible(user().token, it)
                    .compose(io2main())
        }
    }

    fun registration(firstName: String,
                     lastName: String,
                     email: String,
                     phone: String,
                     company: String,
                     title: String,
                     password: String,
                     promoCode: String,
                     resumePath: String?,
                     imageData: String?= null
    ): Single<UserEntity> {
        // A null or blank path leaves the resume part null, and imageData?.toPart also yields null
        // when no image is given; the nullable vararg of UserService.registration accepts both.
        val resumePart = if (!resumePath.isNullOrBlank()) {
            val file = File(resumePath)
            val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            MultipartBody.Part.createFormData("resume", file.name, requestBody)
        } else {
            null
        }
        // The JsonObject response is parsed with mGson into a UserEntity and then completed by
        // profile. Unlike login and register, the user is stored only once, after io2main().
        return api.registration(resumePart, firstName.toPart("firstName"), lastName.toPart("lastName"),
                email.toPart("email"), phone.toPart("phone"), company.toPart("company"),
                title.toPart("title"), password.toPart("password"), imageData?.toPart("imageData"), promoCode.toPart("promocode"))
                .map { mGson.fromJson(it, UserEntity::class.java) }
                .flatMap { profile(it) }
                .compose(io2main())
                .doOnSuccess { GlobalHelper.user = it }
    }

    /**
     * Returns the service Single as it is, with no scheduler applied.
     */
    fun logout() = api.logout()

    fun checkPromoCode(email: String, promoCode: String): Single<JsonObject> {
        return api.checkPromoCode(email, promoCode).compose(io2main())
    }

    @SuppressLint("HardwareIds")
    private fun getDeviceId(): String {
        // ANDROID_ID is read through the application's content resolver; the lint suppression
        // covers the hardware-identifier warning for this read.
        return Settings.Secure.getString(
                Infrastructure.application.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun updateProfile(user: UserEntity): Single<JsonObject> {
        // The whole user is serialized with mGson, parsed again as an org.json JSONObject for
        // requestBody(), and sent with the current meeting id. Only subscribeOn(io) is applied
        // here, with no observeOn.
        return api.updateProfile(meeting().id, JSONObject(mGson.toJson(user)).requestBody())
                .subscribeOn(Schedulers.io())
    }

    fun updateMarketingEmail(isCheck: Boolean): Single<JsonObject> {
        // The flag is sent as a query value of 1 when checked and 0 otherwise.
        return api.updateMarketingEmail(if (isCheck) 1 else 0).compose(io2main())
    }

    fun checkEmail(email: String): Single<JsonObject> {
        JsonObject().apply {
            addProperty("email", email)
        }.also {
            return api.checkEmail(it).compose(io2main())
        }
    }

    fun deleteAccount(): Single<JsonObject> {
        return api.deleteAccount().compose(io2main())
    }

    fun forgotPassword(email: String): Single<JsonObject> {
        JsonObject().apply {
            addProperty("email", email)
        }.also {
            return api.forgotPassword(it).compose(io2main())
        }
    }

    interface UserService {
        @POST("/m/authenticate/")
        fun login(@Body request: JsonObject): Single<UserEntity>

        @POST("/m/register/")
        fun register(@Body request: JsonObject): Single<UserEntity>

        @Multipart
        @POST("/m/registration/")
        fun registration(@Part resume: MultipartBody.Part?, @Part vararg request: MultipartBody.Part?): Single<JsonObject>

        @POST("/m/forgotPassword/")
        fun forgotPassword(@Body request: JsonObject): Single<JsonObject>

        @GET("/m/profile/")
        fun profile(): Single<UserEntity>

        @POST("/m/concierge/send")
        fun conciergeSend(@Query("token") token: String, @Body requestBody: RequestBody): Single<JsonObject>

        @POST("/m/update-invisible/")
        fun profileVisible(@Query("token") token: String, @Body requestBody: JsonObject): Single<JsonObject>

        /**
         * profile passes the user's userId here as attendeeId.
         */
        @GET("/m/attendees/")
        fun attendees(@Query("meetingId") meetingId: String?, @Query("attendeeId") attendeeId: String?)
                : Single<AttendeeEntity>

        @GET("/m/promoCodeStatus/")
        fun checkPromoCode(@Query("email") email: String, @Query("code") promocode: String): Single<JsonObject>

        @GET("/m/logout")
        fun logout(): Single<JsonObject>

        @POST("/m/update-profile/")
        fun updateProfile(@Query("meetingId") meetingId: String?, @Body requestBody: RequestBody): Single<JsonObject>

        @GET("/m/updateMarketingEmail/")
        fun updateMarketingEmail(@Query("receiveEmail") receiveEmail: Int): Single<JsonObject>

        @POST("/m/check-email/")
        fun checkEmail(@Body request: JsonObject): Single<JsonObject>

        @GET("/m/deleteAccount/")
        fun deleteAccount(): Single<JsonObject>
    }
}
