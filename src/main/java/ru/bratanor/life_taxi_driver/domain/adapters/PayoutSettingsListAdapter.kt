/*
 * Shows payout settings entries in a RecyclerView and highlights the entry whose id matches the
 * selectedId fixed at construction. Submitted lists are diffed by id for identity and by equality
 * for content. Each bind hands the item, the adapter's type, the click listener and selectedId to
 * the view holder. The holder fills the title, the HTML description and an icon, and styles the
 * row as selected or not. On a tap it highlights the row before forwarding the item to the
 * listener.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.ItemPayoutSettingsListRowBinding
import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsItem
import ru.bratanor.life_taxi_driver.utils.setHtmlText

class PayoutSettingsListAdapter(
    private val selectedId: String?,
    private val type: String,
    private val listener: PayoutSettingsItemListener,
) : ListAdapter<PayoutSettingsItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<PayoutSettingsItem>() {
    /**
     * Rows are matched across list updates by id, so an item whose id changes is treated as
     * removed and re-added rather than updated in place.
     */
    override fun areItemsTheSame(
        oldItem: PayoutSettingsItem,
        newItem: PayoutSettingsItem,
    ): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Uses PayoutSettingsItem's equals, so only changes that equals detects cause a matched row to
     * be rebound.
     */
    override fun areContentsTheSame(
        oldItem: PayoutSettingsItem,
        newItem: PayoutSettingsItem,
    ): Boolean {
        return oldItem == newItem
    }
}) {

    // Starts as NO_POSITION and changes only when a row whose id equals selectedId is bound.
    var selectedPosition = RecyclerView.NO_POSITION
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PayoutSettingsViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PayoutSettingsViewHolder).bind(getItem(position), type, listener, selectedId)
        // The position is recorded only during binding, so it stays NO_POSITION until the matching
        // row has actually been bound.
        if (selectedId == getItem(position).id) {
            selectedPosition = position
        }
    }

    class PayoutSettingsViewHolder private constructor(
        val binding: ItemPayoutSettingsListRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        fun bind(
            item: PayoutSettingsItem,
            type: String,
            listener: PayoutSettingsItemListener,
            selectedId: String?,
        ) {
            binding.titleText.text = item.name
            binding.description.setHtmlText(item.description)


            // The icon is shown only when the adapter's type is exactly "method". For any other
            // type it is hidden, but it is still set and tinted below.
            binding.titleIcon.isVisible = type == "method"

            // Any item type other than "card" or "qiwi" falls back to the bank icon.
            binding.titleIcon.setImageResource(
                when (item.type) {
                    "card" -> R.drawable.ic_payout_settings_card
                    "qiwi" -> R.drawable.ic_payout_settings_qiwi
                    else -> R.drawable.ic_payout_settings_bank
                }
            )

            // Both branches are needed because holders are recycled: without unSelect, a row
            // reused from a previously selected item would keep the highlighted colours and
            // background.
            if (selectedId == item.id) {
                setSelected()
            } else {
                unSelect()
            }


            // The row is highlighted at once on a tap. On a later rebind, its look is decided
            // again by comparing its id with the adapter's fixed selectedId.
            binding.payoutSettingsContainer.setOnClickListener {
                setSelected()
                listener.onClick(item)
            }
        }

        companion object {
            /**
             * Inflates with attachToRoot set to false because RecyclerView attaches the row view
             * itself.
             */
            fun from(parent: ViewGroup): PayoutSettingsViewHolder {
                val binding = ItemPayoutSettingsListRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                return PayoutSettingsViewHolder(binding)
            }
        }

        private fun setSelected() {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.layout_payout_settings_list_item_title_selected))
            binding.description.setTextColor(ContextCompat.getColor(context, R.color.layout_payout_settings_list_item_description_selected))

            binding.payoutSettingsContainer.setBackgroundResource(R.drawable.layout_payout_settings_selected_bg)

            val iconColor = ContextCompat.getColor(context, R.color.layout_payout_settings_list_item_title_selected)
            // Tints whatever drawable bind has already set through setImageResource, so these
            // styling calls must run after the icon is chosen.
            DrawableCompat.setTint(DrawableCompat.wrap(binding.titleIcon.drawable), iconColor)
        }

        private fun unSelect() {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.layout_payout_settings_list_item_title_not_selected))
            binding.description.setTextColor(ContextCompat.getColor(context, R.color.layout_payout_settings_list_item_description_not_selected))

            // Clearing the background removes the selected shape drawable entirely rather than
            // swapping it for another resource.
            binding.payoutSettingsContainer.background = null

            val iconColor =
                ContextCompat.getColor(context, R.color.layout_payout_settings_list_item_title_not_selected)
            DrawableCompat.setTint(DrawableCompat.wrap(binding.titleIcon.drawable), iconColor)
        }
    }
}
