/*
 * Lists accounts whose balance can be topped up. Each row shows the account name, and a subtitle
 * made by putting the balance into a string resource. Tapping a row passes its item to the
 * listener given to the adapter. Diffing is keyed by id, so an account whose balance changes keeps
 * its row and is bound again.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.ItemReplenishBalanceAccoutsListRowBinding
import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceAccountsListItem

class ReplenishBalanceAccountsListAdapter(
    private val listener: ReplenishBalanceAccountsListAdapterClickListener
) :
    ListAdapter<ReplenishBalanceAccountsListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<ReplenishBalanceAccountsListItem>() {
            override fun areItemsTheSame(
                oldItem: ReplenishBalanceAccountsListItem,
                newItem: ReplenishBalanceAccountsListItem
            ): Boolean {
                // Rows are matched by id, so a new name or balance for the same id updates the row
                // in place. A duplicate id in one list would confuse this matching.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ReplenishBalanceAccountsListItem,
                newItem: ReplenishBalanceAccountsListItem
            ): Boolean {
                // This relies on the item's equals to decide whether the row must bind again.
                return oldItem == newItem
            }
        }
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountItemViewHolder {
        return AccountItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        (holder as AccountItemViewHolder).bind(item, listener)
    }

    // The private constructor means holders can only be made through from().
    class AccountItemViewHolder private constructor(
        private val binding: ItemReplenishBalanceAccoutsListRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ReplenishBalanceAccountsListItem,
            listener: ReplenishBalanceAccountsListAdapterClickListener
        ) {
            val context = binding.root.context

            // The click listener is replaced on each bind, so recycled rows report their current
            // item.
            binding.root.setOnClickListener { listener.onClick(item) }

            binding.title.text = item.name

            // The balance is the format argument for the string resource, so the resource's
            // placeholder must fit the balance's type.
            binding.subtitle.text = context.getString(
                R.string.f_replenish_balance_accounts_list_subtitle,
                item.balance
            )
        }

        companion object {
            fun from(parent: ViewGroup): AccountItemViewHolder {
                val binding = ItemReplenishBalanceAccoutsListRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return AccountItemViewHolder(binding)
            }
        }
    }
}
