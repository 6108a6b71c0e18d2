/*
 * Carries the one required PhotocontrolsListArgs value for the photocontrols list destination and
 * converts it to and from an Android Bundle under the key "photocontrolsListArgs". toBundle and
 * fromBundle must use the same key string, because one reads back exactly what the other wrote.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrols_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolsListArgs

data class PhotocontrolsListFragmentArgs(
        val photocontrolsListArgs: PhotocontrolsListArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not the instance. Parcelable is tried first, so a
        // type that implements both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
            result.putParcelable("photocontrolsListArgs", this.photocontrolsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
            result.putSerializable("photocontrolsListArgs", this.photocontrolsListArgs as Serializable)
        } else {
            throw UnsupportedOperationException(PhotocontrolsListArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotocontrolsListFragmentArgs {
            // The class loader is set before any read so that the Bundle can unparcel a class
            // belonging to this app.
            bundle.classLoader = PhotocontrolsListFragmentArgs::class.java.classLoader
            val __photocontrolsListArgs : PhotocontrolsListArgs
            if (bundle.containsKey("photocontrolsListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
                    // If the key is present but holds null, this throws instead of building an
                    // args object with a missing value.
                    __photocontrolsListArgs = bundle.get("photocontrolsListArgs") as PhotocontrolsListArgs?
                            ?: throw IllegalArgumentException("Argument \"photocontrolsListArgs\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PhotocontrolsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default value, so a missing key is an error and not a
                // fallback.
                throw IllegalArgumentException("Required argument \"photocontrolsListArgs\" is missing and does not have an android:defaultValue")
            }
            return PhotocontrolsListFragmentArgs(__photocontrolsListArgs)
        }
    }
}
