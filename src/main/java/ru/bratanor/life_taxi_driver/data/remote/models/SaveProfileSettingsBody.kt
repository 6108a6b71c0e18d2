/*
 * Holds a driver's profile fields, together with app identity and a timestamp, for a save-profile
 * request, and renders them in the two text forms that StringBody requires. Moshi generates a JSON
 * adapter from the constructor. toString hand-builds a JSON-like object, and toStringBody builds a
 * comma-separated key=value list with the same keys in the same order. auth_token, cabinet_id,
 * user_id and timestamp are var, so they can be changed after construction and before either
 * string is built.
 */
package ru.bratanor.life_taxi_driver.data.remote.models

import com.squareup.moshi.JsonClass
import org.json.JSONObject

/**
 * auth_token defaults to null, and app_id, version and store default to fixed values, so callers
 * must pass only cabinet_id, user_id, timestamp and the profile fields, which may themselves be
 * null.
 */
@JsonClass(generateAdapter = true)
data class SaveProfileSettingsBody(
    var auth_token: String? = null,
    var cabinet_id: String,
    var user_id: String,
    val last_name: String?,
    val first_name: String?,
    val middle_name: String?,
    val gender: String?,
    val phone: String?,
    val email: String?,
    val birthday: String?,
    val passport: String?,
    val passport_issue: String?,
    val passport_issued_by: String?,
    val driver_license: String?,
    val driver_license_issue: String?,
    val address: String?,
    val app_id: String = "lifetaxi",
    val version: String = "2.1.13",
    val store: String = "play_market",
    var timestamp: Long
) : StringBody {
    /**
     * Hand-built JSON-like text: every value except timestamp is wrapped in quotes, so a null
     * field prints as the string "null" rather than JSON null. The fields the user types freely
     * are escaped (a null one prints as an empty string).
     */
    override fun toString() =
        "{\"auth_token\":\"$auth_token\", " +
                "\"cabinet_id\":\"$cabinet_id\", " +
                "\"user_id\":\"$user_id\", " +
                "\"last_name\":${JSONObject.quote(last_name)}, " +
                "\"first_name\":${JSONObject.quote(first_name)}, " +
                "\"middle_name\":${JSONObject.quote(middle_name)}, " +
                "\"gender\":\"$gender\", " +
                "\"phone\":\"$phone\", " +
                "\"email\":${JSONObject.quote(email)}, " +
                "\"birthday\":\"$birthday\", " +
                "\"passport\":\"$passport\", " +
                "\"passport_issue\":\"$passport_issue\", " +
                "\"passport_issued_by\":${JSONObject.quote(passport_issued_by)}, " +
                "\"driver_license\":\"$driver_license\", " +
                "\"driver_license_issue\":\"$driver_license_issue\", " +
                "\"address\":${JSONObject.quote(address)}, " +
                "\"app_id\":\"$app_id\", " +
                "\"version\":\"$version\", " +
                "\"store\":\"$store\", " +
                "\"timestamp\":${timestamp}}"

    /**
     * Nothing is quoted or escaped here, so a null field prints as null, and a value that itself
     * contains ", " or "=" is emitted exactly as given.
     */
    override fun toStringBody() =
        "auth_token=$auth_token, " +
                "cabinet_id=$cabinet_id, " +
                "user_id=$user_id, " +
                "last_name=$last_name, " +
                "first_name=$first_name, " +
                "middle_name=$middle_name, " +
                "gender=$gender, " +
                "phone=$phone, " +
                "email=$email, " +
                "birthday=$birthday, " +
                "passport=$passport, " +
                "passport_issue=$passport_issue, " +
                "passport_issued_by=$passport_issued_by, " +
                "driver_license=$driver_license, " +
                "driver_license_issue=$driver_license_issue, " +
                "address=$address, " +
                "app_id=$app_id, " +
                "version=$version, " +
                "store=$store, " +
                "timestamp=${timestamp}"
}
