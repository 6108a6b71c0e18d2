/*
 * Receives the title picked in the chat dialog. It asks the view model to create that chat for the
 * fragment's park and user, then records the title as newChatTitle.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

internal class ChatTitleSelectedAction(val clickListener: ChatTitleClickListener) :
    (String) -> Unit {

    override fun invoke(title: String) {
        clickListener.fragment.viewModel.createChat(
            clickListener.fragment.args.parkId,
            clickListener.fragment.args.userId,
            title
        )

        clickListener.fragment.viewModel.newChatTitle = title
    }
}
