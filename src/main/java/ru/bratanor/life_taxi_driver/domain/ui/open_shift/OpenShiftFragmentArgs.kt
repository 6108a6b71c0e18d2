/*
 * Carries the fragment's one required argument, an OpenShiftArgs, to and from a Bundle under the
 * key "openShiftArgs". toBundle checks the class at run time and stores the value as Parcelable,
 * or else as Serializable. fromBundle checks that the key is present, that the type can be stored
 * and that the value is non-null, and throws otherwise. OpenShiftFragment.onCreateView reads it
 * through fromBundle(requireArguments()).
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.OpenShiftArgs
import kotlin.jvm.JvmStatic

/**
 * Args Class for [OpenShiftFragment]
 */
data class OpenShiftFragmentArgs(
    val openShiftArgs: OpenShiftArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is picked at run time from the class of OpenShiftArgs. If it is neither
        // Parcelable nor Serializable, the call throws.
        if (Parcelable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
            result.putParcelable("openShiftArgs", this.openShiftArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
            result.putSerializable("openShiftArgs", this.openShiftArgs as Serializable)
        } else {
            throw UnsupportedOperationException(OpenShiftArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): OpenShiftFragmentArgs {
            // Setting the class loader lets a Parcelable value of an app class be read back from
            // the bundle.
            bundle.classLoader = OpenShiftFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("openShiftArgs")) {
                throw IllegalArgumentException("Required argument \"openShiftArgs\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(OpenShiftArgs::class.java) &&
               !Serializable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
                throw UnsupportedOperationException(OpenShiftArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key stored with a null value passes the containsKey check. The elvis turns that
            // null into an error.
            val openShiftArgs = bundle.get("openShiftArgs") as OpenShiftArgs?
                ?: throw IllegalArgumentException("Argument \"openShiftArgs\" is marked as non-null but was passed a null value.")
            return OpenShiftFragmentArgs(openShiftArgs)
        }
    }
}
