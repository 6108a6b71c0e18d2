/*
 * Holds the state of the profile settings screen. Each request method sets isLoading to true and
 * starts a coroutine that calls UserRepository. Results come back only through the repository's
 * LiveData, which this class exposes as its own fields. The screen must call stopLoading when a
 * response arrives, and the matching reset method once it has handled it. Park and user ids come
 * from ProfileSettingsArgs for the initial load and for saving. The other requests take the ids as
 * parameters.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsPhotosResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.SaveProfileSettingsPhotoResponse
import ru.bratanor.life_taxi_driver.data.remote.models.SaveProfileSettingsResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ProfileSettingsArgs

class ProfileSettingsViewModel(
    private val userRepository: UserRepository,
    private val args: ProfileSettingsArgs
) : ViewModel(){
    /**
     * Nothing in this class sets this back to false except stopLoading. A request that never
     * produces a response leaves it true.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * These fields are read once, at construction, from the repository. Results written there by
     * any caller of the same repository show up here.
     */
    val saveProfileSettingsPhoto: LiveData<SaveProfileSettingsPhotoResponse> = userRepository.saveProfileSettingsPhotoResponse
    val saveProfileSettings: LiveData<SaveProfileSettingsResponse> = userRepository.saveProfileSettingsResponse
    val profileSettingsPhotos: LiveData<ProfileSettingsPhotosResponse> = userRepository.profileSettingsPhotosResponse
    val profileSettings: LiveData<ProfileSettingsResponse> = userRepository.profileSettingsResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    var newChatTitle = ""

    /**
     * Loading starts as soon as the ViewModel is created, so isLoading is already true before the
     * screen observes anything.
     */
    init {
        getProfileSettings(args.parkId, args.userId)
    }

    fun saveSettings(
        surname: String,
        name: String,
        thirdName: String,
        gender: String,
        phone: String,
        email: String,
        birthdate: String,
        passportNumber: String,
        passportIssue: String,
        passportIssuedBy: String,
        driverLicenseNumber: String,
        driverLicenseIssue: String,
        address: String,
    ) {
        _isLoading.value = true
        // The launch does not wait for or return the result. The coroutine belongs to
        // viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            userRepository.saveProfileSettings(
                parkId = args.parkId,
                userId = args.userId,
                surname = surname,
                name = name,
                thirdName = thirdName,
                gender = gender,
                phone = phone,
                email = email,
                birthdate = birthdate,
                passportNumber = passportNumber,
                passportIssue = passportIssue,
                passportIssuedBy = passportIssuedBy,
                driverLicenseNumber = driverLicenseNumber,
                driverLicenseIssue = driverLicenseIssue,
                address = address
            )
        }
    }

    /**
     * The photo goes to the repository as the text it was given. The caller must supply it already
     * Base64-encoded.
     */
    fun saveProfileSettingsPhoto(parkId: String, userId: String, type: String, photoBase64: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.saveProfileSettingsPhoto(
                parkId = parkId,
                userId=userId,
                type = type,
                photo = photoBase64,
            )
        }
    }

    fun getProfileSettingsPhotos(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getProfileSettingsPhotos(
                parkId = parkId,
                userId = userId,
            )
        }
    }

    fun getProfileSettings(parkId: String, userId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getProfileSettings(
                parkId = parkId,
                userId = userId,
            )
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(
                parkId = parkId,
                userId = userId,
                title = title
            )
        }
    }

    fun resetCreateChat() {
        // Besides the create-chat result, this also resets the repository's chat message list. The
        // order is messages first, then the create result.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    /**
     * LiveData hands its latest value to each new observer. A response left in the repository
     * would therefore be delivered again when the screen observes anew, so each reset method
     * forwards to the repository's reset for one holder.
     */
    fun resetSaveProfileSettings() {
        userRepository.resetSaveProfileSettings()
    }

    fun resetProfileSettings() {
        userRepository.resetProfileSettings()
    }

    fun resetProfileSettingsPhotos() {
        userRepository.resetProfileSettingsPhotos()
    }

    fun resetSaveProfileSettingsPhoto() {
        userRepository.resetSaveProfileSettingsPhoto()
    }
}
