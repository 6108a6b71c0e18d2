/*
 * Builds the two actions that leave the start screen. One carries no arguments and leads to phone
 * number entry. The other carries an access code, the notification flag and the notification
 * bundle to access code entry. The private constructor leaves the companion factories as the only
 * way to obtain these actions.
 */
package ru.bratanor.life_taxi_driver.domain.ui.start

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.MainActivityNotificationBundle

class StartFragmentDirections private constructor() {
    /**
     * Uses the same "isNotification" and "notificationBundle" keys as StartFragmentArgs and adds
     * "accessCode".
     */
    private data class ToAccessCodeFragment(
        val accessCode: String? = null,
        val isNotification: Boolean = false,
        val notificationBundle: MainActivityNotificationBundle? = null,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toAccessCodeFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // A null access code is still written under its key, as a null string.
                result.putString("accessCode", this.accessCode)
                result.putBoolean("isNotification", this.isNotification)
                // Follows the same order as StartFragmentArgs.toBundle: Parcelable first, then
                // Serializable, and the key is omitted if the class is neither.
                if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
                    result.putParcelable("notificationBundle", this.notificationBundle as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
                    result.putSerializable("notificationBundle", this.notificationBundle as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun toInputPhoneNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.toInputPhoneNumberFragment)

        fun toAccessCodeFragment(
            accessCode: String? = null,
            isNotification: Boolean = false,
            notificationBundle: MainActivityNotificationBundle? = null,
        ): NavDirections = ToAccessCodeFragment(accessCode, isNotification, notificationBundle)
    }
}
