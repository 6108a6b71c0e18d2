/*
 * Moshi model for the reply to a chat attachment upload; data may be absent, and a missing code
 * defaults to 200.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatUploadAttachmentFileResponse(
    val success: Boolean,
    val message: String,
    val timestamp: Long,
    val data: ChatUploadAttachmentFileData? = null,
    val code: Int = 200,
)
