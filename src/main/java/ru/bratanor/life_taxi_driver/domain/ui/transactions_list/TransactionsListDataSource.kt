/*
 * Pages an in-memory list of transactions for the PositionalDataSource API. Both load methods copy
 * the slice of storage from a start position up to start plus load size, and hand it to the paging
 * callback.
 */
package ru.bratanor.life_taxi_driver.domain.ui.transactions_list

import androidx.paging.PositionalDataSource
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListItem

class TransactionsListDataSource(private val storage: List<TransactionsListItem>,
                                 private val size: Int,
                                 private val swipeView: SwipeRefreshLayout?): PositionalDataSource<TransactionsListItem>() {
    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<TransactionsListItem>
    ) {
        // filterIndexed walks the whole list on each call. For start 20 and load size 10 it keeps
        // indices 20 to 29, and a 25-item list yields only 5 items.
        val toLoad =
            storage.filterIndexed { index, _ ->
                index >= params.requestedStartPosition
                        && index < params.requestedLoadSize + params.requestedStartPosition
            }

        if (params.placeholdersEnabled) {
            // With placeholders on, the total count passed is size, not storage.size, and the
            // first position is reported as 0 whatever start was requested.
            callback.onResult(
                toLoad,
                0,
                size
            )
        } else {
            callback.onResult(toLoad, 0)
        }
    }

    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<TransactionsListItem>
    ) {
        val toLoad =
            storage.filterIndexed { index, _ ->
                index >= params.startPosition
                        && index < params.loadSize + params.startPosition
            }
        callback.onResult(toLoad)
    }
}
