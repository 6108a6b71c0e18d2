package ru.bratanor.life_taxi_driver.domain.ui.open_shift

fun List<PhotoUploadInfo>.findByAspect(
    aspect: String
): PhotoUploadInfo? {
    val res = this.filter { photoUploadInfo ->
        photoUploadInfo.aspect == aspect
    }
    // When several entries share the aspect, the first in list order wins; no match gives null.
    return if (res.isEmpty()) null else res[0]
}
