/*
 * Builds the navigation action from this fragment to the chat screen. toChatFragment wraps a
 * ChatArgs in a NavDirections whose action id is R.id.toChatFragment. Its argument bundle holds
 * the ChatArgs under "chatArgs", as Parcelable or else Serializable, and otherwise throws.
 * observeCreateChatChange hands the result to findNavController().navigate.
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

/**
 * The constructor is private, so the companion's toChatFragment is the only way in.
 */
class OpenShiftFragmentDirections private constructor() {
    private data class ToChatFragment(val chatArgs: ChatArgs) : NavDirections {
        override fun getActionId(): Int = R.id.toChatFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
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
