package ru.bratanor.life_taxi_driver.data.repositories

/**
 * FuelUp twin of StationsBzLambda as StationsFuelUpCallback uses it: it carries the repository and
 * the request's arguments to the callback. The cache check itself runs in getStationsFuelUpBlock.
 */
class StationsFuelUpLambda(val repository: FuelsRepository, val forceUpdate: Boolean, val apiKey: String)
