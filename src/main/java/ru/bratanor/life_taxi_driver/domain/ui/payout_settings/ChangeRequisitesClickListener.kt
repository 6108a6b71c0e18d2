/*
 * Opens a bottom sheet listing the saved payout requisites of the payout method the user selected,
 * so the user can switch to another saved requisite. It reads saved_requisites from the fragment's
 * view model state and converts only the bank, card or qiwi group to domain items. It shows those
 * items in a recycler through SavedRequisitesListAdapter. A tapped row is handed to the fragment's
 * changeSavedRequisiteSelected, and then the sheet closes.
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

class ChangeRequisitesClickListener (private val fragment: PayoutSettingsFragment) : View.OnClickListener{

    override fun onClick(v: View?) {
        val binding = LayoutChangeSavedPayoutRequisitesBinding.inflate(fragment.layoutInflater, null, false)
        val changeSavedRequisitesDialog = MaterialDialog(fragment.requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
            .cornerRadius(15f)
            .customView(view = binding.root)
        // Any link in this chain may be null, for example when no settings are loaded yet; each
        // branch then falls back to an empty list.
        val savedRequisitesDomainModels = fragment.viewModel.payoutSettings.value?.data?.settings?.saved_requisites
        // For example, type "card" sets the card title and yields only the card items; a null
        // selected method or any other type keeps the layout's own title and gives an empty list,
        // so the sheet is never shown.
        val requisitesItems: List<SavedRequisitesTypesDomain> = when(fragment.viewModel.selectedMethod?.type){
            "bank" -> {
                binding.title.text = fragment.getString(R.string.layout_change_saved_requisites_bank_title)
                savedRequisitesDomainModels?.bankItemsToDomainModels() ?: listOf()
            }
            "card" ->{
                binding.title.text = fragment.getString(R.string.layout_change_saved_requisites_card_title)
                savedRequisitesDomainModels?.cardItemsToDomainModels() ?: listOf()
            }
            "qiwi" ->{
                binding.title.text = fragment.getString(R.string.layout_change_saved_requisites_qiwi_title)
                savedRequisitesDomainModels?.qiwiItemsToDomainModels() ?: listOf()
            }
            else -> {
                listOf()
            }
        }
        with(binding){
            // The add-new and apply controls are hidden because choosing happens by tapping a row
            // directly.
            addNewRequisiteContainer.visibility = View.GONE
            applySelectedContainer.visibility = View.GONE
            savedRequisitesRecycler.setHasFixedSize(true)
            savedRequisitesRecycler.layoutManager = LinearLayoutManager(fragment.requireContext())

            val savedRequisitesClickListener =
                SavedRequisitesItemListener{
                   fragment.changeSavedRequisiteSelected(it)
                    changeSavedRequisitesDialog.dismiss()
                }
            val adapter = SavedRequisitesListAdapter(savedRequisitesClickListener)
            savedRequisitesRecycler.adapter = adapter
            // This runs once the list is committed; with setHasFixedSize(true), adapter changes
            // alone do not re-measure the recycler, so a layout pass is forced here.
            adapter.submitList(requisitesItems){
                savedRequisitesRecycler.requestLayout()
                savedRequisitesRecycler.invalidate()
            }
        }
        // The dialog is built on every click but shown only when there is something to pick;
        // otherwise the click has no visible effect.
        if(requisitesItems.isNotEmpty()) changeSavedRequisitesDialog.show()
    }
}
