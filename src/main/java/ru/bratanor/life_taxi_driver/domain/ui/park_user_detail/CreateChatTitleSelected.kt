/*
 * For a chosen title, asks the fragment to create the chat, then stores that title as the view
 * model's newChatTitle.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_user_detail

internal class CreateChatTitleSelected(
    private val listener: CreateChatClickListener
) : (String) -> Unit {
    override fun invoke(title: String) {
        listener.containingFragment.createChat(title)
        listener.containingFragment.viewModel.newChatTitle = title
    }
}
