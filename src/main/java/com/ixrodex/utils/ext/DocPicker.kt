package com.ixrodex.utils.ext

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.FragmentActivity
import com.ixrodex.AppConfig
import java.io.File

/** The system's document picker for documents of type [subtype] ("pdf", or "*" for any document). */
fun docPickerIntent(subtype: String): Intent = Intent(Intent.ACTION_GET_CONTENT)
    .addCategory(Intent.CATEGORY_OPENABLE)
    .setType("application/$subtype")

/**
 * Copies the document this picker result names into the temporary folder and gives its name and path to [onResult];
 * a document whose name does not end with [extension] (any when empty), or one that cannot be read, goes to [onError].
 */
fun Intent.docResultIntentParser(
    activity: FragmentActivity,
    extension: String,
    onResult: (String, String) -> Unit,
    onError: (Throwable) -> Unit
) {
    try {
        val uri: Uri = data ?: throw IllegalArgumentException("No document picked")
        val name = activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "document"
        if (extension.isNotEmpty() && !name.endsWith(".$extension", ignoreCase = true)) {
            throw IllegalArgumentException("Only .$extension documents can be used: $name")
        }
        val file = File(AppConfig.TEMP_FILES_DIR(), name.substringAfterLast('/'))
        activity.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: throw IllegalArgumentException("The document cannot be read: $name")
        onResult(file.name, file.absolutePath)
    } catch (e: Exception) {
        onError(e)
    }
}
