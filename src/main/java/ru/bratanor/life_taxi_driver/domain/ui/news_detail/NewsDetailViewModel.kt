/*
 * Holds the news-detail screen's state: a loading flag it owns and three response streams taken
 * directly from UserRepository. Each request method sets isLoading to true and launches the
 * repository call in viewModelScope. Results come back through the repository's LiveData, not as
 * return values. Nothing here clears the flag, so the observing screen must call stopLoading once
 * a response arrives. The reset methods only forward to the matching repository reset calls.
 */
package ru.bratanor.life_taxi_driver.domain.ui.news_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ConfirmReadNewsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.NewsDetailResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs

class NewsDetailViewModel(
    private val userRepository: UserRepository,
    args: NewsDetailArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * These are the repository's own LiveData objects, so anything else observing the repository
     * sees the same values.
     */
    val newsDetail: LiveData<NewsDetailResponse> = userRepository.newsDetailResponse
    val confirmReadNews: LiveData<ConfirmReadNewsResponse> = userRepository.confirmReadNewsResponse
    val createChat: LiveData<ChatCreateResponse> = userRepository.chatCreateResponse
    var newChatTitle = ""

    /**
     * The fetch runs once per ViewModel instance, so it is not repeated while the same instance
     * survives a configuration change.
     */
    init {
        getNewsDetail(args.parkId, args.userId, args.newsId)
    }

    fun createChat(parkId: String, userId: String, title: String, newsId: String) {
        _isLoading.value = true
        // The launched call is cancelled if the ViewModel is cleared before it finishes.
        viewModelScope.launch {
            userRepository.createChat(parkId, userId, title, newsId)
        }
    }

    fun confirmReadNews(parkId: String, userId: String, newsId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.confirmReadNews(parkId, userId, newsId)
        }
    }

    fun resetConfirmReadNews() {
        userRepository.resetConfirmReadNews()
    }

    fun getNewsDetail(parkId: String, userId: String, newsId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.getNewsDetail(parkId, userId, newsId)
        }
    }

    fun resetCreateChat() {
        userRepository.resetCreateChat()
    }

    fun resetNewsDetail() {
        userRepository.resetNewsDetail()
    }

    /**
     * This must be called on the main thread, because it sets value directly rather than using
     * postValue.
     */
    fun stopLoading() {
        _isLoading.value = false
    }

}
