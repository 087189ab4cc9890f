/*
 * Response body of getInfo: optional tag data and a result string.
 */
package com.ixrodex.qrcode.cxQrcodeScan

data class QrcodeResponse(val data: QrcodeTagData?, val result: String?)
