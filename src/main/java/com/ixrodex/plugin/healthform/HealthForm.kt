/*
 * Loads, localizes and stores a per-meeting health questionnaire. initLangJson fills rawJson from
 * the GET endpoint, or from a bundled raw resource when that call yields null. It then derives
 * cacheLangJson for the stored or default language and runs the callbacks queued in delayTask.
 * Most readers parse rawJson or cacheLangJson inside try blocks and return fixed defaults on any
 * exception, including when initLangJson has not run yet. Photos, the chosen language and approval
 * dates live in Paper under keys built from the user id and meeting id.
 */
package com.ixrodex.plugin.healthform

import android.content.Context
import com.ixrodex.R
import com.ixrodex.api.BasicApi
import com.ixrodex.utils.AppTime
import com.ixrodex.utils.GlobalHelper
import com.google.gson.JsonObject
import com.melvetix.Infrastructure
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Call
import retrofit2.adapter.rxjava2.safeCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * A single shared instance, so its mutable fields are shared by every caller of the health form.
 */
object HealthForm : BasicApi<HealthForm.HealthFormApi>(HealthFormApi::class.java) {
    /**
     * Both endpoints send the current meeting id as a request header.
     */
    interface HealthFormApi {
        @GET("/m/healthForm")
        fun healthForm(@Header("meetingId") meetingId: String): Call<JsonObject>

        @POST("/m/healthForm/submit")
        fun healthFormSubmit(@Header("meetingId") meetingId: String, @Body jsonObject: JsonObject): Call<JsonObject>
    }

    data class Description(val text: String, val link: Link)
    data class Link(val tag: String, val link: String)

    /**
     * isChecked is mutable, so answer state is toggled in place on the objects kept in
     * answerCache.
     */
    data class Answer(val text: String, var isChecked: Boolean = false)
    /**
     * number is copied from the parent question, so every sub-question of the third question is
     * numbered 3.
     */
    data class SubQuestion(val number: Int, val title: String, val answer: Array<Answer>? = emptyArray())
    /**
     * A null subQuestions marks a plain question; planBNegative branches on exactly that.
     */
    data class Question(
        val number: Int,
        val title: String? = "",
        val answer: Array<Answer>? = emptyArray(),
        val subQuestions: Array<SubQuestion>? = null
    )

    /**
     * True only while initLangJson is fetching and parsing, and cleared before the queued
     * callbacks run.
     */
    var isLoadingLangApi = false
        private set
    lateinit var rawJson: JSONObject
        private set
    lateinit var cacheLangJson: JSONObject
        private set
    /**
     * Callers append here while loading; the queue is drained on the main thread only after a
     * successful localization, otherwise it stays as is.
     */
    var delayTask: MutableList<(JSONObject) -> Unit> = arrayListOf()
    var answerCache = arrayListOf<Question>()

    // True when every answered question except the last has its second answer checked
    fun planBNegative(): Boolean {
        // dropLast(1) leaves the final question out; with one or zero cached questions the list is
        // empty and all returns true.
        val objCheck=answerCache.dropLast(1)
        val success= objCheck.all {
            if(it.subQuestions == null){
                // A null answer array counts as not checked.
                it.answer?.get(1)?.isChecked?: false
            }else{
                // The question passes only if every sub-question has its second answer checked; an
                // empty sub-question array passes.
                it.subQuestions.all {
                    it.answer?.get(1)?.isChecked?: false
                }
            }
        }
        return success
    }

    suspend fun initLangJson(ctx: Context) = withContext(Dispatchers.IO) {
        isLoadingLangApi = true
        // The bundled resource is the fallback whenever the network call yields null.
        rawJson = healthForm() ?: loadDefaultLangJson(ctx)
        val langJson = hfLocalizedStrings(rawJson, healFormLang)
        delay(256)
        isLoadingLangApi = false
        // Without localized data, cacheLangJson becomes empty, so safeGetWorld returns "" for
        // every key.
        if (langJson != null) {
            cacheLangJson = langJson
            // Run callbacks queued while the language data was loading
            withContext(Dispatchers.Main) {
                for (task in delayTask) {
                    task.invoke(cacheLangJson)
                }
                delayTask.clear()
            }
        } else {
            cacheLangJson = JSONObject()
        }
        cacheLangJson
    }

    suspend fun loadDefaultLangJson(ctx: Context) = withContext(Dispatchers.IO) {
        // Reads the whole raw resource as text before parsing it as JSON.
        JSONObject(ctx.resources.openRawResource(R.raw.health_form_lang).bufferedReader().readText())
    }

    suspend fun healthForm(): JSONObject? = safeCall {
        // A null response body yields null, which sends initLangJson to the bundled resource.
        val json = api.healthForm(meeting().id).execute().body()
        if (json != null) JSONObject(json.toString()) else null
    }

    suspend fun healthFormSubmit(status: String): JsonObject? = safeCall {
        val data = JsonObject()
        // The request body has a single property, {"detection": status}.
        data.addProperty("detection", status)
        api.healthFormSubmit(meeting().id, data).execute().body()
    }

    suspend fun saveViralTestPhoto(base64Str: String?): Unit = withContext(Dispatchers.IO) {
        // Passing null deletes the stored photo instead of writing it.
        val key = "health_form_photo_${user().userId}_${meeting().id}}"
        // Paper is initialized before every book access here, so callers need no setup order.
        Paper.init(Infrastructure.application)
        if (base64Str == null) {
            Paper.book().delete(key)
        } else {
            Paper.book().write(key, base64Str)
        }
    }

    suspend fun saveVaccinationCardPhoto(base64Str: String?): Unit = withContext(Dispatchers.IO) {
        // Same write-or-delete rule as the test photo, under a separate key.
        val key = "health_form_vacciantion_card_${user().userId}_${meeting().id}}"
        Paper.init(Infrastructure.application)
        if (base64Str == null) {
            Paper.book().delete(key)
        } else {
            Paper.book().write(key, base64Str)
        }
    }

    suspend fun getHealthFormPhoto() = withContext(Dispatchers.IO) {
        val key = "health_form_photo_${user().userId}_${meeting().id}}"
        try {
            Paper.init(Infrastructure.application)
            Paper.book().read<String>(key)
        } catch (e: Exception) {
            Paper.book().delete(key)
            null
        }
    }

    suspend fun getVaccinationCardPhoto() = withContext(Dispatchers.IO) {
        val key = "health_form_vacciantion_card_${user().userId}_${meeting().id}}"
        try {
            Paper.init(Infrastructure.application)
            Paper.book().read<String>(key)
        } catch (e: Exception) {
            Paper.book().delete(key)
            null
        }
    }

    /**
     * Clears both photos and both approval dates; the chosen language is kept.
     */
    suspend fun resetLastSubmit() {
        saveViralTestPhoto(null)
        saveVaccinationCardPhoto(null)

        saveApproveDate(null)
        saveNotApproveDate(null)
    }

    fun defaultLanguage(): String {
        return try {
            // Path is data.content.defaultLanguage; any missing level or wrong type gives "en".
            val data = rawJson["data"] as JSONObject
            val content = data["content"] as JSONObject
            content["defaultLanguage"] as String
        } catch (e: Exception) {
            e.printStackTrace()
            "en"
        }
    }

    /**
     * A missing key gives "", but a present non-String value throws, since nothing catches it.
     */
    fun safeGetWorld(key: String) = if (cacheLangJson.has(key)) {
        cacheLangJson[key] as String
    } else {
        ""
    }

    /**
     * Questions are numbered from 1 by position; any parsing error discards the whole list and
     * returns an empty one.
     */
    fun questions(): ArrayList<Question> {
        return try {
            val questions = arrayListOf<Question>()
            val content = hfLocalizedStrings(rawJson, healFormLang) ?: return arrayListOf()
            val jsonArray = content["questions"] as JSONArray
            for (i in 0 until jsonArray.length()) {
                val json = jsonArray[i] as JSONObject
                val (title, answer) = questionFromJson(json)
                // opt returns null when the key is absent, which leaves subQuestions null and
                // makes this a plain question.
                val jsArray = json.opt("subQuestions") as JSONArray?
                val subQuestions = jsArray?.let {
                    Array(jsArray.length()) { index ->
                        val subJson = jsArray[index] as JSONObject
                        val (subTitle, subAnswer) = questionFromJson(subJson)
                        // A missing title becomes "" and missing answers an empty array, unlike
                        // top-level questions, which keep nulls.
                        SubQuestion(i + 1, subTitle ?: "", subAnswer ?: emptyArray())
                    }
                }
                questions.add(Question(i + 1, title, answer, subQuestions))
            }
            questions
        } catch (e: Exception) {
            e.printStackTrace()
            arrayListOf()
        }
    }

    private fun questionFromJson(json: JSONObject): Pair<String?, Array<Answer>?> {
        // Both title and answer stay null when their keys are absent.
        val title = json.opt("title") as String?
        val jsArray = json.optJSONArray("answer")
        val answer = jsArray?.let {
            Array(jsArray.length()) { index ->
                Answer(jsArray[index] as String)
            }
        }
        return title to answer
    }

    /**
     * data.day must be an Int; a missing or non-integer value gives 7.
     */
    fun validityDay(): Int {
        return try {
            val data = rawJson["data"] as JSONObject
            data["day"] as Int
        } catch (e: Exception) {
            e.printStackTrace()
            7
        }
    }

    fun testDescription(): Description {
        return try {
            val descriptionJson = cacheLangJson["testDescription"] as JSONObject
            val text = descriptionJson["text"] as String
            // Only the first link is used; an empty links array throws and gives the fallback
            // description.
            val firstLink = (descriptionJson["links"] as JSONArray)[0] as JSONObject
            val firstTag = firstLink["tag"] as String
            val firstLinkLink = firstLink["link"] as String
            Description(text, Link(firstTag, firstLinkLink))
        } catch (e: Exception) {
            e.printStackTrace()
            Description("", Link("here", "https://www.cdc.gov/coronavirus/2019-ncov/testing/index.html"))
        }
    }

    fun guidelinesDescription(): Description {
        return try {
            // Same shape and fallback as testDescription, read from the guidelinesDescription key.
            val descriptionJson = cacheLangJson["guidelinesDescription"] as JSONObject
            val text = descriptionJson["text"] as String
            val firstLink = (descriptionJson["links"] as JSONArray)[0] as JSONObject
            val firstTag = firstLink["tag"] as String
            val firstLinkLink = firstLink["link"] as String
            Description(text, Link(firstTag, firstLinkLink))
        } catch (e: Exception) {
            e.printStackTrace()
            Description("", Link("here", "https://www.cdc.gov/coronavirus/2019-ncov/testing/index.html"))
        }
    }

    /**
     * Any parsing failure gives a single "en" entry.
     */
    fun allLanguage(): Array<String> {
        return try {
            val data = rawJson["data"] as JSONObject
            val languageArray = data["language"] as JSONArray
            Array(languageArray.length()) {
                languageArray[it] as String
            }
        } catch (e: Exception) {
            e.printStackTrace()
            arrayOf("en")
        }
    }

    /**
     * "" means no reset time is configured, which makes checkShouldResetDateTime return early.
     */
    fun specificResetDateTime(): String {
        return try {
            val data = rawJson["data"] as JSONObject
            data["specificResetDateTime"] as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Clears both stored dates when the configured reset moment lies after the last approval and
     * the current time is past it. Example: approval a day before the reset and now an hour after
     * it gives a clear; approval after the reset keeps both dates.
     */
    fun checkShouldResetDateTime() {
        val date = specificResetDateTime()
        if (date.isEmpty()) {
            return
        }
        // With no stored approval there is nothing to reset.
        val lastApproveDate = approveDate ?: return
        try {
            // The configured value must match yyyy-MM-dd HH:mm:ss; a parse failure is caught below
            // and leaves the dates untouched.
            val dt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(AppTime.DEFAULT_INPUT_ZONE)
            val resetDate = LocalDateTime.parse(date, dt)
            val lastApproveDateUTC = AppTime.convertToUtc(lastApproveDate)
            val currentUTC = AppTime.convertToUtc(LocalDateTime.now())
            resetDate.format(DateTimeFormatter.ofPattern("MMMM d, yyyy HH:mm")
                .withZone(ZoneId.systemDefault()))
            if (resetDate.isAfter(lastApproveDateUTC) && currentUTC.isAfter(resetDate)) {
                saveApproveDate(null)
                saveNotApproveDate(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the choice first and then recomputes cacheLangJson; if localization yields null, the
     * new language is stored but cacheLangJson keeps its previous content.
     */
    fun saveHealFormLang(lang: String) {
        val key = "health_form_lang_${user().userId}_${meeting().id}"
        Paper.init(Infrastructure.application)
        Paper.book().write(key, lang)
        cacheLangJson = hfLocalizedStrings(rawJson, lang) ?: return
    }

    /**
     * The stored choice wins; a missing entry or a failed read falls back to defaultLanguage from
     * rawJson.
     */
    val healFormLang: String
        get() {
            val key = "health_form_lang_${user().userId}_${meeting().id}"
            return try {
                Paper.init(Infrastructure.application)
                Paper.book().read<String>(key)
            } catch (e: Exception) {
                Paper.book().delete(key)
                null
            } ?: defaultLanguage()
        }

    /**
     * Null when nothing is stored or the read fails, and a failed read also deletes the entry.
     */
    val approveDate: LocalDateTime?
        get() {
            val key = "approved_date_${user().userId}_${meeting().id}}"
            return try {
                Paper.init(Infrastructure.application)
                Paper.book().read<LocalDateTime>(key)
            } catch (e: Exception) {
                Paper.book().delete(key)
                null
            }
        }

    /**
     * Defaults to the current time; null deletes the entry.
     */
    fun saveApproveDate(dateTime: LocalDateTime? = LocalDateTime.now()) {
        val key = "approved_date_${user().userId}_${meeting().id}}"
        Paper.init(Infrastructure.application)
        if (dateTime == null) {
            Paper.book().delete(key)
        } else {
            Paper.book().write(key, dateTime)
        }
    }

    /**
     * Same write-or-delete rule as saveApproveDate, under the not-approved key.
     */
    fun saveNotApproveDate(dateTime: LocalDateTime? = LocalDateTime.now()) {
        val key = "not_approved_date_${user().userId}_${meeting().id}}"
        Paper.init(Infrastructure.application)
        if (dateTime == null) {
            Paper.book().delete(key)
        } else {
            Paper.book().write(key, dateTime)
        }
    }

    /**
     * True only when a date can be read back; an unreadable entry is deleted and counts as absent.
     */
    fun hasSaveNotApproveDate(): Boolean {
        val key = "not_approved_date_${user().userId}_${meeting().id}}"
        val date = try {
            Paper.init(Infrastructure.application)
            Paper.book().read<LocalDateTime>(key)
        } catch (e: Exception) {
            Paper.book().delete(key)
            null
        }
        return date != null
    }

    fun hasSaveApproveDate(): Boolean {
        val key = "approved_date_${user().userId}_${meeting().id}}"
        val date = try {
            Paper.init(Infrastructure.application)
            Paper.book().read<LocalDateTime>(key)
        } catch (e: Exception) {
            Paper.book().delete(key)
            null
        }
        return date != null
    }

    /**
     * True when the stored approval is more than 7 days old; for example, an approval 8 days ago
     * gives true and one 6 days ago gives false. No stored date gives false.
     */
    fun isExpired(): Boolean {
        val key = "approved_date_${user().userId}_${meeting().id}}"
        val date = try {
            Paper.init(Infrastructure.application)
            Paper.book().read<LocalDateTime>(key)
        } catch (e: Exception) {
            Paper.book().delete(key)
            null
        }
        return date != null && LocalDateTime.now().minusDays(7L) > date
    }

    fun healthFormApproveByCMS(): Boolean {
        // A missing user counts as not exempt.
        return GlobalHelper.user?.isExempt ?: false
    }

    /**
     * Always false.
     */
    fun usingPlanB(): Boolean {
        return false
    }
}
