/*
 * Moves the one required chatArgs value into and out of a Bundle under the key "chatArgs":
 * toBundle writes it, and fromBundle reads it back into a new instance. Both pick Parcelable or
 * Serializable storage by checking the ChatArgs class at runtime, and reject a class that is
 * neither.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

data class ChatFragmentArgs(
  val chatArgs: ChatArgs
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
      result.putParcelable("chatArgs", this.chatArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
      result.putSerializable("chatArgs", this.chatArgs as Serializable)
    } else {
      throw UnsupportedOperationException(ChatArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      // Sets the class loader the bundle uses to rebuild the stored app class.
      bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
      val __chatArgs : ChatArgs?
      if (bundle.containsKey("chatArgs")) {
        if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          __chatArgs = bundle.get("chatArgs") as ChatArgs?
        } else {
          throw UnsupportedOperationException(ChatArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails just like a missing key, so the result never
        // wraps null.
        if (__chatArgs == null) {
          throw IllegalArgumentException("Argument \"chatArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chatArgs\" is missing and does not have an android:defaultValue")
      }
      return ChatFragmentArgs(__chatArgs)
    }
  }
}
