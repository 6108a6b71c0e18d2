/*
 * Builds the navigation action from the shift detail screen to the chat screen. toChatFragment
 * wraps a ChatArgs in a private NavDirections whose action id is R.id.toChatFragment. Its
 * arguments Bundle stores the ChatArgs under "chatArgs". The private constructor means callers use
 * only the companion factory.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shift_detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

class ShiftDetailFragmentDirections private constructor() {
    private data class ToChatFragment(
        val chatArgs: ChatArgs
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toChatFragment
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried before Serializable. If ChatArgs is neither, getArguments throws
            // when navigation asks for the arguments.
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
