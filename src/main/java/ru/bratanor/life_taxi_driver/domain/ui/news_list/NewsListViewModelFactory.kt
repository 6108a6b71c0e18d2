/*
 * Creates NewsListViewModel with the given UserRepository and NewsListArgs, which the default
 * provider cannot supply. Asking it for any other ViewModel class throws IllegalArgumentException.
 */
package ru.bratanor.life_taxi_driver.domain.ui.news_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.NewsListArgs

class NewsListViewModelFactory(
    private val userRepository: UserRepository,
    private val newsListArgs: NewsListArgs
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of NewsListViewModel.
        if (modelClass.isAssignableFrom(NewsListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsListViewModel(userRepository, newsListArgs) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
