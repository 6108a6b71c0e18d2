/*
 * Builds the navigation action from the replenish-balance screen to the chat screen, carrying
 * ChatArgs under the key "chatArgs". The private constructor and private ToChatFragment leave the
 * companion's toChatFragment as the only entry point.
 */
package ru.bratanor.life_taxi_driver.domain.ui.replenish_balance

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

class ReplenishBalanceFragmentDirections private constructor() {
    private data class ToChatFragment(
        val chatArgs: ChatArgs
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toChatFragment

        /**
         * A new Bundle is built on each call, using the same Parcelable-before-Serializable order
         * as the replenish-balance arguments.
         */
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
        fun toChatFragment(chatArgs: ChatArgs): NavDirections {
            // Returns the NavDirections interface so ToChatFragment stays hidden. Being a data
            // class, two directions with equal chatArgs compare equal.
            return ToChatFragment(chatArgs)
        }
    }
}
