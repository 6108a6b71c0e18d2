/*
 * Holds the one required navigation argument of the payout settings screen and converts it to and
 * from a Bundle under the key "payoutSettingsArgs". toBundle chooses putParcelable or
 * putSerializable at runtime by checking which interface PayoutSettingsArgs implements. fromBundle
 * reads it back and throws IllegalArgumentException when the key is absent or its value is null.
 * Both throw UnsupportedOperationException if the type implements neither interface.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payout_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsArgs

data class PayoutSettingsFragmentArgs(
    val payoutSettingsArgs: PayoutSettingsArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
            result.putParcelable("payoutSettingsArgs", this.payoutSettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
            result.putSerializable("payoutSettingsArgs", this.payoutSettingsArgs as Serializable)
        } else {
            throw UnsupportedOperationException(PayoutSettingsArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayoutSettingsFragmentArgs {
            // Setting the app's class loader lets the bundle recreate the stored Parcelable or
            // Serializable object of an app class.
            bundle.setClassLoader(PayoutSettingsFragmentArgs::class.java.classLoader)
            val __payoutSettingsArgs : PayoutSettingsArgs?
            if (bundle.containsKey("payoutSettingsArgs")) {
                if (Parcelable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is rejected
                    // by the explicit check below.
                    __payoutSettingsArgs = bundle.get("payoutSettingsArgs") as PayoutSettingsArgs?
                } else {
                    throw UnsupportedOperationException(PayoutSettingsArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payoutSettingsArgs == null) {
                    throw IllegalArgumentException("Argument \"payoutSettingsArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"payoutSettingsArgs\" is missing and does not have an android:defaultValue")
            }
            return PayoutSettingsFragmentArgs(__payoutSettingsArgs)
        }
    }
}
