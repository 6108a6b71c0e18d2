/*
 * Lists photo controls with a status badge, a date, the car's name and number, the user and the
 * creator. Tapping a row passes that row's item to the listener given to the adapter. The status
 * codes "0", "1" and "6" choose waiting, success or error styling. Because holders are recycled, a
 * row with any other code keeps the badge it showed before.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListItem
import ru.bratanor.life_taxi_driver.databinding.ItemPhotocontrolsListRowBinding
import ru.bratanor.life_taxi_driver.utils.getCarName
import ru.bratanor.life_taxi_driver.utils.getCarNumber
import ru.bratanor.life_taxi_driver.utils.timeWithDayText

class PhotocontrolsListAdapter(
    private val listener: PhotocontrolsListItemClickListener
) :
    ListAdapter<PhotocontrolsListItem, PhotocontrolsListAdapter.PhotocontrolsListItemViewHolder>(
        object : DiffUtil.ItemCallback<PhotocontrolsListItem>() {
            /**
             * Whole-item equality is used as identity, so a changed field reads as a removal plus
             * an insertion instead of an in-place change.
             */
            override fun areItemsTheSame(
                oldItem: PhotocontrolsListItem,
                newItem: PhotocontrolsListItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PhotocontrolsListItem,
                newItem: PhotocontrolsListItem
            ): Boolean {
                // Because identity already needs full equality, this is only reached for equal
                // items and so is always true.
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotocontrolsListItemViewHolder {
        return PhotocontrolsListItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(
        holder: PhotocontrolsListItemViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    class PhotocontrolsListItemViewHolder(
        private val binding: ItemPhotocontrolsListRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(item: PhotocontrolsListItem, listener: PhotocontrolsListItemClickListener) {
            // A new click listener is set on each bind, so a recycled row reports the item it
            // shows now rather than an earlier one.
            binding.root.setOnClickListener { listener.onClick(item) }

            // Other status values fall into the empty branch. The background, icon, colour and
            // text then stay as the last bind left them, or as the layout sets them on a fresh
            // holder.
            when (item.status) {
                "0" -> setWaitingStatus()
                "1" -> setSuccessStatus()
                "6" -> setErrorStatus()
                else -> {

                }
            }

            // Only status "1" with a non-null date shows the date. For example, status "1" with no
            // date is hidden, and status "2" with a date is hidden too.
            binding.datetime.visibility = if (item.status == "0" || item.status == "6") {
                View.GONE
            } else {
                if (item.status == "1" && item.date != null) View.VISIBLE else View.GONE
            }

            // The text is set on every bind, even when the field is hidden.
            binding.datetime.text = timeWithDayText(item.date)

            // The car's name and number both come from item.car through shared helpers.
            binding.carName.text = getCarName(item.car)

            binding.carNumber.text = getCarNumber(item.car)

            binding.user.text = item.user

            binding.source.text = item.creator
        }

        /**
         * Each status setter sets all four badge parts, so moving between these three statuses
         * fully replaces the earlier styling.
         */
        private fun setErrorStatus() {
            binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_error_bg)
            binding.statusIcon.setImageResource(R.drawable.ic_payout_error)
            binding.statusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.f_photocontrols_status_error
                )
            )
            binding.statusText.text = context.getString(R.string.f_photocontrols_status_error)
        }

        private fun setWaitingStatus() {
            binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_waiting_bg)
            binding.statusIcon.setImageResource(R.drawable.ic_payout_waiting)
            binding.statusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.f_photocontrols_status_waiting
                )
            )
            binding.statusText.text = context.getString(R.string.f_photocontrols_status_waiting)
        }

        private fun setSuccessStatus() {
            binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_success_bg)
            binding.statusIcon.setImageResource(R.drawable.ic_payout_success)
            binding.statusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.f_photocontrols_status_success
                )
            )
            binding.statusText.text = context.getString(R.string.f_photocontrols_status_success)
        }

        companion object {
            fun from(parent: ViewGroup): PhotocontrolsListItemViewHolder {
                val binding = ItemPhotocontrolsListRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // Rows are inflated against the parent without being attached, because
                // RecyclerView attaches them.
                return PhotocontrolsListItemViewHolder(binding)
            }
        }
    }
}
