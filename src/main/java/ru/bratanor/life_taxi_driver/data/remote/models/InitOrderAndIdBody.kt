/*
 * Carries every field of a fuel order initialisation request as strings plus a numeric timestamp,
 * and renders it in two text forms, one for the StringBody interface and one for toString. The app
 * identifier, version and store default to fixed values, so callers normally supply only the
 * order, station, fuel and location fields.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

/**
 * All fields except timestamp are strings, including coordinates, sums and volumes, so any number
 * formatting happens before construction.
 */
data class InitOrderAndIdBody (
    val auth_token:String,
    val cabinet_id:String,
    val user_id:String,
    val litre:String,
    val column_id:String,
    val column_number:String,
    val sum:String,
    val order_type:String,
    val price_fuel:String,
    val station_id:String,
    val order_volume:String,
    val fuel_id:String,
    val address:String,
    val latitude:String,
    val longitude:String,
    val station_name:String,
    val fuel_name:String,
    val app_id:String = "lifetaxi",
    val version:String = "2.1.13",
    val store:String = "play_market",
     val timestamp: Long
    ): StringBody {


    /**
     * Emits all twenty-one fields as comma-separated key=value pairs in declaration order.
     */
    override fun toStringBody():String{
        return "auth_token=$auth_token, cabinet_id=$cabinet_id, user_id=$user_id, litre=$litre, " +
                "column_id=$column_id, column_number=$column_number, sum=$sum, order_type=$order_type, " +
                "price_fuel=$price_fuel, station_id=$station_id, order_volume=$order_volume, fuel_id=$fuel_id, " +
                "address=$address, latitude=$latitude, longitude=$longitude, station_name=$station_name, " +
                "fuel_name=$fuel_name, app_id=$app_id, version=$version, store=$store, timestamp=$timestamp"
    }
    /**
     * Builds JSON-style text where every value is quoted except timestamp, which is written as a
     * bare number.
     */
    override fun toString():String{
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", \"litre\":\"$litre\", " +
                "\"column_id\":\"$column_id\", \"column_number\":\"$column_number\", \"sum\":\"$sum\", \"order_type\":\"$order_type\", " +
                "\"price_fuel\":\"$price_fuel\", \"station_id\":\"$station_id\", \"order_volume\":\"$order_volume\", \"fuel_id\":\"$fuel_id\", " +
                "\"address\":\"$address\", \"latitude\":\"$latitude\", \"longitude\":\"$longitude\", \"station_name\":\"$station_name\", " +
                "\"fuel_name\":\"$fuel_name\", \"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", \"timestamp\":$timestamp}"
    }
}
