/*
 * When clicked, opens a chat dialog with the park chat titles held in the fragment's view model,
 * and passes the chosen title on through ChatTitleSelectedListener.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shift_detail

import android.view.View

import ru.bratanor.life_taxi_driver.utils.createChatDialog

internal class ChatDialogClickListener(val fragment: ShiftDetailFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // If the titles have not loaded yet, the click is ignored and no dialog is shown.
        if (fragment.viewModel.parkChatTitles.value?.data == null) return
        createChatDialog(
            fragment.requireContext(),
            fragment.layoutInflater,
            fragment.viewModel.parkChatTitles.value?.data!!,
            ChatTitleSelectedListener(this)
        )
    }
}
