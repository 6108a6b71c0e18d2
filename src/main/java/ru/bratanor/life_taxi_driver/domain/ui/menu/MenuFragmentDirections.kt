/*
 * Builds the navigation directions that the menu screen hands to the Navigation component, one for
 * each screen it can open. Each companion factory wraps its argument in a private data class that
 * implements NavDirections. That class pairs a fixed action id from R.id with a Bundle built on
 * demand. getArguments checks at runtime whether the argument's declared type implements
 * Parcelable or Serializable, stores the value under a key named after the parameter, and prefers
 * Parcelable when both apply. Eight directions take a non-null argument and throw when the type
 * supports neither interface. The transactions, trips and payouts directions accept null and have
 * no throwing branch.
 */
package ru.bratanor.life_taxi_driver.domain.ui.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatsListArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsListArgs
import ru.bratanor.life_taxi_driver.domain.models.ParkContactsArgs
import ru.bratanor.life_taxi_driver.domain.models.PartnerProgramArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutsListArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolsListArgs
import ru.bratanor.life_taxi_driver.domain.models.ProfileSettingsArgs
import ru.bratanor.life_taxi_driver.domain.models.ShiftsListArgs
import ru.bratanor.life_taxi_driver.domain.models.TransactionsListArgs
import ru.bratanor.life_taxi_driver.domain.models.TripsListArgs

/**
 * The private constructor means no instance of this class is ever made. Callers use only the
 * companion factories, which return the NavDirections interface so the concrete classes stay
 * hidden.
 */
class MenuFragmentDirections private constructor() {
  /**
   * Because this is a data class, two directions built from equal arguments compare equal and
   * share a hash code. The action id plays no part in that equality because it is fixed for each
   * class.
   */
  private data class ToParkContactsFragment(
    val parkContactsArgs: ParkContactsArgs
  ) : NavDirections {
    /**
     * The navigation graph is searched with this id when the direction is passed to a
     * NavController, so it must match an action declared there.
     */
    override fun getActionId(): Int = R.id.toParkContactsFragment


    /**
     * The compiler cannot prove that the argument type implements either interface, so it flags
     * the casts below. The isAssignableFrom guards make each cast run only when the class does
     * implement the target type.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the runtime object, so every call takes the same
        // branch. If the type implements both interfaces, Parcelable is used and Serializable is
        // never tried.
        if (Parcelable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
          // The destination reads its argument by this key string, so renaming it here alone would
          // leave the destination without its value.
          result.putParcelable("parkContactsArgs", this.parkContactsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
          result.putSerializable("parkContactsArgs", this.parkContactsArgs as Serializable)
        } else {
          // Reached only when the declared type implements neither interface. The failure surfaces
          // when the arguments are requested, not when the factory builds the direction.
          throw UnsupportedOperationException(ParkContactsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A fresh Bundle is built on every call, so changes a caller makes to one returned Bundle
        // do not carry into later calls.
        return result
      }
  }

  /**
   * Same scheme as the park contacts direction, using the news list action id and the key
   * "newsListArgs".
   */
  private data class ToNewsListFragment(
    val newsListArgs: NewsListArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toNewsListFragment


    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NewsListArgs::class.java)) {
          result.putParcelable("newsListArgs", this.newsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsListArgs::class.java)) {
          result.putSerializable("newsListArgs", this.newsListArgs as Serializable)
        } else {
          throw UnsupportedOperationException(NewsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The argument defaults to null, so the factory can be called with no value at all.
   */
  private data class ToTransactionsListFragment(
    val transactionsListArgs: TransactionsListArgs? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toTransactionsListFragment


    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // For a null argument the cast to Parcelable? still succeeds, and null is handed to the
        // Bundle under the "transactionsListArgs" key.
        if (Parcelable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
          result.putParcelable("transactionsListArgs", this.transactionsListArgs as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
          result.putSerializable("transactionsListArgs", this.transactionsListArgs as
              Serializable?)
        }
        // Unlike the non-null directions, there is no else branch here. A type that implements
        // neither interface yields an empty Bundle instead of an exception.
        return result
      }
  }

  /**
   * Follows the same nullable scheme as the transactions direction. A null or omitted argument is
   * passed through to the Bundle, and an unsupported type leaves the Bundle empty.
   */
  private data class ToTripsListFragment(
    val tripsListArgs: TripsListArgs? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toTripsListFragment


    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TripsListArgs::class.java)) {
          result.putParcelable("tripsListArgs", this.tripsListArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TripsListArgs::class.java)) {
          result.putSerializable("tripsListArgs", this.tripsListArgs as Serializable?)
        }
        return result
      }
  }

  /**
   * Nullable like the trips direction, keyed "payoutsListArgs" and routed by the payouts list
   * action id.
   */
  private data class ToPayoutsListFragment(
    val payoutsListArgs: PayoutsListArgs? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toPayoutsListFragment


    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
          result.putParcelable("payoutsListArgs", this.payoutsListArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
          result.putSerializable("payoutsListArgs", this.payoutsListArgs as Serializable?)
        }
        return result
      }
  }

  /**
   * Takes a non-null argument, so an unsupported type throws from getArguments, as in the park
   * contacts direction.
   */
  private data class ToPayoutSettingsFragment(
    val payoutSettingsArgs: PayoutSettingsArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toPayoutSettingsFragment


    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
          result.putParcelable("payoutSettingsArgs", this.payoutSettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
          result.putSerializable("payoutSettingsArgs", this.payoutSettingsArgs as Serializable)
        } else {
          throw UnsupportedOperationException(PayoutSettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same non-null scheme, keyed "partnerProgramArgs". The destination must read that exact key.
   */
  private data class ToPartnerProgramFragment(
    val partnerProgramArgs: PartnerProgramArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toPartnerProgramFragment


    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
          result.putParcelable("partnerProgramArgs", this.partnerProgramArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
          result.putSerializable("partnerProgramArgs", this.partnerProgramArgs as Serializable)
        } else {
          throw UnsupportedOperationException(PartnerProgramArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same non-null scheme, keyed "shiftsListArgs". No empty-Bundle fallback exists for this screen.
   */
  private data class ToShiftsListFragment(
    val shiftsListArgs: ShiftsListArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toShiftsListFragment


    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
          result.putParcelable("shiftsListArgs", this.shiftsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
          result.putSerializable("shiftsListArgs", this.shiftsListArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ShiftsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same non-null scheme, keyed "profileSettingsArgs" and routed by the profile settings action
   * id.
   */
  private data class ToProfileSettingsFragment(
    val profileSettingsArgs: ProfileSettingsArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toProfileSettingsFragment


    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
          result.putParcelable("profileSettingsArgs", this.profileSettingsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
          result.putSerializable("profileSettingsArgs", this.profileSettingsArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileSettingsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same non-null scheme, keyed "photocontrolsListArgs". The key keeps the lowercase "controls"
   * spelling of the parameter name.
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
          result.putSerializable("photocontrolsListArgs", this.photocontrolsListArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(PhotocontrolsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same non-null scheme, keyed "chatsListArgs". It is the last of the eight directions that throw
   * on an unsupported type.
   */
  private data class ToChatsListFragment(
    val chatsListArgs: ChatsListArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toChatsListFragment


    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
          result.putParcelable("chatsListArgs", this.chatsListArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
          result.putSerializable("chatsListArgs", this.chatsListArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ChatsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories are the only way to build these directions from outside this class. Each one
   * just wraps its argument, so no serialization check happens until getArguments is called.
   */
  companion object {
    /**
     * Kotlin rejects a null here at compile time, so the park contacts Bundle always receives a
     * real value for a supported type.
     */
    fun toParkContactsFragment(parkContactsArgs: ParkContactsArgs): NavDirections =
        ToParkContactsFragment(parkContactsArgs)

    fun toNewsListFragment(newsListArgs: NewsListArgs): NavDirections =
        ToNewsListFragment(newsListArgs)

    /**
     * The null default lets callers write toTransactionsListFragment() and reach the screen with
     * no argument.
     */
    fun toTransactionsListFragment(transactionsListArgs: TransactionsListArgs? = null): NavDirections
        = ToTransactionsListFragment(transactionsListArgs)

    /**
     * Like the transactions factory, calling this with no argument gives a direction whose
     * tripsListArgs is null.
     */
    fun toTripsListFragment(tripsListArgs: TripsListArgs? = null): NavDirections =
        ToTripsListFragment(tripsListArgs)

    /**
     * The third and last factory that accepts null; every factory after it requires a value.
     */
    fun toPayoutsListFragment(payoutsListArgs: PayoutsListArgs? = null): NavDirections =
        ToPayoutsListFragment(payoutsListArgs)

    /**
     * Requires a value, so the payout settings screen is never reached without its argument
     * through this factory.
     */
    fun toPayoutSettingsFragment(payoutSettingsArgs: PayoutSettingsArgs): NavDirections =
        ToPayoutSettingsFragment(payoutSettingsArgs)

    fun toPartnerProgramFragment(partnerProgramArgs: PartnerProgramArgs): NavDirections =
        ToPartnerProgramFragment(partnerProgramArgs)

    fun toShiftsListFragment(shiftsListArgs: ShiftsListArgs): NavDirections =
        ToShiftsListFragment(shiftsListArgs)

    fun toProfileSettingsFragment(profileSettingsArgs: ProfileSettingsArgs): NavDirections =
        ToProfileSettingsFragment(profileSettingsArgs)

    fun toPhotocontrolsListFragment(photocontrolsListArgs: PhotocontrolsListArgs): NavDirections =
        ToPhotocontrolsListFragment(photocontrolsListArgs)

    /**
     * The returned direction is equal to any other built from an equal ChatsListArgs, because
     * equality comes from the data class.
     */
    fun toChatsListFragment(chatsListArgs: ChatsListArgs): NavDirections =
        ToChatsListFragment(chatsListArgs)
  }
}
