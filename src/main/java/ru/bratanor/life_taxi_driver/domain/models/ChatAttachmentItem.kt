/*
 * Moshi generates a JSON adapter for this chat attachment record; only type lacks a default.
 */
package ru.bratanor.life_taxi_driver.domain.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatAttachmentItem(
        val attachmentId: String = "",
        val type: Int,
        val url: String = "",
        val name: String = ""
)
