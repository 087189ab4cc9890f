/*
 * Shows a two-row menu in which tapping a row opens a feature. Row labels come from the fixed data
 * array. The first row asks for camera and storage permission and, once granted, starts the QR
 * scanning fragment on the hosting activity. Any other row opens the leaderboard page in the
 * browser, with the user's email appended as a path segment. The email is read once, when the
 * adapter is built.
 */
package com.ixrodex.qrcode.ApacQrcodeView

import android.Manifest
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.string
import com.melvetix.common.onCancel
import com.melvetix.common.onOK
import com.melvetix.common.permissions.PermissionPageUtils
import com.melvetix.common.permissions.accessRunTimePermission

class ApacHomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Item count and row order follow this array, and onBindViewHolder treats index 0 as the
     * scanner row and every other index as the leaderboard row.
     */
    val data = arrayOf(
        "QR Code Reader",
        "Leaderboard"
    )

    /**
     * Read only at construction, so a user change after the adapter is created is not reflected in
     * leaderboard links.
     */
    val email: String = GlobalHelper.getUser()?.useremail ?: ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.apac_game_item,parent,false)
        // Holders cache nothing, so each bind looks its views up again through findViewById.
        return object : RecyclerView.ViewHolder(view){}
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tvName = holder.itemView.findViewById<TextView>(R.id.txt_name)
        tvName.text = data[position]

        val ctx = holder.itemView.context

        // The position captured at bind time picks which of the two actions the click runs.
        holder.itemView.onClick {
            if (position == 0){
                // Permission requests and fragment navigation need a BasicActivity, so from any
                // other context the scanner row does nothing.
                if (ctx is BasicActivity){
                    ctx.accessRunTimePermission {
                        it.permissions(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                        it.rationale(ctx.string(R.string.qr_code_no_camera_permission))
                        it.onItemGranted {
                            ctx.start(ApacQrCodeFragment())

                        }
                        // On denial a dialog explains the missing permission, and its OK button
                        // opens the permission settings page.
                        it.onItemDenied {
                            AlertDialog.Builder(ctx).setMessage(R.string.qr_code_no_camera_permission).onCancel().onOK {
                                PermissionPageUtils(ctx).toPermissionPage()
                            }.show()
                        }
                        // The request starts only here, after the permissions, rationale and
                        // callbacks are registered.
                        it.access()
                    }

                }
            }else{
                val baseUrl = ApacGameFragment.leaderBoardUrl + "/$email"
                BrowserActivity.start(ctx, baseUrl, "Play Now")
            }
        }
    }

}
