/*
 * Shows fuel types as fixed-width grid cells, each with a name and an optional ruble price.
 * FuelViewHolder.bind receives each row's item together with the click listener, its position and
 * selectedItemPosition. bind sizes the cell, applies selected or normal colours through selectItem
 * or unselectItem, toggles price visibility and installs a click handler that reports the item and
 * its position. DiffCallback treats two entries as the same item only when they are fully equal.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.ItemFuelsListRowBinding
import ru.bratanor.life_taxi_driver.domain.models.FuelInfoDomain
import ru.bratanor.life_taxi_driver.utils.dpToPx
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx

class FuelsListAdapter(
    private val listener: ColumnFuelClickListener
) : ListAdapter<FuelInfoDomain, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Adapter position of the highlighted fuel, or null for none. Changing it does not rebind any
     * rows on its own.
     */
    var selectedItemPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuelViewHolder =
        FuelViewHolder.from(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever creates FuelViewHolder
        // instances.
        val item = getItem(position)
        (holder as FuelViewHolder).bind(item, listener, position, selectedItemPosition)
    }

    class FuelViewHolder(val binding: ItemFuelsListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        fun bind(
            item: FuelInfoDomain,
            listener: ColumnFuelClickListener,
            itemPosition: Int,
            selectedItemPosition: Int?
        ) {
            val maxWidth = screenWidthInPx(context)
            // изменяем ширину item'а
            val params = binding.root.layoutParams as GridLayoutManager.LayoutParams
            // Four cells share the screen width minus 50 dp. For example, with a 1080 px screen
            // where 50 dp converts to 150 px, (1080 - 150) / 4 = 232.5, which toInt truncates to
            // 232.
            params.width = ((maxWidth - if (item.price==null) dpToPx(context, 50f) else dpToPx(context, 50f))/4).toInt()
            binding.root.layoutParams = params

            // A null selection matches no position, so every row is styled as unselected until a
            // position is assigned.
            if (selectedItemPosition!=null&&selectedItemPosition==itemPosition) {
                selectItem()
            } else {
                unselectItem()
            }

            // A null price hides the price view, and any other value shows it.
            when(item.price) {
                null -> {
                    binding.fuelPrice.visibility = View.GONE
                }
                else -> {
                    binding.fuelPrice.visibility = View.VISIBLE
                }
            }
            // The price is formatted through the ruble_sum_value string resource.
            binding.fuelPrice.text = context.resources.getString(R.string.ruble_sum_value, item.price)
            binding.fuelTitle.text = item.name

            // Every fuel row is clickable and reports the position captured at bind time.
            binding.root.setOnClickListener {
                listener.onClick(item, itemPosition)
            }
        }

        /**
         * selectItem and unselectItem each set the background and both text colours, so a recycled
         * holder never keeps styling from its previous state.
         */
        private fun unselectItem() {
            binding.root.background = ContextCompat.getDrawable(context, R.drawable.f_fuels_list_item_row_bg)
            binding.fuelPrice.setTextColor(ContextCompat.getColor(context, R.color.f_fuels_list_item_title))
            binding.fuelTitle.setTextColor(ContextCompat.getColor(context, R.color.f_fuels_list_item_title))
        }

        private fun selectItem() {
            binding.root.background = ContextCompat.getDrawable(context, R.drawable.f_fuels_list_item_row_selected_bg)
            binding.fuelPrice.setTextColor(ContextCompat.getColor(context, R.color.f_fuels_list_item_title_selected))
            binding.fuelTitle.setTextColor(ContextCompat.getColor(context, R.color.f_fuels_list_item_title_selected))
        }

        companion object {
            fun from(parent: ViewGroup): FuelViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the view itself. Passing
                // parent supplies the grid layout params that bind later casts.
                val binding = ItemFuelsListRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return FuelViewHolder(binding)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<FuelInfoDomain>() {
        override fun areItemsTheSame(oldItem: FuelInfoDomain, newItem: FuelInfoDomain): Boolean {
            // Identity here is full equality, so any change that equals detects makes the entry a
            // different item. DiffUtil then removes the old row and inserts a new one instead of
            // rebinding it in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: FuelInfoDomain,
            newItem: FuelInfoDomain
        ): Boolean {
            // DiffUtil reaches this only for pairs already judged equal above, so the result here
            // is the same equality check.
            return oldItem == newItem
        }
    }
}
