/*
 * Drives the open-shift screen by passing user actions to UserRepository inside viewModelScope and
 * exposing the repository's LiveData results unchanged, so every response arrives through shared
 * repository streams rather than return values. Each action except getShiftsList raises isLoading
 * before launching, and nothing here lowers it, so the screen must call stopLoading once a
 * response arrives. Shift settings are requested once at construction from the injected
 * OpenShiftArgs. The reset methods delegate to the repository, letting the screen discard a
 * handled result before observing again.
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.OpenShiftCheckOdometerResponse
import ru.bratanor.life_taxi_driver.data.remote.models.OpenShiftResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.UploadShiftCarPhotoResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.OpenShiftArgs

class OpenShiftViewModel(
    private val userRepository: UserRepository,
    private val args: OpenShiftArgs
) : ViewModel() {
    /**
     * These are the repository's own LiveData objects, so any other holder of the same repository
     * sees the same values.
     */
    val openShift: LiveData<OpenShiftResponse> = userRepository.openShiftResponse
    val checkOdometer : LiveData<OpenShiftCheckOdometerResponse> = userRepository.checkOdometerResponse
    val uploadShiftCarPhoto : LiveData<UploadShiftCarPhotoResponse> = userRepository.uploadShiftCarPhotoResponse
    val shiftSettings : LiveData<ShiftSettingsResponse> = userRepository.shiftSettingsResponse
    val parkChatTitles : LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat : LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    /**
     * Not read inside this class; it is kept here so it survives configuration changes along with
     * the ViewModel.
     */
    var newChatTitle : String = ""
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * Runs once per ViewModel instance, so recreating the screen on rotation does not fetch the
     * settings again.
     */
    init {
        getShiftSettings(args.parkId, args.userId)
    }

    private fun getShiftSettings(parkId : String, userId: String) {
        // LiveData.setValue must run on the main thread, so these methods are expected to be
        // called from the UI.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getShiftSettings(parkId, userId)
        }
    }

    /**
     * Unlike the other requests, this one leaves isLoading untouched.
     */
    fun getShiftsList(parkId : String, userId: String) {
        viewModelScope.launch {
            userRepository.getShiftsList(parkId, userId)
        }
    }

    fun checkOdometer(parkId : String, userId : String, carId: String, odometer : String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.checkOdometer(parkId, userId, carId, odometer)
        }
    }

    fun createChat(parkId : String, userId : String, title : String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun uploadCarPhoto(parkId : String, userId : String, aspect : String, imageBase64 : String, shiftId : String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.uploadShiftCarPhoto(parkId, userId, aspect, imageBase64, shiftId)
        }
    }

    fun openShift(parkId : String, userId : String, shiftId: String, carId: String, odometer : String?) {
        _isLoading.value = true
        viewModelScope.launch {
            // A null odometer is passed as an empty string via orEmpty.
            userRepository.openShift(parkId, userId, shiftId, carId, odometer.orEmpty())
        }
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    fun resetShiftSettings() {
        userRepository.resetShiftSettings()
    }

    fun resetUploadShiftCarPhoto() {
        userRepository.resetUploadShiftCarPhoto()
    }

    fun resetCreateChat() {
        // The chat messages list is reset first, then the create-chat result, both through the
        // repository.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun resetCheckOdometer() {
        userRepository.resetCheckOdometer()
    }

    fun resetOpenShift() {
        userRepository.resetOpenShift()
    }

}
