/*
 * Carries the ProfileSettingsArgs navigation argument to and from a Bundle under the key
 * "profileSettingsArgs". toBundle writes the value as Parcelable or Serializable, and fromBundle
 * reads it back from that same key. Both interface checks test the ProfileSettingsArgs class, not
 * the value, so the branch taken is the same for every instance. If the class implements neither
 * interface, both directions throw UnsupportedOperationException.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.life_taxi_driver.domain.models.ProfileSettingsArgs

data class ProfileSettingsFragmentArgs(
    val profileSettingsArgs: ProfileSettingsArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is always written
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
            result.putParcelable("profileSettingsArgs", this.profileSettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
            result.putSerializable("profileSettingsArgs", this.profileSettingsArgs as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileSettingsArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileSettingsFragmentArgs {
            // Points the bundle at this class's loader before reading, so that the stored custom
            // object can be unmarshalled.
            bundle.classLoader = ProfileSettingsFragmentArgs::class.java.classLoader
            val __profileSettingsArgs : ProfileSettingsArgs?
            if (bundle.containsKey("profileSettingsArgs")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
                    // A key that is present but holds null is rejected, because the property is
                    // non-null.
                    __profileSettingsArgs = bundle.get("profileSettingsArgs") as ProfileSettingsArgs?
                    if (__profileSettingsArgs == null) {
                        throw IllegalArgumentException("Argument \"profileSettingsArgs\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ProfileSettingsArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profileSettingsArgs\" is missing and does not have an android:defaultValue")
            }
            // At this point the value is known to be non-null, because each other branch has
            // thrown.
            return ProfileSettingsFragmentArgs(__profileSettingsArgs)
        }
    }
}
