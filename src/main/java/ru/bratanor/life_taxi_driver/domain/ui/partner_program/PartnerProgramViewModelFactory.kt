/*
 * Lets the ViewModel provider build PartnerProgramViewModel with the repository and navigation
 * arguments that its constructor needs.
 */
package ru.bratanor.life_taxi_driver.domain.ui.partner_program

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.PartnerProgramArgs

class PartnerProgramViewModelFactory (
    private val userRepository: UserRepository,
    private val args: PartnerProgramArgs
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The test passes for PartnerProgramViewModel itself or any of its supertypes, such as
        // ViewModel; any other class is rejected.
        if (modelClass.isAssignableFrom(PartnerProgramViewModel::class.java))
            return PartnerProgramViewModel(userRepository, args) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
