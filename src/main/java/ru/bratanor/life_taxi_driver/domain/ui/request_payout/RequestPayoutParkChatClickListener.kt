/*
 * Click handler that opens a chat-title picker filled with the park chat titles already loaded in
 * the fragment's view model. The picked title is passed to the view model to create a chat for the
 * fragment's park and user.
 */
package ru.bratanor.life_taxi_driver.domain.ui.request_payout

import android.view.View

import ru.bratanor.life_taxi_driver.utils.createChatDialog

class RequestPayoutParkChatClickListener(val fragment: RequestPayoutFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        // Returns early while the titles are still null, which keeps the `!!` below from throwing.
        fragment.viewModel.parkChatTitles.value?.data?: return
        createChatDialog(
            fragment.requireContext(), fragment.layoutInflater,
            fragment.viewModel.parkChatTitles.value?.data!!
        ) { title ->
            fragment.viewModel.createChat(
                fragment.args.parkId,
                fragment.args.userId,
                title
            )
            fragment.viewModel.newChatTitle = title
        }
    }
}
