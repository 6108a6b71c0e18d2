/*
 * Carries the optional TransactionsListArgs to the transactions list screen and converts it to and
 * from a Bundle under the key "transactionsListArgs". toBundle writes the value and fromBundle
 * reads it back, so both must use the same key.
 */
package ru.bratanor.life_taxi_driver.domain.ui.transactions_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.TransactionsListArgs

data class TransactionsListFragmentArgs(
        val transactionsListArgs: TransactionsListArgs? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If the type is neither Parcelable nor Serializable, nothing is put and the bundle stays
        // empty, whereas fromBundle throws in that case.
        if (Parcelable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
            result.putParcelable("transactionsListArgs", this.transactionsListArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
            result.putSerializable("transactionsListArgs", this.transactionsListArgs as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionsListFragmentArgs {
            // The class loader is set so the bundle can unmarshal the app's own argument class.
            bundle.classLoader = TransactionsListFragmentArgs::class.java.classLoader
            val __transactionsListArgs : TransactionsListArgs?
            if (bundle.containsKey("transactionsListArgs")) {
                if (Parcelable::class.java.isAssignableFrom(TransactionsListArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
                    __transactionsListArgs = bundle.get("transactionsListArgs") as TransactionsListArgs?
                } else {
                    throw UnsupportedOperationException(TransactionsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, the same as the constructor default.
                __transactionsListArgs = null
            }
            return TransactionsListFragmentArgs(__transactionsListArgs)
        }
    }
}
