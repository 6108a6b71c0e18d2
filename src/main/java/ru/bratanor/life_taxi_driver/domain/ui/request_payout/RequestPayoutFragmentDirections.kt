/*
 * Builds the navigation actions that lead from the payout request screen to payout settings, the
 * payouts list, chat, and adding new payout requisites. Each factory in the companion object wraps
 * its argument in a private NavDirections holder, which pairs a fixed action ID from R.id with a
 * Bundle built fresh on each getArguments call. Each Bundle key is the argument's parameter name,
 * and the destination has to read the value back under that same key. Callers only ever see the
 * NavDirections interface, because the constructor and every holder class are private.
 */
package ru.bratanor.life_taxi_driver.domain.ui.request_payout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutsListArgs

/**
 * The private constructor stops instances being made; the class only serves as a namespace for the
 * companion factories.
 */
class RequestPayoutFragmentDirections private constructor() {
    private data class ToPayoutSettingsFragment(
        val payoutSettingsArgs: PayoutSettingsArgs
    ) : NavDirections {
        /**
         * The navigation controller uses this ID to find the matching action in the navigation
         * graph, so it must name an action defined there.
         */
        override fun getActionId(): Int = R.id.toPayoutSettingsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked before Serializable. The class is fixed, so the same branch
            // runs on every call, and a type that is neither throws UnsupportedOperationException
            // when the arguments are requested.
            if (Parcelable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
                result.putParcelable("payoutSettingsArgs", this.payoutSettingsArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
                result.putSerializable("payoutSettingsArgs", this.payoutSettingsArgs as
                        Serializable)
            } else {
                throw UnsupportedOperationException(PayoutSettingsArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * The argument is optional and defaults to null, so the payouts list can be opened without
     * one.
     */
    private data class ToPayoutsListFragment(
        val payoutsListArgs: PayoutsListArgs? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toPayoutsListFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
                // The safe cast keeps a null argument as null, so the key is still written but
                // holds null; for example, toPayoutsListFragment() yields a Bundle with
                // payoutsListArgs mapped to null.
                result.putParcelable("payoutsListArgs", this.payoutsListArgs as? Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
                // There is no else branch here, so if PayoutsListArgs is neither Parcelable nor
                // Serializable, the Bundle comes back empty instead of throwing.
                result.putSerializable("payoutsListArgs", this.payoutsListArgs as? Serializable)
            }
            return result
        }
    }

    private data class ToChatFragment(
        val chatArgs: ChatArgs
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toChatFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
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

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The branching matches the other holders, with the key taken from the parameter name
            // addNewPayoutRequisitesArgs.
            if (Parcelable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java)) {
                result.putParcelable("addNewPayoutRequisitesArgs", this.addNewPayoutRequisitesArgs
                        as Parcelable)
            } else if
                    (Serializable::class.java.isAssignableFrom(AddNewPayoutRequisitesArgs::class.java))
                    {
                result.putSerializable("addNewPayoutRequisitesArgs",
                        this.addNewPayoutRequisitesArgs as Serializable)
            } else {
                throw UnsupportedOperationException(AddNewPayoutRequisitesArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Each call returns a new holder; since holders are data classes, two made with equal
         * arguments compare equal.
         */
        fun toPayoutSettingsFragment(payoutSettingsArgs: PayoutSettingsArgs): NavDirections =
                ToPayoutSettingsFragment(payoutSettingsArgs)

        /**
         * The null default allows a call with no argument, which reaches the ToPayoutsListFragment
         * path that stores a null value.
         */
        fun toPayoutsListFragment(payoutsListArgs: PayoutsListArgs? = null): NavDirections =
                ToPayoutsListFragment(payoutsListArgs)

        fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

        fun toAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs: AddNewPayoutRequisitesArgs):
                NavDirections = ToAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs)
    }
}
