/*
 * Serves trip items to the Paging library straight from an in-memory list, by index. Each load
 * keeps the storage elements whose index falls in the requested window. Initial loads also report
 * where that window starts, and the total size when placeholders are on.
 */
package ru.bratanor.life_taxi_driver.domain.ui.trips_list

import androidx.paging.PositionalDataSource
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ru.bratanor.life_taxi_driver.data.remote.models.TripsListItem

class TripsListDataSource(
    private val storage: MutableList<TripsListItem>,
    private val size: Int,
    private val swipeView: SwipeRefreshLayout?
) : PositionalDataSource<TripsListItem>() {
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<TripsListItem>) {
        // The whole storage is scanned. For example, start 20 and load size 10 keep indices 20
        // through 29; a window past the end yields fewer items or none.
        val list = storage.filterIndexed { i,  _ -> i in params.requestedStartPosition until (params.requestedStartPosition + params.requestedLoadSize) }
        // Position is the requested start, so items keep their indices in storage.
        if (params.placeholdersEnabled) callback.onResult(list, params.requestedStartPosition, size)
        else callback.onResult(list, params.requestedStartPosition)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<TripsListItem>) {
        // Later pages are sliced the same way. No position is passed back, since the pager already
        // knows where this range begins.
        val list = storage.filterIndexed { i,  _ ->  i  in params.startPosition until (params.startPosition +  params.loadSize) }
        callback.onResult(list)
    }
}
