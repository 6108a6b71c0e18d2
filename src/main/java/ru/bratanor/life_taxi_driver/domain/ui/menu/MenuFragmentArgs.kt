/*
 * Converts the menu screen's single optional MenuArgs argument to and from a Bundle. toBundle and
 * fromBundle use the same key, and both choose the Parcelable or Serializable path by inspecting
 * the MenuArgs class at runtime.
 */
package ru.bratanor.life_taxi_driver.domain.ui.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.MenuArgs

data class MenuFragmentArgs(
  val menuArgs: MenuArgs? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(MenuArgs::class.java)) {
      result.putParcelable("menuArgs", this.menuArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MenuArgs::class.java)) {
      result.putSerializable("menuArgs", this.menuArgs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MenuFragmentArgs {
      // Makes sure a parcelled MenuArgs is read back with this app's class loader.
      bundle.setClassLoader(MenuFragmentArgs::class.java.classLoader)
      val __menuArgs : MenuArgs?
      if (bundle.containsKey("menuArgs")) {
        if (Parcelable::class.java.isAssignableFrom(MenuArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MenuArgs::class.java)) {
          __menuArgs = bundle.get("menuArgs") as MenuArgs?
        } else {
          // This is reached only if MenuArgs implements neither interface. In that case toBundle
          // would also have written nothing.
          throw UnsupportedOperationException(MenuArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __menuArgs = null
      }
      return MenuFragmentArgs(__menuArgs)
    }
  }
}
