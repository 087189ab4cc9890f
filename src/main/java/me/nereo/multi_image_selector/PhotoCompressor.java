/*
 * Produces a downscaled, orientation-corrected copy of an image file in a temporary directory and
 * emits it through an RxJava Observable. Callers set options through the chained setters and then
 * call compress(), which works on an IO thread and delivers the File or an error on the Android
 * main thread. compress() decodes the source through decodeSampledBitmapFromFile. That method
 * combines a coarse sample size from calculateInSampleSize, an exact matrix scale from
 * calculateMatrixScale and an EXIF rotation. The encoded bytes are held in memory and, when a
 * forced size is set, re-encoded at falling quality before being written out.
 */
package me.nereo.multi_image_selector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import pellara.widget.log.L;

import com.ixrodex.AppConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */

public class PhotoCompressor {
    /**
     * Null means the format is chosen from the source file's extension when compress() runs.
     */
    private Bitmap.CompressFormat compressFormat = null;
    private int targetWidth = 1080;
    private int targetHeight = 1980;
    private int quality = 95;
    private String sourceImgPath;
    private String tempFilesDirPath;
    /**
     * Size limit in KB; zero or a negative value disables the re-encoding loop in compress().
     */
    private int forcedSize = -1;

    /**
     *
     * @param sourceImgPath the path of the image which will be compressed
     */
    public PhotoCompressor(String sourceImgPath) {
        this.sourceImgPath = sourceImgPath;
    }

    /**
     * Set the format of the compressed image
     * if not set, {@link Bitmap.CompressFormat#JPEG} is used for jpg/jpeg sources
     * and {@link Bitmap.CompressFormat#PNG} otherwise
     * @param compressFormat the format of the compressed image
     * @return this PhotoCompressor instance
     */
    public PhotoCompressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    /**
     * Set the target width of the compressed image in px
     * Default is 1080px
     * @param targetWidth the target width of the compressed image in px
     * @return this PhotoCompressor instance
     */
    public PhotoCompressor setTargetWidth(int targetWidth) {
        this.targetWidth = targetWidth;
        return this;
    }

    /**
     * Set the target height of the compressed image in px
     * Default is 1980px
     * @param targetHeight the target height of the compressed image in px
     * @return this PhotoCompressor instance
     */
    public PhotoCompressor setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
        return this;
    }

    /**
     * Set the quality of the compressed image which has the compressFormat of jpg/jpeg.
     * the quality in range 0 - 100(only jpg/jpeg quality can be set)
     * 100 compress without any loss, 0 compress a lot but you will lose a lot of quality
     * suggested range: 60 - 100
     * @param quality the quality of the compressed image
     * @return this PhotoCompressor instance
     */
    public PhotoCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /**
     * 设置压缩文件输出的目录
     */
    public void setTempFilesDirPath(String tempFilesDirPath) {
        this.tempFilesDirPath = tempFilesDirPath;
    }

    /**
     * 压缩后文件的最大大小(KB)
     */
    public int getForcedSize() {
        return forcedSize;
    }

    /**
     * 设置压缩后文件的最大大小(KB), 不大于0时不限制
     */
    public PhotoCompressor setForcedSize(int forcedSize) {
        this.forcedSize = forcedSize;
        return this;
    }

    /**
     * 执行压缩
     */
    public Observable<File> compress() {
        // Exceptions thrown inside this block reach subscribers as onError, as with any
        // Observable.create source; a missing source, directory or output file is reported through
        // onError explicitly.
        return Observable.<File>create(e -> {
            File result;
            File sourceImgFile = new File(sourceImgPath);
            if (sourceImgFile.exists()) {
                if (tempFilesDirPath == null) {
                    // The default path is stored in the field, so later calls on this instance
                    // reuse it.
                    tempFilesDirPath = AppConfig.INSTANCE.TEMP_FILES_DIR();
                }

                L.e("----->" + tempFilesDirPath);

                File tempFilesDir = new File(tempFilesDirPath);
                if (tempFilesDir.exists() || tempFilesDir.mkdirs()) {
                    Bitmap.CompressFormat format = compressFormat;
                    if (format == null) {
                        format = Bitmap.CompressFormat.PNG;
                        // Only a name ending in jpg or jpeg selects JPEG; e.g. photo.jpeg gives
                        // JPEG with a .jpg output name, while photo.webp gives PNG with .png.
                        if (sourceImgPath.endsWith("jpg") | sourceImgPath.endsWith("jpeg")) {
                            format = Bitmap.CompressFormat.JPEG;
                        }
                    }
                    String suffix = format == Bitmap.CompressFormat.JPEG?".jpg":".png";
                    String tempImgFileName = System.currentTimeMillis() + suffix;
                    // The directory path is joined to the name with no separator, so it must end
                    // in one for the file to be created inside that directory. An existing file
                    // with the same millisecond name is reused and overwritten.
                    result = new File(tempFilesDirPath+ tempImgFileName);
                    if (result.exists() || result.createNewFile()) {
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(result);
                            // Before rotation the decoded bitmap is at most targetWidth by
                            // targetHeight, and it is never larger than the source.
                            Bitmap tempBitmap = decodeSampledBitmapFromFile(sourceImgFile, targetWidth, targetHeight);
                            ByteArrayOutputStream bao = new ByteArrayOutputStream();

                            //这里压缩options，把压缩后的数据存放到baos中
                            tempBitmap.compress(format, quality, bao);

                            // 超过forcedSize时降低质量重新压缩为JPEG
                            while(true) {
                                // Example: quality 95, forcedSize 200, first encode 330 KB. The
                                // loop re-encodes as JPEG at 90, 85 and so on until the size,
                                // rounded down to whole KB, is at most 200. If quality drops to 5
                                // first, the last buffer (encoded at 10) is written unchanged.
                                if (forcedSize > 0) {
                                    byte[] bytes = bao.toByteArray();
                                    int size = bytes.length/1024;
                                    if (size>forcedSize) {
                                        quality -= 5;
                                        if (quality>5) {
                                            bao.reset();
                                            tempBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bao);
                                            continue;
                                        }
                                    }
                                }
                                // Closing a ByteArrayOutputStream has no effect, so its bytes can
                                // still be read on the next line.
                                bao.close();
                                fileOutputStream.write(bao.toByteArray());
                                break;
                            }

                            if (!tempBitmap.isRecycled()) {
                                tempBitmap.recycle();
                            }
                        } catch (Throwable throwable) {
                            if (fileOutputStream != null) {
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            }
                            throw throwable;
                        }
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        // One File is emitted, and only after the stream has been flushed and
                        // closed.
                        e.onNext(result);
                        e.onComplete();
                    } else {
                        e.onError(new Throwable("Can not create the temp photo. do you have the permission to do that?"));
                    }
                } else {
                    e.onError(new Throwable("Can not create the temp dir. do you have the permission to do that?"));
                }
            } else {
                e.onError(new Throwable("Can not found the file. do you have the permission to do that?"));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, only reads the dimensions into
     * options. The second decodes with the computed sample size and leaves the sampled dimensions
     * in options, which calculateMatrixScale then reads. A single matrix then scales and rotates
     * the result into a new bitmap.
     */
    private Bitmap decodeSampledBitmapFromFile(File imgFile, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        // BitmapFactory rounds inSampleSize down to a power of two, so the matrix scale below
        // completes the fit to the targets.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap scaledBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        Matrix matrix = new Matrix();
        float scale = calculateMatrixScale(reqWidth, reqHeight, options);
        matrix.setScale(scale, scale);
        ExifInterface exifInterface = new ExifInterface(imgFile.getAbsolutePath());
        // EXIF orientation values 6, 3 and 8 map to 90, 180 and 270 degree rotations; any other
        // value, including the default 1, leaves the image unrotated. Rotation is applied after
        // scaling, so the target bounds limit the unrotated dimensions.
        int rotation = exifInterface.getAttributeInt("Orientation", 1);
        if(rotation == 6) {
            matrix.postRotate(90.0F);
        } else if(rotation == 3) {
            matrix.postRotate(180.0F);
        } else if(rotation == 8) {
            matrix.postRotate(270.0F);
        }

        return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
    }

    /**
     * 获取缩放比例
     */
    private float calculateMatrixScale(int req_w, int req_h, BitmapFactory.Options options) {
        // A dimension of 0, as left by a failed decode, is replaced by the requested size, so that
        // axis gives a ratio of 1 instead of an infinite one.
        final int raw_h = options.outHeight;
        final int raw_w = options.outWidth;
        final int scaled_h = raw_h == 0? req_h: raw_h;
        final int scaled_w = raw_w == 0? req_w: raw_w;
        // The smaller ratio fits both axes, and the cap at 1 prevents upscaling. Example: sampled
        // 1500 wide by 2000 high, targets 1080 by 1980: min(1980/2000, 1080/1500, 1) = 0.72,
        // giving 1080 by 1440.
        return Math.min(
                Math.min(((float)req_h /scaled_h), (float)req_w /scaled_w),
                1);
    }

    /**
     * 根据目标宽高计算采样率
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Sampling starts only when the source is larger than a target on either axis.
        if(height > reqHeight || width > reqWidth) {
            int halfHeight = height;
            int halfWidth = width;

            // Raises the divisor until either divided dimension falls below its target. Example:
            // 3000 wide by 4000 high, targets 1080 and 1980: at 2 the sizes are 1500 by 2000,
            // still above both; at 3 they are 1000 by 1333, so 3 is returned.
            while(halfHeight >= reqHeight && halfWidth >= reqWidth) {
                inSampleSize++;
                halfHeight = height / inSampleSize;
                halfWidth = width / inSampleSize;
            }
        }

        return inSampleSize;
    }
}
