/*
 * Builds the navigation action that opens the chat screen from the tops screen with a ChatArgs
 * value. Callers get it only through toChatFragment, since the outer constructor is private, and
 * the navigation component then reads the action id and the argument bundle from the returned
 * NavDirections.
 */
package ru.bratanor.life_taxi_driver.domain.ui.tops

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

class TopsFragmentDirections private constructor() {
    private data class ToChatFragment(val chatArgs: ChatArgs) : NavDirections {
        override fun getActionId(): Int = R.id.toChatFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The type check decides how the argument is stored under the key "chatArgs".
            // Parcelable is tried first and Serializable second, and any other type makes this
            // call throw.
            if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                result.putParcelable("chatArgs", this.chatArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                result.putSerializable("chatArgs", this.chatArgs as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ChatArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }
    companion object {
        public fun toChatFragment(chatArgs: ChatArgs): NavDirections =
                ToChatFragment(chatArgs)
    }

}
