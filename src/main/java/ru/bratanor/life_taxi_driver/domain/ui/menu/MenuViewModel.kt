/*
 * Backs the menu screen with user operations: uploading a profile photo, ending authorization with
 * a push token, and clearing cached park data. Requests run in viewModelScope, and their responses
 * are read from the repository's LiveData. Both requests set the shared isLoading flag, and only
 * stopLoading clears it, so the screen must call it after handling either response.
 */
package ru.bratanor.life_taxi_driver.domain.ui.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.KillVerificationAuthResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ProfilePhotoResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository

class MenuViewModel(private val userRepository: UserRepository) : ViewModel() {
    fun uploadProfilePhoto(parkId: String, userId: String, photo: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.uploadProfilePhoto(parkId, userId, photo)
        }
    }

    val profilePhoto: LiveData<ProfilePhotoResponse> = userRepository.profilePhotoResponse
    fun resetProfilePhoto() {
        userRepository.resetProfilePhoto()
    }

    /**
     * The initializer runs during construction, before any method call, even though
     * uploadProfilePhoto appears above it.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading
    fun killAuth(pushToken: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.killAuth(pushToken)
        }
    }

    fun resetKillAuth() {
        userRepository.resetKillAuth()
    }

    /**
     * Clears the parks list and the park detail in one call, so the two are never reset separately
     * from here.
     */
    fun resetParksListAndParkDetail() {
        userRepository.resetParksList()
        userRepository.resetParkUserDetail()
    }

    val killVerificationAuth: LiveData<KillVerificationAuthResponse> =
        userRepository.killVerificationAuthResponse

    fun stopLoading() {
        _isLoading.value = false
    }

}
