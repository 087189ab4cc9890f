/*
 * Dialog click handler that throws a RuntimeException reporting an invalid editor token whenever
 * any button is clicked.
 */
package valronor.cx.assetTracking

import android.content.DialogInterface

internal object InvalidTokenClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        throw RuntimeException("The editor token is invalid")
    }
}
