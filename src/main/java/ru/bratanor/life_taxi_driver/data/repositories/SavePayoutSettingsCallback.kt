/*
 * Converts the payout-settings response into a SavePayoutSettingsResponse for
 * _savePayoutSettingsResponse and reports each failure under the settings endpoint path. Unlike
 * the payout and card callbacks, a rejected request also carries an optional error_form_id taken
 * from the error payload.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.SavePayoutSettingsBody
import ru.bratanor.life_taxi_driver.data.remote.models.SavePayoutSettingsResponse

class SavePayoutSettingsCallback(
    private val repository: UserRepository,
    private val body: SavePayoutSettingsBody
): Callback<SavePayoutSettingsResponse> {
    override fun onResponse(
        call: Call<SavePayoutSettingsResponse>,
        response: Response<SavePayoutSettingsResponse>
    ) {
        var r = response.body()
        if (response.code() != 200) {
            val errorResponse = repository.makeErrorResponse(response)
            r = SavePayoutSettingsResponse(
                success = false,
                error_form_id = try { errorResponse.getString("error_form_id") } catch (e: JSONException) { null },
                message = errorResponse.getString("message"),
                timestamp = errorResponse.getLong("timestamp"),
                code = response.code()
            )
            repository.reportError("user/set/cabinet/payout/settings", response.code(), body.toStringBody(), errorResponse.getString("message"))
        }
        // Runs for both the success and error paths. postValue delivers the value to observers on
        // the main thread.
        repository._savePayoutSettingsResponse.postValue(r)
    }

    override fun onFailure(call: Call<SavePayoutSettingsResponse>, t: Throwable) {
        repository.reportError("user/set/cabinet/payout/settings", -1, body.toStringBody(), t.message.toString())
        // The offline response sets no error_form_id because there is no server payload to read it
        // from.
        repository._savePayoutSettingsResponse.postValue(
            SavePayoutSettingsResponse(
                success = false,
                message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                timestamp = Date().time,
                code = 480
            )
        )
    }

}
