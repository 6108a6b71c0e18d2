/*
 * Carries the single required topsArgs navigation argument to and from a Bundle under the key
 * "topsArgs". toBundle stores it as Parcelable or Serializable, depending on which interface
 * TopsArgs implements. fromBundle reverses this and rejects a missing key, a null value, or a type
 * that is neither.
 */
package ru.bratanor.life_taxi_driver.domain.ui.tops

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.TopsArgs

data class TopsFragmentArgs(
    val topsArgs: TopsArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TopsArgs::class.java)) {
            result.putParcelable("topsArgs", this.topsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopsArgs::class.java)) {
            result.putSerializable("topsArgs", this.topsArgs as Serializable)
        } else {
            throw UnsupportedOperationException(TopsArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopsFragmentArgs {
            // Setting the class loader lets the bundle rebuild TopsArgs objects from this app's
            // classes.
            bundle.setClassLoader(TopsFragmentArgs::class.java.classLoader)
            val __topsArgs : TopsArgs?
            if (bundle.containsKey("topsArgs")) {
                if (Parcelable::class.java.isAssignableFrom(TopsArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(TopsArgs::class.java)) {
                    // bundle.get returns whichever form toBundle stored, so one cast covers both
                    // cases.
                    __topsArgs = bundle.get("topsArgs") as TopsArgs?
                } else {
                    throw UnsupportedOperationException(TopsArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because topsArgs is non-null.
                if (__topsArgs == null) {
                    throw IllegalArgumentException("Argument \"topsArgs\" is marked as non-null "
                            + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topsArgs\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return TopsFragmentArgs(__topsArgs)
        }
    }
}
