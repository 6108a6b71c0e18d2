/*
 * Builds the navigation request from the chat screen to the chats list screen. The companion's
 * toChatsListFragment wraps a ChatsListArgs in a private NavDirections whose action id is
 * R.id.toChatsListFragment, and whose getArguments puts the value in a Bundle under
 * "chatsListArgs".
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatsListArgs

class ChatFragmentDirections private constructor() {
  private data class ToChatsListFragment(
    val chatsListArgs: ChatsListArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toChatsListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // As with the chat arguments, Parcelable is checked before Serializable; if ChatsListArgs is
      // neither, getArguments throws instead of returning a Bundle.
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
  }

  companion object {
    fun toChatsListFragment(chatsListArgs: ChatsListArgs): NavDirections =
        ToChatsListFragment(chatsListArgs)
  }
}
