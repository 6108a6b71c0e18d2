/*
 * Lists payout records in a RecyclerView, each row showing an id, a date, the payment method, an
 * amount and a coloured status badge. Lists are diffed by id for identity and by equality for
 * content. On bind, the holder wires the whole row to the listener, formats the text fields and
 * maps the numeric status code to waiting, error or success styling. A row lacking a status code
 * or status text instead shows the raw status string with error styling.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutsListItem
import ru.bratanor.life_taxi_driver.databinding.ItemPayoutListRowBinding
import ru.bratanor.life_taxi_driver.utils.timeWithDayAnotherFormat

class PayoutsListAdapter(private val listener: PayoutsListItemListener) :
    ListAdapter<PayoutsListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<PayoutsListItem>() {
        override fun areItemsTheSame(
            oldItem: PayoutsListItem,
            newItem: PayoutsListItem,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PayoutsListItem,
            newItem: PayoutsListItem,
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    // Returns the concrete holder type, so the cast in onBindViewHolder succeeds for every holder
    // created here.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayoutsListAdapter.PayoutViewHolder {
        return PayoutViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PayoutViewHolder).bind(getItem(position), listener)
    }

    class PayoutViewHolder private constructor(
        private val binding: ItemPayoutListRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        fun bind(payout: PayoutsListItem, listener: PayoutsListItemListener) {
            // A new click listener is set on every bind, so a recycled row reports the payout it
            // currently shows rather than the one it was first bound to.
            binding.root.setOnClickListener { listener.onClick(payout) }

            // payout.id fills the argument of the f_payouts_id format string.
            binding.payoutId.text = context.getString(R.string.f_payouts_id, payout.id)
            binding.datetime.text = payout.created.timeWithDayAnotherFormat()
            binding.method.text = payout.method
            // Unknown methods yield an empty string, not the raw method value.
            binding.method.text = when (payout.method) {
                "bank" -> context.getString(R.string.f_payouts_method_bank)
                "card" -> context.getString(R.string.f_payouts_method_card)
                "qiwi" -> context.getString(R.string.f_payouts_method_qiwi)
                else -> ""
            }
            // amount_result is the figure passed into the ruble format string.
            binding.amount.text = context.getString(R.string.ruble_sum_value, payout.amount_result)

            // The code mapping is used only when both code and text are present. If either is
            // null, the row shows payout.status and gets error styling.
            if (payout.status_code != null && payout.status_text != null) {
                binding.statusText.text = payout.status_text
                // Any code outside the named constants, for example 9, falls into else and is
                // styled as an error.
                when (payout.status_code) {
                    STATUS_WAITING_CODE_NEW, STATUS_WAITING_CODE_PROCESS, STATUS_WAITING_CODE_HOLD, STATUS_WAITING_CODE_MODERATION -> {
                        setWaitingStatus()
                    }
                    STATUS_ERROR_CODE_REJECT, STATUS_ERROR_CODE_AML, STATUS_ERROR_CODE_LINK_CANCELED -> {
                        setErrorStatus()
                    }
                    STATUS_SUCCESS_CODE_OK -> {
                        setSuccessStatus()
                    }
                    else -> {
                        setErrorStatus()
                    }
                }
            } else {
                binding.statusText.text = payout.status
                setErrorStatus()
            }
        }

        /**
         * Each status setter replaces the background, icon and text colour together, so a recycled
         * row never keeps part of a previous status style.
         */
        private fun setErrorStatus() {
            binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_error_bg)
            binding.statusIcon.setImageResource(R.drawable.ic_payout_error)
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_payouts_status_error))
        }

        private fun setWaitingStatus() {
            binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_waiting_bg)
            binding.statusIcon.setImageResource(R.drawable.ic_payout_waiting)
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_payouts_status_waiting))
        }

        private fun setSuccessStatus() {
            binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_success_bg)
            binding.statusIcon.setImageResource(R.drawable.ic_payout_success)
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.f_payouts_status_success))
        }

        companion object {
            /**
             * Codes 0, 1, 3 and 4 mean waiting, 2, 5 and 6 mean error, and 7 means success. The
             * groups are not in numeric order, so a new code must be added to the matching when
             * branch in bind.
             */
            private const val STATUS_WAITING_CODE_NEW = 0
            private const val STATUS_WAITING_CODE_PROCESS = 1
            private const val STATUS_WAITING_CODE_HOLD = 3
            private const val STATUS_WAITING_CODE_MODERATION = 4
            private const val STATUS_ERROR_CODE_REJECT = 2
            private const val STATUS_ERROR_CODE_AML = 5
            private const val STATUS_ERROR_CODE_LINK_CANCELED = 6
            private const val STATUS_SUCCESS_CODE_OK = 7

            fun from(parent: ViewGroup): PayoutViewHolder {
                // attachToRoot is false so that the RecyclerView attaches and lays out the row
                // itself.
                val binding = ItemPayoutListRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return PayoutViewHolder(binding)
            }
        }
    }
}
