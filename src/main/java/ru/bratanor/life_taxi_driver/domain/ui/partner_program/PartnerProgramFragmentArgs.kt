/*
 * Moves a single PartnerProgramArgs value into and out of a Bundle under the key
 * "partnerProgramArgs" for the navigation component. toBundle decides at run time whether to store
 * it as Parcelable or Serializable, and fromBundle reads it back. Both methods throw if the class
 * implements neither interface, and fromBundle also throws if the key is missing or its value is
 * null.
 */
package ru.bratanor.life_taxi_driver.domain.ui.partner_program

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.life_taxi_driver.domain.models.PartnerProgramArgs

data class PartnerProgramFragmentArgs(
    val partnerProgramArgs : PartnerProgramArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
            result.putParcelable("partnerProgramArgs", this.partnerProgramArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
            result.putSerializable("partnerProgramArgs", this.partnerProgramArgs as Serializable)
        } else {
            throw UnsupportedOperationException(PartnerProgramArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartnerProgramFragmentArgs {
            // Setting the class loader lets the Bundle rebuild the app's own class when it
            // unmarshals the value.
            bundle.classLoader = PartnerProgramFragmentArgs::class.java.classLoader
            val __partnerProgramArgs : PartnerProgramArgs?
            if (bundle.containsKey("partnerProgramArgs")) {
                if (Parcelable::class.java.isAssignableFrom(PartnerProgramArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
                    // get returns the value in whichever form it was stored, and the cast lets
                    // null through so that the check below can reject it.
                    __partnerProgramArgs = bundle.get("partnerProgramArgs") as PartnerProgramArgs?
                } else {
                    throw UnsupportedOperationException(PartnerProgramArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__partnerProgramArgs == null) {
                    throw IllegalArgumentException("Argument \"partnerProgramArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a Bundle without the key always fails here.
                throw IllegalArgumentException("Required argument \"partnerProgramArgs\" is missing and does not have an android:defaultValue")
            }
            return PartnerProgramFragmentArgs(__partnerProgramArgs)
        }
    }
}
