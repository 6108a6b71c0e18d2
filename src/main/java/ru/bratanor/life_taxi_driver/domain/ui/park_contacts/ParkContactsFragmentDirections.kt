/*
 * Builds the navigation action from the park contacts screen to the chat screen. The caller gets a
 * NavDirections from toChatFragment, and the navigation component reads its action id and argument
 * Bundle. The ChatArgs value goes under the "chatArgs" key, which the chat screen must read back
 * with the same name.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class ParkContactsFragmentDirections private constructor() {
    private data class ToChatFragment(

        val chatArgs: ChatArgs

    ) : NavDirections {
        /**
         * Links these directions to the toChatFragment action defined in the navigation graph.
         */
        override fun getActionId(): Int = R.id.toChatFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // As with the screen's own args, Parcelable wins over Serializable when both
                // apply, and any other type throws.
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
