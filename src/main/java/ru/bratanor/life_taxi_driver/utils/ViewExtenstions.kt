/*
 * Loads images into an ImageView with Glide, from a local resource id or a network URL. Each
 * function has an extension form and a plain form. Glide.with(this) ties each request to the
 * view's lifecycle.
 */
package ru.bratanor.life_taxi_driver.utils

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import ru.bratanor.life_taxi_driver.R

fun ImageView.loadFromLocal(resourceId: Int) {
    Glide.with(this).load(resourceId).into(this)
}

@JvmName("loadFromLocalOf")
fun loadFromLocal(imageView: ImageView, resourceId: Int) = imageView.loadFromLocal(resourceId)

fun ImageView.loadImageNetwork(imageUrl: String) {
    // The no_user image is shown while loading and again if the load fails.
    Glide.with(this)
        .load(imageUrl)
        .placeholder(R.mipmap.no_user)
        .error(R.mipmap.no_user)
        .into(this)
}

@JvmName("loadImageNetworkOf")
fun loadImageNetwork(imageView: ImageView, imageUrl: String) = imageView.loadImageNetwork(imageUrl)

/**
 * Both the disk and memory caches are bypassed, so the URL is fetched again on every call.
 */
fun ImageView.loadImageNetworkWithoutCaching(imageUrl: String) {
    Glide.with(this)
        .load(imageUrl)
        .placeholder(R.mipmap.no_user)
        .error(R.mipmap.no_user)
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
        .skipMemoryCache(true)
        .into(this)
}
