/*
 * Holds the news list screen's state and passes its requests on to UserRepository. The news list,
 * park chat titles and chat creation results are the repository's own LiveData, exposed as they
 * are, so the repository fills them and this class never writes to them. Construction at once asks
 * for the news list for the park and user in the given args. isLoading becomes true when a request
 * starts, and nothing here sets it back to false except stopLoading.
 */
package ru.bratanor.life_taxi_driver.domain.ui.news_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.NewsListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.NewsListArgs

class NewsListViewModel(
    private val userRepository: UserRepository,
    newsListArgs: NewsListArgs
) : ViewModel() {

    /*** Resources ***/
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading
    var newChatTitle: String = ""

    /*** Responses ***/
    val newsList: LiveData<NewsListResponse> = userRepository.newsListResponse
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse

    /*** Functions ***/
    fun getNewsList(parkId: String, userId: String) {
        _isLoading.value = true
        // The repository call runs in viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            userRepository.getNewsList(parkId, userId)
        }
    }

    fun createChat(parkId: String, userId: String, title: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title)
        }
    }

    fun resetNewsList() {
        userRepository.resetNewsList()
    }

    fun resetCreateChat() {
        userRepository.resetChatMessagesList()
        userRepository.resetCreateChat()
    }

    fun stopLoading() {
        _isLoading.value = false
    }

    /*** Initialization ***/
    init {
        getNewsList(newsListArgs.parkId, newsListArgs.userId)
    }

}
