/*
 * Shrinks bitmaps and image files. scaleBitmap caps the width at 720, or the height at 1280 when
 * the width already fits, and the other methods build on it. compressToMaxSize re-encodes a bitmap
 * as JPEG in memory and lowers the quality until it is under a KB limit. The file methods decode
 * with subsampling, scale, and write a new JPEG at quality 100 into the external cache directory
 * under a timestamp name, and rotateImageFile applies EXIF rotation the same way. File failures
 * mostly return the original file or bitmap, while null inputs fail on the !! assertions.
 */
package base.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import kotlin.jvm.JvmStatic
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object ImageCompressor {
    /**
     * Target size in KB used by compressToStream.
     */
    private const val defaultLength = 512

    @JvmStatic
    fun compressToStream(bitmap: Bitmap?): ByteArrayOutputStream? {
        return compressToMaxSize(bitmap, defaultLength)
    }

    /**
     * 此方法可以根据提供的bitmap进行压缩,<br/>以低于指定大小（KB）</br>
     * @param bitmap
     * @param length
     * @return
     */
    @JvmStatic
    fun compressToMaxSize(bitmap: Bitmap?, length: Int): ByteArrayOutputStream? {
        // Scaling runs before the quality loop, so the loop encodes the capped bitmap rather than
        // the full-size one.
        val bm = scaleBitmap(bitmap!!)!!
        val baos = ByteArrayOutputStream()
        var options = 100
        bm.compress(Bitmap.CompressFormat.JPEG, options, baos)
        // The limit is in KB with integer division: 520_000 bytes is 507 KB, which passes a 512
        // limit. Each pass lowers quality by 10: 100, 90, 80 and so on, down to 0 at the lowest.
        while (baos.toByteArray().size / 1024 > length && options > 0) {
            baos.reset()
            options -= 10
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos)
        }
        LogUtils.d("length", baos.toByteArray().size.toString())
        return baos
    }

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap?): Bitmap? {
        var w = bitmap!!.width
        var h = bitmap.height
        val matrix = Matrix()
        var scale = 1f
        // Only the width is checked at first. A 1080x1920 image scales by 720/1080 to 720x1280,
        // and 600x1500 scales by 1280/1500 to 512x1280. An 800x4000 image becomes 720x3600,
        // because the height is not checked once the width rule applied.
        if ((w) > 720) {
            scale = 720 / w.toFloat()
            LogUtils.d("w", "" + bitmap.width)
            LogUtils.d("h", "" + bitmap.height)
        } else if ((h) > 1280) {
            scale = 1280f / h
            LogUtils.d("w", "" + bitmap.width)
            LogUtils.d("h", "" + bitmap.height)
        }
        matrix.postScale(scale, scale)
        // With scale 1 the bitmap keeps its size. The last argument asks for filtering when it is
        // resized.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }

    @JvmStatic
    fun rotateImageFile(context: Context, mFile: File): File? {
        // readExifRotation returns 0 for a normal, unknown or unreadable orientation, so such
        // files are returned as they are.
        val rotationAngle = readExifRotation(mFile.path)
        var resultFile = mFile
        if (rotationAngle != 0) {
            val matrix = Matrix()
            matrix.postRotate(rotationAngle.toFloat())
            val bm = BitmapFactory.decodeFile(mFile.path)
            val rotated = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
            val file = File(context.applicationContext.externalCacheDir, System.currentTimeMillis().toString() + "img.jpg")
            try {
                FileOutputStream(file).use { out ->
                    rotated.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }
                // On success the rotated copy is freed after writing and the new file is returned.
                // An IOException leaves resultFile as the input file.
                rotated.recycle()
                resultFile = file
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        return resultFile
    }

    @JvmStatic
    fun getBitmapByteCount(bitmap: Bitmap?): Int {
        // allocationByteCount is the memory backing the bitmap, which can exceed the size of its
        // pixel data when the bitmap is reused.
        return bitmap!!.allocationByteCount
    }

    private fun readExifRotation(path: String): Int {
        var exifInterface: ExifInterface? = null
        try {
            exifInterface = ExifInterface(path)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (exifInterface != null) {
            val attribute = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three pure rotations map to degrees, so flipped or transposed orientations
            // give 0.
            when (attribute) {
                ExifInterface.ORIENTATION_ROTATE_90 -> return 90
                ExifInterface.ORIENTATION_ROTATE_180 -> return 180
                ExifInterface.ORIENTATION_ROTATE_270 -> return 270
                else -> {
                }
            }
        }
        return 0
    }

    /**
     * @param before 原图片 Bitmap
     */
    @JvmStatic
    fun compressBitmapIfLarge(context: Context?, before: Bitmap?): Bitmap? {
        // Bitmaps using under 102_400 bytes come back untouched. A 150x150 ARGB_8888 bitmap holds
        // 90_000 bytes, while a 200x200 one holds 160_000 and goes on to scaling.
        if (getBitmapByteCount(before!!) < (1024 * 100).toLong())
            return before
        val bitmap = try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            val width = options.outWidth
            val height = options.outHeight
            var be = 1.0f

            when {
                width > 720 -> {
                    be = width / 480.toFloat()
                }
                height > 1280 -> {
                    be = width / 1080.toFloat()
                }
            }
            options.inJustDecodeBounds = false
            options.inSampleSize = (be + 0.5).toInt()
            // The bitmap returned comes from scaleBitmap, capped as described there.
            scaleBitmap(before)!!
        } catch (e: IOException) {
            return before
        }
        try {
            val file = File(context!!.applicationContext.externalCacheDir, System.currentTimeMillis().toString() + "img.jpg")
            val out: FileOutputStream
            try {
                out = FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                return bitmap
            }

            // Writes a JPEG copy of the scaled bitmap to the cache directory, but the method
            // returns the bitmap, not the file.
            out.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        } catch (e: IOException) {
            // the scaled bitmap is still returned when writing the cache file fails
        }
        return bitmap
    }

    /**
     * @param context need context
     * @param file source file
     * @return new compress or origin file
     */
    @JvmStatic
    fun compressFile(context: Context?, file: File?): File? =
        compressFileToMaxSize(context, file, 1024 * 100L)

    /**
     * @param context need context
     * @param file source file
     * @param fileMaxSize default 100kb
     * @return new compress or origin file
     */
    @JvmStatic
    fun compressFileToMaxSize(context: Context?, file: File?, fileMaxSize: Long): File? {
        // Files shorter than fileMaxSize bytes are returned as they are. compressFile passes
        // 102_400, so a file of exactly 100 KB still goes on.
        if (file!!.length() < fileMaxSize)
            return file
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this call only fills outWidth and outHeight, without
            // allocating pixels.
            BitmapFactory.decodeFile(file.path, options)
            val width = options.outWidth
            val height = options.outHeight
            var be = 1.0f

            when {
                width > 720 -> {
                    be = width / 480.toFloat()
                }
                height > 1280 -> {
                    be = height / 1080.toFloat()
                }
            }
            options.inJustDecodeBounds = false
            // Adding 0.5 rounds the factor, and the decoder rounds inSampleSize down to a power of
            // two. For a 3000 px wide image, 3000/480 = 6.25 rounds to 6 and is used as 4, so it
            // decodes at 750 wide and scaleBitmap takes it to 720. For a 1000x2600 image,
            // 2600/1080 ≈ 2.41 gives 2, so it decodes at 500x1300 and scales to about 492x1280.
            options.inSampleSize = (be + 0.5).toInt()
            // A file that does not decode as an image comes back unchanged.
            val bitmap = scaleBitmap(BitmapFactory.decodeFile(file.path, options) ?: return file)
            val compressedFile = File(context!!.applicationContext.externalCacheDir, System.currentTimeMillis().toString() + "img.jpg")
            val out: FileOutputStream
            try {
                out = FileOutputStream(compressedFile)
            } catch (e: FileNotFoundException) {
                return file
            }

            // Writes at quality 100, so the size drop comes from the sampling and the 720x1280 cap
            // rather than from JPEG quality.
            out.use {
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            bitmap!!.recycle()
            // The new file's size is not checked again against fileMaxSize.
            return compressedFile
        } catch (e: IOException) {
            // Any IOException during the work returns the original file.
            return file
        }
    }

    /**
     * read all bytes of inputStream
     * @param inputStream source stream
     * @return File byteArray
     */
    @Throws(IOException::class)
    fun readStreamBytes(inputStream: InputStream): ByteArray? {
        val byteArrayOutputStream = ByteArrayOutputStream() //创建内存字节流
        val buff = ByteArray(1024)
        var readSize: Int
        // Reads in 1024-byte chunks until read returns -1, copying only the bytes each read
        // filled.
        while (inputStream.read(buff).also{ readSize = it } != -1) {
            byteArrayOutputStream.write(buff, 0, readSize)
        }
        // Closing a ByteArrayOutputStream has no effect. The input stream stays open and belongs
        // to the caller.
        byteArrayOutputStream.close() //关闭内存流
        return byteArrayOutputStream.toByteArray()
    }
}
