/*
 * Holds the state of the photocontrol detail screen by forwarding requests to UserRepository and
 * exposing the repository's LiveData directly. Results therefore arrive through those shared
 * streams, not as return values. Creating the view model immediately requests the detail for the
 * ids in args. Each request sets isLoading to true, and it stays true until stopLoading is called.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolDetailResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolDetailArgs

class PhotocontrolDetailViewModel(
    private val userRepository: UserRepository,
    private val args: PhotocontrolDetailArgs
) : ViewModel() {
    /**
     * These are the repository's own LiveData objects, so a new observer immediately receives
     * whatever value the repository currently holds.
     */
    val photocontrolDetail: LiveData<PhotocontrolDetailResponse> =
        userRepository.photocontrolDetailResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> =
        userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> =
        userRepository.chatCreateResponse
    var newChatTitle = ""
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * This runs once per instance, so an instance that is reused, for example across a
     * configuration change, does not fetch again.
     */
    init {
        getPhotocontrolDetail(args.parkId, args.userId, args.photocontrolId)
    }

    fun getPhotocontrolDetail(parkId: String, userId: String, photocontrolId: String) {
        // The flag is assigned with .value before launching the request, so this must be called on
        // the main thread.
        _isLoading.value = true
        // viewModelScope cancels the request when the view model is cleared.
        viewModelScope.launch {
            userRepository.getPhotocontrolDetail(parkId, userId, photocontrolId)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetPhotocontrolDetail() {
        userRepository.resetPhotocontrolDetail()
    }

    fun resetCreateChat() {
        // This clears the chat messages list and then the create-chat result held in the
        // repository.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
