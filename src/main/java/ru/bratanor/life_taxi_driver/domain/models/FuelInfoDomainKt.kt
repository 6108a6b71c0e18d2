/*
 * Adds a list lookup returning the first fuel with matching id, else null.
 */
@file:JvmName("FuelInfoDomainKt")

package ru.bratanor.life_taxi_driver.domain.models

fun List<FuelInfoDomain>.findFuelById(id: String): FuelInfoDomain? {
    return this.firstOrNull{ it.id == id }
}
