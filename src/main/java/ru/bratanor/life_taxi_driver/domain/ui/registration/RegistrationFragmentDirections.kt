/*
 * Holds the navigation action from registration to verification and the arguments it carries. The
 * companion function wraps the five values in a private data class, which is the NavDirections
 * object. When navigation runs, getArguments writes those values into a Bundle under fixed keys.
 */
package ru.bratanor.life_taxi_driver.domain.ui.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.RegistrationBundle

class RegistrationFragmentDirections private constructor() {
  /**
   * Being a data class gives equals and hashCode by value over all five arguments.
   */
  private data class ToVerificationAuthenticationFragment(
    val phoneNumber: String,
    val message: String,
    val isRegistration: Boolean = false,
    val registrationBundle: RegistrationBundle? = null,
    val authMethod: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toVerificationAuthenticationFragment

    @Suppress("CHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("phoneNumber", this.phoneNumber)
      result.putString("message", this.message)
      result.putBoolean("isRegistration", this.isRegistration)
      // The bundle is stored as Parcelable or Serializable depending on which interface
      // RegistrationBundle implements. If it implements neither, the key is left out.
      if (Parcelable::class.java.isAssignableFrom(RegistrationBundle::class.java)) {
        result.putParcelable("registrationBundle", this.registrationBundle as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(RegistrationBundle::class.java)) {
        result.putSerializable("registrationBundle", this.registrationBundle as Serializable?)
      }
      result.putString("authMethod", this.authMethod)
      return result
    }
  }

  companion object {
    /**
     * Only the two strings are required; the defaults produce a login-style action with no bundle
     * or auth method.
     */
    fun toVerificationAuthenticationFragment(
      phoneNumber: String,
      message: String,
      isRegistration: Boolean = false,
      registrationBundle: RegistrationBundle? = null,
      authMethod: String? = null
    ): NavDirections = ToVerificationAuthenticationFragment(phoneNumber, message, isRegistration,
        registrationBundle, authMethod)
  }
}
