/*
 * Wraps a Retrofit service for recruiter actions: uploading a resume, ranking an attendee,
 * exporting student info and listing recruiter companies. Each public method builds its request as
 * a JSON object or as multipart parts, calls the matching RecruiterService method through the
 * inherited api, and applies io2main() to the returned Single.
 */
package com.ixrodex.user.source.remote

import com.ixrodex.api.BasicApi
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.io2main
import com.google.gson.JsonObject
import com.melvetix.ext.toPart

import io.reactivex.Single

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

class RecruiterApi : BasicApi<RecruiterApi.RecruiterService>(RecruiterService::class.java) {

    fun updateResume(resumePath: String): Single<JsonObject> {
        // A null or blank path sends no resume part, so the request carries only the email part; a
        // non-blank path is wrapped as a multipart file part named resume, using the file's own
        // name.
        val resumePart = if (!resumePath.isNullOrBlank()) {
            val file = File(resumePath)
            val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            MultipartBody.Part.createFormData("resume", file.name, requestBody)
        } else {
            null
        }
        // The current user's userId is sent under the form name email, through the vararg
        // parameter of RecruiterService.updateResume.
        return api.updateResume(resumePart, user().userId.toPart("email"))
                .compose(io2main())
    }

    fun rankingStudent(attendeeId: String, ranking: Int, notes: String? = null): Single<JsonObject> {
        JsonObject().apply {
            addProperty("attendeeId", attendeeId)
            addProperty("ranking", ranking)
            // With no current meeting, meetingId falls back to an empty string, so the key is
            // always present; notes are added only when non-null.
            GlobalHelper.meeting?.id.orEmpty().also { addProperty("meetingId", it) }
            notes?.also { addProperty("notes", it) }
        }.also {
            return api.rankingStudent(it).compose(io2main())
        }
    }

    fun exportStudentInfo(email: String, notes: String?): Single<JsonObject> {
        JsonObject().apply {
            addProperty("email", email)
            GlobalHelper.meeting?.id.orEmpty().also { addProperty("meetingId", it) }
            notes?.also { addProperty("notes", it) }
        }.also {
            return api.exportStudentInfo(it).compose(io2main())
        }
    }

    fun recruiterCompanies(): Single<JsonObject> {
        return api.recruiterCompanies().compose(io2main())
    }

    interface RecruiterService {
        @POST("/m/rankingStudent/")
        fun rankingStudent(@Body request: JsonObject): Single<JsonObject>

        @Multipart
        @POST("/m/updateResume/")
        fun updateResume(@Part resume: MultipartBody.Part?, @Part vararg request: MultipartBody.Part?): Single<JsonObject>

        @POST("/m/exportStudentInfo/")
        fun exportStudentInfo(@Body request: JsonObject): Single<JsonObject>

        @GET("/m/recruiterCompanies/")
        fun recruiterCompanies(): Single<JsonObject>
    }
}
