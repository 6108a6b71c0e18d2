/*
 * Builds the navigation actions that lead away from the shifts list screen, each pairing one
 * destination action id with one typed argument. Callers use the companion functions, which hide
 * the private data classes, and pass the returned NavDirections on to navigation, which reads the
 * action id and the argument Bundle. Because the holders are data classes, two directions with
 * equal arguments compare equal.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shifts_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.OpenShiftArgs
import ru.bratanor.life_taxi_driver.domain.models.ShiftDetailArgs

/**
 * The constructor is private, so the class is never instantiated and only its companion functions
 * are reachable.
 */
class ShiftsListFragmentDirections private constructor() {
  private data class ToOpenShiftFragment(
    val openShiftArgs: OpenShiftArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toOpenShiftFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is made on the declared class at run time, so the same branch is taken on every
      // call, and Parcelable wins when a type implements both. The key "openShiftArgs" is the name
      // the receiving side must read back.
      if (Parcelable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
        result.putParcelable("openShiftArgs", this.openShiftArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OpenShiftArgs::class.java)) {
        result.putSerializable("openShiftArgs", this.openShiftArgs as Serializable)
      } else {
        // Reached only if the type implements neither interface, and it is thrown when the Bundle
        // is requested, not when the directions object is created.
        throw UnsupportedOperationException(OpenShiftArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ToShiftDetailFragment(
    val shiftDetailArgs: ShiftDetailArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toShiftDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Same selection as for the open-shift action, stored under the key "shiftDetailArgs".
      if (Parcelable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
        result.putParcelable("shiftDetailArgs", this.shiftDetailArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ShiftDetailArgs::class.java)) {
        result.putSerializable("shiftDetailArgs", this.shiftDetailArgs as Serializable)
      } else {
        throw UnsupportedOperationException(ShiftDetailArgs::class.java.name +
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

  companion object {
    /**
     * Each function only wraps its argument, and no Bundle is built until getArguments is called.
     */
    fun toOpenShiftFragment(openShiftArgs: OpenShiftArgs): NavDirections =
        ToOpenShiftFragment(openShiftArgs)

    fun toShiftDetailFragment(shiftDetailArgs: ShiftDetailArgs): NavDirections =
        ToShiftDetailFragment(shiftDetailArgs)

    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }
}
