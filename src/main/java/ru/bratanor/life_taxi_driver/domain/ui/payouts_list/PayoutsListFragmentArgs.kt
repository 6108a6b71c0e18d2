/*
 * Converts the optional PayoutsListArgs navigation argument to and from a Bundle. toBundle stores
 * it under the "payoutsListArgs" key and fromBundle reads that same key back, so the key string
 * must match in both methods.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payouts_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.PayoutsListArgs

data class PayoutsListFragmentArgs(
  val payoutsListArgs: PayoutsListArgs? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends on the declared type of PayoutsListArgs, not on the value, so a null
    // value is still stored under the key. If the type is neither Parcelable nor Serializable,
    // nothing is written.
    if (Parcelable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
      result.putParcelable("payoutsListArgs", this.payoutsListArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
      result.putSerializable("payoutsListArgs", this.payoutsListArgs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PayoutsListFragmentArgs {
      // The Bundle needs the app's class loader to rebuild the app's own PayoutsListArgs class
      // when it is unparcelled.
      bundle.setClassLoader(PayoutsListFragmentArgs::class.java.classLoader)
      val __payoutsListArgs : PayoutsListArgs?
      if (bundle.containsKey("payoutsListArgs")) {
        if (Parcelable::class.java.isAssignableFrom(PayoutsListArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
          __payoutsListArgs = bundle.get("payoutsListArgs") as PayoutsListArgs?
        } else {
          throw UnsupportedOperationException(PayoutsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __payoutsListArgs = null
      }
      return PayoutsListFragmentArgs(__payoutsListArgs)
    }
  }
}
