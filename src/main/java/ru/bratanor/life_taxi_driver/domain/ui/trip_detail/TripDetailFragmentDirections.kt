/*
 * Builds the navigation action from the trip-detail screen to the chat screen. toChatFragment
 * wraps a ChatArgs in a NavDirections whose action id is R.id.toChatFragment and whose argument
 * bundle holds the value under "chatArgs". The constructor and the class are both private, so the
 * companion function is the only way to get this action.
 */
package ru.bratanor.life_taxi_driver.domain.ui.trip_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

class TripDetailFragmentDirections private constructor() {
    /**
     * Being a data class, two actions with equal chatArgs compare equal.
     */
    private data class ToChatFragment(val chatArgs: ChatArgs) : NavDirections {
        override fun getArguments(): Bundle {
                val result = Bundle()
                // As in the argument side, Parcelable wins over Serializable. The chat screen must
                // read the same "chatArgs" key.
                if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    result.putParcelable("chatArgs", this.chatArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                    result.putSerializable("chatArgs", this.chatArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(ChatArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
        override fun getActionId(): Int = R.id.toChatFragment
    }

    companion object {
        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
    }
}
