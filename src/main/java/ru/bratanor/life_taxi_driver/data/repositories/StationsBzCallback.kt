/*
 * Handles the Benzuber station-list response. On status 200 it replaces the stored stations with
 * the received ones, converts each one to a domain model, stamps the update time and posts the
 * list to _stationsListDomain. Persisting runs on an IO coroutine. A NetworkResponse is posted on
 * every path, including error codes and transport failures, so observers always get an answer.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.life_taxi_driver.data.db.models.benzuber.StationDb
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.NetworkResponse
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.StationInfoBenzuber
import ru.bratanor.life_taxi_driver.domain.models.StationInfoDomain

class StationsBzCallback(private val outer: StationsBzLambda) :
    Callback<List<StationInfoBenzuber>> {
    override fun onResponse(call: Call<List<StationInfoBenzuber>>, response: Response<List<StationInfoBenzuber>>){
        val networkResponse = NetworkResponse<List<StationInfoDomain>>()
        val responseStationsList: MutableList<StationInfoDomain> = mutableListOf()
        val responseStations = response.body()
        networkResponse.code = response.code()
        if (response.code() != 200) {
            networkResponse.errorMessage = response.errorBody()?.string()
        }
        // Database calls block, so they move to an IO coroutine, and postValue is used because
        // this code is off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val fuelsRepository = outer.repository
            if (response.code() == 200) {
                responseStations?.let {
                    // The table is cleared only when a 200 response has a non-null body, so an
                    // error reply leaves the old stations in place.
                    fuelsRepository.database.getBenzuberDao().deleteStations()
                    responseStations.forEach { azs ->
                        var fuels = ""
                        // Each fuel becomes id#marka name followed by *. For example, id 3, marka
                        // AI and name 95 give 3#AI 95*, and a null name leaves a trailing space.
                        azs.Fuels.forEach { fuel ->
                            fuels += "${fuel.id}#${fuel.marka} ${fuel.name ?: ""}*"
                        }
                        val location = "${azs.Location.Lat}#${azs.Location.Lon}"
                        val stationDb = StationDb(
                            azs.StationID,
                            azs.Name,
                            azs.City,
                            azs.Address,
                            fuels,
                            location,
                            azs.Postpay,
                            azs.Enable,
                            azs.OrderBefore, takeBefore = azs.TakeBefore
                        )
                        responseStationsList.add(stationDb.toStationDomain())
                        fuelsRepository.database.getBenzuberDao().insertStation(stationDb)
                    }
                    // StationsBzLambda reads this timestamp to decide whether the stored stations
                    // are still fresh.
                    fuelsRepository.sharedPreferences.edit()
                        .putLong("last_update", System.currentTimeMillis()).apply()
                    networkResponse.response = responseStationsList
                }
            }
            // On a non-200 code or a null body, the posted response carries only the code and
            // possibly errorMessage.
            fuelsRepository._stationsListDomain.postValue(networkResponse)
        }
    }

    override fun onFailure(call: Call<List<StationInfoBenzuber>>, t: Throwable) {
        val networkResponse = NetworkResponse<List<StationInfoDomain>>(480, null, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!")
        outer.repository._stationsListDomain.postValue(networkResponse)
    }
}
