/*
 * Runnable that makes the saved-requisites recycler remeasure and redraw by requesting a new
 * layout pass and then invalidating it.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payout_settings

import ru.bratanor.life_taxi_driver.databinding.LayoutChangeSavedPayoutRequisitesBinding

class SetListeners5RecyclerRefresh(private val deleteRequisitesListBinding: LayoutChangeSavedPayoutRequisitesBinding) : Runnable {
    override fun run() {
        deleteRequisitesListBinding.savedRequisitesRecycler.requestLayout()
        deleteRequisitesListBinding.savedRequisitesRecycler.invalidate()
    }
}
