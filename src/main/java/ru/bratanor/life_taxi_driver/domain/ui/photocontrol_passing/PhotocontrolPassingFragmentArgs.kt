/*
 * Carries the photocontrol passing screen's single required argument to and from a Bundle for
 * navigation. toBundle stores it under the key "photocontrolPassingArgs" as Parcelable or as
 * Serializable, depending on which one the PhotocontrolPassingArgs class implements. fromBundle
 * reads the same key back and rebuilds the args, so both sides must use that exact key.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolPassingArgs

data class PhotocontrolPassingFragmentArgs(
    val photocontrolPassingArgs: PhotocontrolPassingArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
            result.putParcelable("photocontrolPassingArgs", this.photocontrolPassingArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
            result.putSerializable("photocontrolPassingArgs", this.photocontrolPassingArgs as Serializable)
        } else {
            throw UnsupportedOperationException(PhotocontrolPassingArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotocontrolPassingFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's own Parcelable
            // classes.
            bundle.classLoader = PhotocontrolPassingFragmentArgs::class.java.classLoader
            val __photocontrolPassingArgs : PhotocontrolPassingArgs?
            if (bundle.containsKey("photocontrolPassingArgs")) {
                // The check looks at the class, not the value, so it gives the same result on
                // every call.
                if (Parcelable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java) || Serializable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
                    __photocontrolPassingArgs =
                        bundle.get("photocontrolPassingArgs") as PhotocontrolPassingArgs?
                } else {
                    throw UnsupportedOperationException(PhotocontrolPassingArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the property is
                // non-null.
                if (__photocontrolPassingArgs == null) {
                    throw IllegalArgumentException("Argument \"photocontrolPassingArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photocontrolPassingArgs\" is missing and does not have an android:defaultValue")
            }
            return PhotocontrolPassingFragmentArgs(__photocontrolPassingArgs)
        }
    }
}
