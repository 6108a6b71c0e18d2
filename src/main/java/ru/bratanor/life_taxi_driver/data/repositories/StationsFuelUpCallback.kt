/*
 * Handles the FuelUp station-list response. On status 200 it clears the stored FuelUp stations and
 * flattens each station's fuels, location and columns into strings. It then saves each station,
 * adds its domain form to the result and stamps last_update. The work runs on an IO coroutine, and
 * a NetworkResponse reaches _stationsListDomain on success, on an error status and on a transport
 * failure alike.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.life_taxi_driver.data.db.models.fuel_up.StationDbFuelUp
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.NetworkResponse
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.StationInfoFuelUp
import ru.bratanor.life_taxi_driver.domain.models.StationInfoDomain

class StationsFuelUpCallback(private val outer:StationsFuelUpLambda) :
    Callback<List<StationInfoFuelUp>> {
    override fun onResponse(call: Call<List<StationInfoFuelUp>>, response: Response<List<StationInfoFuelUp>>){
        val networkResponse = NetworkResponse<List<StationInfoDomain>>()
        val responseStationsList: MutableList<StationInfoDomain> = mutableListOf()
        val responseStations = response.body()
        networkResponse.code = response.code()
        if (response.code() != 200) {
            networkResponse.errorMessage = response.errorBody()?.string()
        }
        CoroutineScope(Dispatchers.IO).launch {
            val fuelsRepository = outer.repository
            if (response.code() == 200) {
                responseStations?.let {
                    // Stations are cleared only when a 200 response has a body, so failed calls
                    // keep the previous data.
                    fuelsRepository.database.getFuelUpDao().deleteStations()
                    responseStations.forEach { fuelUp ->
                        val location = "${fuelUp.Location.Lat}#${fuelUp.Location.Lon}"

                        // Fuels are joined as id#name with * between entries and none at the end.
                        // For example, fuels 1 AI-92 and 2 DT give 1#AI-92*2#DT, and a null list
                        // stays empty.
                        var fuels = ""
                        fuelUp.Fuels?.let { thisFuels ->
                            thisFuels.forEachIndexed { index, fuel ->
                                fuels += "${fuel.id}#${fuel.name}"
                                if (index != thisFuels.size - 1) fuels += "*"
                            }
                        }

                        // Each column becomes its id, then # and its fuels joined by #, then *.
                        // For example, column 1 with fuels 5 and 6 plus an empty column 2 give
                        // 1#5#6*2*, keeping the trailing *.
                        var columns = ""
                        fuelUp.Columns?.let { thisColumns ->
                            thisColumns.forEach { (columnId, fuelsInColumn) ->
                                columns += if (fuelsInColumn.Fuels.isNotEmpty()) "$columnId#"
                                else "$columnId"
                                fuelsInColumn.Fuels.forEachIndexed { index, fuel ->
                                    columns += "$fuel"
                                    if (index != fuelsInColumn.Fuels.size - 1) columns += "#"
                                }
                                columns += "*"
                            }
                        }

                        // Missing PostPay and TakeOffBefore flags are stored as false.
                        val stationFuelUp = StationDbFuelUp(
                            fuelUp.Id,
                            fuelUp.Name,
                            fuelUp.Address,
                            fuels,
                            location,
                            fuelUp.PostPay ?: false,
                            fuelUp.Enable,
                            fuelUp.TakeOffBefore ?: false,
                            columns
                        )
                        responseStationsList.add(stationFuelUp.toStationDomain())
                        fuelsRepository.database.getFuelUpDao().insertStation(stationFuelUp)
                    }
                    // This writes the same last_update key as the Benzuber stations in the same
                    // preferences, so a refresh of either source resets the shared timestamp.
                    fuelsRepository.sharedPreferences.edit()
                        .putLong("last_update", System.currentTimeMillis()).apply()
                    networkResponse.response = responseStationsList
                }
            }
            // The response is posted even when nothing was parsed, so observers still get the code
            // and any error text.
            fuelsRepository._stationsListDomain.postValue(networkResponse)
    }
}

    override fun onFailure(call: Call<List<StationInfoFuelUp>>, t: Throwable) {
        // Transport failures use the same code 480 and fixed message as the other callbacks.
        val networkResponse = NetworkResponse<List<StationInfoDomain>>(480, null, "Нет доступа к интернету. Проверьте подключение или попробуйте позже!")
        outer.repository._stationsListDomain.postValue(networkResponse)
    }
}
