/*
 * Builds the navigation directions that leave the profile settings screen. The phone-number action
 * carries no arguments. The chat action packs a ChatArgs into a Bundle under the key "chatArgs".
 * Callers can get instances only through the companion functions, because the outer constructor is
 * private and the chat directions class is private.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

class ProfileSettingsFragmentDirections private constructor() {
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toChatFragment

    @Suppress("CAST_NEVER_SUCCEEDS")

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a ChatArgs that implements both is stored
        // with putParcelable, and the chat screen must read "chatArgs" the same way. If ChatArgs
        // implements neither, getArguments throws instead of returning a Bundle.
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
  }

  public companion object {
    public fun toInputPhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toInputPhoneNumberFragment)

    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }
}
