/*
 * Moves the one required ParkContactsArgs value between a navigation Bundle and a typed object.
 * toBundle stores it under the "parkContactsArgs" key as a Parcelable or a Serializable, depending
 * on which interface the model class implements. fromBundle reads the same key back and rebuilds
 * the object. Both methods must use the same key string and the same interface checks, or a round
 * trip fails.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.ParkContactsArgs

data class ParkContactsFragmentArgs(

    val parkContactsArgs: ParkContactsArgs

) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is always stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
            result.putParcelable("parkContactsArgs", this.parkContactsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
            result.putSerializable("parkContactsArgs", this.parkContactsArgs as Serializable)
        } else {
            // Reached only when the model class implements neither interface, so no bundle can be
            // built at all.
            throw UnsupportedOperationException(ParkContactsArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkContactsFragmentArgs {
            // Pointing the Bundle at this class's loader lets it unmarshal the app's own model
            // class when the value is read back.
            bundle.classLoader = ParkContactsFragmentArgs::class.java.classLoader
            val __parkContactsArgs : ParkContactsArgs?
            if (bundle.containsKey("parkContactsArgs")) {
                if (Parcelable::class.java.isAssignableFrom(ParkContactsArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
                    // The interface check only guards against unsupported types; the value itself
                    // is fetched untyped and cast.
                    __parkContactsArgs = bundle.get("parkContactsArgs") as ParkContactsArgs?
                } else {
                    throw UnsupportedOperationException(ParkContactsArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present but hold null; this rejects that case, just as a missing
                // key is rejected below.
                if (__parkContactsArgs == null) {
                    throw IllegalArgumentException("Argument \"parkContactsArgs\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parkContactsArgs\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return ParkContactsFragmentArgs(__parkContactsArgs)
        }
    }
}
