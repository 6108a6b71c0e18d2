/*
 * Shows menu entries in a RecyclerView, each row with a title, an icon chosen from the entry's id
 * and an optional count badge. ListAdapter diffs submitted lists by id and by ==, creates rows
 * through ItemMenuViewHolder.from and fills them in bind, which also sends a tap on the row to the
 * listener given to the adapter.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.MenuItem
import ru.bratanor.life_taxi_driver.databinding.ItemMenuRowBinding

/**
 * Rows are matched by id across list updates, so a changed title or badge under the same id is
 * redrawn in place rather than removed and reinserted.
 */
class MenusAdapter(private val listener: MenuItemListener) : ListAdapter<MenuItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<MenuItem>() {
    override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean {
        return oldItem == newItem
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemMenuViewHolder {
        return ItemMenuViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemMenuViewHolder).bind(getItem(position), listener)
    }

    class ItemMenuViewHolder private constructor(private val binding: ItemMenuRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(menu: MenuItem, listener: MenuItemListener) {
            // The click listener is replaced on every bind, so a recycled row reports the item it
            // now shows.
            binding.root.setOnClickListener {
                listener.onClick(menu)
            }
            binding.run {
                // A null badge counts as 0, so only positive counts show it: null, 0 or -2 hide
                // the badge and 3 shows it.
                badgeLayout.visibility = if ((menu.badge ?: 0) > 0) View.VISIBLE else View.GONE
                // The text is set even while hidden; null clears it so a reused row keeps no stale
                // number.
                badge.text = menu.badge?.toString() ?: ""
                menuText.text = menu.title
                // Any id not listed here falls back to the web version icon.
                menuIcon.setImageResource(when(menu.id) {
                    "shifts" -> R.drawable.ic_menu_shifts
                    "trips" -> R.drawable.ic_menu_trips
                    "transactions" -> R.drawable.ic_menu_transactions
                    "chats" -> R.drawable.ic_menu_chats
                    "news" -> R.drawable.ic_menu_news
                    "payout_history" -> R.drawable.ic_menu_payout_list
                    "payout_settings" -> R.drawable.ic_menu_payout_settings
                    "profile_settings" -> R.drawable.ic_menu_profile_settings
                    "photo_control" -> R.drawable.ic_menu_photocontrol
                    "contacts" -> R.drawable.ic_menu_contacs
                    "partner_program" -> R.drawable.ic_menu_partner_program
                    else -> R.drawable.ic_menu_web_version
                })
            }
        }

        companion object {
            fun from(parent: ViewGroup): ItemMenuViewHolder {
                val binding = ItemMenuRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemMenuViewHolder(binding)
            }
        }
    }

}
