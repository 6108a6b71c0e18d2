/*
 * Exposes one navigation action from the add-payout-requisites screen to the chat screen, carrying
 * a ChatArgs under the key "chatArgs". The private constructor and the private data class leave
 * toChatFragment as the only way to build it.
 */
package ru.bratanor.life_taxi_driver.domain.ui.add_new_payout_requisites

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

class AddNewPayoutRequisitesFragmentDirections private constructor() {
    private data class ToChatFragment(
        val chatArgs: ChatArgs
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toChatFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // A fresh Bundle is built on each call. ChatArgs goes in as Parcelable if it
                // implements that, otherwise as Serializable, otherwise the call throws
                // UnsupportedOperationException.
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
        /**
         * Returns the action as NavDirections, which keeps the concrete class hidden.
         */
        fun toChatFragment(chatArgs: ChatArgs): NavDirections =
            ToChatFragment(chatArgs)
    }
}
