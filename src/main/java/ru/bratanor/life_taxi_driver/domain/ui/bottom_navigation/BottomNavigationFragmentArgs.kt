/*
 * Carries one required BottomNavigationArgs between navigation destinations inside a Bundle, under
 * the key "bottomNavigationArgs". toBundle checks at runtime which interface the type implements
 * and stores it with putParcelable or putSerializable. fromBundle reads the value back and throws
 * if the key is missing or the value is null. A round trip works only if both sides use the same
 * key.
 */
package ru.bratanor.life_taxi_driver.domain.ui.bottom_navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.BottomNavigationArgs

public data class BottomNavigationFragmentArgs(
  public val bottomNavigationArgs: BottomNavigationArgs
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
      result.putParcelable("bottomNavigationArgs", this.bottomNavigationArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
      result.putSerializable("bottomNavigationArgs",
          this.bottomNavigationArgs as Serializable)
    } else {
      throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BottomNavigationFragmentArgs {
      // Sets the app's class loader so a Parcelable of an app class can be unmarshalled.
      bundle.setClassLoader(BottomNavigationFragmentArgs::class.java.getClassLoader())
      val __bottomNavigationArgs : BottomNavigationArgs?
      if (bundle.containsKey("bottomNavigationArgs")) {
        if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
          // get returns the value whichever way it was stored, and the cast restores the type.
          __bottomNavigationArgs = bundle.get("bottomNavigationArgs") as BottomNavigationArgs?
        } else {
          throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is an error, not a default.
        if (__bottomNavigationArgs == null) {
          throw IllegalArgumentException("Argument \"bottomNavigationArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bottomNavigationArgs\" is missing and does not have an android:defaultValue")
      }
      return BottomNavigationFragmentArgs(__bottomNavigationArgs)
    }
  }
}
