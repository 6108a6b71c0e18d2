/*
 * Takes a chosen chat title, asks the view model to create a chat for the park and user from the
 * fragment args, and stores the title in newChatTitle.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shift_detail

internal class ChatTitleSelectedListener(private val listener: ChatDialogClickListener) :
    (String) -> Unit {
    override fun invoke(title: String) {
        listener.fragment.viewModel.createChat(
            listener.fragment.args.parkId,
            listener.fragment.args.userId,
            title
        )
        listener.fragment.viewModel.newChatTitle = title
    }
}
