/*
 * Pairs a photo aspect with its upload status and resulting URL.
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

data class PhotoUploadInfo(
    val aspect: String,
    var status: UploadStatus,
    var url: String?
)
