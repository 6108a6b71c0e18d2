/*
 * Pairs a photo aspect key with its display title, subtitle and reference image resource id.
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

data class AspectInfo(val aspectType: String, val title: String, val subtitle: String, val imageId: Int)
