/*
 * Builds the navigation actions available from the park user detail screen: menu, news detail and
 * payout request. Each companion factory wraps its argument in a private NavDirections whose
 * action id picks the destination and whose getArguments packs the argument into a Bundle under a
 * matching key. The private constructor leaves the companion as the only entry point.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_user_detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.MenuArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.RequestPayoutArgs

class ParkUserDetailFragmentDirections private constructor() {
    /**
     * Menu arguments are optional; a null value is still put under "menuArgs" as a null entry.
     */
    private data class ToMenuFragment(val menuArgs: MenuArgs? = null) : NavDirections {
        override fun getActionId(): Int = R.id.toMenuFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // If MenuArgs is neither Parcelable nor Serializable, no branch runs and an empty
                // bundle is returned without error.
                if (Parcelable::class.java.isAssignableFrom(MenuArgs::class.java)) {
                    result.putParcelable("menuArgs", this.menuArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MenuArgs::class.java)) {
                    result.putSerializable("menuArgs", this.menuArgs as Serializable?)
                }
                return result
            }
    }

    /**
     * Unlike the menu action, the news detail argument is required and non-null.
     */
    private data class ToNewsDetailFragment(val newsDetailArgs: NewsDetailArgs) :
        NavDirections {
        override fun getActionId(): Int = R.id.toNewsDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
                    result.putParcelable("newsDetailArgs", this.newsDetailArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
                    result.putSerializable("newsDetailArgs", this.newsDetailArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(NewsDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same pattern as the news action, keyed "requestPayoutArgs" and targeting
     * R.id.toRequestPayoutFragment.
     */
    private data class ToRequestPayoutFragment(val requestPayoutArgs: RequestPayoutArgs) :
        NavDirections {
        override fun getActionId(): Int = R.id.toRequestPayoutFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
                    result.putParcelable("requestPayoutArgs", this.requestPayoutArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
                    result.putSerializable(
                        "requestPayoutArgs",
                        this.requestPayoutArgs as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(RequestPayoutArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Factories return the NavDirections interface so callers never see the private action
     * classes.
     */
    companion object {
        /**
         * Called with no argument, this navigates to the menu with null menuArgs.
         */
        fun toMenuFragment(menuArgs: MenuArgs? = null): NavDirections =
            ToMenuFragment(menuArgs)

        fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
            ToNewsDetailFragment(newsDetailArgs)

        fun toRequestPayoutFragment(requestPayoutArgs: RequestPayoutArgs): NavDirections =
            ToRequestPayoutFragment(requestPayoutArgs)
    }
}
