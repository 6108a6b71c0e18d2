/*
 * One fuel type with id, name and an optional, reassignable price.
 */
package ru.bratanor.life_taxi_driver.domain.models

data class FuelInfoDomain (val id: String, val name: String, var price: String? = null)
