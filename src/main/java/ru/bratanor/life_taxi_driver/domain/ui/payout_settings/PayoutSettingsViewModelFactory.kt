/*
 * Lets ViewModelProvider build PayoutSettingsViewModel with the repository and arguments held
 * here, because that constructor takes parameters the default factory cannot supply.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payout_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsArgs

class PayoutSettingsViewModelFactory(
    private val userRepository: UserRepository,
    private val args: PayoutSettingsArgs
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself. Any
        // unrelated class falls through to the exception.
        if (modelClass.isAssignableFrom(PayoutSettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PayoutSettingsViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
