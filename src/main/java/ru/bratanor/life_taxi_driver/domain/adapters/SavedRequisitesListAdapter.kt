/*
 * Shows a list of saved payout requisites of three kinds (bank account, card and Qiwi) in a
 * RecyclerView, each kind with its own row layout and view holder. When a list is submitted, the
 * ListAdapter diffs it against the old one with the callback passed to its constructor.
 * getItemViewType maps each item's subtype to an integer, and onCreateViewHolder turns that
 * integer back into the matching holder. onBindViewHolder casts the item at the position to that
 * subtype and fills the row. Each row forwards taps on its container to the one shared listener,
 * passing the bound item.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.ItemSavedRequisitesListRowBankBinding
import ru.bratanor.life_taxi_driver.databinding.ItemSavedRequisitesListRowCardBinding
import ru.bratanor.life_taxi_driver.databinding.ItemSavedRequisitesListRowQiwiBinding
import ru.bratanor.life_taxi_driver.utils.formatCardNumber
import ru.bratanor.life_taxi_driver.utils.setHtmlText

class SavedRequisitesListAdapter(private val listener: SavedRequisitesItemListener) :
    ListAdapter<SavedRequisitesTypesDomain, RecyclerView.ViewHolder>(
        object :
            DiffUtil.ItemCallback<SavedRequisitesTypesDomain>() {
            /**
             * The first three branches reject any pair whose subtypes differ, so the casts further
             * down run only when both items share a subtype. For example, an old Card with a new
             * Bank returns false at the Card branch. Items of the same subtype match when their
             * nested records are equal under ==.
             */
            override fun areItemsTheSame(
                oldItem: SavedRequisitesTypesDomain,
                newItem: SavedRequisitesTypesDomain,
            ): Boolean {
                return when {
                    oldItem is SavedRequisitesTypesDomain.Bank && newItem !is SavedRequisitesTypesDomain.Bank -> false
                    oldItem is SavedRequisitesTypesDomain.Card && newItem !is SavedRequisitesTypesDomain.Card -> false
                    oldItem is SavedRequisitesTypesDomain.Qiwi && newItem !is SavedRequisitesTypesDomain.Qiwi -> false
                    oldItem is SavedRequisitesTypesDomain.Bank -> oldItem.bankAccount == (newItem as SavedRequisitesTypesDomain.Bank).bankAccount
                    oldItem is SavedRequisitesTypesDomain.Card -> oldItem.card == (newItem as SavedRequisitesTypesDomain.Card).card
                    else -> (oldItem as SavedRequisitesTypesDomain.Qiwi).qiwi == (newItem as SavedRequisitesTypesDomain.Qiwi).qiwi
                }
            }

            /**
             * Uses the same comparison as areItemsTheSame, and DiffUtil calls it only for pairs
             * that check already accepted, so it effectively returns true. When a nested record
             * differs under ==, the pair counts as different items, and DiffUtil replaces the row
             * instead of rebinding it as changed content.
             */
            override fun areContentsTheSame(
                oldItem: SavedRequisitesTypesDomain,
                newItem: SavedRequisitesTypesDomain,
            ): Boolean {
                return when {
                    oldItem is SavedRequisitesTypesDomain.Bank && newItem !is SavedRequisitesTypesDomain.Bank -> false
                    oldItem is SavedRequisitesTypesDomain.Card && newItem !is SavedRequisitesTypesDomain.Card -> false
                    oldItem is SavedRequisitesTypesDomain.Qiwi && newItem !is SavedRequisitesTypesDomain.Qiwi -> false
                    oldItem is SavedRequisitesTypesDomain.Bank -> oldItem.bankAccount == (newItem as SavedRequisitesTypesDomain.Bank).bankAccount
                    oldItem is SavedRequisitesTypesDomain.Card -> oldItem.card == (newItem as SavedRequisitesTypesDomain.Card).card
                    else -> (oldItem as SavedRequisitesTypesDomain.Qiwi).qiwi == (newItem as SavedRequisitesTypesDomain.Qiwi).qiwi
                }
            }
        }
    ) {

    // These codes link getItemViewType to onCreateViewHolder and must stay distinct, or two row
    // kinds would share a holder type.
    companion object {
        private const val ITEM_VIEW_TYPE_BANK = 0
        private const val ITEM_VIEW_TYPE_CARD = 1
        private const val ITEM_VIEW_TYPE_QIWI = 2
    }


    override fun getItemViewType(position: Int): Int {
        // This when is an expression with no else, so it compiles only while all subtypes are
        // covered; a new subtype forces a new branch here.
        return when (getItem(position)) {
            is SavedRequisitesTypesDomain.Bank -> ITEM_VIEW_TYPE_BANK
            is SavedRequisitesTypesDomain.Card -> ITEM_VIEW_TYPE_CARD
            is SavedRequisitesTypesDomain.Qiwi -> ITEM_VIEW_TYPE_QIWI
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The else branch is reached only by a view type outside the three codes above, which
        // getItemViewType never returns.
        return when (viewType) {
            ITEM_VIEW_TYPE_BANK -> BankViewHolder.from(parent)
            ITEM_VIEW_TYPE_CARD -> CardViewHolder.from(parent)
            ITEM_VIEW_TYPE_QIWI -> QiwiViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The casts match because the holder was created for the view type getItemViewType derived
        // from the item at this position. A holder of any other class falls through and is left
        // unbound.
        when (holder) {
            is BankViewHolder -> holder.bind(getItem(position) as SavedRequisitesTypesDomain.Bank, listener)
            is CardViewHolder -> holder.bind(getItem(position) as SavedRequisitesTypesDomain.Card, listener)
            is QiwiViewHolder -> holder.bind(getItem(position) as SavedRequisitesTypesDomain.Qiwi, listener)
        }
    }


    class BankViewHolder(private val binding: ItemSavedRequisitesListRowBankBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken once from the inflated root and used only to look up placeholder strings.
         */
        private val context: Context = binding.root.context

        /**
         * Every view's state is set on each call, and the click listener is replaced, so a
         * recycled holder keeps nothing from its previous item.
         */
        fun bind(item: SavedRequisitesTypesDomain.Bank, listener: SavedRequisitesItemListener) {
            val bic = item.bankAccount.bic
            // A null or empty BIC shows the placeholder string instead of a blank field.
            binding.bicText.text = if (bic.isNullOrEmpty()) context.getString(R.string.f_payout_settings_bic_not_set) else bic

            val bicBankName = item.bankAccount.bicBankName
            // The bank name is hidden when null or empty. setHtmlText still runs with "" so that
            // the old item's text is cleared.
            binding.bankName.visibility = if (bicBankName.isNullOrEmpty()) View.GONE else View.VISIBLE
            setHtmlText(binding.bankName, bicBankName ?: "")

            val accountNumber = item.bankAccount.accountNumber
            binding.accountText.text = if (accountNumber.isNullOrEmpty()) context.getString(R.string.f_payout_settings_account_number_not_set) else accountNumber

            // isSelected is compared with true, so a null value hides the mark just as false does.
            binding.selected.visibility = if (item.bankAccount.isSelected == true) View.VISIBLE else View.GONE
            // The same background is applied whatever the selection state, so only the visibility
            // of the selected view marks the chosen entry.
            binding.payoutSettingsContainer.setBackgroundResource(R.drawable.layout_payout_settings_selected_bg)

            val requisiteTitle = item.bankAccount.requisiteTitle
            // The title and its label are shown or hidden together. When both are hidden, the
            // title text is not reset, but it cannot be seen.
            if (requisiteTitle.isNullOrEmpty()) {
                binding.requisitesName.visibility = View.GONE
                binding.requisitesNameLabel.visibility = View.GONE
            } else {
                binding.requisitesName.visibility = View.VISIBLE
                binding.requisitesNameLabel.visibility = View.VISIBLE
                binding.requisitesName.text = requisiteTitle
            }


            // The listener receives the Bank wrapper itself, so the caller can tell which
            // requisite kind was tapped.
            binding.payoutSettingsContainer.setOnClickListener { listener.onClick(item) }
        }

        companion object {
            /**
             * Inflates with attachToRoot false because the RecyclerView attaches the row itself;
             * the parent is passed only so that the row's layout params resolve.
             */
            fun from(parent: ViewGroup): BankViewHolder {
                val binding = ItemSavedRequisitesListRowBankBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return BankViewHolder(binding)
            }
        }
    }

    class CardViewHolder(private val binding: ItemSavedRequisitesListRowCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SavedRequisitesTypesDomain.Card, listener: SavedRequisitesItemListener) {
            // The card number goes to formatCardNumber as stored, with no placeholder for a
            // missing value, unlike the BIC and Qiwi fields.
            binding.cardNumberText.text = formatCardNumber(item.card.cardNumber)

            val bankName = item.card.bankName
            // Same handling as the bank row: hidden when null or empty, and the text reset with
            // "".
            binding.bankName.visibility = if (bankName.isNullOrEmpty()) View.GONE else View.VISIBLE
            setHtmlText(binding.bankName, bankName ?: "")

            // As in the bank row, a null isSelected hides the mark, and the background does not
            // depend on selection.
            binding.selected.visibility = if (item.card.isSelected == true) View.VISIBLE else View.GONE
            binding.payoutSettingsContainer.setBackgroundResource(R.drawable.layout_payout_settings_selected_bg)

            val requisiteTitle = item.card.requisiteTitle
            if (requisiteTitle.isNullOrEmpty()) {
                binding.requisitesName.visibility = View.GONE
                binding.requisitesNameLabel.visibility = View.GONE
            } else {
                binding.requisitesName.visibility = View.VISIBLE
                binding.requisitesNameLabel.visibility = View.VISIBLE
                binding.requisitesName.text = requisiteTitle
            }

            // Passes the Card wrapper, so the listener gets the subtype that matches this row.
            binding.payoutSettingsContainer.setOnClickListener { listener.onClick(item) }
        }

        companion object {
            /**
             * Same inflation as BankViewHolder.from, using the card row layout.
             */
            fun from(parent: ViewGroup): CardViewHolder {
                val binding = ItemSavedRequisitesListRowCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return CardViewHolder(binding)
            }
        }
    }

    class QiwiViewHolder(private val binding: ItemSavedRequisitesListRowQiwiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context

        fun bind(item: SavedRequisitesTypesDomain.Qiwi, listener: SavedRequisitesItemListener) {
            val qiwiNumber = item.qiwi.qiwiNumber
            // A null or empty Qiwi number falls back to the placeholder string, read through the
            // context held by this holder.
            binding.qiwiNumber.text = if (qiwiNumber.isNullOrEmpty()) context.getString(R.string.f_payout_settings_qiwi_number_not_set) else qiwiNumber

            // Null and false both hide the selected mark here too.
            binding.selected.visibility = if (item.qiwi.isSelected == true) View.VISIBLE else View.GONE
            binding.payoutSettingsContainer.setBackgroundResource(R.drawable.layout_payout_settings_selected_bg)

            val requisiteTitle = item.qiwi.requisiteTitle
            // Title and label are toggled together, as in the other two rows.
            if (requisiteTitle.isNullOrEmpty()) {
                binding.requisitesName.visibility = View.GONE
                binding.requisitesNameLabel.visibility = View.GONE
            } else {
                binding.requisitesName.visibility = View.VISIBLE
                binding.requisitesNameLabel.visibility = View.VISIBLE
                binding.requisitesName.text = requisiteTitle
            }


            // Passes the Qiwi wrapper to the shared listener.
            binding.payoutSettingsContainer.setOnClickListener { listener.onClick(item) }
        }

        companion object {
            /**
             * Same inflation pattern, using the Qiwi row layout.
             */
            fun from(parent: ViewGroup): QiwiViewHolder {
                val binding = ItemSavedRequisitesListRowQiwiBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return QiwiViewHolder(binding)
            }
        }
    }
}
