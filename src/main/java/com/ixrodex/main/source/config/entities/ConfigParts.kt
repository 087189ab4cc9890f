/*
 * Small value types of the config. Most write their fields in declaration order and read them back
 * in the same order in the Parcel constructor. Each CREATOR companion gives its class the static
 * CREATOR field that Android looks up when unparcelling. A field added on one side must be added
 * at the same position on the other, or every later field reads the wrong value. Support is an
 * alias, so this package and the meetings package share one class.
 */
package com.ixrodex.main.source.config.entities

import android.os.Parcel
import android.os.Parcelable

/** The config's support contact: the same fields as a meeting's. */
typealias Support = com.ixrodex.main.source.meetings.entities.Support

/** Labels the server gives some contents. */
data class ContentLabel(var discussionLeader: String = "Discussion Leader") : Parcelable {

    /**
     * A non-null label is always written, so the "" fallback applies only to a parcel holding null
     * there; such a parcel gives an empty label, not "Discussion Leader".
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discussionLeader)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentLabel> {
        override fun createFromParcel(parcel: Parcel): ContentLabel = ContentLabel(parcel)
        override fun newArray(size: Int): Array<ContentLabel?> = arrayOfNulls(size)
    }
}

/** Titles of pages; empty for the default title. */
data class PageTitle(var meetingOverview: String = "") : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meetingOverview)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PageTitle> {
        override fun createFromParcel(parcel: Parcel): PageTitle = PageTitle(parcel)
        override fun newArray(size: Int): Array<PageTitle?> = arrayOfNulls(size)
    }
}

/** Labels of the slide-out menu's entries; empty for the default label. */
data class SlideOutMenu(var meetingOverview: String = "", var meetingSelector: String = "") : Parcelable {

    /**
     * Reads meetingOverview, then meetingSelector, matching the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meetingOverview)
        parcel.writeString(meetingSelector)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SlideOutMenu> {
        override fun createFromParcel(parcel: Parcel): SlideOutMenu = SlideOutMenu(parcel)
        override fun newArray(size: Int): Array<SlideOutMenu?> = arrayOfNulls(size)
    }
}

/**
 * The terms of use, the privacy policy and the copyright line the sign-in page, the menu and the
 * footers show. appTermsOfUseName and appPrivacyPolicy are null when the server names none.
 */
data class Terms(
    var description: String = "",
    var link: String = "",
    var title: String = "Terms of Use",
    var supportLink: String = "",
    var appTermsOfUseLink: String = "",
    var appTermsOfUseLinkVer: String = "0",
    var appPrivacyPolicyLink: String = "",
    var appLoginAgreementContent: String = "",
    var appTermsOfUseName: String? = null,
    var appPrivacyPolicy: String? = null,
    var copyright: Copyright = Copyright()
) : Parcelable {

    data class Copyright(var text: String = "", var link: String = "")

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        Copyright(parcel.readString() ?: "", parcel.readString() ?: "")
    )

    /**
     * The write order must match the constructor's reads exactly. For example,
     * appTermsOfUseLinkVer is the sixth string, and it is a string, "0" by default, not a number.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(link)
        parcel.writeString(title)
        parcel.writeString(supportLink)
        parcel.writeString(appTermsOfUseLink)
        parcel.writeString(appTermsOfUseLinkVer)
        parcel.writeString(appPrivacyPolicyLink)
        parcel.writeString(appLoginAgreementContent)
        parcel.writeString(appTermsOfUseName)
        parcel.writeString(appPrivacyPolicy)
        parcel.writeString(copyright.text)
        parcel.writeString(copyright.link)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Terms> {
        override fun createFromParcel(parcel: Parcel): Terms = Terms(parcel)
        override fun newArray(size: Int): Array<Terms?> = arrayOfNulls(size)
    }
}

/** A single sign-on provider: emails ending in emailSuffix ("*" for any) sign in at link. */
data class SSOSettings(var emailSuffix: String? = null, var link: String? = null) : Parcelable {

    /**
     * Both values are passed through as read, so an unset suffix or link stays null after
     * unparcelling.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailSuffix)
        parcel.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SSOSettings> {
        override fun createFromParcel(parcel: Parcel): SSOSettings = SSOSettings(parcel)
        override fun newArray(size: Int): Array<SSOSettings?> = arrayOfNulls(size)
    }
}

/** A kind of online meeting a room booking can add. */
data class OnlineMeeting(var type: String? = null, var name: String? = null)
