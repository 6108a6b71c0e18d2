/*
 * Lets ViewModelProvider build a PayoutsListViewModel with its repository and arguments, because
 * the default factory can only call constructors that take no arguments.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payouts_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.PayoutsListArgs

class PayoutsListViewModelFactory(private val userRepository: UserRepository, private val args: PayoutsListArgs) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom also accepts a request for ViewModel itself. Any unrelated class throws
    // IllegalArgumentException.
    if (modelClass.isAssignableFrom(PayoutsListViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      return PayoutsListViewModel(userRepository, args) as T
    }
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
