/*
 * Lets the ViewModel provider construct ProfileSettingsViewModel with a repository and screen
 * arguments. A no-argument constructor could not supply either.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ProfileSettingsArgs

class ProfileSettingsViewModelFactory(
    private val userRepository: UserRepository,
    private val args: ProfileSettingsArgs
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The isAssignableFrom check accepts a request for ProfileSettingsViewModel or any of its
        // supertypes. Any other class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(ProfileSettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProfileSettingsViewModel(userRepository,args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
