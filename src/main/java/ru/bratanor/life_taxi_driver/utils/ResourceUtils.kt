package ru.bratanor.life_taxi_driver.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.util.TypedValue
import androidx.annotation.DrawableRes

fun Context.getImageDimensions(@DrawableRes id: Int): ImageDimensions {
    val options = BitmapFactory.Options().apply {
        // Only the bounds are read, so no pixel memory is allocated and the decode call returns
        // null.
        inJustDecodeBounds = true
    }

    BitmapFactory.decodeResource(resources, id, options)

    // On a failed decode both sizes stay -1.
    return ImageDimensions(options.outWidth, options.outHeight)
}

/**
 * Width of the screen in pixels; callers use both the extension and the plain form.
 */
fun Context.screenWidthInPx(): Int = resources.displayMetrics.widthPixels

/**
 * Both forms compile to the same JVM signature, so this one needs another name.
 */
@JvmName("screenWidthInPxOf")
fun screenWidthInPx(context: Context): Int = context.screenWidthInPx()

@JvmName("getImageDimensionsOf")
fun getImageDimensions(context: Context, @DrawableRes id: Int): ImageDimensions = context.getImageDimensions(id)

fun Context.screenHeightInPx(): Int = resources.displayMetrics.heightPixels

/**
 * Density-independent pixels to pixels for the screen's density, unrounded.
 */
fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
