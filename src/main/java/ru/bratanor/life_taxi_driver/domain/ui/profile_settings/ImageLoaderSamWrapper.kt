/*
 * Adapts a plain Kotlin function to the image viewer's ImageLoader interface, so a lambda can
 * serve where the library expects a loader.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import android.widget.ImageView

import com.stfalcon.imageviewer.loader.ImageLoader

internal class ImageLoaderSamWrapper(private val function: (ImageView, Any) -> Unit):
    ImageLoader<Any> {
    /**
     * Forwards the view and the item unchanged.
     */
    override fun loadImage(imageView: ImageView, url: Any) {
        function(imageView, url)
    }
}
