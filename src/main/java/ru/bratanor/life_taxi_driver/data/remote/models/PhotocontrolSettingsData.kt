/*
 * Holds the settings payload as a plain list of photo strings.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

data class PhotocontrolSettingsData(
    val photos: List<String>
)
