/*
 * Creates TransactionsListViewModel with the repository and screen arguments it needs, since a
 * ViewModelProvider cannot supply constructor parameters by itself.
 */
package ru.bratanor.life_taxi_driver.domain.ui.transactions_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.TransactionsListArgs

class TransactionsListViewModelFactory(
    private val userRepository: UserRepository,
    private val args: TransactionsListArgs
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true for supertypes, so a request for ViewModel itself also
        // gets a TransactionsListViewModel.
        return if (modelClass.isAssignableFrom(TransactionsListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            TransactionsListViewModel(userRepository, args) as T
        } else {
            // Any unrelated ViewModel class requested through this factory fails here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
