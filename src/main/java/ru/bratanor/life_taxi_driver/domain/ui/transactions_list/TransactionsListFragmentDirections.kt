/*
 * Builds the navigation actions from the transactions list screen to the chat screen and the news
 * detail screen. Each action pairs a destination action id with a Bundle that holds one argument
 * object. Both action classes are private, so the companion functions are the only way to get
 * them, and callers see only the NavDirections type. When the Bundle is built, the argument type
 * is checked at runtime: Parcelable comes first, then Serializable, and any other type throws.
 */
package ru.bratanor.life_taxi_driver.domain.ui.transactions_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs

@Suppress("NAME_SHADOWING")
class TransactionsListFragmentDirections private constructor() {
  /**
   * A data class, so two actions whose ChatArgs are equal also compare as equal.
   */
  private data class ToChatFragment(
    public val chatArgs: ChatArgs
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toChatFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable under the "chatArgs" key.
        if (Parcelable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putParcelable("chatArgs", this.chatArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatArgs::class.java)) {
          result.putSerializable("chatArgs", this.chatArgs as Serializable)
        } else {
          // This is thrown only when getArguments runs, not when the action is created. Java enums
          // are Serializable, so an enum type takes the branch above.
          throw UnsupportedOperationException(ChatArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToNewsDetailFragment(
    public val newsDetailArgs: NewsDetailArgs
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toNewsDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // This uses the same Parcelable-then-Serializable order as the chat action, under the
        // "newsDetailArgs" key.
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
    public fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    public fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
        ToNewsDetailFragment(newsDetailArgs)
  }
}
