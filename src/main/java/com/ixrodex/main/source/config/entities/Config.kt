/*
 * Extension helpers and a hand-written Parcelable for the app's remote configuration. The helpers
 * classify an email as recruiter, student or SSO by its domain, parse the raw onlineMeeting JSON
 * into OnlineMeeting objects, and read string limits as numbers with AppConfig defaults.
 * hasGlobalDirectory combines a build switch with the feature list of the config held by
 * GlobalHelper. Config's writeToParcel and its CREATOR must read and write every field in the same
 * order and format, so any new field has to be added at the same position in both.
 */
package com.ixrodex.main.source.config.entities

import com.ixrodex.AppConfig
import com.ixrodex.utils.GlobalHelper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.melvetix.common.ext.isEmail
import com.melvetix.common.ext.toNumberOrNull
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import kotlinx.parcelize.parcelableCreator

/**
 * Splits on commas without trimming, so "a.com, b.com" yields " b.com" with a leading space, and
 * an empty string yields a single empty entry.
 */
fun Config.recruiterDomainArray(): List<String> {
    return recruiterDomain.split(",")
}

/**
 * With one or several comma-separated entries a domain must match one exactly, with or without a
 * leading "@".
 */
fun Config.isRecruiterDomain(email: String): Boolean {
    // Rejects anything isEmail does not accept before the split below reads the part after the
    // "@".
    if (!email.isEmail()) {
        return false
    }

    if (recruiterDomain.isEmpty()) {
        return false
    }

    // Takes the text between the first and second "@". The comparison is exact and case-sensitive,
    // so "Uni.edu" does not match the entry "uni.edu", and entries are not trimmed.
    val domainName = email.split("@")[1]

    return if (recruiterDomain.contains(",")) {
        recruiterDomain.split(",").contains(domainName)
                || recruiterDomain.split(",").contains("@$domainName")
    } else {
        recruiterDomain == domainName || recruiterDomain == "@$domainName"
    }
}

fun Config.isStudentDomain(email: String): Boolean {
    if (!email.isEmail()) {
        return false
    }

    if (studentDomain.isEmpty()) {
        return false
    }

    val domainName = email.split("@")[1]

    return if (studentDomain.contains(",")) {
        studentDomain.split(",").contains(domainName)
                || studentDomain.split(",").contains("@$domainName")
    } else {
        studentDomain == domainName || studentDomain == "@$domainName"
    }
}

fun Config.isSSOAccount(email: String?): Boolean {
    if (email.isNullOrEmpty()) {
        return false
    }

    // Only entries that have both an emailSuffix and a link are considered. The first one that
    // matches returns true.
    this.ssoSettings?.forEach { item ->
        if (item.emailSuffix.isNullOrEmpty().not()
            && item.link.isNullOrEmpty().not()
        ) {
            if (
                email.contains(item.emailSuffix!!, true)
            ) {
                return true
            } else if (
                item.emailSuffix == "*"
            ) {
                return true
            }
        }
    }

    // Empty suffixes are dropped because contains("") is true for every string and would match
    // every email.
    val backupSuffixList = ssoSubffix.filter { it.isNotEmpty() }
    for (i in backupSuffixList) {
        if (
            email.contains(i, true)
        ) {
            return true
        }
    }

    return false
}

fun Config.getOnlineMeeting(): List<OnlineMeeting> {
    // onlineMeeting is kept as a raw JsonElement. Only the array form is parsed, and an object,
    // primitive or null gives an empty list.
    val jsonArray = this.onlineMeeting
    if (jsonArray is JsonArray) {
        val listType = object : TypeToken<ArrayList<OnlineMeeting>>() {}.type
        return Gson().fromJson(jsonArray, listType)
    }
    return emptyList()
}

/**
 * A null receiver, or a value for which toNumberOrNull yields null, falls back to
 * AppConfig.defaultAdvanceBookingLimit.
 */
fun Config?.getAdvanceBookingLimit(): Int {
    val advanceBookingLimit = this?.advanceBookingLimit

    return advanceBookingLimit.toNumberOrNull() ?: AppConfig.defaultAdvanceBookingLimit
}

/**
 * Uses the same fallback scheme, with AppConfig.advanceRoomBookingLimit as its default.
 */
fun Config?.getAdvanceRoomBookingLimit(): Int {
    val advanceRoomBookingLimit = this?.advanceRoomBookingLimit

    return advanceRoomBookingLimit.toNumberOrNull() ?: AppConfig.advanceRoomBookingLimit
}

/**
 * Falls back to AppConfig.defaultAdvanceBookingLimit, the same default that getAdvanceBookingLimit
 * uses.
 */
fun Config?.getDisplayBookingRoomLimit(): Int {
    val displayBookingRoomLimit = this?.displayBookingRoomLimit

    return displayBookingRoomLimit.toNumberOrNull() ?: AppConfig.defaultAdvanceBookingLimit
}

fun hasGlobalDirectory(): Boolean {
    // config switch
    if (AppConfig.hasGlobalDirectory.not()) {
        return false
    }

    // Returns false when GlobalHelper has no config loaded or its features list is null. Otherwise
    // the name "globalDirectory" is matched case-insensitively.
    val config = GlobalHelper.getConfig() ?: return false

    return config.features?.any {
        it.equals("globalDirectory", ignoreCase = true)
    } ?: false
}

/**
 * Defaults make every field optional when the config is built by Gson or by code. Nullable fields
 * are written to the parcel either as nullable strings or behind presence flags.
 */
data class Config(
        var beaconSignal: Int = 0,
        var contentLabel: ContentLabel = ContentLabel(),
        var pageTitle: PageTitle = PageTitle(),
        var slideOutMenu: SlideOutMenu = SlideOutMenu(),
        var sparkLink: String = "",
        var ssoLink: String = "",
        var ssoCallbackScheme: String? = "",
        var ssoResetLink: String? = "",
        var ssoSubffix: ArrayList<String> = ArrayList(),
        var support: Support = Support(),
        var terms: Terms = Terms(),
        var videoUploadUrl: String = "",
        var recruiterDomain: String = "",
        var studentDomain: String = "student.com",
        var videoStatusUrl: String = "",
        var releaseNotesLink: String = "",
        var advanceBookingLimit: String = "",
        var advanceRoomBookingLimit: String = "",
        var contactTracingLimit: String? = null,
        var onlineMeeting: JsonElement? = null,
        var displayBookingRoomLimit: String = "",
        var topCampusId: String? = "",
        var ssoSettings: ArrayList<SSOSettings>? = null,
        var campus: Campus? = null,
        var features: ArrayList<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(beaconSignal)
        parcel.writeParcelable(contentLabel, flags)
        // pageTitle and terms are written through their own writeToParcel, with no class header,
        // so they must be read with PageTitle.createFromParcel and Terms.createFromParcel.
        // contentLabel, slideOutMenu and support go through writeParcelable and are read with
        // readParcelable.
        pageTitle.writeToParcel(parcel,0)
        parcel.writeParcelable(slideOutMenu, flags)
        parcel.writeString(sparkLink)
        parcel.writeString(ssoLink)
        parcel.writeString(ssoCallbackScheme)
        parcel.writeString(ssoResetLink)
        // Lists are stored as a count followed by each element, and the reader repeats readInt()
        // times.
        parcel.writeInt(ssoSubffix.size)
        ssoSubffix.forEach {
            parcel.writeString(it)
        }
        parcel.writeParcelable(support, flags)
        terms.writeToParcel(parcel,0)
        parcel.writeString(videoUploadUrl)
        parcel.writeString(recruiterDomain)
        parcel.writeString(studentDomain)
        parcel.writeString(videoStatusUrl)
        parcel.writeString(releaseNotesLink)
        parcel.writeString(advanceBookingLimit)
        parcel.writeString(advanceRoomBookingLimit)
        parcel.writeString(contactTracingLimit)
        parcel.writeValue(onlineMeeting)
        parcel.writeString(displayBookingRoomLimit)
        parcel.writeString(topCampusId)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        if(ssoSettings != null){
            parcel.writeInt(1)
            // This branch runs only when the list is non-null, so the 0 fallback is never written
            // here.
            parcel.writeInt(ssoSettings?.size ?: 0)
            ssoSettings?.forEach {
                it.writeToParcel(parcel, 0)
            }
        }else{
            parcel.writeInt(0)
        }
        if(campus != null){
            parcel.writeInt(1)
            // Campus uses its @Parcelize-generated writer, and the reader uses
            // parcelableCreator<Campus>() to match.
            campus?.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        if(features != null){
            parcel.writeInt(1)
            parcel.writeInt(features?.size ?: 0)
            features?.forEach {
                parcel.writeString(it)
            }
        }else{
            parcel.writeInt(0)
        }
    }

    /**
     * Naming the companion CREATOR exposes it to Android as the static Config.CREATOR field that
     * Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<Config> {
        /**
         * Reads fields strictly in the order writeToParcel wrote them. Fields that are non-null in
         * the constructor are asserted with !!, and any null in those positions throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Config {
            val beaconSignal = parcel.readInt()
            val contentLabel = parcel.readParcelable<ContentLabel>(Config::class.java.classLoader)!!
            val pageTitle = PageTitle.createFromParcel(parcel)
            val slideOutMenu = parcel.readParcelable<SlideOutMenu>(Config::class.java.classLoader)
            val sparkLink =  parcel.readString()!!
            val ssoLink = parcel.readString()!!
            val ssoCallbackScheme = parcel.readString()
            val ssoResetLink = parcel.readString()
            val ssoSubffix = ArrayList<String>().apply { repeat(parcel.readInt()) { add(parcel.readString()!!) } }
            val support = parcel.readParcelable<Support>(Config::class.java.classLoader)!!
            val terms = Terms.createFromParcel(parcel)
            val videoUploadUrl =  parcel.readString()!!
            val recuiterDomain = parcel.readString()!!
            val studentDomain  = parcel.readString()!!
            val videoStatusUrl  = parcel.readString()!!
            val releaseNotesLink = parcel.readString()!!
            val advanceBookingLimit  = parcel.readString()!!
            val advanceRoomBookingLimit  = parcel.readString()!!
            val contactTracingLimit = parcel.readString()
            val onlineMeeting = parcel.readValue(JsonElement::class.java.classLoader) as JsonElement?
            val displayBookingRoomLimit  = parcel.readString()!!
            val topCampusId = parcel.readString()
            var ssoSettings: ArrayList<SSOSettings>? = null
            // A presence flag of 0 leaves the value null. Any other value is followed by the
            // element count and then the elements.
            if(parcel.readInt() != 0){
                ssoSettings = ArrayList<SSOSettings>().apply { repeat(parcel.readInt()) { add(SSOSettings.createFromParcel(parcel)) } }
            }
            var campus: Campus? = null
            if(parcel.readInt() != 0){
                campus = parcelableCreator<Campus>().createFromParcel(parcel)
            }
            var features: ArrayList<String>? = null
            if(parcel.readInt() != 0){
                features = ArrayList<String>().apply { repeat(parcel.readInt()) { add(parcel.readString()!!) } }
            }
            return Config(
                    beaconSignal,
                    contentLabel,
                    pageTitle,
                    slideOutMenu!!,
                    sparkLink,
                    ssoLink,
                    ssoCallbackScheme,
                    ssoResetLink,
                    ssoSubffix,
                    support,
                    terms,
                    videoUploadUrl,
                    recuiterDomain,
                    studentDomain,
                    videoStatusUrl,
                    releaseNotesLink,
                    advanceBookingLimit,
                    advanceRoomBookingLimit,
                    contactTracingLimit,
                    onlineMeeting,
                    displayBookingRoomLimit,
                    topCampusId,
                    ssoSettings,
                    campus,
                    features
            )
        }

        /**
         * Creates the array of nulls that Parcel fills when it reads Config arrays.
         */
        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }
}
