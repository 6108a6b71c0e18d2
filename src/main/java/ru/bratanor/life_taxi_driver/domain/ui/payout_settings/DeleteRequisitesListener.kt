/*
 * Handles a tap on one saved payout requisite in the delete list. It asks the user to confirm, and
 * on yes passes the fragment's park and user ids plus the requisite's id to the view model's
 * delete call, then closes the list dialog. Saying no or cancelling leaves the list dialog open.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payout_settings

import com.afollestad.materialdialogs.MaterialDialog

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.life_taxi_driver.utils.showYesNoDialog

class DeleteRequisitesListener(private val outer: DeleteRequisitesClickListener, private val deleteRequisitesListDialog: MaterialDialog) : Function1<SavedRequisitesTypesDomain, Unit> {
    override fun invoke(requisites: SavedRequisitesTypesDomain) {
        // Each of the three requisite kinds keeps its id in a different nested object. A null id
        // is replaced by an empty string, so the delete call is still made.
        showYesNoDialog(
            outer.fragment.requireContext(),
            message = outer.fragment.getString(R.string.f_payout_settings_delete_requisites_message),
            yesClickListener = {
                when (requisites) {
                    is SavedRequisitesTypesDomain.Card -> outer.fragment.viewModel.deletePayoutRequisites(
                        outer.fragment.args.parkId,
                        outer.fragment.args.userId,
                        requisites.card.id ?: ""
                    )
                    is SavedRequisitesTypesDomain.Bank -> outer.fragment.viewModel.deletePayoutRequisites(
                        outer.fragment.args.parkId,
                        outer.fragment.args.userId,
                        requisites.bankAccount.id ?: ""
                    )
                    is SavedRequisitesTypesDomain.Qiwi -> outer.fragment.viewModel.deletePayoutRequisites(
                        outer.fragment.args.parkId,
                        outer.fragment.args.userId,
                        requisites.qiwi.id ?: ""
                    )
                }
                deleteRequisitesListDialog.dismiss()
            },
            noClickListener = {},
            onCancelDialog = {}
        )
    }
}
