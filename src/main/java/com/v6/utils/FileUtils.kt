/*
 * Removes files from disk and keeps the shared image store in step. clearTempFilesDir takes a
 * single path or walks a folder tree. For each plain file it deletes the MediaStore image row
 * whose DATA column matches the path, sends a scan broadcast through deletePhotoBroadcast, then
 * deletes the file. deleteTargetFile walks a tree the same way but does no media-store work.
 */
package com.v6.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import pellara.widget.log.L

import com.ixrodex.AppConfig
import com.v6.IxroDex

import java.io.File

object FileUtils {

    /**
     * 删除指定目录下面的图片
     */
    fun clearTempFilesDir(context: Context?, delpath: String = AppConfig.TEMP_FILES_DIR()) : Boolean{
        // Falls back to the application context when none is given; if that is also null, the
        // method returns false before touching anything.
        val ctx = context?:IxroDex.getApplication().applicationContext ?:return false
        try {
            val file = File(delpath)
            if (!file.isDirectory) {
                ctx.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?", arrayOf(delpath))
                deletePhotoBroadcast(ctx, file)
                L.d("file--->" + file.name)
                //返回值未处理
                file.delete()
            } else if (file.isDirectory) {
                val filelist = file.list()
                for (i in filelist.indices) {
                    // Child names are joined to delpath, so for delpath /a/tmp and child x.jpg the
                    // row removed is the one whose DATA equals /a/tmp/x.jpg.
                    val delfile = File(delpath + File.separator + filelist[i])
                    if (!delfile.isDirectory) {
                        ctx.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.Images.Media.DATA + "=?", arrayOf(delfile.absolutePath))
                        deletePhotoBroadcast(ctx, delfile)
                        delfile.delete()
                        L.d("file--->" + delfile.name)
                    } else if (delfile.isDirectory) {
                        // Subfolders are cleared by recursion but stay in place; an exception
                        // inside the inner call is caught there, so the outer call still returns
                        // true.
                        clearTempFilesDir(ctx, delpath + File.separator + filelist[i])
                    }
                }
            }
        } catch (e: Exception) {
            L.e("delete photo error!")
            return false
        }
        return true
    }


    /**
     * 通知广播删除
     */
    private fun deletePhotoBroadcast(mContext: Context, file: File) {
        // Asks the media scanner to rescan the path, so its record of the file matches the disk.
        val localIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val localUri = Uri.fromFile(file)
        localIntent.data = localUri
        mContext.sendBroadcast(localIntent)
    }

    /**
     * 删除指定目录下面的文件
     * 如果是文件，则直接删除
     */
    fun deleteTargetFile(filepath: String): Boolean {
        val file = File(filepath)
        if (!file.exists()) {
            return false
        }
        // Only plain files are deleted; folders, including filepath itself, stay as empty trees,
        // and true is returned whenever the path existed, whatever the delete calls report.
        if (file.isDirectory) {
            val childs = file.listFiles()
            for (vfile in childs) {
                deleteTargetFile(vfile.absolutePath)
            }
        } else {
            file.delete()
        }
        return true
    }
}
