/*
 * Carries the fields of a shift car photo upload request and renders them as text two ways: a
 * name=value line for StringBody and a JSON-shaped string from toString. Both list the same ten
 * fields in the same order, so a new constructor field must be added to both.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadShiftCarPhotoBody(
        val auth_token: String,
        val cabinet_id: String,
        val user_id: String,
        val app_id: String = "lifetaxi",
        val version: String = "2.1.13",
        val store: String = "play_market",
        val timestamp: Long,
        val file_base64: String,
        var photo_type: String,
        var shift_id: String
) : StringBody {
    /**
     * Joins every field as name=value, separated by a comma and a space, with each value inserted
     * unchanged.
     */
    override fun toStringBody(): String {
        return "auth_token=$auth_token" +
                ", cabinet_id=$cabinet_id" +
                ", user_id=$user_id" +
                ", app_id=$app_id" +
                ", version=$version" +
                ", store=$store" +
                ", timestamp=$timestamp" +
                ", file_base64=$file_base64" +
                ", photo_type=$photo_type" +
                ", shift_id=$shift_id"
    }

    /**
     * Quotes every value except timestamp, which stays a bare number, so the text takes the shape
     * of a JSON object.
     */
    override fun toString(): String {
        return "{" +
                "\"auth_token\":\"$auth_token\"" +
                ", \"cabinet_id\":\"$cabinet_id\"" +
                ", \"user_id\":\"$user_id\"" +
                ", \"app_id\":\"$app_id\"" +
                ", \"version\":\"$version\"" +
                ", \"store\":\"$store\"" +
                ", \"timestamp\":$timestamp" +
                ", \"file_base64\":\"$file_base64\"" +
                ", \"photo_type\":\"$photo_type\"" +
                ", \"shift_id\":\"$shift_id\"" +
                "}"
    }
}
