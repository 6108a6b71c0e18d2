/*
 * Click handler that opens a chat-title picker built from the park chat titles held in the
 * fragment's view model.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payout_settings

import android.view.View

import ru.bratanor.life_taxi_driver.utils.createChatDialog

class SetListenersChatClickListener(private val fragment: PayoutSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // If no titles are loaded, the click is ignored and no dialog appears.
        if (fragment.viewModel.parkChatTitles.value?.data != null) {
            createChatDialog(fragment.requireContext(), fragment.layoutInflater, fragment.viewModel.parkChatTitles.value?.data!!) {
                // The chosen title is sent to createChat before being stored as newChatTitle.
                fragment.viewModel.createChat(fragment.args.parkId, fragment.args.userId, it)
                fragment.viewModel.newChatTitle = it
            }
        }
    }
}
