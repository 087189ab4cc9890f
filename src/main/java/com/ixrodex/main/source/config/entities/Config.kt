package com.ixrodex.main.source.config.entities

import com.ixrodex.AppConfig
import com.ixrodex.utils.GlobalHelper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.melvetix.common.ext.isEmail
import com.melvetix.common.ext.toNumberOrNull

fun Config.recruiterDomainArray(): List<String> {
    return recruiterDomain.split(",")
}

/**
 * With one or several comma-separated entries a domain must match one exactly, with or without a
 * leading "@".
 */
fun Config.isRecruiterDomain(email: String): Boolean {
    if (!email.isEmail()) {
        return false
    }

    if (recruiterDomain.isEmpty()) {
        return false
    }

    // isEmail has already passed, so the part after the first "@" is assumed to exist.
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

    // Entries without both emailSuffix and link are skipped; a "*" suffix matches any non-empty
    // email.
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

    // Empty suffixes are dropped because contains("") is always true and would mark every email as
    // SSO.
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
    val jsonArray = this.onlineMeeting
    // Anything other than a JSON array, including null, yields an empty list.
    if (jsonArray is JsonArray) {
        val listType = object : TypeToken<ArrayList<OnlineMeeting>>() {}.type
        return Gson().fromJson(jsonArray, listType)
    }
    return emptyList()
}

fun Config?.getAdvanceBookingLimit(): Int {
    val advanceBookingLimit = this?.advanceBookingLimit

    return advanceBookingLimit.toNumberOrNull() ?: AppConfig.defaultAdvanceBookingLimit
}

fun Config?.getAdvanceRoomBookingLimit(): Int {
    val advanceRoomBookingLimit = this?.advanceRoomBookingLimit

    return advanceRoomBookingLimit.toNumberOrNull() ?: AppConfig.advanceRoomBookingLimit
}

fun Config?.getDisplayBookingRoomLimit(): Int {
    val displayBookingRoomLimit = this?.displayBookingRoomLimit

    // Falls back to the general advance booking limit, not a room-specific default.
    return displayBookingRoomLimit.toNumberOrNull() ?: AppConfig.defaultAdvanceBookingLimit
}

fun hasGlobalDirectory(): Boolean {
    // config switch
    if (AppConfig.hasGlobalDirectory.not()) {
        return false
    }

    // Both the build-time switch and the server feature list must allow it; no config means no
    // directory.
    val config = GlobalHelper.getConfig() ?: return false

    return config.features?.any {
        it.equals("globalDirectory", ignoreCase = true)
    } ?: false
}
