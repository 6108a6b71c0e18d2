/*
 * Lists the parks a user belongs to, one row per user and cabinet pair. Each row shows the user's
 * photo, the park name, the user name, the role and the balance. ListAdapter diffs incoming lists
 * on user_id plus cabinet_id. Each bind wires the row's click to the listener given at
 * construction, passing that row's item. Role colour and icon depend on whether the role name
 * contains "Администратор", ignoring case.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.ParksListItem
import ru.bratanor.life_taxi_driver.databinding.ItemParksListRowBinding
import ru.bratanor.life_taxi_driver.utils.loadImageNetwork

class ParksListAdapter(private val listener: ParksListItemClickListener) :
    ListAdapter<ParksListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ParksListItem>() {

        override fun areItemsTheSame(oldItem: ParksListItem, newItem: ParksListItem): Boolean {
            // An item is identified by the pair of user_id and cabinet_id, so the same user in two
            // cabinets gives two separate items.
            return oldItem.user_id == newItem.user_id && oldItem.cabinet_id == newItem.cabinet_id
        }

        override fun areContentsTheSame(oldItem: ParksListItem, newItem: ParksListItem): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParksListItemViewHolder {
        return ParksListItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ParksListItemViewHolder).bind(getItem(position), listener)
    }

    class ParksListItemViewHolder private constructor(private val binding: ItemParksListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken once from the row view and reused in bind to resolve colours, drawables and
         * strings.
         */
        private val context = binding.root.context

        fun bind(item: ParksListItem, listener: ParksListItemClickListener) {
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows, not an earlier one.
            binding.root.setOnClickListener { listener.onClick(item) }
            binding.userProfileImage.loadImageNetwork(item.user_photo)
            binding.parkName.text = item.cabinet_name
            binding.userName.text = item.user_name
            binding.roleName.text = item.user_role_name

            // Both branches set the colour and the icon, because holders are recycled and a row
            // that showed an admin must be reset when it shows a user.
            if (item.user_role_name.contains("Администратор", true)) {
                binding.roleName.setTextColor(ContextCompat.getColor(context, R.color.f_p_list_role_admin))
                binding.userRoleIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.f_p_list_ic_user_role_admin)
                )
            } else {
                binding.roleName.setTextColor(ContextCompat.getColor(context, R.color.f_p_list_role_user))
                binding.userRoleIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.f_p_list_ic_user_role_user)
                )
            }

            // The balance always uses the ruble template. This list has no star variant.
            binding.balanceText.text = String.format(context.getString(R.string.ruble_sum_value, item.balance))
        }

        companion object {
            /**
             * Inflates with attachToParent set to false, because RecyclerView adds the holder view
             * to the list itself.
             */
            fun from(parent: ViewGroup): ParksListItemViewHolder {
                val binding = ItemParksListRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ParksListItemViewHolder(binding)
            }
        }
    }
}
