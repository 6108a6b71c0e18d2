/*
 * Builds the navigation actions that leave the access code screen. One goes to the parks list and
 * carries ParksListArgs in a Bundle under the key args; the other goes to phone number input with
 * no arguments. The private constructor keeps the class from being created, so callers use the
 * companion functions, which return NavDirections for a NavController.
 */
package ru.bratanor.life_taxi_driver.domain.ui.access_code

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ParksListArgs

class AccessCodeFragmentDirections private constructor(
) {
    private data class ToParksListFragment(
        val args: ParksListArgs
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toParksListFragment

        /**
         * A new Bundle is built on each call. ParksListArgs goes in as Parcelable if it implements
         * that interface, else as Serializable; otherwise an UnsupportedOperationException is
         * thrown.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(
                        ParksListArgs::class.java
                    )
                ) {
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        ParksListArgs::class.java
                    )
                ) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ParksListArgs::class.java
                            .getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun toParksListFragment(args: ParksListArgs): NavDirections =
            ToParksListFragment(
                args
            )

        /**
         * No Bundle is attached, so the destination gets no arguments from this action.
         */
        fun toInputPhoneNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.toInputPhoneNumberFragment)
    }
}
