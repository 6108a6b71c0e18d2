/*
 * Holds the optional arguments of the access code screen and converts them to and from a Bundle
 * under the keys accessCode, isNotification and notificationBundle. toBundle and fromBundle must
 * use the same key strings. When a key is missing, the value falls back to null or false, matching
 * the constructor defaults.
 */
package ru.bratanor.life_taxi_driver.domain.ui.access_code

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.MainActivityNotificationBundle

data class AccessCodeFragmentArgs(
    val accessCode: String? = null,
    val isNotification: Boolean = false,
    val notificationBundle: MainActivityNotificationBundle? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("accessCode", this.accessCode)
        result.putBoolean("isNotification", this.isNotification)
        // The reflective check tries Parcelable storage first, then Serializable; if
        // MainActivityNotificationBundle is neither, the notificationBundle key is not written at
        // all.
        if (Parcelable::class.java.isAssignableFrom(
                MainActivityNotificationBundle::class.java
            )
        ) {
            result.putParcelable("notificationBundle", this.notificationBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(
                MainActivityNotificationBundle::class.java
            )
        ) {
            result.putSerializable(
                "notificationBundle",
                this.notificationBundle as Serializable?
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccessCodeFragmentArgs {
            var accessCode: String? = null
            var notificationBundle: MainActivityNotificationBundle? = null
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable class.
            bundle.classLoader = AccessCodeFragmentArgs::class.java.classLoader
            if (bundle.containsKey("accessCode")) {
                accessCode = bundle.getString("accessCode")
            }
            // An absent key gives false, the same as the constructor default.
            val isNotification =
                bundle.containsKey("isNotification") && bundle.getBoolean("isNotification")
            if (bundle.containsKey("notificationBundle")) {
                if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java) || Serializable::class.java.isAssignableFrom(
                        MainActivityNotificationBundle::class.java
                    )
                ) {
                    // The untyped get returns whichever Parcelable or Serializable value was
                    // stored, and the nullable cast accepts a stored null.
                    notificationBundle = bundle["notificationBundle"] as MainActivityNotificationBundle?
                } else {
                    // Reached only when the key is present and the model type implements neither
                    // interface.
                    throw UnsupportedOperationException(
                        MainActivityNotificationBundle::class.java
                            .getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return AccessCodeFragmentArgs(accessCode, isNotification, notificationBundle)
        }
    }
}
