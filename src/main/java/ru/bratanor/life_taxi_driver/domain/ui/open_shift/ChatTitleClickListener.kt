/*
 * Opens a chat-title picker for OpenShiftFragment once the view model holds park chat titles, and
 * starts a chat with the chosen title.
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

import android.view.View
import ru.bratanor.life_taxi_driver.utils.createChatDialog

internal class ChatTitleClickListener(
        private val fragment: OpenShiftFragment
) : View.OnClickListener {
        override fun onClick(view: View?) {
                // Clicks made before the titles have loaded do nothing.
                if (fragment.viewModel.parkChatTitles.value?.data == null) {
                        return
                }
                createChatDialog(fragment.requireContext(),
                        fragment.layoutInflater, fragment.viewModel.parkChatTitles.value?.data!!
                ) {
                        // The chat is created for the park and user taken from the fragment's
                        // navigation args, and the chosen title is also kept in newChatTitle.
                        fragment.viewModel.createChat(fragment.args.parkId, fragment.args.userId, it)
                        fragment.viewModel.newChatTitle = it
                }
        }
}
