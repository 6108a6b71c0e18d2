/*
 * Holds the state of the screen listing chats sent to the top. It starts repository requests in
 * viewModelScope and exposes the repository's LiveData for active tops, park chat titles and the
 * created chat as they are. Results arrive through those LiveData rather than as return values, so
 * the screen observes them and must call stopLoading itself.
 */
package ru.bratanor.life_taxi_driver.domain.ui.tops

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ActiveTopsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.TopsArgs

/******************** Чаты отправлены в топ ***************/
class TopsViewModel(private val userRepository: UserRepository,
                          private val args: TopsArgs): ViewModel() {

    //состояние загрузки данных
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    //активные топы парка
    val activeTops: LiveData<ActiveTopsResponse> = userRepository.activeTops

    //заголовки чатов парка
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse

    //данные о созданном для водителя чате
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    //заголовок нового чата для водителя
    var newChatTitle: String = ""

    fun getActiveTops(parkId: String, userId: String) {
        //запускаем процедуру получения данных
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getActiveTops(parkId, userId)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetCreateChat() {
        // Clears the repository's chat message list first and then its created-chat result; both
        // live in the shared repository, so every observer of them sees the reset.
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
