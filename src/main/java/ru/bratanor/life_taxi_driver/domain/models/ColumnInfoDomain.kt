/*
 * Describes a fuel column by number, lock state, postpay flag and its fuels.
 */
package ru.bratanor.life_taxi_driver.domain.models

data class ColumnInfoDomain (val columnId: String, val columnNumber: String, val columnLocked: Boolean, val postpay: Boolean? = false, val fuels: List<FuelInfoDomain>)
