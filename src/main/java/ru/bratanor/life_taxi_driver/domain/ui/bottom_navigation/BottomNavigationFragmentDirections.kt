/*
 * Builds navigation requests for the bottom-navigation screen. Each companion function wraps one
 * argument object in a small private value class. That class reports a fixed action id from R.id
 * and, when asked, packs the argument into a new Bundle under a fixed key. A caller hands the
 * returned NavDirections to the navigation controller, which reads the action id and the arguments
 * to open the destination. The packing is chosen from the argument's declared class: Parcelable
 * first, then Serializable. Anything else throws, or writes nothing when the argument is optional.
 * The destination must read the same key string, so renaming a key here breaks its argument
 * lookup.
 */
package ru.bratanor.life_taxi_driver.domain.ui.bottom_navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatsListArgs
import ru.bratanor.life_taxi_driver.domain.models.FuelStationsListArgs
import ru.bratanor.life_taxi_driver.domain.models.MenuArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsListArgs
import ru.bratanor.life_taxi_driver.domain.models.ParkContactsArgs
import ru.bratanor.life_taxi_driver.domain.models.ParksListArgs
import ru.bratanor.life_taxi_driver.domain.models.PartnerProgramArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutsListArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolsListArgs
import ru.bratanor.life_taxi_driver.domain.models.ProfileSettingsArgs
import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceArgs
import ru.bratanor.life_taxi_driver.domain.models.RequestPayoutArgs
import ru.bratanor.life_taxi_driver.domain.models.ShiftsListArgs
import ru.bratanor.life_taxi_driver.domain.models.TopsArgs
import ru.bratanor.life_taxi_driver.domain.models.TransactionsListArgs
import ru.bratanor.life_taxi_driver.domain.models.TripDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.TripsListArgs

/**
 * The private constructor means no instance is ever made. Callers use only the companion
 * functions, and because the direction classes are private, only the NavDirections interface is
 * visible outside.
 */
class BottomNavigationFragmentDirections private constructor() {
  /**
   * Holds a required photocontrols argument. As a data class, two directions with equal arguments
   * compare equal and share a hash code.
   */
  private data class ToPhotocontrolsListFragment(
    val photocontrolsListArgs: PhotocontrolsListArgs
  ) : NavDirections {
    /**
     * The id must name an action in the navigation graph that is reachable from the current
     * destination. The navigation controller resolves it when navigating, not here.
     */
    override fun getActionId(): Int = R.id.toPhotocontrolsListFragment

      /**
       * Silences the compiler's warning about a cast it can prove impossible for some argument
       * types. The isAssignableFrom checks below let only the cast that matches the declared class
       * run.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        // A new Bundle is built on every call, so changing a returned bundle does not affect later
        // calls.
        val result = Bundle()
        // The check looks at the declared argument class, not the runtime object, so the same
        // branch is taken for every value of this type.
        if (Parcelable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
          // Parcelable is tested before Serializable, so a type that implements both is stored as
          // a parcel.
          result.putParcelable("photocontrolsListArgs", this.photocontrolsListArgs as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
          // This branch is reached only when the declared type is Serializable but not Parcelable.
          // Any Kotlin enum also lands here, because every enum class is Serializable.
          result.putSerializable("photocontrolsListArgs", this.photocontrolsListArgs as
              Serializable)
        } else {
          // Reached only when the declared type implements neither interface. The message names
          // that type, so the failure points at the argument class.
          throw UnsupportedOperationException(PhotocontrolsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Example: for a Parcelable argument p, the returned Bundle holds the single entry
        // photocontrolsListArgs mapped to p.
        return result
      }
  }

  /**
   * Follows the same packing rules, keyed by profileSettingsArgs. The property is non-null, so a
   * value must be supplied.
   */
  private data class ToProfileSettingsFragment(
    val profileSettingsArgs: ProfileSettingsArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toProfileSettingsFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
          // The key string matches the property name, which is what the receiving screen has to
          // look up.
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
   * Required partner-program argument, packed under the key partnerProgramArgs with the same
   * Parcelable-then-Serializable order.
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
          // A type that is neither Parcelable nor Serializable fails here, when the arguments are
          // built, not when the direction is created.
          throw UnsupportedOperationException(PartnerProgramArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Optional argument that defaults to null. Unlike the required directions there is no else
   * branch, so a type that is neither Parcelable nor Serializable yields an empty Bundle instead
   * of an exception.
   */
  private data class ToPayoutsListFragment(
    val payoutsListArgs: PayoutsListArgs? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toPayoutsListFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
          // A null argument is still written: the cast to a nullable type accepts null, and the
          // Bundle stores the key mapped to null.
          result.putParcelable("payoutsListArgs", this.payoutsListArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
          result.putSerializable("payoutsListArgs", this.payoutsListArgs as Serializable?)
        }
        // Example: toPayoutsListFragment() creates ToPayoutsListFragment(null). With a Parcelable
        // type, the result holds payoutsListArgs mapped to null.
        return result
      }
  }

  /**
   * Required park-contacts argument, packed under parkContactsArgs.
   */
  private data class ToParkContactsFragment(
    val parkContactsArgs: ParkContactsArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toParkContactsFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
          result.putParcelable("parkContactsArgs", this.parkContactsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
          result.putSerializable("parkContactsArgs", this.parkContactsArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ParkContactsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Required news-list argument, packed under newsListArgs.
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
   * Optional, like the payouts-list direction. A null argument is stored as transactionsListArgs
   * mapped to null, and a type matching neither interface produces an empty Bundle.
   */
  private data class ToTransactionsListFragment(
    val transactionsListArgs: TransactionsListArgs? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toTransactionsListFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
          result.putParcelable("transactionsListArgs", this.transactionsListArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
          result.putSerializable("transactionsListArgs", this.transactionsListArgs as Serializable?)
        }
        return result
      }
  }

  /**
   * Optional trips-list argument with the same null handling as the other optional directions.
   */
  private data class ToTripsListFragment(
    val tripsListArgs: TripsListArgs? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toTripsListFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Example: toTripsListFragment(t) with a non-null Parcelable t gives a Bundle holding
        // tripsListArgs mapped to t. Calling it with no argument gives the same key mapped to
        // null.
        if (Parcelable::class.java.isAssignableFrom(TripsListArgs::class.java)) {
          result.putParcelable("tripsListArgs", this.tripsListArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TripsListArgs::class.java)) {
          result.putSerializable("tripsListArgs", this.tripsListArgs as Serializable?)
        }
        return result
      }
  }

  /**
   * Required payout-settings argument, packed under payoutSettingsArgs.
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
   * Required shifts-list argument, packed under shiftsListArgs.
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
   * Optional menu argument, so the menu can be opened without one. A null value is written under
   * menuArgs.
   */
  private data class ToMenuFragment(
    val menuArgs: MenuArgs? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toMenuFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MenuArgs::class.java)) {
          result.putParcelable("menuArgs", this.menuArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MenuArgs::class.java)) {
          result.putSerializable("menuArgs", this.menuArgs as Serializable?)
        }
        return result
      }
  }

  /**
   * Required news-detail argument, packed under newsDetailArgs.
   */
  private data class ToNewsDetailFragment(
    val newsDetailArgs: NewsDetailArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toNewsDetailFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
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
  }

  /**
   * Required payout-request argument, packed under requestPayoutArgs.
   */
  private data class ToRequestPayoutFragment(
    val requestPayoutArgs: RequestPayoutArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toRequestPayoutFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
          result.putParcelable("requestPayoutArgs", this.requestPayoutArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestPayoutArgs::class.java)) {
          result.putSerializable("requestPayoutArgs", this.requestPayoutArgs as Serializable)
        } else {
          throw UnsupportedOperationException(RequestPayoutArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Required trip-detail argument, packed under tripDetailArgs.
   */
  private data class ToTripDetailFragment(
    val tripDetailArgs: TripDetailArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toTripDetailFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
          result.putParcelable("tripDetailArgs", this.tripDetailArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripDetailArgs::class.java)) {
          result.putSerializable("tripDetailArgs", this.tripDetailArgs as Serializable)
        } else {
          throw UnsupportedOperationException(TripDetailArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Required chats-list argument, packed under chatsListArgs.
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
   * Required chat argument, packed under chatArgs.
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
   * Unlike most directions here, the key is the generic string args, not a name derived from the
   * type. The fuel-stations destination must read args.
   */
  private data class ToFuelStationsListFragment(
    val args: FuelStationsListArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toFuelStationsListFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FuelStationsListArgs::class.java)) {
          // The key comes from the property name args, so renaming the property alone would not
          // change the key, but both must stay in step with the receiver.
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FuelStationsListArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(FuelStationsListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Also keyed by the generic args. Parks-list arguments and fuel-station arguments share that key
   * string, so each destination must read it as its own type.
   */
  private data class ToParksListFragment(
    val args: ParksListArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toParksListFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ParksListArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParksListArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(ParksListArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Required replenish-balance argument, packed under replenishBalanceArgs.
   */
  private data class ToReplenishBalanceFragment(
    val replenishBalanceArgs: ReplenishBalanceArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toReplenishBalanceFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java)) {
          result.putParcelable("replenishBalanceArgs", this.replenishBalanceArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReplenishBalanceArgs::class.java)) {
          result.putSerializable("replenishBalanceArgs", this.replenishBalanceArgs as Serializable)
        } else {
          throw UnsupportedOperationException(ReplenishBalanceArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Required tops argument, packed under topsArgs. It follows the same
   * Parcelable-then-Serializable order and throws for other types.
   */
  private data class ToTopsFragment(
    val topsArgs: TopsArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toTopsFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TopsArgs::class.java)) {
          result.putParcelable("topsArgs", this.topsArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopsArgs::class.java)) {
          result.putSerializable("topsArgs", this.topsArgs as Serializable)
        } else {
          throw UnsupportedOperationException(TopsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * These functions are the only way to obtain directions from this class. Each returns the
   * NavDirections interface, so callers never depend on the private classes.
   */
  companion object {
    /**
     * Example: toPhotocontrolsListFragment(a) returns a direction whose action id is
     * R.id.toPhotocontrolsListFragment and whose arguments hold a under photocontrolsListArgs.
     */
    fun toPhotocontrolsListFragment(photocontrolsListArgs: PhotocontrolsListArgs): NavDirections =
        ToPhotocontrolsListFragment(photocontrolsListArgs)

    fun toProfileSettingsFragment(profileSettingsArgs: ProfileSettingsArgs): NavDirections =
        ToProfileSettingsFragment(profileSettingsArgs)

    fun toPartnerProgramFragment(partnerProgramArgs: PartnerProgramArgs): NavDirections =
        ToPartnerProgramFragment(partnerProgramArgs)

    /**
     * The default of null lets callers write toPayoutsListFragment() with no argument.
     */
    fun toPayoutsListFragment(payoutsListArgs: PayoutsListArgs? = null): NavDirections =
        ToPayoutsListFragment(payoutsListArgs)

    fun toParkContactsFragment(parkContactsArgs: ParkContactsArgs): NavDirections =
        ToParkContactsFragment(parkContactsArgs)

    fun toNewsListFragment(newsListArgs: NewsListArgs): NavDirections =
        ToNewsListFragment(newsListArgs)

    /**
     * Nullable with a default, like the payouts-list factory, so the transactions list can be
     * opened without an argument.
     */
    fun toTransactionsListFragment(transactionsListArgs: TransactionsListArgs? = null):
        NavDirections = ToTransactionsListFragment(transactionsListArgs)

    /**
     * Passing nothing builds a direction that writes tripsListArgs mapped to null.
     */
    fun toTripsListFragment(tripsListArgs: TripsListArgs? = null): NavDirections =
        ToTripsListFragment(tripsListArgs)

    fun toPayoutSettingsFragment(payoutSettingsArgs: PayoutSettingsArgs): NavDirections =
        ToPayoutSettingsFragment(payoutSettingsArgs)

    fun toShiftsListFragment(shiftsListArgs: ShiftsListArgs): NavDirections =
        ToShiftsListFragment(shiftsListArgs)

    /**
     * The menu can be reached with or without a MenuArgs value.
     */
    fun toMenuFragment(menuArgs: MenuArgs? = null): NavDirections = ToMenuFragment(menuArgs)

    fun toNewsDetailFragment(newsDetailArgs: NewsDetailArgs): NavDirections =
        ToNewsDetailFragment(newsDetailArgs)

    fun toRequestPayoutFragment(requestPayoutArgs: RequestPayoutArgs): NavDirections =
        ToRequestPayoutFragment(requestPayoutArgs)

    fun toTripDetailFragment(tripDetailArgs: TripDetailArgs): NavDirections =
        ToTripDetailFragment(tripDetailArgs)

    fun toChatsListFragment(chatsListArgs: ChatsListArgs): NavDirections =
        ToChatsListFragment(chatsListArgs)

    /**
     * Requires a ChatArgs value. Its packing happens only when the controller asks for the
     * arguments.
     */
    fun toChatFragment(chatArgs: ChatArgs): NavDirections = ToChatFragment(chatArgs)

    /**
     * Produces arguments keyed by args, not by a type-specific name.
     */
    fun toFuelStationsListFragment(args: FuelStationsListArgs): NavDirections =
        ToFuelStationsListFragment(args)

    /**
     * The only destination here with no argument. The library's ActionOnlyNavDirections carries
     * just the action id and supplies an empty Bundle.
     */
    fun toInputPhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toInputPhoneNumberFragment)

    /**
     * Its Bundle uses the same args key as the fuel-stations direction.
     */
    fun toParksListFragment(args: ParksListArgs): NavDirections = ToParksListFragment(args)

    /**
     * Requires a ReplenishBalanceArgs value, which is packed under replenishBalanceArgs when the
     * navigation controller asks for the arguments.
     */
    fun toReplenishBalanceFragment(replenishBalanceArgs: ReplenishBalanceArgs): NavDirections =
        ToReplenishBalanceFragment(replenishBalanceArgs)

    /**
     * Requires a TopsArgs value, which is packed under topsArgs.
     */
    fun toTopsFragment(topsArgs: TopsArgs): NavDirections = ToTopsFragment(topsArgs)
  }
}
