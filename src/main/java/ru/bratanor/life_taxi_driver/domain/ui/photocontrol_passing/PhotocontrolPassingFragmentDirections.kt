/*
 * Builds navigation requests from the photocontrol passing screen to three destinations: a
 * photocontrol detail, a chat and a photocontrols list. Callers use the companion's factory
 * functions, each of which wraps one argument object in a private NavDirections class. Navigation
 * then reads getActionId for the target action and getArguments for a Bundle holding that object
 * under a fixed key. The classes share no state.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolsListArgs

/**
 * The private constructor means no instances exist; only the companion functions are used.
 */
class PhotocontrolPassingFragmentDirections private constructor() {
  private data class ToPhotocontrolDetailFragment(
    val photocontrolDetailArgs: PhotocontrolDetailArgs
  ) : NavDirections {
    /**
     * The action id selects the navigation action, while the key string below must match the name
     * the destination reads.
     */
    override fun getActionId(): Int = R.id.toPhotocontrolDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check uses the declared class, not the runtime object, so every instance takes the
        // same branch; if the type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(PhotocontrolDetailArgs::class.java)) {
          result.putParcelable("photocontrolDetailArgs", this.photocontrolDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotocontrolDetailArgs::class.java)) {
          result.putSerializable("photocontrolDetailArgs",
              this.photocontrolDetailArgs as Serializable)
        } else {
          // Failure surfaces only when getArguments is called, not when the direction object is
          // built.
          throw UnsupportedOperationException(PhotocontrolDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same packing as above, under the key "chatArgs".
   */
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

  /**
   * Same packing as above, under the key "photocontrolsListArgs".
   */
  private data class ToPhotocontrolsListFragment(
    val photocontrolsListArgs: PhotocontrolsListArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toPhotocontrolsListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
          result.putParcelable("photocontrolsListArgs", this.photocontrolsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
          result.putSerializable("photocontrolsListArgs",
              this.photocontrolsListArgs as Serializable)
        } else {
          throw UnsupportedOperationException(PhotocontrolsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The functions return the NavDirections interface, so the private classes stay hidden; being
   * data classes, two directions with equal arguments compare equal.
   */
  companion object {
    fun toPhotocontrolDetailFragment(photocontrolDetailArgs: PhotocontrolDetailArgs): NavDirections
        =
        ToPhotocontrolDetailFragment(photocontrolDetailArgs)

    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    fun toPhotocontrolsListFragment(photocontrolsListArgs: PhotocontrolsListArgs): NavDirections =
        ToPhotocontrolsListFragment(photocontrolsListArgs)
  }
}
