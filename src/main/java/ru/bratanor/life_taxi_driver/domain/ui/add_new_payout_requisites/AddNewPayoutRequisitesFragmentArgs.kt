/*
 * Carries one required AddNewPayoutRequisitesArgs into a navigation Bundle and back out. toBundle
 * stores it under the key "addNewPayoutRequisitesArgs" as Parcelable or Serializable, chosen by
 * what the type implements. fromBundle reads the same key and throws if the key is missing, if it
 * holds null, or if the type supports neither form.
 */
package ru.bratanor.life_taxi_driver.domain.ui.add_new_payout_requisites

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.life_taxi_driver.domain.models.AddNewPayoutRequisitesArgs

data class AddNewPayoutRequisitesFragmentArgs(
    val addNewPayoutRequisitesArgs: AddNewPayoutRequisitesArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
            result.putParcelable("addNewPayoutRequisitesArgs", this.addNewPayoutRequisitesArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
            result.putSerializable("addNewPayoutRequisitesArgs", this.addNewPayoutRequisitesArgs as Serializable)
        } else {
            throw UnsupportedOperationException(AddNewPayoutRequisitesArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddNewPayoutRequisitesFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's own argument class.
            bundle.classLoader = AddNewPayoutRequisitesFragmentArgs::class.java.classLoader
            val __addNewPayoutRequisitesArgs : AddNewPayoutRequisitesArgs?
            if (bundle.containsKey("addNewPayoutRequisitesArgs")) {
                // Both forms are read with the same bundle.get, so only the capability check
                // repeats toBundle.
                if (Parcelable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
                    __addNewPayoutRequisitesArgs = bundle.get("addNewPayoutRequisitesArgs") as AddNewPayoutRequisitesArgs?
                } else {
                    throw UnsupportedOperationException(AddNewPayoutRequisitesArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, and so is an absent key below, because
                // the argument has no default.
                if (__addNewPayoutRequisitesArgs == null) {
                    throw IllegalArgumentException("Argument \"addNewPayoutRequisitesArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addNewPayoutRequisitesArgs\" is missing and does not have an android:defaultValue")
            }
            return AddNewPayoutRequisitesFragmentArgs(__addNewPayoutRequisitesArgs)
        }
    }
}
