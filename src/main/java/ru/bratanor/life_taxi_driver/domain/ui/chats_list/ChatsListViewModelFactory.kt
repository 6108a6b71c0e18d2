/*
 * Builds ChatsListViewModel with a UserRepository and the screen's ChatsListArgs; the default
 * provider cannot do this because the constructor takes arguments.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chats_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ChatsListArgs

class ChatsListViewModelFactory(
    private val repository: UserRepository,
    private val args: ChatsListArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for ChatsListViewModel or any of its supertypes, such as ViewModel itself;
        // any other class throws.
        if (modelClass.isAssignableFrom(ChatsListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChatsListViewModel(
                userRepository = repository,
                args = args
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
