/*
 * Builds NewsDetailViewModel with its repository and navigation arguments, which ViewModelProvider
 * cannot supply on its own.
 */
package ru.bratanor.life_taxi_driver.domain.ui.news_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs

class NewsDetailViewModelFactory(
    private val userRepository: UserRepository,
    private val args: NewsDetailArgs
) : ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and any unrelated
        // class falls through to the exception.
        if (modelClass.isAssignableFrom(NewsDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsDetailViewModel(userRepository, args = args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
