/*
 * Builds the navigation action that opens the chat screen with a ChatArgs value. The companion's
 * toChatFragment is the only way to create it, and the navigation component reads the action id
 * and argument bundle from the returned object.
 */
package ru.bratanor.life_taxi_driver.domain.ui.partner_program

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

class PartnerProgramFragmentDirections private constructor() {
  private data class ToChatFragment(
    val chatArgs: ChatArgs,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toChatFragment

    @Suppress("CAST_NEVER_SUCCEEDS")

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the ChatArgs class, not on this instance, so every call takes the
        // same branch; the value is stored under the key "chatArgs".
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

  companion object {
    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }
}
