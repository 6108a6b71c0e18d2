/*
 * Lets the user pick a saved payout requisite to delete from a bottom sheet. It first checks the
 * edit_payment_data permission in the view model's payout settings; without it, it shows an OK
 * dialog with a no-rights message and stops. Otherwise it lists every saved requisite, bank then
 * card then qiwi, in one recycler, with the title and add or apply controls hidden. Row taps go to
 * DeleteRequisitesListener, which receives this listener and the dialog.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payout_settings

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.LayoutChangeSavedPayoutRequisitesBinding
import ru.bratanor.life_taxi_driver.domain.adapters.SavedRequisitesItemListener
import ru.bratanor.life_taxi_driver.domain.adapters.SavedRequisitesListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class DeleteRequisitesClickListener(internal val fragment: PayoutSettingsFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        // A missing permission entry counts as no rights
        val hasPermission = fragment.viewModel.payoutSettings.value?.data?.permissions?.get("edit_payment_data") ?: false
        if(!hasPermission){
            showOkDialog(fragment.requireContext(), null, fragment.getString(R.string.f_payout_settings_no_rights_to_change_requisites),
                SetListeners5NoOp1, SetListeners5NoOp2)
            return
        }

        val binding = LayoutChangeSavedPayoutRequisitesBinding.inflate(fragment.layoutInflater, null, false)

        val deleteRequisitesDialog = MaterialDialog(fragment.requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).cornerRadius(15f).customView(view = binding.root)
        val savedRequisitesDomainModels = fragment.viewModel.payoutSettings.value?.data?.settings?.saved_requisites
        // When saved_requisites or any link before it is null, nothing is built or shown and the
        // click only inflates the layout.
        savedRequisitesDomainModels?.let {
            val bankRequisitesItems = it.bankItemsToDomainModels()
            val cardRequisitesItems = it.cardItemsToDomainModels()
            val qiwiRequisitesItems = it.qiwiItemsToDomainModels()
            // The order is fixed: with 2 bank, 1 card and 0 qiwi items the list has 3 rows, both
            // bank items first.
            val requisitesItems = ArrayList<SavedRequisitesTypesDomain>()
            requisitesItems.addAll(bankRequisitesItems)
            requisitesItems.addAll(cardRequisitesItems)
            requisitesItems.addAll(qiwiRequisitesItems)

            with(binding){
                title.visibility = View.GONE
                addNewRequisiteContainer.visibility = View.GONE
                applySelectedContainer.visibility = View.GONE
                savedRequisitesRecycler.setHasFixedSize(true)
                savedRequisitesRecycler.layoutManager = LinearLayoutManager(fragment.requireContext())
                // The enclosing listener is passed rather than the fragment; the fragment stays
                // reachable through its internal field. The dialog is passed along with it.
                val deleteRequisitesClickListener = SavedRequisitesItemListener(listener = DeleteRequisitesListener(this@DeleteRequisitesClickListener, deleteRequisitesDialog))
                val adapter = SavedRequisitesListAdapter(deleteRequisitesClickListener)
                savedRequisitesRecycler.adapter = adapter
                // Inside with, this is the binding, so the commit callback gets the whole layout
                // and its recycler.
                adapter.submitList(requisitesItems, SetListeners5RecyclerRefresh(this))
                // This check sits inside let, so the sheet appears only when settings exist and
                // hold at least one requisite.
                if(requisitesItems.isNotEmpty()) deleteRequisitesDialog.show()
            }
        }

    }
    }
