/*
 * Carries the navigation arguments of the verification screen and converts them to and from a
 * Bundle under fixed string keys. fromBundle requires phoneNumber and message to be present and
 * non-null, and throws IllegalArgumentException otherwise. The other fields fall back to the
 * defaults declared in the constructor. registrationBundle is stored as Parcelable or
 * Serializable, depending on which interface RegistrationBundle implements at runtime.
 */
package ru.bratanor.life_taxi_driver.domain.ui.verification_authentication

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.RegistrationBundle

data class VerificationAuthenticationFragmentArgs(
    val phoneNumber: String,
    val message: String,
    val isRegistration: Boolean = false,
    val registrationBundle: RegistrationBundle? = null,
    val authMethod: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("message", this.message)
        result.putBoolean("isRegistration", this.isRegistration)
        // Parcelable is tried before Serializable. If RegistrationBundle implements neither, the
        // key is not written at all, and fromBundle then yields null.
        if (Parcelable::class.java.isAssignableFrom(RegistrationBundle::class.java)) {
            result.putParcelable("registrationBundle", this.registrationBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationBundle::class.java)) {
            result.putSerializable("registrationBundle",
                this.registrationBundle as Serializable?)
        }
        // A null authMethod is still written under its key. fromBundle reads it back as null.
        result.putString("authMethod", this.authMethod)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationAuthenticationFragmentArgs {
            // Sets the class loader so that a Parcelable RegistrationBundle can be unmarshalled by
            // get.
            bundle.classLoader = VerificationAuthenticationFragmentArgs::class.java.classLoader
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and an explicit null both end in IllegalArgumentException, but
                // with different messages.
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val __isRegistration : Boolean
            if (bundle.containsKey("isRegistration")) {
                // getBoolean is only reached when the key exists. An absent key gives false, which
                // matches the constructor default.
                __isRegistration = bundle.getBoolean("isRegistration")
            } else {
                __isRegistration = false
            }
            val __registrationBundle : RegistrationBundle?
            if (bundle.containsKey("registrationBundle")) {
                if (Parcelable::class.java.isAssignableFrom(RegistrationBundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegistrationBundle::class.java)) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException.
                    __registrationBundle =
                        bundle.get("registrationBundle") as RegistrationBundle?
                } else {
                    // Thrown only when the key is present but RegistrationBundle implements
                    // neither interface.
                    throw UnsupportedOperationException(RegistrationBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __registrationBundle = null
            }
            val __authMethod : String?
            if (bundle.containsKey("authMethod")) {
                __authMethod = bundle.getString("authMethod")
            } else {
                __authMethod = null
            }
            return VerificationAuthenticationFragmentArgs(__phoneNumber, __message, __isRegistration,
                    __registrationBundle, __authMethod)
        }
    }
}
