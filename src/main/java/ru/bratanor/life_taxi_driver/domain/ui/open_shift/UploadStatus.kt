/*
 * Upload states tracked for each photo in PhotoUploadInfo.
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

enum class UploadStatus {
    COMPLETED, UPLOADING, FAILED
}
