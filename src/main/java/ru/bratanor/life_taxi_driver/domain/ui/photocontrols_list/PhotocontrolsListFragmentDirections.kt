/*
 * Each companion function returns a NavDirections for one navigation action from the photocontrols
 * list screen: passing, detail, chat or bottom navigation. Each direction pairs an action id from
 * R.id with a Bundle that holds one typed argument. The constructor and the direction classes are
 * private, so callers can only get directions through the companion functions. Each getArguments
 * builds a new Bundle on every call. It stores the argument as a Parcelable if its class
 * implements Parcelable, otherwise as a Serializable, and throws if it is neither. The key strings
 * are what the receiving screen looks up, in the same way that
 * PhotocontrolsListFragmentArgs.fromBundle reads its own key.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrols_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.BottomNavigationArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolPassingArgs

class PhotocontrolsListFragmentDirections private constructor() {
    /**
     * As a data class, two instances that hold equal arguments compare equal, which also gives
     * them equal hash codes.
     */
    private data class ToPhotocontrolPassingFragment(
            val photocontrolPassingArgs: PhotocontrolPassingArgs
    ) : NavDirections {
        /**
         * The NavController resolves this id against its current graph. An id the graph does not
         * define makes the navigate call fail.
         */
        override fun getActionId(): Int = R.id.toPhotocontrolPassingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The type test runs on the declared class, so once it passes the cast below cannot
            // fail for any instance.
            if (Parcelable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
                result.putParcelable("photocontrolPassingArgs",
                        this.photocontrolPassingArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PhotocontrolPassingArgs::class.java)) {
                result.putSerializable("photocontrolPassingArgs",
                        this.photocontrolPassingArgs as Serializable)
            } else {
                // This is thrown only when getArguments runs, not when the direction is created,
                // so an unsupported argument type shows up at navigation time.
                throw UnsupportedOperationException(PhotocontrolPassingArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ToPhotocontrolDetailFragment(
            val photocontrolDetailArgs: PhotocontrolDetailArgs
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toPhotocontrolDetailFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The branching is the same as in the passing direction: Parcelable wins over
            // Serializable when a class implements both.
            if (Parcelable::class.java.isAssignableFrom(PhotocontrolDetailArgs::class.java)) {
                result.putParcelable("photocontrolDetailArgs",
                        this.photocontrolDetailArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PhotocontrolDetailArgs::class.java)) {
                result.putSerializable("photocontrolDetailArgs",
                        this.photocontrolDetailArgs as Serializable)
            } else {
                throw UnsupportedOperationException(PhotocontrolDetailArgs::class.java.name +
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
                // The key "chatArgs" is the one the chat screen must read. Renaming it on only one
                // side leaves the argument missing there.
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

    private data class ToBottomNavigationFragment(
            val bottomNavigationArgs: BottomNavigationArgs
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toBottomNavigationFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
                // The argument is stored under "bottomNavigationArgs", again choosing Parcelable
                // before Serializable.
                result.putParcelable("bottomNavigationArgs", this.bottomNavigationArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BottomNavigationArgs::class.java)) {
                result.putSerializable("bottomNavigationArgs", this.bottomNavigationArgs as Serializable)
            } else {
                throw UnsupportedOperationException(BottomNavigationArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * The companion functions only wrap their argument. No Bundle is built until the
         * navigation component calls getArguments.
         */
        fun toPhotocontrolPassingFragment(photocontrolPassingArgs: PhotocontrolPassingArgs) : NavDirections =
                ToPhotocontrolPassingFragment(photocontrolPassingArgs)

        fun toPhotocontrolDetailFragment(photocontrolDetailArgs: PhotocontrolDetailArgs) : NavDirections =
                ToPhotocontrolDetailFragment(photocontrolDetailArgs)

        fun toChatFragment(chatArgs: ChatArgs) : NavDirections = ToChatFragment(chatArgs)

        /**
         * The declared return type is the NavDirections interface, which keeps the private
         * implementation class hidden from callers.
         */
        fun toBottomNavigationFragment(bottomNavigationArgs: BottomNavigationArgs) :
                NavDirections = ToBottomNavigationFragment(bottomNavigationArgs)
    }
}
