/*
 * Lists shifts as clickable rows showing the start time, the car, the duration and, depending on
 * the adapter's type string, either the tariff name or the income. ListAdapter diffs submitted
 * lists by shift_id and by equality. Each row comes from ShiftItemViewHolder.from, and bind fills
 * the row and routes taps to the listener with that row's ShiftCompact.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftCompact
import ru.bratanor.life_taxi_driver.databinding.ItemShiftsListRowBinding
import ru.bratanor.life_taxi_driver.utils.getCarName
import ru.bratanor.life_taxi_driver.utils.getCarNumber
import ru.bratanor.life_taxi_driver.utils.timeWithDayText

/**
 * type is fixed for each adapter. "future" shows the tariff and "past" shows the income, while any
 * other value leaves both views as the layout defines them.
 */
class ShiftsListAdapter(private val type: String, private val listener: ShiftsListItemClickListener) : ListAdapter<ShiftCompact, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ShiftCompact> ()
    {
        override fun areItemsTheSame(oldItem: ShiftCompact, newItem: ShiftCompact): Boolean {
            // Rows match by shift_id, so a changed shift with the same id is updated in place
            // instead of being removed and reinserted.
            return oldItem.shift_id == newItem.shift_id
        }

        override fun areContentsTheSame(oldItem: ShiftCompact, newItem: ShiftCompact): Boolean {
            return oldItem == newItem
        }
    }
)
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftItemViewHolder = ShiftItemViewHolder.from(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ShiftItemViewHolder.
        val shift = getItem(position)
        (holder as ShiftItemViewHolder).bind(shift, type, listener)
    }

    class ShiftItemViewHolder(
            private val binding: ItemShiftsListRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept so bind can resolve the ruble string resource.
         */
        private val context: Context = binding.root.context

        companion object {
            fun from(parent: ViewGroup): ShiftItemViewHolder {
                val binding = ItemShiftsListRowBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                return ShiftItemViewHolder(binding)
            }
        }

        fun bind(item: ShiftCompact, type: String, listener: ShiftsListItemClickListener)
        {
            // Set on every bind so a recycled row reports its current shift and not the one it
            // showed before.
            binding.root.setOnClickListener { listener.onClick(item) }

            binding.datetime.text = timeWithDayText(item.start)
            binding.carName.text = getCarName(item.car)
            binding.carNumber.text = getCarNumber(item.car)
            binding.duration.text = item.duration

            // GONE removes the duration row from the layout entirely, unlike the INVISIBLE used
            // below.
            if (item.duration.isNullOrEmpty())
            {
                binding.duration.visibility = View.GONE
                binding.durationLabel.visibility = View.GONE
            }
            else
            {
                binding.duration.visibility = View.VISIBLE
                binding.durationLabel.visibility = View.VISIBLE
            }

            if (type == "future")
            {
                binding.tariff.text = item.tariff_name
                if (item.tariff_name.isNullOrEmpty())
                {
                    // INVISIBLE keeps the tariff row's space, so rows with and without a tariff
                    // stay the same height.
                    binding.tariff.visibility = View.INVISIBLE
                    binding.tariffLabel.visibility = View.INVISIBLE
                }
                else
                {
                    binding.tariff.visibility = View.VISIBLE
                    binding.tariffLabel.visibility = View.VISIBLE
                }
            }
            else if (type == "past")
            {
                // The text is formatted before the emptiness check. A null income is formatted in
                // as well, but the view is then hidden.
                binding.income.text = context.getString(R.string.ruble_sum_value, item.income)
                if (item.income.isNullOrEmpty())
                {
                    binding.income.visibility = View.INVISIBLE
                    binding.incomeLabel.visibility = View.INVISIBLE
                }
                else
                {
                    binding.income.visibility = View.VISIBLE
                    binding.incomeLabel.visibility = View.VISIBLE
                }
            }
        }
    }
}
