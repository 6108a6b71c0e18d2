/*
 * Loads one photo-control record, chosen by photocontrolId, for a user in a park and publishes it
 * to repository._photocontrolDetailResponse. invoke assembles a body with the stored token and the
 * current time, signs it and enqueues the call. Each callback path posts one value: the parsed
 * body on a 200, an error object rebuilt from the server's error JSON otherwise, or a fixed
 * offline response if no reply came. The last two are also passed to reportError under
 * car/get/photocontrol.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolDetailBody
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolDetailResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

internal class PhotocontrolDetailRequest(
    private val repository: UserRepository,
    private val parkId: String,
    private val userId: String,
    private val photocontrolId: String
) {

    operator fun invoke() {
        // Reads the saved token with an empty default, so the request is still sent rather than
        // failing here.
        val token = repository.sharedPreferences.getString("token", "")!!
        val time = Date().time

        val body = PhotocontrolDetailBody(
            auth_token = token,
            cabinet_id = parkId,
            user_id = userId,
            photo_control_id = photocontrolId,
            timestamp = time
        )
        val bodyJson = body.toString()
        // Request signature: SHA-1 over the body JSON with the shared key
        val sign = JSONObject(bodyJson).getSha1("YOUR_SIGNATURE_KEY")

        repository.network.getPhotocontrolDetail(body, sign).enqueue(object : Callback<PhotocontrolDetailResponse> {
            override fun onResponse(
                call: Call<PhotocontrolDetailResponse>,
                response: Response<PhotocontrolDetailResponse>
            ) {
                var photocontrolDetailResponse = response.body()

                // Non-200 codes, other 2xx included, count as errors. The server's own timestamp
                // from the error JSON is kept, whereas the failure branch below uses the device
                // time.
                if (response.code() != 200) {
                    val jObjError = repository.makeErrorResponse(response)
                    photocontrolDetailResponse = PhotocontrolDetailResponse(
                        success = false,
                        message = jObjError.getString("message"),
                        code = response.code(),
                        timestamp = jObjError.getLong("timestamp")
                    )

                    repository.reportError(
                        "car/get/photocontrol",
                        response.code(),
                        body.toStringBody(),
                        jObjError.getString("message")
                    )
                }

                repository._photocontrolDetailResponse.postValue(photocontrolDetailResponse)
            }

            override fun onFailure(call: Call<PhotocontrolDetailResponse>, t: Throwable) {
                // The throwable's message may be null, in which case toString yields the text
                // "null".
                repository.reportError(
                    "car/get/photocontrol",
                    -1,
                    body.toStringBody(),
                    t.message.toString()
                )
                repository._photocontrolDetailResponse.postValue(
                    PhotocontrolDetailResponse(
                        success = false,
                        message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                        code = 480,
                        timestamp = Date().time
                    )
                )
            }
        })
    }
}
