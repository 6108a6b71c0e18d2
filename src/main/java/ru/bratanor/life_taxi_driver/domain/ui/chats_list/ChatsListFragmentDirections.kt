/*
 * Builds the two navigation actions that leave the chats list: one to the chat screen and one to
 * the bottom-navigation screen. Callers use the companion functions, which return private
 * NavDirections classes. The navigation component reads getActionId for the action to follow and
 * getArguments for the Bundle to pass. Each Bundle holds one argument under a fixed key, and the
 * destination must read the argument back with that same key.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chats_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.BottomNavigationArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

/**
 * The private constructor leaves the companion functions as the only way to get directions.
 */
class ChatsListFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal chatArgs compare equal.
     */
    private data class ToChatFragment(
        val chatArgs: ChatArgs
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toChatFragment

        /**
         * The suppression silences the cast warnings on chatArgs, whose declared type need not
         * implement Parcelable or Serializable.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
        		val result = Bundle()
        		// The same order as the other action applies here: Parcelable is checked first,
        		// then Serializable, and any other type throws.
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

    private data class ToBottomNavigationFragment(
        val bottomNavigationArgs: BottomNavigationArgs
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toBottomNavigationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
        		val result = Bundle()
        		if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
        			result.putParcelable("bottomNavigationArgs", this.bottomNavigationArgs as Parcelable)
        		} else if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
        			result.putSerializable("bottomNavigationArgs", this.bottomNavigationArgs as Serializable)
        		} else {
        			throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
        					" must implement Parcelable or Serializable or must be an Enum.")
        		}
        		return result
        	}
    }

    companion object {
        /**
         * The return type is the NavDirections interface, so the private classes never leak to
         * callers.
         */
        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

        fun toBottomNavigationFragment(bottomNavigationArgs: BottomNavigationArgs): NavDirections =
                ToBottomNavigationFragment(bottomNavigationArgs)
    }
}
