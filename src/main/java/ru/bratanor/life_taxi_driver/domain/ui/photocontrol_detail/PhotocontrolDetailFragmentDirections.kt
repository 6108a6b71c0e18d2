/*
 * Builds NavDirections for the two actions that leave this detail screen: one to the photocontrol
 * list and one to a chat. Callers use the companion factory methods. Each returns a private data
 * class whose getActionId names the action in R.id. Its getArguments packs the single argument
 * into a fresh Bundle under a fixed key, "photocontrolsListArgs" or "chatArgs", trying Parcelable
 * before Serializable. The destination must read the same key.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolsListArgs

/**
 * The private constructor leaves the companion methods as the only way to use this class.
 */
class PhotocontrolDetailFragmentDirections private constructor() {
  private data class ToPhotocontrolsListFragment(
    val photocontrolsListArgs: PhotocontrolsListArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toPhotocontrolsListFragment

    /**
     * Each call builds a new Bundle. An unsupported argument type throws
     * UnsupportedOperationException here, when arguments are requested, not when the object is
     * constructed.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
        result.putParcelable("photocontrolsListArgs", this.photocontrolsListArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
        result.putSerializable("photocontrolsListArgs", this.photocontrolsListArgs as Serializable)
      } else {
        throw UnsupportedOperationException(PhotocontrolsListArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ToChatFragment(
    val chatArgs: ChatArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toChatFragment

    /**
     * Follows the same rules as the list action, using the key "chatArgs" for the ChatArgs value.
     */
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
     * The return type is the NavDirections interface, so the concrete class stays private. As a
     * data class, two directions with equal arguments compare equal.
     */
    fun toPhotocontrolsListFragment(photocontrolsListArgs: PhotocontrolsListArgs): NavDirections =
        ToPhotocontrolsListFragment(photocontrolsListArgs)

    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)
  }
}
