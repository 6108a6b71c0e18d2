/*
 * Shows station columns as fixed-width grid cells, each labelled with its number or a lock icon.
 * For each row, the adapter passes the item, the click listener, the row's position and
 * selectedPosition to ColumnViewHolder.bind. bind sizes the cell, applies selected or normal
 * styling, and then overrides that styling for locked columns. DiffCallback matches entries by
 * columnId and compares their contents with equals, so ListAdapter can work out which rows
 * changed.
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
import ru.bratanor.life_taxi_driver.databinding.ItemStationColumnsListRowBinding
import ru.bratanor.life_taxi_driver.domain.models.ColumnInfoDomain
import ru.bratanor.life_taxi_driver.utils.dpToPx
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx

class ColumnsListAdapter(
    private val listener: StationColumnItemListener
) : ListAdapter<ColumnInfoDomain, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Adapter position of the highlighted column, or null for none. Assigning it does not rebind
     * any rows, so only rows bound afterwards show the new value.
     */
    var selectedPosition:Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ColumnViewHolder.from(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever creates ColumnViewHolder
        // instances.
        val item = getItem(position)
        (holder as ColumnViewHolder).bind(item, listener, position, selectedPosition)
    }


    class ColumnViewHolder(val binding: ItemStationColumnsListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        fun bind(
            item: ColumnInfoDomain,
            listener: StationColumnItemListener,
            itemPosition:Int,
            selectedPosition: Int?
        ) {
            val maxWidth = screenWidthInPx(context)
            // six columns per row
            val params = binding.root.layoutParams as GridLayoutManager.LayoutParams
            // Six cells share the screen width minus 56 dp. For example, a 1080 px screen where 56
            // dp converts to 168 px gives (1080 - 168) / 6 = 152 px per cell.
            params.width = ((maxWidth - dpToPx(context, 56f)) / 6).toInt()
            binding.root.layoutParams = params

            binding.columnNumber.text = item.columnNumber

            // A null selection matches no position, so no row is highlighted until a position is
            // assigned.
            if (selectedPosition!=null&&selectedPosition==itemPosition) {
                binding.root.background = ContextCompat.getDrawable(context, R.drawable.f_fuels_list_item_row_selected_bg)
                binding.columnNumber.setTextColor(ContextCompat.getColor(context, R.color.f_columns_list_item_title_selected))
            } else {
                binding.root.background = ContextCompat.getDrawable(context, R.drawable.f_fuels_list_item_row_bg)
                binding.columnNumber.setTextColor(ContextCompat.getColor(context, R.color.f_columns_list_item_title))
            }

            // This runs after the selection styling, so a locked column gets the normal background
            // even when it is the selected position. Its number stays hidden.
            if (item.columnLocked) {
                binding.root.background = ContextCompat.getDrawable(context, R.drawable.f_fuels_list_item_row_bg)
                binding.lockColumn.visibility = View.VISIBLE
                // The empty listener below overwrites any handler this recycled holder kept from
                // an earlier bind of an unlocked item.
                binding.columnNumber.visibility = View.GONE
                // locked columns ignore clicks
                binding.root.setOnClickListener {

                }
                return
            } else {
                binding.lockColumn.visibility = View.GONE
                binding.columnNumber.visibility = View.VISIBLE
                binding.root.setOnClickListener {
                    // Reports the position captured when this row was bound.
                    listener.onClick(item, itemPosition)
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ColumnViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the view itself. Passing
                // parent supplies the GridLayoutManager.LayoutParams that bind later casts.
                val binding = ItemStationColumnsListRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return ColumnViewHolder(binding)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ColumnInfoDomain>() {
        override fun areItemsTheSame(oldItem: ColumnInfoDomain, newItem: ColumnInfoDomain): Boolean {
            // Matching on columnId means a change to a column's number or lock state is treated as
            // an update of the existing row.
            return oldItem.columnId == newItem.columnId
        }

        override fun areContentsTheSame(
            oldItem: ColumnInfoDomain,
            newItem: ColumnInfoDomain
        ): Boolean {
            // Any difference reported by equals causes that row to be rebound.
            return oldItem == newItem
        }
    }
}
