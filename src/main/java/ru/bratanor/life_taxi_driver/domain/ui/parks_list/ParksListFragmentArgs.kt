/*
 * Wraps the one required ParksListArgs value that the parks list screen receives through
 * navigation, and converts it to and from a Bundle under the key "args". toBundle stores the value
 * as Parcelable or Serializable, depending on which interface ParksListArgs implements. fromBundle
 * reads it back and throws if the key is missing or holds null.
 */
package ru.bratanor.life_taxi_driver.domain.ui.parks_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.ParksListArgs

data class ParksListFragmentArgs(
    val args: ParksListArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the class, not the instance, so every call takes the same branch; a
        // type that implements both interfaces is written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ParksListArgs::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParksListArgs::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(ParksListArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParksListFragmentArgs {
            // The class loader is set before reading so that the Bundle can unparcel ParksListArgs
            // with this app's classes.
            bundle.classLoader = ParksListFragmentArgs::class.java.classLoader
            val __args : ParksListArgs?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(ParksListArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParksListArgs::class.java)) {
                    __args = bundle.get("args") as ParksListArgs?
                } else {
                    throw UnsupportedOperationException(ParksListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the property is
                // non-null.
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a Bundle without "args" throws instead of yielding an
                // instance.
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return ParksListFragmentArgs(__args)
        }
    }
}
