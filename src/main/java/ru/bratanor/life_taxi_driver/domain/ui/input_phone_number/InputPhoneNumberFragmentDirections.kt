/*
 * Builds the navigation directions for leaving the phone number input screen. One action carries
 * the phone number, a message, a registration flag, an optional registration bundle and an auth
 * method as Bundle arguments, and the other opens registration with no arguments. Callers can get
 * instances only through the companion functions, because both the outer constructor and the
 * argument-carrying type are private.
 */
package ru.bratanor.life_taxi_driver.domain.ui.input_phone_number

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.RegistrationBundle

class InputPhoneNumberFragmentDirections private constructor() {
  private data class ToVerificationAuthenticationFragment(
    val phoneNumber: String,
    val message: String,
    val isRegistration: Boolean = false,
    val registrationBundle: RegistrationBundle? = null,
    val authMethod: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toVerificationAuthenticationFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("phoneNumber", this.phoneNumber)
      result.putString("message", this.message)
      result.putBoolean("isRegistration", this.isRegistration)
      // The put method is chosen by checking RegistrationBundle's class at runtime. If it
      // implements neither Parcelable nor Serializable, the key is left out of the Bundle
      // entirely. A null registrationBundle is still stored under the key, with a null value.
      if (Parcelable::class.java.isAssignableFrom(RegistrationBundle::class.java)) {
        result.putParcelable("registrationBundle", this.registrationBundle as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(RegistrationBundle::class.java)) {
        result.putSerializable("registrationBundle", this.registrationBundle as Serializable?)
      }
      // A null authMethod is stored under its key as null, so the key is present even when no
      // method was passed.
      result.putString("authMethod", this.authMethod)
      return result
    }
  }

  public companion object {
    public fun toVerificationAuthenticationFragment(
      phoneNumber: String,
      message: String,
      isRegistration: Boolean = false,
      registrationBundle: RegistrationBundle? = null,
      authMethod: String? = null
    ): NavDirections = ToVerificationAuthenticationFragment(phoneNumber, message, isRegistration,
        registrationBundle, authMethod)

    public fun toRegistrationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationFragment)
  }
}
