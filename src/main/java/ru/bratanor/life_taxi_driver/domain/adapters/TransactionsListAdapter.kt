/*
 * Shows a paged list of transactions in a RecyclerView: PagedListAdapter supplies the items and
 * the nested holder fills one row's views. onCreateViewHolder inflates each row through
 * TransactionViewHolder.from. onBindViewHolder passes the item at a position to bind, and that
 * item may be null. bind first resets the visibility of every view, because holders are reused. It
 * then fills the text fields and picks the direction badge from the block flags and the sign of
 * the amount.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListItem
import ru.bratanor.life_taxi_driver.databinding.ItemTransactionsListRowBinding
import ru.bratanor.life_taxi_driver.utils.setHtmlText
import ru.bratanor.life_taxi_driver.utils.timeWithDayText

class TransactionsListAdapter :
    PagedListAdapter<TransactionsListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<TransactionsListItem>() {
            /**
             * Identity is also decided by equals, so an item whose fields changed counts as a
             * different item, not as an updated one.
             */
            override fun areItemsTheSame(oldItem: TransactionsListItem, newItem: TransactionsListItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TransactionsListItem, newItem: TransactionsListItem): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return TransactionViewHolder.from(parent)
    }

    // The cast holds because onCreateViewHolder creates only TransactionViewHolder instances;
    // getItem may return null for a placeholder whose page is not loaded yet.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TransactionViewHolder).bind(getItem(position))
    }

    class TransactionViewHolder private constructor(private val binding: ItemTransactionsListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept from the row's root view to resolve strings, colours and drawables during bind.
         */
        private val context: Context = binding.root.context
        fun bind(item: TransactionsListItem?) {
            item?.let {
                // LinkMovementMethod makes links inside the HTML description respond to taps.
                binding.comment.movementMethod = LinkMovementMethod.getInstance()
                binding.comment.movementMethod = LinkMovementMethod.getInstance()
                // Defaults are restored before filling, since a recycled holder may still carry
                // GONE or INVISIBLE states from an earlier item or from the placeholder branch.
                binding.headerLayout.visibility = View.VISIBLE
                binding.comment.visibility = View.VISIBLE
                binding.amountAndBalanceLayout.visibility = View.VISIBLE

                binding.isChanged.visibility = View.GONE
                binding.type.visibility = View.VISIBLE
                binding.directionContainer.visibility = View.VISIBLE
                binding.directionIcon.visibility = View.GONE
                binding.holdOrBlock.visibility = View.GONE

                // Builds the label from whichever parts exist; for example account "Card" and type
                // "Payout" give "Card - Payout". If both are null the text is not set in this
                // pass.
                if (item.account != null && item.type != null)
                    binding.type.text = "${item.account} - ${item.type}"
                else if (item.account != null)
                    binding.type.text = item.account
                else if (item.type != null)
                    binding.type.text = item.type

                // A null or empty description hides the comment view.
                binding.comment.visibility = if (item.description != null && item.description!!.isNotEmpty()) View.VISIBLE
                else View.GONE
                item.description?.let {
                    binding.comment.setHtmlText(it)
                }
                binding.amount.text =
                    context.getString(
                        R.string.ruble_sum_value,
                        if (item.amount.toDouble() > 0) "+${item.amount}" else item.amount
                    )
                // The balance view is hidden when there is no balance, though its text is still
                // formatted.
                binding.balance.visibility =
                    if (item.balance == null) View.GONE else View.VISIBLE
                binding.balance.text = context.getString(R.string.f_t_list_balance, item.balance)

                binding.datetime.text = item.dateTime.timeWithDayText()

                // Block states override direction. Because && binds tighter than ||, the next
                // branch fires for antifraud_block 2 or for payouts_block 1 whatever
                // antifraud_block is. In both block branches the amount is coloured by sign only.
                if (item.antifraud_block != null && item.antifraud_block == 1) {
                    binding.directionContainer.setBackgroundResource(R.drawable.f_t_list_transaction_hold_bg)
                    binding.directionIcon.visibility = View.VISIBLE
                    binding.directionIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_transaction_hold))
                    setTransactionAmountTextColor(item.amount)
                } else if (item.antifraud_block != null && item.antifraud_block == 2 || item.payouts_block == 1) {
                    binding.directionContainer.setBackgroundResource(R.drawable.f_t_list_transaction_block_bg)
                    binding.directionIcon.visibility = View.VISIBLE
                    binding.directionIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_transaction_block))
                    setTransactionAmountTextColor(item.amount)
                } else {
                    // is_changed equal to 1 swaps the direction badge for the changed marker and
                    // returns early, skipping the sign branches below.
                    if (item.is_changed != null) {
                        val isChanged = item.is_changed
                        if (isChanged != null && isChanged == 1) {
                            binding.directionContainer.visibility = View.GONE
                            binding.isChanged.visibility = View.VISIBLE
                            setTransactionAmountTextColor(item.amount)
                            return
                        }
                    }
                    // The sign of the amount picks the badge: below zero shows the down badge and
                    // colour, above zero shows the up badge and colour, and exactly zero hides the
                    // badge container.
                    if (item.amount.toFloat() < 0f) {
                        binding.directionContainer.setBackgroundResource(R.drawable.f_t_list_direction_down_bg)
                        binding.directionIcon.visibility = View.VISIBLE
                        binding.directionIcon.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.ic_transaction_down))
                        binding.amount.setTextColor(ContextCompat.getColor(context, R.color.f_t_list_amount_direction_down))
                    } else if (item.amount.toFloat() > 0f) {
                        if(item.payouts_block != null && item.payouts_block == 1)
                            binding.directionContainer.visibility = View.GONE
                        else {
                            binding.directionContainer.setBackgroundResource(R.drawable.f_t_list_direction_up_bg)
                            binding.directionIcon.visibility = View.VISIBLE
                            binding.directionIcon.setImageDrawable(ContextCompat.getDrawable(context,
                                R.drawable.ic_transaction_up))
                            binding.amount.setTextColor(ContextCompat.getColor(context, R.color.f_t_list_amount_direction_up))
                        }
                    } else binding.directionContainer.visibility = View.GONE
                }
            } ?: kotlin.run {
                // A null item is a placeholder; INVISIBLE rather than GONE keeps the row's height
                // while its page loads.
                binding.headerLayout.visibility = View.INVISIBLE
                binding.comment.visibility = View.INVISIBLE
                binding.amountAndBalanceLayout.visibility = View.INVISIBLE
            }
        }

        /**
         * Colours by sign alone, so zero gets the up colour; toFloat throws on a non-numeric
         * string.
         */
        private fun setTransactionAmountTextColor(amount: String) {
            if (amount.toFloat() < 0)
                binding.amount.setTextColor(ContextCompat.getColor(context, R.color.f_t_list_amount_direction_down))
            else binding.amount.setTextColor(ContextCompat.getColor(context, R.color.f_t_list_amount_direction_up))
        }

        companion object {
            /**
             * Inflates with attachToRoot false because RecyclerView attaches rows itself; the
             * private constructor leaves this as the way adapters build a holder.
             */
            fun from(parent: ViewGroup): TransactionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemTransactionsListRowBinding.inflate(layoutInflater, parent, false)
                return TransactionViewHolder(binding)
            }
        }
    }
}
