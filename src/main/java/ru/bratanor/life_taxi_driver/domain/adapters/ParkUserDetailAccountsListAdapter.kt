/*
 * Shows a user's accounts as rows in a RecyclerView, using ListAdapter to diff each submitted
 * list. Callers submit through submitWithAllowNavigation, which stores one adapter-wide navigation
 * flag before handing the list over. Each bind then reads that flag to show or hide the row's
 * navigation icon. Each row hides the limit, hold and blocked fields whose amount is zero. Amounts
 * use star templates for accounts of type "bonus" and ruble templates otherwise.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.UserAccount
import ru.bratanor.life_taxi_driver.databinding.ItemPUDetailAccountListRowBinding

class ParkUserDetailAccountsListAdapter : ListAdapter<UserAccount, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<UserAccount>() {

    /**
     * Accounts are matched by type alone, so two accounts of the same type in one list count as
     * the same item to the differ.
     */
    override fun areItemsTheSame(oldItem: UserAccount, newItem: UserAccount): Boolean {
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: UserAccount, newItem: UserAccount): Boolean {
        return oldItem == newItem
    }
}) {

    // Read at bind time for every row. A new value reaches only rows that get bound afterwards,
    // because DiffUtil does not rebind rows whose contents are unchanged.
    private var allowNavigate = false

    companion object {
        const val BONUS_TYPE = "bonus"
    }

    // The flag is set before submitList so that rows bound for this list see the new value. The
    // optional callback is wrapped in a Runnable and runs once the list is committed.
    fun submitWithAllowNavigation(
        list: List<UserAccount>,
        allowNavigate: Boolean = false,
        commitCallback: (() -> Unit)?
    ) {
        this.allowNavigate = allowNavigate
        submitList(list, commitCallback?.let { Runnable(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkUserDetailAccountsListAdapter.AccountViewHolder {
        return AccountViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AccountViewHolder).bind(getItem(position), allowNavigate)
    }

    class AccountViewHolder private constructor(private val binding: ItemPUDetailAccountListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(userAccount: UserAccount, allowNavigate: Boolean) {
            val context = binding.root.context

            with(binding) {
                navigationIcon.visibility = if(allowNavigate) View.VISIBLE else View.GONE
                accountName.text = userAccount.name
                accountLimit.visibility = if (userAccount.limit.toDouble() != .0) View.VISIBLE else View.GONE
                accountHold.visibility = if (userAccount.hold.toDouble() != .0) View.VISIBLE else View.GONE
                accountBlocked.visibility = if (userAccount.blocked.toDouble() != .0) View.VISIBLE else View.GONE
            }

            // Bonus accounts use star formats.
            if (userAccount.type == BONUS_TYPE) {
                with(binding) {
                    // getString fills the star template with the amount. The else branch sets the
                    // same four fields, so a recycled row never keeps bonus text.
                    accountHold.text = String.format(context.resources.getString(R.string.f_p_u_detail_account_item_hold_star, userAccount.hold))
                    accountBalance.text = String.format(context.resources.getString(R.string.star_sum_value, userAccount.balance))
                    accountLimit.text = String.format(context.resources.getString(R.string.f_p_u_detail_account_item_limit_star, userAccount.limit))
                    accountBlocked.text = String.format(context.resources.getString(R.string.f_p_u_detail_account_item_blocked_star, userAccount.blocked))
                }
            } else {
                with(binding) {
                    accountBlocked.text = String.format(context.resources.getString(R.string.f_p_u_detail_account_item_blocked, userAccount.blocked))
                    accountHold.text = String.format(context.resources.getString(R.string.f_p_u_detail_account_item_hold, userAccount.hold))
                    accountBalance.text = String.format(context.resources.getString(R.string.ruble_sum_value, userAccount.balance))
                    accountLimit.text = String.format(context.resources.getString(R.string.f_p_u_detail_account_item_limit, userAccount.limit))
                }
            }
        }

        companion object {
            /**
             * Inflates with attachToParent set to false, because RecyclerView attaches holder
             * views itself.
             */
            fun from(parent: ViewGroup): AccountViewHolder {
                val binding = ItemPUDetailAccountListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return AccountViewHolder(binding)
            }
        }
    }
}
