/*
 * Builds RequestPayoutViewModel with the repository and arguments it was given, and refuses any
 * other ViewModel class.
 */
package ru.bratanor.life_taxi_driver.domain.ui.request_payout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.RequestPayoutArgs

class RequestPayoutViewModelFactory(private val userRepository: UserRepository,
                                    private val args: RequestPayoutArgs
):
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(RequestPayoutViewModel::class.java)) {
            RequestPayoutViewModel(userRepository, args) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
