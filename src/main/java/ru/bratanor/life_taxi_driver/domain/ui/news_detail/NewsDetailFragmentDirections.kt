/*
 * Builds the two navigation actions that leave the news-detail screen: one to the chat screen
 * carrying ChatArgs, and one to the bottom-navigation screen carrying BottomNavigationArgs.
 * Callers use the companion functions, which hide the private data classes behind the
 * NavDirections interface. The navigation component then calls getActionId to pick the graph
 * action and getArguments to build the destination's Bundle. Each argument goes under a fixed key
 * that the receiving screen must read with the same name.
 */
package ru.bratanor.life_taxi_driver.domain.ui.news_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.BottomNavigationArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

/**
 * The private constructor prevents instances, so the companion functions are the only entry point.
 */
class NewsDetailFragmentDirections private constructor() {

    /**
     * As a data class, two actions with equal ChatArgs compare equal.
     */
    private data class ToChatFragment(

        val chatArgs: ChatArgs

    ) : NavDirections {

        /**
         * The destination is fixed by this id, which must name an action in the navigation graph.
         */
        override fun getActionId() = R.id.toChatFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {

            val result = Bundle()

            // As in the news-detail arguments, Parcelable is preferred over Serializable when both
            // are implemented.
            if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {

                result.putParcelable("chatArgs", chatArgs as Parcelable)

            } else
                if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {

                    result.putSerializable("chatArgs", chatArgs as Serializable)

                } else {

                    // This is thrown lazily, only when the navigation component asks for the
                    // arguments.
                    throw UnsupportedOperationException(ChatArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                }

            return result
        }
    }

    private data class ToBottomNavigationFragment(

        val bottomNavigationArgs: BottomNavigationArgs

    ) : NavDirections {

        override fun getActionId() = R.id.toBottomNavigationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {

            val result = Bundle()

            if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {

                // The receiving screen must read "bottomNavigationArgs" under exactly this key.
                result.putParcelable("bottomNavigationArgs", bottomNavigationArgs as Parcelable)

            } else
                if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {

                    result.putSerializable("bottomNavigationArgs", bottomNavigationArgs as Serializable)

                } else {

                    throw UnsupportedOperationException(BottomNavigationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                }

            return result
        }
    }

    companion object {

        /**
         * The result is typed as NavDirections, so callers can pass it straight to a
         * NavController.
         */
        fun toChatFragment(chatArgs: ChatArgs): NavDirections {

            return ToChatFragment(chatArgs)

        }

        fun toBottomNavigationFragment(bottomNavigationArgs: BottomNavigationArgs): NavDirections {

            return ToBottomNavigationFragment(bottomNavigationArgs)

        }
    }
}
