/*
 * Handles each payout request result pushed to this lifecycle observer. It first ends the view
 * model's loading state. On failure, it shows the server's message in a dismissable dialog. On
 * success, it reports an analytics event with the displayed amount, bumps the fragment's success
 * counter and shows a dialog that the user must leave through one of its buttons. Both branches
 * then reset the request in the view model.
 */
package ru.bratanor.life_taxi_driver.domain.ui.request_payout

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.RequestPayoutResponse
import ru.bratanor.life_taxi_driver.domain.models.PayoutsListArgs
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class RequestPayoutResponseObserver<T>(val fragment: RequestPayoutFragment): Observer<RequestPayoutResponse> {
    override fun onChanged(response: RequestPayoutResponse?) {
        // A null emission is ignored entirely: loading is not stopped and nothing is reset.
        response?: return
        fragment.viewModel.stopLoadingRequestPayout()
        if (!response.success) {
            showOkDialog(fragment.requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {}, cancelable = true)
            fragment.viewModel.resetRequestPayout()
        } else {
            // The amount comes from the on-screen commission text, not from the response, and is
            // sent as a hand-built JSON string here and as a map to MyTracker.
            YandexMetrica.reportEvent(fragment.getString(R.string.metrica_event_request_payout_success), "{\"amount\":\"${fragment.binding.amountWithCommissionText.text}\"}")
            MyTracker.trackEvent(
                fragment.getString(R.string.metrica_event_request_payout_success),
                mapOf("amount" to fragment.binding.amountWithCommissionText.text.toString())
            )
            fragment.updateRequestPayoutSuccessCount()
            val dlg = MaterialDialog(fragment.requireContext()).apply {
                cornerRadius(15f)
                // `html()` renders the string resource as HTML markup.
                message(text = fragment.resources.getString(R.string.f_request_payout_done)) { html() }
                positiveButton(text = fragment.getString(R.string.ok_button)) {
                    // OK leaves this screen by popping it, while the other button moves on to the
                    // payouts list with the same park and user ids.
                    fragment.findNavController().popBackStack()
                }
                negativeButton(text = fragment.resources.getString(R.string.f_request_payout_goto_payouts_list)){
                    val args = PayoutsListArgs(parkId = fragment.args.parkId, userId = fragment.args.userId)
                    fragment.findNavController().navigate(RequestPayoutFragmentDirections.toPayoutsListFragment(args))
                }
                // With outside touches and cancel both disabled, pressing a button is the only way
                // out of this dialog.
                cancelOnTouchOutside(false)
                cancelable(false)
            }
            dlg.show()
            fragment.viewModel.resetRequestPayout()
        }
    }

}
