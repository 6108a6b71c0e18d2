/*
 * Opens the chat-creation dialog with the view model's loaded chat titles on click, passing a
 * CreateChatTitleSelected callback bound to this listener.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_user_detail

import android.view.View

import ru.bratanor.life_taxi_driver.utils.createChatDialog

internal class CreateChatClickListener(val containingFragment: ParkUserDetailFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Clicks are ignored until titles are loaded, which keeps the !! below from throwing.
        if (containingFragment.viewModel.parkChatTitles.value?.data == null) {
            return
        }
        createChatDialog(
            containingFragment.requireContext(),
            containingFragment.layoutInflater,
            containingFragment.viewModel.parkChatTitles.value!!.data!!,
            CreateChatTitleSelected(this),
        )
    }
}
