/*
 * Computes the great-circle distance in kilometres between two latitude/longitude points given in
 * degrees. It uses the haversine formula on a sphere of radius 6371 km.
 */
package ru.bratanor.life_taxi_driver.utils

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

// возвращает расстояние в км между двумя координатами на поверхности
fun distanceInKmBetweenEarthCoordinates(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val earthRadiusKm: Double = 6371.0

    val dLat = degreesToRadians(lat2 - lat1)
    val dLon = degreesToRadians(lon2 - lon1)

    // The differences above are taken in degrees first, and only then are the latitudes shadowed
    // by their radian values.
    val lat1 = degreesToRadians(lat1)
    val lat2 = degreesToRadians(lat2)

    val a = sin(dLat / 2) * sin(dLat / 2) +
            sin(dLon / 2) * sin(dLon / 2) * cos(lat1) * cos(lat2)
    // c is the central angle in radians, and atan2 keeps it accurate for very close points.
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))

    return earthRadiusKm * c
}

fun degreesToRadians(degrees: Double): Double {
    return degrees * PI / 180
}
