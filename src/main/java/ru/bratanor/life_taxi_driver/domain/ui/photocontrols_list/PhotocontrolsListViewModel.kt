/*
 * Holds the state for a screen listing photocontrols of one park and user, and lets that screen
 * start creating a chat. Each request sets the loading flag and then runs the repository call in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. Results are not returned here:
 * they reach the screen through LiveData objects taken directly from the repository. Loading is
 * never cleared by a request itself, so the screen must call stopLoading once a result is
 * observed.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrols_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolsListArgs

class PhotocontrolsListViewModel(
    private val userRepository: UserRepository,
    private val args: PhotocontrolsListArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * These are the repository's own LiveData instances, so they can already hold a value before
     * any request from this ViewModel completes.
     */
    val photocontrolsList: LiveData<PhotocontrolsListResponse> = userRepository.photocontrolsListResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    /**
     * Filter choices are stored here so they survive configuration changes; nothing in this class
     * reads them.
     */
    var filterSource: String = "FALSE"
    var filterStatus: String = "FALSE"
    var filterStartDate: String? = null
    var filterEndDate: String? = null
    var filterSelectedChip: String? = null

    var newChatTitle: String = ""

    init {
        // Runs once per ViewModel instance, with a default filter.
        getPhotocontrolsList(args.parkId, args.userId, PhotocontrolsListFilter())
    }

    fun getPhotocontrolsList(
        parkId: String,
        userId: String,
        filter: PhotocontrolsListFilter
    ) {
        // Set synchronously before the coroutine starts, which requires calling from the main
        // thread.
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getPhotocontrolsList(parkId, userId, filter)
        }
    }

    fun createChat(
        parkId: String,
        userId: String,
        title: String
    ) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetPhotocontrolsList() {
        userRepository.resetPhotocontrolsList()
    }

    fun resetCreateChat() {
        // Clears the chat messages list as well as the create-chat result.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
