/*
 * Tag details returned by getInfo; every field may be null.
 */
package com.ixrodex.qrcode.cxQrcodeScan

data class QrcodeTagData(
    val action: String?,
    val inMeeting: Boolean?,
    val type: String?,
    val id: String?,
    val meetingId: String?,
)
