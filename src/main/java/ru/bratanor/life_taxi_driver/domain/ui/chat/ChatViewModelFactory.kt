/*
 * Builds ChatViewModel from the repository and chat arguments for ViewModelProvider, which caches
 * the instance it returns.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

class ChatViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ChatArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel, and any other class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChatViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
