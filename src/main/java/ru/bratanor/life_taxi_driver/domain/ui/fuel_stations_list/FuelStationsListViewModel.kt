/*
 * Holds the fuel stations map state. It asks the repository for the stations of the chosen
 * service, exposes the repository's station list, and rebuilds the clustering algorithm from that
 * list. A fuel filter narrows which stations become markers, and each rebuild clears the algorithm
 * under its lock before adding items. Callers pass the observed list to readItems and call
 * updateSelectedFuelsFilter when the filter changes.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_stations_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm

import kotlinx.coroutines.launch

import ru.bratanor.life_taxi_driver.data.remote.models_fuels.NetworkResponse
import ru.bratanor.life_taxi_driver.data.repositories.FuelsRepository
import ru.bratanor.life_taxi_driver.domain.models.AzsMarkerItem
import ru.bratanor.life_taxi_driver.domain.models.FuelStationsListArgs
import ru.bratanor.life_taxi_driver.domain.models.StationInfoDomain

class FuelStationsListViewModel(
    private val fuelsRepository: FuelsRepository,
    private val args: FuelStationsListArgs,
    private val icon: BitmapDescriptor?
) : ViewModel() {


    private val _isLoading= MutableLiveData<Boolean>()
    val isLoading:LiveData<Boolean> get() = _isLoading

    val stationsListDomain: LiveData<NetworkResponse<List<StationInfoDomain>>?> =fuelsRepository.stationsListDomain

    /**
     * Holds the fuel ids the user chose; an empty list means every station passes the fuel check.
     */
    val fuelSelectedFuelsFilter= mutableListOf<String>()

    val algorithm = NonHierarchicalViewBasedAlgorithm<AzsMarkerItem>(
        0, 0
    )



    // Adds the station only if no filter is set or it offers one of the selected fuels
    private fun addNewAlgorithm(item: StationInfoDomain){
        val itemFuelsId= mutableSetOf<String>()

        item.fuels.forEach {
            itemFuelsId.add(it.id)
        }

        if(fuelSelectedFuelsFilter.isNotEmpty()){
            // Example: a filter of ["a", "b"] and a station offering {"b", "c"} intersect in
            // {"b"}, so the station is added.
            val intersection=fuelSelectedFuelsFilter.intersect(itemFuelsId)
            if(intersection.isNotEmpty()){
                addStationToAlgorithm(item)
            }
        }else{
            addStationToAlgorithm(item)
        }
    }

    private fun addStationToAlgorithm(item:StationInfoDomain){
        val fuelsTitle= mutableListOf<String>()
        item.fuels.forEach {
            fuelsTitle.add(it.name)
        }
        // A null postpay fails this check, so only stations explicitly marked as not postpay and
        // enabled become markers.
        if (item.postpay == false && item.enable){
            val offsetItem = AzsMarkerItem(
                item.stationId,
                item.address,
                item.name,
                item.orderBefore,
                item.takeBefore,
                item.fuels,
                MarkerOptions().position(LatLng(item.location.lat, item.location.lon)).icon(icon).title(item.name)
            )
            // Column data is copied only for the fuelup service; for other services the item keeps
            // its default columns.
            if(args.service=="fuelup"){
                offsetItem.columns=item.columns
            }
            algorithm.addItem(offsetItem)
        }
    }

    fun updateSelectedFuelsFilter(fuels:List<String>){
        fuelSelectedFuelsFilter.clear()
        fuelSelectedFuelsFilter.addAll(fuels)
        // If no response has loaded yet, the filter is only stored and takes effect on the next
        // readItems call.
        stationsListDomain.value?.response?.let {
            readItems(it)
        }
    }

    fun getAzsStations(apiKey:String , serviceType: String,forceUpdate:Boolean=false){
        viewModelScope.launch {
            // For any service type other than benzuber or fuelup, the coroutine does nothing.
            if(serviceType=="benzuber"){
                fuelsRepository.getStationsBz(apiKey,forceUpdate)
            }else if(serviceType=="fuelup"){
                fuelsRepository.getStationsFuelUp(apiKey,forceUpdate)
            }
        }
    }

    fun resetStationsList(){
        fuelsRepository.resetStationsList()
    }

    fun readItems(items: List<StationInfoDomain>?) {
        val currentItems= mutableListOf<StationInfoDomain>()
        // A null list is treated as empty, so the algorithm ends up cleared with no markers.
        if(items!=null){
            currentItems.addAll(items)
        }

        // The lock keeps clustering from reading a half-built item set, and the finally block
        // releases it even if adding an item throws.
        algorithm.lock()
        algorithm.clearItems()
        try {
            currentItems.forEach {
                addNewAlgorithm(it)
            }
        } finally {
            algorithm.unlock()
        }
    }

}
