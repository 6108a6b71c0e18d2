/*
 * Shows a paged list of trips as RecyclerView rows and forwards row taps to a
 * TripsListItemListener. The diff callback decides which rows changed. TripViewHolder.from creates
 * the holders, and bind fills each one from its item. When the paged list gives a null
 * placeholder, bind hides the row's contents but keeps their space. Because holders are reused,
 * bind sets again, on every call, each visibility it touches.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.TripsListItem
import ru.bratanor.life_taxi_driver.databinding.ItemTripsListRowBinding
import ru.bratanor.life_taxi_driver.utils.dayText
import ru.bratanor.life_taxi_driver.utils.getCarName
import ru.bratanor.life_taxi_driver.utils.getCarNumber
import ru.bratanor.life_taxi_driver.utils.timeText

/**
 * Takes the click listener once and hands it to every bind, so all rows report to the same
 * handler.
 */
class TripsListAdapter(
    private val listener: TripsListItemListener,
) : PagedListAdapter<TripsListItem, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<TripsListItem>() {
    /**
     * Two items count as the same row when their trip_id matches, so a trip whose fields change is
     * updated in place rather than removed and reinserted.
     */
    override fun areItemsTheSame(
        oldItem: TripsListItem,
        newItem: TripsListItem
    ): Boolean = oldItem.trip_id == newItem.trip_id

    /**
     * Compares with TripsListItem's equals; only when it returns false is the row bound again with
     * the new item.
     */
    override fun areContentsTheSame(
        oldItem: TripsListItem,
        newItem: TripsListItem
    ): Boolean = oldItem == newItem

}) {
    // Ignores viewType: every row is a TripViewHolder, which is what lets onBindViewHolder cast
    // without checking.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder =
        TripViewHolder.from(parent)

    // getItem can return null for a position whose page is not loaded yet; bind handles that case.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TripViewHolder).bind(getItem(position), listener)
    }

    class TripViewHolder private constructor(
        private val binding: ItemTripsListRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Context of the inflated row, used to look up formatted strings and colors.
         */
        private val context: Context = binding.root.context

        fun bind(trip: TripsListItem?, listener: TripsListItemListener) {
            if (trip != null) {
                // A reused holder may still carry INVISIBLE states from a placeholder bind, so
                // each section is shown again before filling; the two address layouts are decided
                // again further down.
                binding.aggregatorCarDateTimeLayout.visibility = View.VISIBLE
                binding.aggregatorCarDateTimeDivider.visibility = View.VISIBLE
                binding.payMethodCancelledLayout.visibility = View.VISIBLE
                binding.startPointLayout.visibility = View.VISIBLE
                binding.endPointLayout.visibility = View.VISIBLE
                binding.timeStatsLayout.visibility = View.VISIBLE
                binding.distanceStatsLayout.visibility = View.VISIBLE
                binding.timeDistanceDivider.visibility = View.VISIBLE
                binding.tariffCommissionIncomeLayout.visibility = View.VISIBLE
                binding.tariffCommissionIncomeLayout.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.VISIBLE

                // Set on every bind so the lambda captures the trip this row now shows, not one
                // from an earlier bind.
                binding.root.setOnClickListener {
                    listener.onClick(trip)
                }

                binding.aggregatorLogo.apply {
                    // Only these five aggregator values set a logo; any other value leaves the
                    // image the view already had.
                    when (trip.aggregator) {
                        "citymobil" -> {
                            setImageResource(R.mipmap.logo_citymobil_rounded_square)
                        }
                        "yandex" -> {
                            setImageResource(R.mipmap.logo_yandex_rounded_square)
                        }
                        "bolt" -> {
                            setImageResource(R.mipmap.logo_bolt_rounded_square)
                        }
                        "didi" -> {
                            setImageResource(R.mipmap.logo_didi_rounded_square)
                        }
                        "gett" -> {
                            setImageResource(R.mipmap.logo_gett_rounded_square)
                        }
                    }
                }
                binding.apply {
                    carName.text = getCarName(trip.car)
                    carNumber.text = getCarNumber(trip.car)
                    // Time and day of trip.booked go on two lines of the same view.
                    datetime.text = timeText(trip.booked) + "\n" + dayText(trip.booked)

                    // Status 1 shows the pay method block; every other status shows the cancelled
                    // block instead, so only one of the two is visible.
                    if (trip.status == 1) {
                        payMethodLayout.visibility = View.VISIBLE
                        cancelledLayout.visibility = View.GONE
                    } else {
                        payMethodLayout.visibility = View.GONE
                        cancelledLayout.visibility = View.VISIBLE
                    }

                    // Cash above zero picks the cash text, and the same test below picks the icon:
                    // cash 250 gives cash, cash 0 gives card.
                    payMethodText.text = context.getString(
                        if (trip.cash.toDouble() > 0.0)
                            R.string.f_trips_pay_method_cash
                        else
                            R.string.f_trips_pay_method_card
                    )
                    payMethodIcon.setImageResource(
                        if (trip.cash.toDouble() > 0.0)
                            R.drawable.ic_pay_method_cash
                        else
                            R.drawable.ic_pay_method_card
                    )
                    // A null address hides its layout; the text is still set, to an empty string,
                    // so a reused row never keeps an earlier trip's address.
                    startPointLayout.visibility =
                        if (trip.address_from != null)
                            View.VISIBLE
                        else
                            View.GONE
                    endPointLayout.visibility =
                        if (trip.address_to != null)
                            View.VISIBLE
                        else
                            View.GONE
                    startPoint.text = trip.address_from ?: ""
                    endPoint.text = trip.address_to ?: ""
                    time.text = trip.duration
                    incomePerHour.text = context.getString(
                        R.string.income_per_hour,
                        trip.income_per_hour
                    )
                    distance.text = context.getString(
                        R.string.distance,
                        trip.distance
                    )
                    incomePerKm.text = context.getString(
                        R.string.income_per_km,
                        trip.income_per_km
                    )
                    tripTariff.text = context.getString(
                        R.string.ruble_sum_value,
                        trip.tariff
                    )
                    commission.text = context.getString(
                        R.string.ruble_sum_value,
                        trip.total_commission
                    )
                    income.text = context.getString(
                        R.string.ruble_sum_value,
                        trip.income
                    )
                    // Zero income counts as positive: 0 gets the positive color, and only values
                    // below zero get the negative one.
                    income.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (trip.income.toDouble() >= 0.0)
                                R.color.f_trips_income_positive
                            else
                                R.color.f_trips_income_negative
                        )
                    )
                }
            } else {
                // Placeholder row: INVISIBLE rather than GONE keeps each section's space, so the
                // row holds its size until the real item is bound.
                binding.aggregatorCarDateTimeLayout.visibility = View.INVISIBLE
                binding.aggregatorCarDateTimeDivider.visibility = View.INVISIBLE
                binding.payMethodCancelledLayout.visibility = View.INVISIBLE
                binding.startPointLayout.visibility = View.INVISIBLE
                binding.endPointLayout.visibility = View.INVISIBLE
                binding.timeStatsLayout.visibility = View.INVISIBLE
                binding.distanceStatsLayout.visibility = View.INVISIBLE
                binding.timeDistanceDivider.visibility = View.INVISIBLE
                binding.tariffCommissionIncomeLayout.visibility = View.INVISIBLE
                binding.tariffCommissionIncomeLayout.visibility = View.INVISIBLE
                binding.bottomDivider.visibility = View.INVISIBLE
            }
        }

        companion object {
            /**
             * Inflates against the parent so its layout params apply, with attachToRoot false
             * because RecyclerView adds the row itself.
             */
            fun from(parent: ViewGroup): TripViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemTripsListRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                return TripViewHolder(binding)
            }
        }
    }
}
