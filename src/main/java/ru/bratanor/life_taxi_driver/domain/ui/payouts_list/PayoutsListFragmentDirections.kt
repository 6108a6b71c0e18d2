/*
 * Builds the NavDirections used to leave the payouts list for the chat screen or a news detail
 * screen. Callers use the companion factory methods. Each returns a private data class that pairs
 * one navigation action id with one required argument. The navigation library then calls
 * getActionId and getArguments to carry out the move. The keys "chatArgs" and "newsDetailArgs"
 * must match the keys the destination screens read back.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payouts_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs

class PayoutsListFragmentDirections private constructor() {
  private data class ToChatFragment(
    val chatArgs: ChatArgs,
  ) : NavDirections {
    /**
     * toChatFragment must be an action in the navigation graph that is reachable from the current
     * destination, or navigation fails.
     */
    override fun getActionId(): Int = R.id.toChatFragment

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The argument is non-null here. A type that is neither Parcelable nor Serializable throws
        // instead of giving an empty Bundle.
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

  /**
   * Because these are data classes, two directions built with equal arguments compare as equal.
   */
  private data class ToNewsDetailFragment(
    val newsDetailArgs: NewsDetailArgs,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toNewsDetailFragment

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
          result.putParcelable("newsDetailArgs", this.newsDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
          result.putSerializable("newsDetailArgs", this.newsDetailArgs as Serializable)
        } else {
          throw UnsupportedOperationException(NewsDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, so callers never depend on the private classes.
     */
    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
        ToNewsDetailFragment(newsDetailArgs)
  }
}
