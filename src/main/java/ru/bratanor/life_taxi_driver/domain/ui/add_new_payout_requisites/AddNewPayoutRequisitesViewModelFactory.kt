/*
 * Builds AddNewPayoutRequisitesViewModel with the repository and arguments it was given.
 */
package ru.bratanor.life_taxi_driver.domain.ui.add_new_payout_requisites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.AddNewPayoutRequisitesArgs

/**
 * Фабрика для создания экземпляра модели представления, используемой для добавления новых реквизитов для выплат
 */

class AddNewPayoutRequisitesViewModelFactory(
    private val userRepository: UserRepository,
    private val args: AddNewPayoutRequisitesArgs
    ) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for this exact class or any supertype, such as ViewModel. Any
        // other requested class falls through to the exception below.
        if (modelClass.isAssignableFrom(AddNewPayoutRequisitesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AddNewPayoutRequisitesViewModel(userRepository, args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
