/*
 * Shows a dialog listing the view model's park chat titles on click; the picked title goes to
 * ChatTitleSelectedAction.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

import android.view.View
import ru.bratanor.life_taxi_driver.utils.createChatDialog

internal class ChatTitleClickListener(val fragment: PhotocontrolPassingFragment) :
    View.OnClickListener {

    override fun onClick(p0: View?) {

        // If the titles have not loaded yet, no dialog opens.
        val chatsList = (fragment.viewModel.parkChatTitles.value?.data ?: return)

        createChatDialog(
            fragment.requireContext(),
            fragment.layoutInflater,
            chatsList,
            ChatTitleSelectedAction(this)
        )
    }
}
