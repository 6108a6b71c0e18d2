/*
 * Drives the photo-inspection passing screen by launching UserRepository requests in
 * viewModelScope and exposing the repository's own LiveData as the results, so responses land in
 * the repository and this class only triggers and resets them. Building the class at once requests
 * the settings for the park and user in args. Each request method sets isLoading to true before it
 * launches. Nothing here sets it false again except stopLoading, so the screen must call
 * stopLoading once it has handled a response. The reset methods hand off to the repository for the
 * matching response.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.SubmitPhotocontrolResponse
import ru.bratanor.life_taxi_driver.data.remote.models.UploadPhotocontrolCarPhotoResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolPassingArgs

class PhotocontrolPassingViewModel(
    private val userRepository: UserRepository,
    private val args: PhotocontrolPassingArgs,
) : ViewModel() {

    /**
     * These fields hold the repository's LiveData references, not new LiveData objects. Anything
     * else sharing the same UserRepository observes and resets the same values.
     */
    val submitPhotocontrol: LiveData<SubmitPhotocontrolResponse> = userRepository.submitPhotocontrolResponse
    val uploadPhotocontrolCarPhoto: LiveData<UploadPhotocontrolCarPhotoResponse> = userRepository.uploadPhotocontrolCarPhotoResponse
    val photocontrolSettings: LiveData<PhotocontrolSettingsResponse> = userRepository.photocontrolSettingsResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    var newChatTitle: String = ""

    // Runs after all properties above are initialized
    init {
        getPhotocontrolSettings(args.parkId, args.userId)
    }

    private fun getPhotocontrolSettings(parkId: String, userId: String) {
        // This uses setValue, so every request method must be called on the main thread. The flag
        // is raised before launch, so observers see loading before the coroutine runs.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getPhotocontrolSettings(parkId = parkId, userId = userId)
        }
    }

    fun getPhotocontrolsList(parkId: String, userId: String, filter: PhotocontrolsListFilter) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getPhotocontrolsList(parkId = parkId, userId = userId, filter)
        }
    }

    fun submitPhotocontrol(parkId: String, userId: String, photocontrolId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.submitPhotocontrol(parkId = parkId, userId = userId, photocontrolId = photocontrolId)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId = parkId, userId = userId, title = title)
        }
    }

    fun uploadPhotocontrolCarPhoto(parkId: String, userId: String, aspect: String, imageBase64: String, photocontrolId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.uploadPhotocontrolCarPhoto(
                parkId = parkId,
                userId = userId,
                aspect = aspect,
                imageBase64 = imageBase64,
                photocontrolId = photocontrolId
            )
        }
    }

    fun resetPhotocontrolSettings() = userRepository.resetPhotocontrolSettings()
    fun resetSubmitPhotocontrol() = userRepository.resetSubmitPhotocontrol()
    fun resetUploadPhotocontrolCarPhoto() = userRepository.resetUploadPhotocontrolCarPhoto()
    /**
     * Unlike the other resets, this clears two repository values: first the chat message list,
     * then the create-chat response.
     */
    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    /**
     * This is the only place in this class where isLoading becomes false. A response or failure
     * reaching the repository does not lower it.
     */
    fun stopLoading() {
        _isLoading.value = false
    }
}
