/*
 * Forces the saved-requisites list in the given binding to redo its layout and redraw.
 * `requestLayout` schedules a re-measure and `invalidate` schedules a redraw.
 */
package ru.bratanor.life_taxi_driver.domain.ui.request_payout

import ru.bratanor.life_taxi_driver.databinding.LayoutChangeSavedPayoutRequisitesBinding

class RequestPayoutSavedRequisitesRunnable(private val changeRequisitesListBinding: LayoutChangeSavedPayoutRequisitesBinding): Runnable {

    override fun run() {
        changeRequisitesListBinding.savedRequisitesRecycler.requestLayout()
        changeRequisitesListBinding.savedRequisitesRecycler.invalidate()
    }

}
