/*
 * Shrinks an image file into a new temp file through an RxJava Observable that runs on the io
 * scheduler and delivers on the Android main thread. Setters configure format, target size,
 * quality, temp directory and an optional size cap before compress is subscribed. compress itself
 * overwrites quality and tempFilesDirPath, so a reused instance starts from those changed values.
 * Decoding goes through decodeSampledBitmapFromFile, which subsamples with calculateInSampleSize,
 * scales down with calculateMatrixScale and rotates by the EXIF orientation. The result is encoded
 * in memory and re-encoded at falling quality while it exceeds the cap, then written out.
 */
package com.ixrodex.gallery.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.melvetix.filebase.storage.Storage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min

class PhotoCompressor(private val sourceFile: File) {
    /**
     * Null means compress picks the format from the source file's extension.
     */
    private var compressFormat: Bitmap.CompressFormat? = null
    private var targetWidth = 1080
    private var targetHeight = 1980
    private var quality = 95
    private var tempFilesDirPath: String? = null
    /**
     * Size cap in kilobytes, compared against the encoded byte count divided by 1024; zero or
     * negative disables the re-compression loop.
     */
    private var forcedSize = -1

    fun setCompressFormat(compressFormat: Bitmap.CompressFormat?): PhotoCompressor {
        this.compressFormat = compressFormat
        return this
    }

    fun setTargetWidth(targetWidth: Int): PhotoCompressor {
        this.targetWidth = targetWidth
        return this
    }

    fun setTargetHeight(targetHeight: Int): PhotoCompressor {
        this.targetHeight = targetHeight
        return this
    }

    fun setQuality(quality: Int): PhotoCompressor {
        this.quality = quality
        return this
    }

    fun setTempFilesDirPath(tempFilesDirPath: String?) {
        this.tempFilesDirPath = tempFilesDirPath
    }

    fun setForcedSize(forcedSize: Int): PhotoCompressor {
        this.forcedSize = forcedSize
        return this
    }

    fun getForcedSize(): Int {
        return this.forcedSize
    }

    fun compress(): Observable<File> {
        return Observable.create<File> { e ->
            if (!sourceFile.exists()) {
                e.onError(Throwable("Can not found the file. do you have the permission to do that?"))
                return@create
            }

            // The default directory is a temp folder under Storage.getPicturesDir(), with a
            // trailing separator so file names can be appended directly.
            if (tempFilesDirPath == null) {
                tempFilesDirPath =
                    Storage.getPicturesDir()?.let { it.absolutePath + File.separator + "temp" + File.separator }
            }

            val temp = File(tempFilesDirPath)
            if (!temp.exists() && !temp.mkdirs()) {
                e.onError(Throwable("Can not create the temp dir. do you have the permission to do that?"))
                return@create
            }

            var fomat = compressFormat
            // Without an explicit format, names ending in jpg or jpeg become JPEG and everything
            // else PNG. The check is case-sensitive, so photo.JPG is written as PNG. A name with
            // no dot is checked as a whole, since lastIndexOf gives -1 and substring then starts
            // at 0.
            if (fomat == null) {
                fomat = Bitmap.CompressFormat.PNG

                val fileName = sourceFile.name
                val ext = fileName.substring(fileName.lastIndexOf(".") + 1)
                if (ext.endsWith("jpg")
                    or ext.endsWith("jpeg")
                ) {
                    fomat = Bitmap.CompressFormat.JPEG
                }
            }
            // The name comes from the current time in milliseconds, with an extension matching the
            // chosen format.
            val fileName: String =
                if (fomat == Bitmap.CompressFormat.JPEG) (tempFilesDirPath + System.currentTimeMillis() + ".jpg") else tempFilesDirPath + System.currentTimeMillis() + ".png"

            val newFile = File(fileName)
            if (!newFile.exists() && !newFile.createNewFile()) {
                e.onError(Throwable("Can not create the temp photo. do you have the permission to do that?"))
                return@create
            }

            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(newFile)

                val bitmap =
                    decodeSampledBitmapFromFile(sourceFile, targetWidth, targetHeight)

                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(fomat, quality, byteArrayOutputStream)

                while (true) {
                    // Example with forcedSize 200: a 350 KB result at quality 95 is re-encoded at
                    // 90, 85 and so on, stopping once it is 200 KB or less or once the next step
                    // would drop quality to 5 or below. Every re-encode uses JPEG, whatever format
                    // was chosen, and the last encoding is what gets written.
                    if (getForcedSize() > 0 && byteArrayOutputStream.toByteArray().size / 1024 > getForcedSize()) {
                        // 如果压缩后的文件的大小大于比指定的forcedSize, 再进一步压缩
                        // 每次压缩的时候都降低5%
                        quality -= 5
                        if (quality > 5) {
                            byteArrayOutputStream.reset()
                            // 将压缩比调整到5%以上
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
                            continue
                        }
                    }

                    // Reached when no cap applies, the cap is met, or quality is used up; the
                    // bitmap is recycled only after its bytes have been written.
                    byteArrayOutputStream.close()
                    out.write(byteArrayOutputStream.toByteArray())

                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    break
                }
            } finally {
                // Flushes and closes the output even when decoding or encoding throws.
                out?.let {
                    it.flush()
                    it.close()
                }
            }

            e.onNext(newFile)
            e.onComplete()
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    private fun decodeSampledBitmapFromFile(
        imageFile: File,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, options)

        // A first pass with inJustDecodeBounds reads only the dimensions, so the full image is
        // never decoded before the sample size is known.
        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight)

        options.inJustDecodeBounds = false
        val original = BitmapFactory.decodeFile(imageFile.absolutePath, options)

        val matrix = Matrix()
        // Example: options holding 2000x1500 with targets 1080x1980 give min(1980/1500, 1080/2000)
        // = 0.54, and the scale is then capped at 1.
        val scale = calculateMatrixScale(targetWidth, targetHeight, options)
        matrix.setScale(scale, scale)

        val attr =
            ExifInterface(imageFile.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)

        // Rotation is post-applied after scaling, so the scaled image is turned upright; any other
        // orientation value, including the mirrored ones, leaves it unrotated.
        if (attr == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90f)
        } else if (attr == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180f)
        } else if (attr == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270f)
        }
        return Bitmap.createBitmap(
            original,
            0,
            0,
            original.width,
            original.height,
            matrix,
            true
        )
    }

    private fun calculateMatrixScale(
        targetWidth: Int,
        targetHeight: Int,
        options: BitmapFactory.Options
    ): Float {
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        // The scale never exceeds 1, so images are only shrunk; a zero dimension is replaced by
        // the target, making that ratio exactly 1.
        return min(
            min(
                targetHeight.toFloat() / (if (imageHeight == 0) targetHeight else imageHeight).toFloat(),
                targetWidth.toFloat() / (if (imageWidth == 0) targetWidth else imageWidth).toFloat()
            ), 1F
        )
    }

    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            // Increments while both halves still reach the request. Example: 4000x3000 against
            // 1080x1980 gives size 1 (3000≥1980, 4000≥1080), then size 2 (1500<1980), so 2 is
            // returned.
            while (height / inSampleSize >= reqHeight && width / inSampleSize >= reqWidth) {
                inSampleSize++
            }
        }
        return inSampleSize
    }
}
