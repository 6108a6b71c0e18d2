/*
 * Lists transactions as (title, amount, compensated amount) triples, each row showing the title
 * and a formatted ruble amount. When the third value is present, bind appends a fixed separator
 * phrase and the compensated amount, and colours only that amount green through a span.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.ItemNegativeTransactionRowBinding

/**
 * Identity and contents both use full equality, so any change inside a triple is diffed as a
 * removal plus an insertion, never as an in-place update.
 */
class NegativeTransactionsAdapter : ListAdapter<Triple<String?, String?, String?>, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Triple<String?, String?, String?>>() {
    override fun areItemsTheSame(oldItem: Triple<String?, String?, String?>, newItem: Triple<String?, String?, String?>): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Triple<String?, String?, String?>, newItem: Triple<String?, String?, String?>): Boolean {
        return oldItem == newItem
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NegativeTransactionViewHolder {
        return NegativeTransactionViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NegativeTransactionViewHolder).bind(getItem(position))
    }

    class NegativeTransactionViewHolder(private val binding: ItemNegativeTransactionRowBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context

        fun bind(item: Triple<String?, String?, String?>) {
            binding.run {
                transactionTitleLabel.text = item.first

                var sum = context.resources.getString(R.string.ruble_sum_value, item.second)
                // Range of the compensated amount, highlighted in green
                var indexOfGreen = -1
                var endOfGreen = -1
                if (item.third != null) {
                    // The green range starts after the current text plus the 34-character
                    // separator: a 10-character first sum gives indexOfGreen 44, and a 6-character
                    // compensated sum then gives endOfGreen 50, so only that amount is coloured.
                    indexOfGreen = sum.length + ", из них компенсировано паркомом: ".length
                    sum += ", из них компенсировано паркомом: " + context.resources.getString(R.string.ruble_sum_value, item.third)
                    endOfGreen = sum.length
                }
                val greenColor = ContextCompat.getColor(context, R.color.f_shift_detail_income_balance)
                val spannableString = SpannableStringBuilder(sum)
                // Both bounds stay -1 when there is no compensated amount, leaving the text
                // uncoloured.
                if (indexOfGreen != -1 && endOfGreen != -1) {
                    // SPAN_EXCLUSIVE_INCLUSIVE would also stretch the colour over text inserted at
                    // the end of the range.
                    spannableString.setSpan(ForegroundColorSpan(greenColor), indexOfGreen, endOfGreen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                // A new SpannableStringBuilder is set on every bind, so a reused row never keeps
                // an earlier row's green span.
                transactionValueText.text = spannableString

            }
        }

        companion object {
            fun from(parent: ViewGroup): NegativeTransactionViewHolder {
                val binding = ItemNegativeTransactionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NegativeTransactionViewHolder(binding)
            }
        }
    }

}
