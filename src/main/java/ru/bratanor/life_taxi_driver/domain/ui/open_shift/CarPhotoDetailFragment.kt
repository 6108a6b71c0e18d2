package ru.bratanor.life_taxi_driver.domain.ui.open_shift

/**
 * Returns the first entry with a matching aspectType, or null when none matches or the list is
 * empty.
 */
fun List<AspectInfo>.findByAspect(aspectType: String): AspectInfo? =
  filter { it.aspectType == aspectType }.let {
    if (it.isEmpty()) null else it[0]
  }
