/*
 * Headless fragment that asks for run-time permissions. instance finds the builder under one tag
 * in a FragmentManager, or adds it, and the chained setters store the request. access skips
 * permissions already held, may show a rationale dialog first, then calls requestPermissions. The
 * answer comes back in onRequestPermissionsResult, which calls the granted callback only when
 * every requested permission was granted.
 */
package com.melvetix.common.permissions

import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Asks for run-time permissions from a headless fragment of the screen: set the [permissions], an optional
 * [rationale] (shown first when the system says one is due), the callbacks, then [access]. Permissions already held
 * go straight to [onItemGranted]; otherwise the system dialog decides between [onItemGranted] (all granted) and
 * [onItemDenied].
 */
class PermissionsBuilder : Fragment() {
    companion object {
        /**
         * One builder per FragmentManager: later instance calls find it by this tag and reuse it,
         * keeping the permissions and callbacks set last time until they are set again.
         */
        private const val TAG = "com.melvetix.common.permissions.PermissionsBuilder"
        /**
         * Lets onRequestPermissionsResult ignore answers to other requests of this fragment.
         */
        private const val REQUEST_CODE = 0x5051

        fun instance(activity: FragmentActivity): PermissionsBuilder = instance(activity.supportFragmentManager)

        fun instance(fragment: Fragment): PermissionsBuilder = instance(fragment.childFragmentManager)

        /** The builder, handed over on the UI thread. */
        fun instance(activity: FragmentActivity, onCreated: (PermissionsBuilder) -> Unit) {
            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise, so onCreated may be called later.
            activity.runOnUiThread { onCreated(instance(activity)) }
        }

        fun instance(fragment: Fragment, onCreated: (PermissionsBuilder) -> Unit) {
            fragment.requireActivity().runOnUiThread { onCreated(instance(fragment)) }
        }

        private fun instance(fm: FragmentManager): PermissionsBuilder {
            val found = fm.findFragmentByTag(TAG)
            if (found is PermissionsBuilder) return found
            val builder = PermissionsBuilder()
            // commitNow attaches the builder before it is returned, so requireContext works at
            // once; like any commit, it throws once the host's state is saved.
            fm.beginTransaction().add(builder, TAG).commitNow()
            return builder
        }
    }

    private var mPermissions: Array<out String> = emptyArray()
    private var mRationale: String = ""
    private var mOnGranted: () -> Unit = {}
    private var mOnDenied: () -> Unit = {}

    /** The permissions the next [access] asks for. */
    fun permissions(vararg permissions: String): PermissionsBuilder {
        mPermissions = permissions
        return this
    }

    /** Text shown before the system dialog when the system says an explanation is due; empty shows none. */
    fun rationale(rationale: String): PermissionsBuilder {
        mRationale = rationale
        return this
    }

    fun onItemGranted(method: () -> Unit): PermissionsBuilder {
        mOnGranted = method
        return this
    }

    fun onItemDenied(method: () -> Unit): PermissionsBuilder {
        mOnDenied = method
        return this
    }

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for the permissions not held yet. */
    fun access() {
        val missing = mPermissions.filterNot { isGranted(it) }
        // An empty permission list also ends here and counts as granted.
        if (missing.isEmpty()) {
            mOnGranted()
            return
        }
        // The system reports a rationale as due for a permission the user turned down before
        // without blocking further prompts.
        if (mRationale.isNotEmpty() && missing.any { shouldShowRequestPermissionRationale(it) }) {
            // Not cancelable, so the user must pick OK, which asks, or Cancel, which reports
            // denial without a system prompt.
            AlertDialog.Builder(requireContext())
                .setMessage(mRationale)
                .setPositiveButton(android.R.string.ok) { _, _ -> request(missing) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> mOnDenied() }
                .setCancelable(false)
                .show()
        } else {
            request(missing)
        }
    }

    @Suppress("DEPRECATION")
    private fun request(permissions: List<String>) {
        // The fragment's requestPermissions sends the answer to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        // An empty result, as when the request is interrupted, counts as denied, and one denied
        // permission denies the whole request.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) mOnGranted()
        else mOnDenied()
    }
}
