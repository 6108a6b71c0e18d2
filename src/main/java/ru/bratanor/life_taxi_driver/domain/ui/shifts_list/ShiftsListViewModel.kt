/*
 * Holds the state of the shifts list screen and forwards its requests to UserRepository. Each
 * request first sets isLoading to true on the calling thread, then runs the repository call in
 * viewModelScope, so the call is cancelled when the ViewModel is cleared. Results arrive only
 * through the LiveData fields, which are the repository's own objects. Nothing here clears the
 * loading flag, so the screen must call stopLoading once it observes a response, and call the
 * matching reset function after handling it.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shifts_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.CloseShiftResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftsListResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ShiftsListArgs

class ShiftsListViewModel(
    private val userRepository: UserRepository,
    private val args: ShiftsListArgs
): ViewModel() {

    /**
     * These fields are the repository's LiveData instances, so a value set there through any other
     * holder of the same repository shows up here too. A value that has not been reset is
     * delivered again to each new observer.
     */
    val closeShift: LiveData<CloseShiftResponse> = userRepository.closeShiftResponse

    val shiftsList: LiveData<ShiftsListResponse> =
        userRepository.shiftsListResponse

    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse

    val createChat: LiveData<ChatCreateResponse> =
        userRepository.chatCreateResponse

    var actionType: ActionType? = null

    var newChatTitle: String = ""

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    fun getShiftsList(parkId: String, userId: String){
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getShiftsList(parkId = parkId, userId = userId)
        }
    }

    fun createChat(
        parkId: String, userId: String, title: String
    ){
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId = parkId, userId = userId, title = title)
        }
    }

    /**
     * When the caller omits the odometer, it is sent as 0.
     */
    fun closeShift(parkId: String, userId: String, odometer: Int = 0){
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.closeShift(parkId = parkId, userId = userId, odometer = odometer)
        }
    }

    fun resetCloseShift(){
        userRepository.resetCloseShift()
    }

    /**
     * Clears the repository's chat message list as well as the create-chat result, in that order.
     */
    fun resetCreateChat(){
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun resetShiftsList() {
        userRepository.resetShiftsList()
    }

    fun stopLoading(){
        _isLoading.value = false
    }

    enum class ActionType{
        OPEN,
        CLOSE
    }
}
