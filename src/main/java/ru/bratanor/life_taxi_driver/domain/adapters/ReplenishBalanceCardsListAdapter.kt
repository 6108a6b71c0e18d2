/*
 * Shows ReplenishBalanceCardsListItem rows in a RecyclerView, each row displaying the item's name
 * and reporting taps to the listener passed in. ListAdapter diffs each submitted list, so only
 * changed rows rebind. onCreateViewHolder builds a holder through CardItemViewHolder.from, and
 * onBindViewHolder gives it the item at that position plus the shared listener.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.databinding.ItemOneLineListRowBinding
import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceCardsListItem

class ReplenishBalanceCardsListAdapter(private val listener: ReplenishBalanceCardsListAdapterClickListener) :
    ListAdapter<ReplenishBalanceCardsListItem, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<ReplenishBalanceCardsListItem>() {
        override fun areItemsTheSame(
            oldItem: ReplenishBalanceCardsListItem,
            newItem: ReplenishBalanceCardsListItem
        ): Boolean {
            // Rows with equal ids count as the same row, so it is moved or updated instead of
            // being removed and added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ReplenishBalanceCardsListItem,
            newItem: ReplenishBalanceCardsListItem
        ): Boolean {
            // Relies on the item type's equals to decide whether the row must rebind.
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CardItemViewHolder {
        return CardItemViewHolder.from(parent)
    }

    // The cast holds because onCreateViewHolder only ever returns CardItemViewHolder.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        (holder as CardItemViewHolder).bind(getItem(position), listener)
    }

    class CardItemViewHolder private constructor(private val binding: ItemOneLineListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ReplenishBalanceCardsListItem,
            listener: ReplenishBalanceCardsListAdapterClickListener
        ) {
            // Reset on every bind so a recycled row reports its current item, not an earlier one.
            binding.root.setOnClickListener {
                listener.onClick(item)
            }
            binding.topic.text = item.name
        }

        companion object {

            fun from(parent: ViewGroup): CardItemViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = ItemOneLineListRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return CardItemViewHolder(binding)
            }
        }
    }
}
