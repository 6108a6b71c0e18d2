/*
 * Adapts a function to the image viewer's ImageLoader; loadImage passes the view and image to it
 * and ignores its return value.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import android.widget.ImageView

import com.stfalcon.imageviewer.loader.ImageLoader

//Для отображения изображений во вьюшке
internal class ImageLoaderAdapter(private val function: (ImageView, Any?) -> Any) : ImageLoader<Any?> {
    override fun loadImage(imageView: ImageView, image: Any?) {
        function.invoke(imageView, image)
    }
}
