/*
 * Exposes the repository's parks-list and kill-verification results as LiveData and starts the
 * matching repository calls in viewModelScope, raising a loading flag first.
 */
package ru.bratanor.life_taxi_driver.domain.ui.parks_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.bratanor.life_taxi_driver.data.remote.models.KillVerificationAuthResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParksListResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository

class ParksListViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading
    /**
     * Taken straight from the repository, so getParksList and killAuth results reach observers
     * here rather than being returned.
     */
    val parksList: LiveData<ParksListResponse> = userRepository.parksListResponse
    val killVerificationAuth: LiveData<KillVerificationAuthResponse> =
        userRepository.killVerificationAuthResponse

    fun killAuth(pushToken: String) {
        // Nothing in this class clears the flag after the call; the caller must invoke stopLoading
        // once a result arrives.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.killAuth(pushToken)
        }
    }

    fun fetchParksList() {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getParksList()
        }
    }

    fun resetParksListParkDetail() {
        userRepository.resetParkUserDetail()
        userRepository.resetParksList()
    }

    fun resetKillAuth() {
        userRepository.resetKillAuth()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

}
