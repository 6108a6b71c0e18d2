/*
 * Carries the one required ChatsListArgs navigation argument for the chats list screen and
 * converts it to and from an Android Bundle under the key "chatsListArgs". toBundle and fromBundle
 * mirror each other: both check the declared class, preferring Parcelable and then Serializable,
 * and both use the same key. fromBundle rejects a bundle whose key is absent or maps to null.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chats_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.ChatsListArgs

data class ChatsListFragmentArgs(
    val chatsListArgs: ChatsListArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so every call takes the same
        // branch; if the class implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
            result.putParcelable("chatsListArgs", this.chatsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
            result.putSerializable("chatsListArgs", this.chatsListArgs as Serializable)
        } else {
            throw UnsupportedOperationException(ChatsListArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatsListFragmentArgs {
            // Setting the class loader lets the Bundle unparcel the app's own ChatsListArgs class,
            // which the default loader may not find.
            bundle.setClassLoader(ChatsListFragmentArgs::class.java.classLoader)
            val __chatsListArgs : ChatsListArgs?
            if (bundle.containsKey("chatsListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(ChatsListArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, so one read
                    // covers both paths; a value of another type throws ClassCastException here.
                    __chatsListArgs = bundle.get("chatsListArgs") as ChatsListArgs?
                } else {
                    throw UnsupportedOperationException(ChatsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is still an error, because the property
                // is non-null.
                if (__chatsListArgs == null) {
                    throw IllegalArgumentException("Argument \"chatsListArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so an absent key is fatal rather than falling back.
                throw IllegalArgumentException("Required argument \"chatsListArgs\" is missing and does not have an android:defaultValue")
            }
            return ChatsListFragmentArgs(__chatsListArgs)
        }
    }
}
