/*
 * Builds the navigation actions that leave the payout settings screen. Each companion factory
 * wraps one argument object in a private NavDirections data class, which pairs a fixed action id
 * with a Bundle. getArguments stores that argument under a fixed key. It stores it as Parcelable
 * when the argument type implements Parcelable, otherwise as Serializable, and otherwise throws
 * UnsupportedOperationException. Callers see only the NavDirections interface.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payout_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs

/**
 * The private constructor prevents instances, so directions come only from the companion
 * factories.
 */
class PayoutSettingsFragmentDirections private constructor() {
  /**
   * Being a data class, two directions holding equal arguments compare equal and share a hash
   * code.
   */
  private data class ToNewsDetailFragment(
    val newsDetailArgs: NewsDetailArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toNewsDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the declared class, not the runtime object, so a type implementing both
      // interfaces is always stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
        // This key must match the argument name the destination reads, or the value is not found
        // there.
        result.putParcelable("newsDetailArgs", this.newsDetailArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
        result.putSerializable("newsDetailArgs", this.newsDetailArgs as Serializable)
      } else {
        // This is thrown on each getArguments call, not when the direction is created.
        throw UnsupportedOperationException(NewsDetailArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toChatFragment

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

  private data class ToAddNewPayoutRequisitesFragment(
    val addNewPayoutRequisitesArgs: AddNewPayoutRequisitesArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toAddNewPayoutRequisitesFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
        // The same Parcelable-first order applies here, under the key addNewPayoutRequisitesArgs.
        result.putParcelable("addNewPayoutRequisitesArgs", this.addNewPayoutRequisitesArgs as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java))
          {
        result.putSerializable("addNewPayoutRequisitesArgs", this.addNewPayoutRequisitesArgs as
            Serializable)
      } else {
        throw UnsupportedOperationException(AddNewPayoutRequisitesArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
        ToNewsDetailFragment(newsDetailArgs)

    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    fun toAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs: AddNewPayoutRequisitesArgs):
        NavDirections = ToAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs)
  }
}
