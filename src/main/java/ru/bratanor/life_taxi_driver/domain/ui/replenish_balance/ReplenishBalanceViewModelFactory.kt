/*
 * Lets ViewModelProvider build ReplenishBalanceViewModel with the repository and args it is given;
 * a request for any other class throws IllegalArgumentException.
 */
package ru.bratanor.life_taxi_driver.domain.ui.replenish_balance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceArgs

class ReplenishBalanceViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ReplenishBalanceArgs
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ReplenishBalanceViewModel::class.java)) {
            // The cast holds because isAssignableFrom has confirmed that T is
            // ReplenishBalanceViewModel or one of its supertypes.
            @Suppress("UNCHECKED_CAST")
            return ReplenishBalanceViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
