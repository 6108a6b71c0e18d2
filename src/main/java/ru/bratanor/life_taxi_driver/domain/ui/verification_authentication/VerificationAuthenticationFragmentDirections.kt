/*
 * Builds the navigation actions that leave the verification screen. toAccessCodeFragment packs an
 * optional access code, a notification flag and an optional notification bundle into a private
 * NavDirections, whose arguments Bundle is built on each call to getArguments.
 * toInputPhoneNumberFragment carries no arguments. The private constructor leaves the companion
 * functions as the only entry points.
 */
package ru.bratanor.life_taxi_driver.domain.ui.verification_authentication

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.MainActivityNotificationBundle

class VerificationAuthenticationFragmentDirections private constructor() {
    /**
     * Private, so callers see only the NavDirections returned by toAccessCodeFragment.
     */
    private data class ToAccessCodeFragment(
        val accessCode: String? = null,
        val isNotification: Boolean = false,
        val notificationBundle: MainActivityNotificationBundle? = null,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toAccessCodeFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // A null accessCode is still written under its key.
                result.putString("accessCode", this.accessCode)
                result.putBoolean("isNotification", this.isNotification)
                // Parcelable is checked before Serializable. If the class implements neither,
                // notificationBundle is left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
                    result.putParcelable("notificationBundle",
                        this.notificationBundle as Parcelable?)
                } else if(Serializable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
                    result.putSerializable("notificationBundle", this.notificationBundle as
                            Serializable?)
                }
                return result
            }
    }

    companion object {
        fun toAccessCodeFragment(
            accessCode: String? = null,
            isNotification: Boolean = false,
            notificationBundle: MainActivityNotificationBundle? = null,
        ): NavDirections = ToAccessCodeFragment(accessCode,
                isNotification, notificationBundle)

        /**
         * Only the action id is sent. The destination gets no arguments from this action.
         */
        fun toInputPhoneNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.toInputPhoneNumberFragment)
    }
}
