package ru.bratanor.life_taxi_driver.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.bratanor.life_taxi_driver.data.remote.models_fuels.NetworkResponse

// Cached stations are served unless the cache is empty, older than three days, or a refresh is forced
suspend fun FuelsRepository.getStationsFuelUpBlock(forceUpdate: Boolean, apiKey: String) {
    withContext(Dispatchers.IO) {
        // With no stored "last_update" the default is the current time, so only an empty table or
        // a forced refresh triggers a fetch on first run.
        val lastUpdate = sharedPreferences.getLong("last_update", System.currentTimeMillis())
        // UPDATE_INTERVAL is 259,200,000 ms, i.e. three days.
        if (database.getFuelUpDao()
                .stationsCount() == 0L || lastUpdate + FuelsRepository.UPDATE_INTERVAL <= System.currentTimeMillis() || forceUpdate) {
            networkFuelUp.fetchAzsStationsFuelUp(apiKey).enqueue(StationsFuelUpCallback(StationsFuelUpLambda(this@getStationsFuelUpBlock, forceUpdate, apiKey)))
        } else {
            val networkResponse =
                NetworkResponse(response = database.getFuelUpDao().getStations().map { it.toStationDomain() })
            _stationsListDomain.postValue(networkResponse)
        }
    }
}
