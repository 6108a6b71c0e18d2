/*
 * Builds the navigation actions that leave the news list screen: one goes to a news detail screen
 * with NewsDetailArgs, and one goes to a chat screen with ChatArgs. Callers get only a
 * NavDirections from the companion functions. The private data classes pair each argument with its
 * action id from R and pack it into a Bundle when navigation asks for arguments. The Bundle keys
 * "newsDetailArgs" and "chatArgs" must match the keys the destination screens read.
 */
package ru.bratanor.life_taxi_driver.domain.ui.news_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class NewsListFragmentDirections private constructor() {

    private data class ToNewsDetailFragment(
        val newsDetailArgs: NewsDetailArgs
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toNewsDetailFragment

        /**
         * A new Bundle is built on each call, so callers never share one. As data classes, two
         * directions with equal args compare equal.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
                result.putParcelable("newsDetailArgs", this.newsDetailArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
                result.putSerializable("newsDetailArgs", this.newsDetailArgs as Serializable)
            } else {
                throw UnsupportedOperationException(
                    NewsDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    private data class ToChatFragment(
        val chatArgs: ChatArgs
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toChatFragment

        /**
         * This uses the same Parcelable-first, then Serializable rule as for NewsDetailArgs, and
         * throws at navigation time if ChatArgs is neither.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                result.putParcelable("chatArgs", this.chatArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
                result.putSerializable("chatArgs", this.chatArgs as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ChatArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {

        fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
            ToNewsDetailFragment(newsDetailArgs)

        fun toChatFragment(chatArgs: ChatArgs): NavDirections =
            ToChatFragment(chatArgs)
    }
}
