/*
 * Builds the navigation actions that lead out of the parks list screen, each pairing an action id
 * from R.id with a Bundle that holds its argument. Callers use the companion's factory functions,
 * which return private data class instances typed only as NavDirections. The navigation component
 * then reads getActionId and getArguments from each one. Each argument goes into the Bundle under
 * a key equal to its parameter name, written as Parcelable or Serializable according to the
 * interfaces its type implements. toInputPhoneNumberFragment carries no argument, and
 * toParkUserDetailFragment's argument may be null.
 */
package ru.bratanor.life_taxi_driver.domain.ui.parks_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.BottomNavigationArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.ParkUserDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolPassingArgs

/**
 * With a private constructor the class is never instantiated; all access goes through the
 * companion object.
 */
class ParksListFragmentDirections private constructor() {
  /**
   * This is the only action whose argument is nullable and defaults to null.
   */
  private data class ToParkUserDetailFragment(
    val parkUserDetailArgs: ParkUserDetailArgs? = null
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // This action has no else branch that throws, so if ParkUserDetailArgs implemented neither
      // interface the returned Bundle would be empty.
      if (Parcelable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java)) {
        // The nullable cast passes a null argument through, so the Bundle then holds the key with
        // a null value.
        result.putParcelable("parkUserDetailArgs", this.parkUserDetailArgs as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ParkUserDetailArgs::class.java)) {
        result.putSerializable("parkUserDetailArgs", this.parkUserDetailArgs as Serializable?)
      }
      return result
    }

    override fun getActionId(): Int = R.id.toParkUserDetailFragment
  }

  /**
   * The argument is required; getArguments throws UnsupportedOperationException when the type
   * implements neither Parcelable nor Serializable.
   */
  private data class ToBottomNavigationFragment(
    val bottomNavigationArgs: BottomNavigationArgs
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is written with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
        result.putParcelable("bottomNavigationArgs", this.bottomNavigationArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
        result.putSerializable("bottomNavigationArgs", this.bottomNavigationArgs as Serializable)
      } else {
        throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * The id must match an action defined in the navigation graph for this screen.
     */
    override fun getActionId(): Int = R.id.toBottomNavigationFragment
  }

  /**
   * This builds the same kind of Bundle as the other actions, keyed "newsDetailArgs".
   */
  private data class ToNewsDetailFragment(
    val newsDetailArgs: NewsDetailArgs
  ) : NavDirections {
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

    override fun getActionId(): Int = R.id.toNewsDetailFragment
  }

  /**
   * The chat argument is stored under "chatArgs", which is the key the destination reads back.
   */
  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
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

    override fun getActionId(): Int = R.id.toChatFragment
  }

  /**
   * The argument is required; it is written under "photocontrolPassingArgs", and the same
   * interface checks decide how it is stored.
   */
  private data class ToPhotocontrolPassingFragment(
    val photocontrolPassingArgs: PhotocontrolPassingArgs
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
        result.putParcelable("photocontrolPassingArgs", this.photocontrolPassingArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
        result.putSerializable("photocontrolPassingArgs",
            this.photocontrolPassingArgs as Serializable)
      } else {
        throw UnsupportedOperationException(PhotocontrolPassingArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.toPhotocontrolPassingFragment
  }

  companion object {
    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle, so this action passes nothing to
     * the phone number screen.
     */
    fun toInputPhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toInputPhoneNumberFragment)

    /**
     * Calling this with no argument yields a direction whose Bundle holds "parkUserDetailArgs"
     * mapped to null.
     */
    fun toParkUserDetailFragment(parkUserDetailArgs: ParkUserDetailArgs? = null): NavDirections =
        ToParkUserDetailFragment(parkUserDetailArgs)

    fun toBottomNavigationFragment(bottomNavigationArgs: BottomNavigationArgs): NavDirections =
        ToBottomNavigationFragment(bottomNavigationArgs)

    fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
        ToNewsDetailFragment(newsDetailArgs)

    /**
     * Because the result is a data class, two directions built with equal ChatArgs compare equal.
     */
    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    /**
     * The return type is declared as NavDirections, so the private class stays hidden from
     * callers.
     */
    fun toPhotocontrolPassingFragment(photocontrolPassingArgs: PhotocontrolPassingArgs):
        NavDirections = ToPhotocontrolPassingFragment(photocontrolPassingArgs)
  }
}
