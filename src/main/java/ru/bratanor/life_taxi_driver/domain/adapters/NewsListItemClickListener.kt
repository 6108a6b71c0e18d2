/*
 * Wraps a lambda so that onClick passes the tapped news item straight to it.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import ru.bratanor.life_taxi_driver.data.remote.models.NewsListItem

class NewsListItemClickListener(private val listener: (NewsListItem) -> Unit) {
    fun onClick(news: NewsListItem) = listener(news)
}
