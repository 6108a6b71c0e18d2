/*
 * Chooses between serving stations from the database and fetching them over the network. Cached
 * results are posted straight to _stationsListDomain, and network results are handed to
 * StationsBzCallback.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import ru.bratanor.life_taxi_driver.data.remote.models_fuels.NetworkResponse

class StationsBzLambda(val repository: FuelsRepository, private val forceUpdate: Boolean, private val apiKey: String) {
    operator fun invoke() {

        // A missing timestamp defaults to now, so existing stored stations count as fresh until
        // the interval passes.
        val lastTime = repository.sharedPreferences.getLong("last_update", System.currentTimeMillis())
        // Stored stations are reused for 72 hours unless an update is forced
        if ((repository.database.getBenzuberDao().stationsCount() != 0L) && (lastTime + FuelsRepository.UPDATE_INTERVAL > System.currentTimeMillis()) && !forceUpdate) {
            val dbStations = repository.database.getBenzuberDao().getStations()
            val stationsListDomain = dbStations.map { it.toStationDomain() }
            repository._stationsListDomain.postValue(NetworkResponse(response = stationsListDomain))

        } else {
            // Any cache miss, stale timestamp or forced update goes to the network.
            repository.networkBenzuber.fetchAzsStationsBenzuber(apiKey).enqueue(StationsBzCallback(this))
        }

    }
}
