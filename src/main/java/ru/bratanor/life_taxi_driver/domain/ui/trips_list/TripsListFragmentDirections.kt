/*
 * Builds the navigation actions that lead out of the trips list screen. Each companion factory
 * wraps its argument in a private NavDirections. Its action id picks the destination, and
 * getArguments packs the argument into a fresh Bundle under a fixed key, as Parcelable or
 * Serializable according to the argument's type. Callers reach these only through the factories
 * and see a plain NavDirections. Because they are data classes, two directions with equal
 * arguments compare equal.
 */
package ru.bratanor.life_taxi_driver.domain.ui.trips_list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.TripDetailArgs

/**
 * The private constructor leaves the class as a holder for its companion factories.
 */
class TripsListFragmentDirections private constructor() {
    private data class ToTripDetailFragment(
        val tripDetailArgs: TripDetailArgs
    ) : NavDirections {
        /**
         * The navigation controller matches this action id against the graph to find the trip
         * detail destination.
         */
        override fun getActionId(): Int = R.id.toTripDetailFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The receiving side has to read this same key. The casts are non-null because the
            // argument itself cannot be null.
            if (Parcelable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
                result.putParcelable("tripDetailArgs", this.tripDetailArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
                result.putSerializable("tripDetailArgs", this.tripDetailArgs as Serializable)
            } else {
                // The failure surfaces only when getArguments runs during navigation, not when the
                // direction is created.
                throw UnsupportedOperationException(TripDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ToChatFragment(
        val chatArgs: ChatArgs
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toChatFragment

        /**
         * This follows the same packing rule as the trip detail action, under the "chatArgs" key.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                result.putParcelable("chatArgs", this.chatArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                result.putSerializable("chatArgs", this.chatArgs as Serializable)
            } else {
                throw UnsupportedOperationException(ChatArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ToNewsDetailFragment(
        val newsDetailArgs: NewsDetailArgs
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toNewsDetailFragment

        /**
         * This follows the same packing rule again, under the "newsDetailArgs" key.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
                result.putParcelable("newsDetailArgs", this.newsDetailArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
                result.putSerializable("newsDetailArgs", this.newsDetailArgs as Serializable)
            } else {
                throw UnsupportedOperationException(NewsDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * The factories return the interface type, so the concrete classes stay private to this
         * file.
         */
        fun toTripDetailFragment(tripDetailArgs: TripDetailArgs): NavDirections =
            ToTripDetailFragment(tripDetailArgs)

        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

        fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
            ToNewsDetailFragment(newsDetailArgs)
    }
}
