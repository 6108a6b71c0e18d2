/*
 * Holds the start screen's two navigation arguments and converts them to and from a Bundle under
 * the keys "isNotification" and "notificationBundle". The notification bundle is written as
 * Parcelable when its class implements Parcelable, and as Serializable otherwise. fromBundle reads
 * it back with a plain cast either way.
 */
package ru.bratanor.life_taxi_driver.domain.ui.start

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.MainActivityNotificationBundle

data class StartFragmentArgs(
    val isNotification: Boolean = false,
    val notificationBundle: MainActivityNotificationBundle? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isNotification", this.isNotification)
        // Parcelable is checked first, so a class implementing both interfaces is written as
        // Parcelable; if it implements neither, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
            result.putParcelable("notificationBundle", this.notificationBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
            result.putSerializable("notificationBundle", this.notificationBundle as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartFragmentArgs {
            // The class loader is set so this app's own Parcelable classes can be unmarshalled
            // from the bundle.
            bundle.classLoader = StartFragmentArgs::class.java.classLoader
            val __isNotification : Boolean
            // Missing keys fall back to the constructor defaults, false and null.
            if (bundle.containsKey("isNotification")) {
                __isNotification = bundle.getBoolean("isNotification")
            } else {
                __isNotification = false
            }
            val __notificationBundle : MainActivityNotificationBundle?
            if (bundle.containsKey("notificationBundle")) {
                if (Parcelable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(MainActivityNotificationBundle::class.java)) {
                    __notificationBundle = bundle.get("notificationBundle") as MainActivityNotificationBundle?
                } else {
                    // Thrown only when the key is present but the class is neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(MainActivityNotificationBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __notificationBundle = null
            }
            return StartFragmentArgs(__isNotification, __notificationBundle)
        }
    }
}
