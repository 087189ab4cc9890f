package com.ixrodex.notifications.source.entities

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One push message: the notification it shows (title, message) and where a tap leads. pid is the
 * notification's id on the server, mid the meeting it belongs to; link is a page path with its
 * argument ("p_news_details?id=n1") or an app link ("ixrodex-hpecampus://...?p=..."), action a
 * full app link that wins over link.
 */
class PushEntity() : Parcelable {
    var pid: String = ""
    var mid: String = ""
    var link: String = ""
    var action: String? = null
    var title: String = ""
    var message: String = ""

    /** The page path of link: the part before '?'. */
    fun link2Page(): String = link.substringBefore('?')

    /** The argument of link: the value of its first query parameter, or the text after '?'. */
    fun link2Url(): String {
        if (!link.contains('?')) return ""
        val query = link.substringAfter('?')
        if (!query.contains('=')) return query
        val uri = Uri.parse("push://link?$query")
        val name = uri.queryParameterNames.firstOrNull() ?: return ""
        return uri.getQueryParameter(name) ?: ""
    }

    constructor(parcel: Parcel) : this() {
        pid = parcel.readString() ?: ""
        mid = parcel.readString() ?: ""
        link = parcel.readString() ?: ""
        action = parcel.readString()
        title = parcel.readString() ?: ""
        message = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pid)
        parcel.writeString(mid)
        parcel.writeString(link)
        parcel.writeString(action)
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushEntity> {
            override fun createFromParcel(parcel: Parcel) = PushEntity(parcel)
            override fun newArray(size: Int): Array<PushEntity?> = arrayOfNulls(size)
        }

        /** The entity of a push message's data fields (pid, mid, link, action, title, message). */
        fun from(data: Map<String, String>): PushEntity = PushEntity().apply {
            pid = data["pid"] ?: ""
            mid = data["mid"] ?: ""
            link = data["link"] ?: ""
            action = data["action"]?.takeIf { it.isNotEmpty() }
            title = data["title"] ?: ""
            message = data["message"] ?: data["body"] ?: ""
        }
    }
}
