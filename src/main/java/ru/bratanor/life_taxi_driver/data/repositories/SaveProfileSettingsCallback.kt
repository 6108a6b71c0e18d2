/*
 * Handles the result of saving profile settings. A 200 posts the parsed body to
 * _saveProfileSettingsResponse. Any other status posts a failure built from the error payload, and
 * a transport failure posts a fixed offline message with code 480. Each failure is also reported
 * under the profile settings endpoint with the sent body, so the failing request can be traced.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.SaveProfileSettingsBody
import ru.bratanor.life_taxi_driver.data.remote.models.SaveProfileSettingsResponse

/**
 * Holds the sent body only for use in error reports.
 */
class SaveProfileSettingsCallback(
    private val repository: UserRepository,
    private val body: SaveProfileSettingsBody
): Callback<SaveProfileSettingsResponse> {
    override fun onResponse(
        call: Call<SaveProfileSettingsResponse>,
        response: Response<SaveProfileSettingsResponse>
    ) {
        var r = response.body()
        if (response.code() != 200) {
            val errorResponse = repository.makeErrorResponse(response)
            r = SaveProfileSettingsResponse(
                success = false,
                error_form_id = try { errorResponse.getString("error_form_id") } catch (e: JSONException) { null },
                message = errorResponse.getString("message"),
                timestamp = errorResponse.getLong("timestamp"),
                code = response.code()
            )
            repository.reportError("user/set/cabinet/profile/settings", response.code(), body.toStringBody(), errorResponse.getString("message"))
        }
        repository._saveProfileSettingsResponse.postValue(r)
    }

    override fun onFailure(call: Call<SaveProfileSettingsResponse>, t: Throwable) {
        // Status -1 in the report separates transport failures from HTTP errors.
        repository.reportError("user/set/cabinet/profile/settings", -1, body.toStringBody(), t.message.toString())
        repository._saveProfileSettingsResponse.postValue(
            SaveProfileSettingsResponse(
                success = false,
                message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                timestamp = Date().time,
                code = 480
            )
        )
    }

}
