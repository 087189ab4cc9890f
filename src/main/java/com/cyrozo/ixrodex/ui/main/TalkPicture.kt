/*
 * Runs a picture pick without the caller handling activity results. startTalkPicture adds a
 * fragment with no view, which starts the system chooser and, when the answer comes, copies the
 * picked image into the cache and calls the callback. The fragment removes itself after every
 * answer to its own request, whether picked, cancelled or failed.
 */
@file:JvmName("TalkPictureKt")

package com.cyrozo.ixrodex.ui.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * Receives the picture the user picked, copied to a file of the app.
 */
interface PicturePickCallback {
    fun onResult(f: File)
}

/**
 * Lets the user pick a picture (the system's image picker) for a profile photo; the picture is
 * copied into the app's cache and handed to callback. Nothing happens when the user cancels.
 */
fun startTalkPicture(activity: FragmentActivity, callback: PicturePickCallback) {
    val picker = PicturePickFragment()
    picker.callback = callback
    // commitNow attaches the fragment at once, which pick() relies on because
    // startActivityForResult throws on a fragment not yet attached; allowing state loss lets it
    // run even after the activity saved its state.
    activity.supportFragmentManager.beginTransaction().add(picker, PicturePickFragment.TAG).commitNowAllowingStateLoss()
    picker.pick()
}

/** A fragment without a view that waits for the picker's answer. */
class PicturePickFragment : Fragment() {

    companion object {
        const val TAG = "talk_picture"
        /**
         * Request code checked in onActivityResult so answers meant for other requests are
         * ignored.
         */
        private const val REQUEST_PICK = 0x7a1
    }

    /**
     * Set before pick(); when it is null the picture is still copied but no one is told.
     */
    var callback: PicturePickCallback? = null

    @Suppress("DEPRECATION")
    fun pick() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Answers to other requests return before the removal below, so the fragment stays added
        // until its own answer arrives.
        if (requestCode != REQUEST_PICK) return
        val uri: Uri? = data?.data
        val ctx = context
        if (resultCode == Activity.RESULT_OK && uri != null && ctx != null) {
            // The time in the name keeps successive picks from overwriting each other; the name
            // always ends in .jpg whatever format was picked.
            val file = File(ctx.cacheDir, "talk_picture_${System.currentTimeMillis()}.jpg")
            val copied = try {
                // A null stream from openInputStream makes copied false, and a read or write error
                // is caught and also gives false, so the callback runs only after a full copy.
                ctx.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                } != null
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (copied) callback?.onResult(file)
        }
        // Removal also runs on cancel and failure, so the next pick adds a fresh fragment.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
