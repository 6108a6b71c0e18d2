/*
 * Pairs an uploaded attachment's file name with its URL.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatUploadAttachmentFileData(

    val file_name: String,
    val file_url: String
)
