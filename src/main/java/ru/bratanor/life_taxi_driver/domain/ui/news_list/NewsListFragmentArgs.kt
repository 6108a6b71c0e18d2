/*
 * Carries the one required NewsListArgs value for the news list screen to and from an Android
 * Bundle under the key "newsListArgs". toBundle stores it as Parcelable if NewsListArgs implements
 * Parcelable, otherwise as Serializable, and fromBundle reads that same key back, so the two must
 * keep the key string in step. fromBundle throws if the key is absent, if the type is neither
 * kind, or if the stored value is null.
 */
package ru.bratanor.life_taxi_driver.domain.ui.news_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.NewsListArgs

data class NewsListFragmentArgs(
    val newsListArgs: NewsListArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not at the instance, so every value takes the
        // same branch. If the type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(NewsListArgs::class.java)) {
            result.putParcelable("newsListArgs", this.newsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsListArgs::class.java)) {
            result.putSerializable("newsListArgs", this.newsListArgs as Serializable)
        } else {
            throw UnsupportedOperationException(
                NewsListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsListFragmentArgs {
            // Setting the class loader first lets the Bundle rebuild the stored object with this
            // app's classes.
            bundle.classLoader = NewsListFragmentArgs::class.java.classLoader
            val newsListArgs: NewsListArgs?
            if (!bundle.containsKey("newsListArgs")) {
                throw IllegalArgumentException("Required argument \"newsListArgs\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(NewsListArgs::class.java) || Serializable::class.java.isAssignableFrom(NewsListArgs::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and reaches the
                    // null check below. A value of another type would throw ClassCastException
                    // instead.
                    newsListArgs = bundle["newsListArgs"] as NewsListArgs?
                } else {
                    throw UnsupportedOperationException(
                        NewsListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (newsListArgs == null) {
                    throw IllegalArgumentException("Argument \"newsListArgs\" is marked as non-null but was passed a null value.")
                }
                return NewsListFragmentArgs(newsListArgs)
            }
        }
    }
}
