/*
 * Moves the one required PhotocontrolDetailArgs value between a navigation destination and a
 * Bundle. toBundle writes it under the key "photocontrolDetailArgs", and fromBundle reads that
 * same key back, so the two key strings must stay identical. A type that is neither Parcelable nor
 * Serializable fails with UnsupportedOperationException on both paths.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolDetailArgs

data class PhotocontrolDetailFragmentArgs(
  val photocontrolDetailArgs: PhotocontrolDetailArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check uses the declared class, not the runtime object, so the branch is fixed for the
    // type. If the type is both Parcelable and Serializable, the Parcelable branch wins.
    if (Parcelable::class.java.isAssignableFrom(PhotocontrolDetailArgs::class.java)) {
      result.putParcelable("photocontrolDetailArgs", this.photocontrolDetailArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PhotocontrolDetailArgs::class.java)) {
      result.putSerializable("photocontrolDetailArgs", this.photocontrolDetailArgs as
          Serializable)
    } else {
      throw UnsupportedOperationException(PhotocontrolDetailArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhotocontrolDetailFragmentArgs {
      // Setting the class loader lets the stored Parcelable or Serializable resolve to app classes
      // when the Bundle is read.
      bundle.setClassLoader(PhotocontrolDetailFragmentArgs::class.java.getClassLoader())
      val __photocontrolDetailArgs : PhotocontrolDetailArgs?
      if (bundle.containsKey("photocontrolDetailArgs")) {
        if (Parcelable::class.java.isAssignableFrom(PhotocontrolDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(PhotocontrolDetailArgs::class.java)) {
          __photocontrolDetailArgs = bundle.get("photocontrolDetailArgs") as PhotocontrolDetailArgs?
        } else {
          throw UnsupportedOperationException(PhotocontrolDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__photocontrolDetailArgs == null) {
          throw IllegalArgumentException("Argument \"photocontrolDetailArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photocontrolDetailArgs\" is missing and does not have an android:defaultValue")
      }
      return PhotocontrolDetailFragmentArgs(__photocontrolDetailArgs)
    }
  }
}
