/*
 * Immutable width and height pair, with value equality and copy from the data class.
 */
package ru.bratanor.life_taxi_driver.utils

data class ImageDimensions(val width: Int, val height: Int)
