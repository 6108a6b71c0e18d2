/*
 * Helpers for bringing images and documents into the app and for opening downloaded files. The
 * permission checks only report the result through callbacks. chooseImage, takePhoto and
 * chooseDocument start activities for result with the FLAG_* codes, and takePhoto leaves the
 * camera's target URI in the top-level takePhotoUri for the result handler. The image helpers can
 * be chained: handleSamplingAndRotationBitmap decodes a URI subsampled and rotated per EXIF,
 * scaleBitmap caps large images, and encodeAndUploadImage turns a bitmap into Base64 JPEG text.
 * downloadFile opens a saved copy or downloads it with FileDownloader and opens it when done.
 */
package ru.bratanor.life_taxi_driver.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import ru.bratanor.life_taxi_driver.R

/**
 * The FLAG_* values are the request codes that takePhoto, chooseImage and chooseDocument pass to
 * startActivityForResult, so the fragment's result handler must compare against these same values.
 */
const val REQUEST_TO_WRITE_STORAGE = 1
const val REQUEST_TO_TAKE_PICTURE_AND_SAVE = 2
const val FLAG_TAKE_PHOTO = 3
const val FLAG_PICK_IMAGE = 4
const val FLAG_PICK_DOCUMENT = 5

// Most helpers below have a second, extension form (JVM name ...Ext) for the callers that use them
// on their receiver; both forms do the same.

fun checkPermissionToWriteStorage(
    context: Context,
    activity: AppCompatActivity,
    permissionGranted: () -> Unit,
    permissionNotGranted: () -> Unit
) {
    // Runtime permissions exist only from API 23; below it, install-time grants apply, so the
    // granted callback runs directly. Exactly one callback runs, and nothing here asks the user.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionNotGranted()
        } else {
            permissionGranted()
        }
    } else {
        permissionGranted()
    }
}

@JvmName("checkPermissionToWriteStorageExt")
fun Context.checkPermissionToWriteStorage(appCompatActivity: AppCompatActivity, granted: () -> Unit, denied: () -> Unit) =
    checkPermissionToWriteStorage(this, appCompatActivity, granted, denied)

fun checkPermissionToTakePhotoAndSave(
    context: Context,
    activity: AppCompatActivity,
    permissionGranted: () -> Unit,
    permissionNotGranted: () -> Unit
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Camera and storage write access are both required; missing either one leads to
        // permissionNotGranted.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionNotGranted()
        } else {
            permissionGranted()
        }
    } else {
        permissionGranted()
    }
}

@JvmName("checkPermissionToTakePhotoAndSaveExt")
fun Context.checkPermissionToTakePhotoAndSave(appCompatActivity: AppCompatActivity, granted: () -> Unit, denied: () -> Unit) =
    checkPermissionToTakePhotoAndSave(this, appCompatActivity, granted, denied)

/**
 * The picker is limited to image MIME types; the chosen URI comes back to the fragment under
 * request code FLAG_PICK_IMAGE.
 */
fun chooseImage(fragment: Fragment) {
    val intent = Intent()
    intent.type = "image/*"
    intent.action = Intent.ACTION_GET_CONTENT
    fragment.startActivityForResult(intent, FLAG_PICK_IMAGE)
}

@JvmName("chooseImageExt")
fun Fragment.chooseImage() = chooseImage(this)

fun takePhoto(context: Context, fragment: Fragment, activity: AppCompatActivity) {
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // If no app handles the capture intent, the function returns without a message or callback.
    if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
        val photoFile = try {
            // An IOException while creating the file shows a toast and yields null, which skips
            // the launch below.
            createImageFile(activity)
        } catch (ex: IOException) {
            Toast.makeText(
                context,
                context.getString(R.string.layout_image_picker_cannot_take_picture),
                Toast.LENGTH_LONG
            )
                .show()
            null
        }
        if (photoFile != null) {
            // The authority must match the app's declared FileProvider, and the file must lie in a
            // path it exposes, otherwise getUriForFile throws.
            val photoURI: Uri = FileProvider.getUriForFile(
                context,
                "ru.bratanor.life_taxi_driver.fileprovider",
                photoFile
            )
            // Stored before launching because, with EXTRA_OUTPUT set, the camera writes the photo
            // to this URI and the result intent need not carry the image.
            takePhotoUri = photoURI
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            fragment.startActivityForResult(takePictureIntent, FLAG_TAKE_PHOTO)
        }
    }
}

@JvmName("takePhotoExt")
fun Context.takePhoto(fragment: Fragment, activity: AppCompatActivity) = takePhoto(this, fragment, activity)

@Throws(IOException::class)
private fun createImageFile(activity: AppCompatActivity): File {
    // externalCacheDir can be null, and File.createTempFile then uses the default temporary
    // directory; each call creates a new empty, uniquely named file.
    val storageDir: File? = activity.externalCacheDir
    return File.createTempFile(
        "JPEG_",
        ".jpg",
        storageDir
    )
}

@Throws(IOException::class)
fun handleSamplingAndRotationBitmap(context: Context, selectedImage: Uri): Bitmap {
    // First decode with inJustDecodeBounds=true to check dimensions
    val options = BitmapFactory.Options()
    // The bounds-only pass fills outWidth and outHeight without allocating pixels.
    options.inJustDecodeBounds = true
    var imageStream = context.contentResolver.openInputStream(selectedImage)
    BitmapFactory.decodeStream(imageStream, null, options)
    imageStream?.close()
    // Halves the decode while the shorter side stays above the 1536 px that scaleBitmap brings it to
    options.inSampleSize = 1
    // Example: for 8000x6000, 6000/2=3000>1536 makes the size 2, then 6000/4=1500 stops the loop,
    // so it decodes at 4000x3000; 4000x3000 keeps size 1. A failed bounds pass leaves -1 sizes and
    // the loop never runs.
    while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) > 1536) options.inSampleSize *= 2

    // Decode the bitmap itself
    options.inJustDecodeBounds = false
    // The bounds pass consumed the first stream, so the URI is opened again.
    imageStream = context.contentResolver.openInputStream(selectedImage)
    var img = BitmapFactory.decodeStream(imageStream, null, options)
    // A null decode result makes !! throw NullPointerException, not IOException.
    img = rotateImageIfRequired(context, img!!, selectedImage)
    return img
}

@JvmName("handleSamplingAndRotationBitmapExt")
fun Context.handleSamplingAndRotationBitmap(selectedImage: Uri): Bitmap = handleSamplingAndRotationBitmap(this, selectedImage)

@Throws(IOException::class)
private fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap {

    // EXIF comes from another fresh stream of the URI; on API 23 and lower, ExifInterface reads
    // the file named by the URI's path component instead.
    val input = context.contentResolver.openInputStream(selectedImage)
    val ei: ExifInterface = if (Build.VERSION.SDK_INT > 23) ExifInterface(
        input ?: object : InputStream() {
            override fun read() = 0
        }
    )
    else ExifInterface(selectedImage.path ?: "")

    // A missing tag defaults to 1 (normal); that value and the flip or transpose orientations all
    // reach else and return img unchanged.
    val orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> {
            rotateImage(img, 90)
        }
        ExifInterface.ORIENTATION_ROTATE_180 -> {
            rotateImage(img, 180)
        }
        ExifInterface.ORIENTATION_ROTATE_270 -> {
            rotateImage(img, 270)
        }
        else -> {
            img
        }
    }
}

/**
 * A new filtered, rotated bitmap replaces the source, which is recycled, so callers must not use
 * the passed bitmap afterwards; at 90 or 270 degrees, 4000x3000 becomes 3000x4000.
 */
private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degree.toFloat())
    val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    img.recycle()
    return rotatedImg
}

fun scaleBitmap(bitmap: Bitmap): Bitmap {
    //Get the dimensions of the bitmap
    val width = bitmap.width
    val height = bitmap.height
    var bitmapRatio = 1.0
    // Only a shorter side above 1536 triggers scaling; 3000x1000, for example, is returned as the
    // same instance.
    if (Math.min(width, height) > 1536) {
        bitmapRatio = (Math.max(width, height)).toDouble() / Math.min(width, height).toDouble()
    } else {
        return bitmap
    }
    var newWidth: Int
    var newHeight: Int
    // The longer side becomes 1536 and the other 1536/ratio: 4000x3000 (ratio 1.333) gives
    // 1536x1152; for square 2000x2000 both whens take their first branch, giving 1536x1536.
    newWidth = when (Math.max(width, height)) {
        width -> {
            1536
        }
        else -> {
            (1536 / bitmapRatio).toInt()
        }
    }
    newHeight = when (Math.max(width, height)) {
        height -> {
            1536
        }
        else -> {
            (1536 / bitmapRatio).toInt()
        }
    }
    // The source bitmap is not recycled here, unlike in rotateImage.
    return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
}

@JvmName("scaleBitmapExt")
fun Bitmap.scaleBitmap(): Bitmap = scaleBitmap(this)

fun encodeAndUploadImage(bitmap: Bitmap): String {
    val baos = ByteArrayOutputStream()
    // Quality 100 keeps the most detail at the largest size, and the whole JPEG sits in memory.
    // Base64.DEFAULT inserts line breaks, and the function only returns the string.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    val byteArray: ByteArray = baos.toByteArray()
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

@JvmName("encodeAndUploadImageExt")
fun Bitmap.encodeAndUploadImage(): String = encodeAndUploadImage(this)

fun downloadFile(
    fragment: Fragment,
    context: Context,
    url: String,
    name: String,
    downloadFileId: String
) {
    // Puts _downloadFileId before the extension: "a.pdf" with id 7 becomes "a_7.pdf". A name with
    // no '.' gets _downloadFileId appended at its end.
    var name = name
    name = if (name.lastIndexOf('.') < 0) "${name}_$downloadFileId" else "${
        name.substring(
            0,
            name.lastIndexOf('.')
        )
    }_$downloadFileId.${name.split(".").last()}"
    // Drops any directory part, so docs/a_7.pdf becomes a_7.pdf directly in the downloads folder.
    name = File(name).name

    val fileUrl = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        .plus("/$name")
    val file = File(fileUrl)
    // With the id in the file name, an earlier download of the same attachment opens from disk
    // instead of being fetched again.
    if (file.exists()) {
        // The text after the last '.' is the extension; for an unknown one MimeTypeMap returns
        // null and the intent carries a null type.
        val type = name.split(".").last()
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)
        val photoURI: Uri = FileProvider.getUriForFile(
            context,
            "ru.bratanor.life_taxi_driver.fileprovider",
            file
        )
        val intent = Intent(Intent.ACTION_VIEW)
        // The viewer reads through the FileProvider content URI, so it needs this temporary read
        // grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(photoURI, mimeType)
        // Failing to start a viewer, for example when no app handles the type, is caught and shown
        // as a toast.
        try {
            fragment.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "Не удалось открыть файл.", Toast.LENGTH_SHORT).show()
        }
    } else {
        // Declared outside the listener so completed can cancel the toast that pending shows.
        var currentToast: Toast? = null

        if (!isInternetConnection(context)) {
            currentToast = Toast.makeText(
                context,
                "Нет подключения к интернету!",
                Toast.LENGTH_LONG
            )
            currentToast.show()
            return
        }

        // The download goes to fileUrl, the path checked above, so a finished download takes the
        // exists branch on the next call.
        FileDownloader.getImpl()
            .create(url)
            .setPath(fileUrl)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setListener(object : FileDownloadSampleListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    super.pending(task, soFarBytes, totalBytes)
                    currentToast = Toast.makeText(
                        context,
                        context.getString(R.string.f_chat_attachment_item_downloading),
                        Toast.LENGTH_SHORT
                    )
                    currentToast?.show()
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    super.progress(task, soFarBytes, totalBytes)

                }

                // This shows its own error toast; the downloading toast in currentToast is left as
                // is.
                override fun error(task: BaseDownloadTask?, e: Throwable) {
                    super.error(task, e)
                    Toast.makeText(
                        context,
                        context.getString(R.string.f_chat_attachment_item_download_error),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                override fun completed(task: BaseDownloadTask?) {
                    super.completed(task)
                    currentToast?.cancel()
                    val type = name.split(".").last()
                    val mimeType =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)
                    // The path comes from the finished task; if it is null, nothing opens and no
                    // message appears.
                    val fileUrl2 = task?.targetFilePath
                    if (fileUrl2 != null) {
                        val file = File(fileUrl2)
                        val photoURI: Uri = FileProvider.getUriForFile(
                            context,
                            "ru.bratanor.life_taxi_driver.fileprovider",
                            file
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(photoURI, mimeType)
                        try {
                            fragment.startActivity(intent)
                        } catch (e: Exception) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.f_chat_attachment_item_cannot_open_file),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            })
            .start()
    }
}

fun chooseDocument(fragment: Fragment) {
    val intent = Intent()
    intent.action = Intent.ACTION_GET_CONTENT
    intent.addCategory(Intent.CATEGORY_OPENABLE)

    intent.type = "*/*"
    val mimeTypes = arrayOf(
        "text/*",
        "application/pdf",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    )
    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    fragment.startActivityForResult(intent, FLAG_PICK_DOCUMENT)
}

@JvmName("chooseDocumentExt")
fun Fragment.chooseDocument() = chooseDocument(this)

/**
 * Process-wide: takePhoto overwrites it on each launch and nothing here clears it, so it keeps the
 * latest camera target.
 */
var takePhotoUri: Uri? = null
