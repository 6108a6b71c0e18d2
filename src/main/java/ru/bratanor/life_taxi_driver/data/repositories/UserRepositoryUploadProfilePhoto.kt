/*
 * Uploads a base64 profile photo as a signed request and publishes the outcome to
 * _profilePhotoResponse. The token comes from shared preferences and the timestamp from the clock
 * at call time, and both go into the body that is signed and sent. The call is enqueued, so the
 * function returns at once and callers must observe _profilePhotoResponse for the result. Failures
 * are posted as ProfilePhotoResponse objects with success false and are also passed to reportError
 * under user/update/avatar.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.ProfilePhotoBody
import ru.bratanor.life_taxi_driver.data.remote.models.ProfilePhotoResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

//Загружаем на сервер изображение профиля
internal suspend fun UserRepository.uploadProfilePhotoTask(parkId:String, userId:String, photo:String) {
    val token = this.sharedPreferences.getString("token", "")
    val timestamp = Date().time

    val profilePhotoBody = ProfilePhotoBody(
        auth_token = token!!,
        cabinet_id = parkId,
        user_id = userId,
        timestamp = timestamp,
        file_base64 = photo
    )
    val gson = profilePhotoBody.toString()
    val jsonObject = JSONObject(gson)
    val sign = getSha1(jsonObject, "SIGN_SECRET_PLACEHOLDER")

    network.uploadProfilePhoto(profilePhotoBody, sign)
        .enqueue(object : Callback<ProfilePhotoResponse> {
            override fun onResponse(call: Call<ProfilePhotoResponse>, response: Response<ProfilePhotoResponse>) {
                var pr = response.body()
                // With any code other than 200, the Retrofit body is discarded and rebuilt from
                // the error JSON. For example, a 403 posts success false with code 403.
                if (response.code() != 200) {
                    val errorObject: JSONObject = makeErrorResponse(response)
                    pr = ProfilePhotoResponse(
                        success = false,
                        message = errorObject.getString("message"),
                        timestamp = errorObject.getLong("timestamp"),
                        code = response.code())

                    reportError("user/update/avatar", response.code(), profilePhotoBody.toStringBody(), errorObject.getString("message"))
                }

                _profilePhotoResponse.postValue(pr)
            }

            override fun onFailure(call: Call<ProfilePhotoResponse>, t: Throwable) {
                reportError("user/update/avatar", -1, profilePhotoBody.toStringBody(), t.message.toString())
                // A transport failure posts code 480 with the local time, while reportError
                // receives -1.
                val cr = ProfilePhotoResponse(
                    success = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    code = 480
                )
                _profilePhotoResponse.postValue(cr)
            }
        })
}
