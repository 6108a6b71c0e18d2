/*
 * Carries the single required NewsDetailArgs value for the news-detail screen into and out of an
 * Android Bundle under the key "newsDetailArgs". toBundle stores it as a Parcelable when the type
 * implements Parcelable, and as a Serializable otherwise. fromBundle reads it back under the same
 * key and throws when the key is missing or the stored value is null, so both sides must agree on
 * the key string.
 */
package ru.bratanor.life_taxi_driver.domain.ui.news_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs

data class NewsDetailFragmentArgs(

    val newsDetailArgs: NewsDetailArgs

) : NavArgs {

    fun toBundle(): Bundle {

        val result = Bundle()

        // The check is made on the declared class, not on the runtime instance, and Parcelable is
        // chosen first when the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {

            result.putParcelable("newsDetailArgs", newsDetailArgs as Parcelable)

        } else
            if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {

                result.putSerializable("newsDetailArgs", newsDetailArgs as Serializable)

            } else {

                // This is reached only when NewsDetailArgs implements neither interface, so the
                // failure shows up on the first navigation rather than at build time.
                throw UnsupportedOperationException(NewsDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            }

        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsDetailFragmentArgs {
            // Without the fragment's class loader, the Bundle could fail to unparcel the app's own
            // NewsDetailArgs class.
            bundle.classLoader = NewsDetailFragmentArgs::class.java.classLoader

            val newsDetailArgs: NewsDetailArgs?

            if (bundle.containsKey("newsDetailArgs")) {

                if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)
                ) {

                    // A value of some other type stored under this key fails here with a
                    // ClassCastException, not with the messages below.
                    newsDetailArgs = bundle.get("newsDetailArgs") as NewsDetailArgs?

                } else {

                    throw UnsupportedOperationException(NewsDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                }

                // This covers the case where the key is present but was explicitly given a null
                // value.
                if (newsDetailArgs == null) {
                    throw IllegalArgumentException("Argument \"newsDetailArgs\" is marked as non-null but was passed a null value.")
                }

            } else {

                // An absent key is always an error because the argument has no default.
                throw IllegalArgumentException("Required argument \"newsDetailArgs\" is missing and does not have an android:defaultValue")

            }

            return NewsDetailFragmentArgs(newsDetailArgs)
        }
    }
}
