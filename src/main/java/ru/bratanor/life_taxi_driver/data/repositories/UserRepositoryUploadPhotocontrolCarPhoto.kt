/*
 * Uploads one car photo for a photocontrol as a signed request and publishes the result to
 * _uploadPhotocontrolCarPhotoResponse. The aspect is sent to the server as the photo type and is
 * also written into every posted result, so an observer can match each result to the photo it was
 * sent for. The call is enqueued, so the function returns before the reply arrives. HTTP errors
 * and transport failures are also passed to reportError under car/photocontrol/add/photo.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.UploadPhotocontrolCarPhotoBody
import ru.bratanor.life_taxi_driver.data.remote.models.UploadPhotocontrolCarPhotoResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

//Загружает на сервер фотографию автомобиля
internal suspend fun UserRepository.uploadPhotocontrolCarPhotoTask(parkId:String, userId:String, aspect:String, imageBase64:String, photocontrolId:String) {
    val token = this.sharedPreferences.getString("token", "")
    val timestamp = Date().time

    val uploadPhotocontrolCarPhotoBody = UploadPhotocontrolCarPhotoBody(
        auth_token = token!!,
        cabinet_id = parkId,
        user_id = userId,
        timestamp = timestamp,
        file_base64 = imageBase64,
        photo_type = aspect,
        photo_control_id = photocontrolId
    )
    // The body's toString must yield JSON text, since JSONObject throws on anything else, and the
    // signature is taken over that object.
    val gson = uploadPhotocontrolCarPhotoBody.toString()
    val jsonObject = JSONObject(gson)
    val sign = getSha1(jsonObject, "SIGN_SECRET_PLACEHOLDER")

    network.uploadPhotocontrolCarPhoto(uploadPhotocontrolCarPhotoBody, sign)
        .enqueue(object : Callback<UploadPhotocontrolCarPhotoResponse> {
            override fun onResponse(call: Call<UploadPhotocontrolCarPhotoResponse>, response: Response<UploadPhotocontrolCarPhotoResponse>) {
                var pr = response.body()
                // A 200 reply keeps the server body and only gets the aspect added. If body() is
                // null, the safe call skips the assignment and null is posted.
                pr?.aspect = aspect

                // Any code other than 200 discards the body and builds a failure object from the
                // error JSON, keeping the HTTP code and the aspect.
                if (response.code() != 200) {
                    val errorObject: JSONObject = makeErrorResponse(response)
                    pr = UploadPhotocontrolCarPhotoResponse(
                        success = false,
                        message = errorObject.getString("message"),
                        timestamp = errorObject.getLong("timestamp"),
                        code = response.code(),
                        aspect = aspect)

                    // The aspect is appended to the reported message, for example "message = Bad
                    // photo, aspect = front".
                    reportError("car/photocontrol/add/photo", response.code(), uploadPhotocontrolCarPhotoBody.toStringBody(), "message = " + errorObject.getString("message") + ", aspect = " + aspect)
                }

                _uploadPhotocontrolCarPhotoResponse.postValue(pr)
            }

            override fun onFailure(call: Call<UploadPhotocontrolCarPhotoResponse>, t: Throwable) {
                reportError("car/photocontrol/add/photo", -1, uploadPhotocontrolCarPhotoBody.toStringBody(), t.message.toString())
                // Code 480 marks this locally built result, while the reportError call above
                // receives -1.
                val cr = UploadPhotocontrolCarPhotoResponse(
                    success = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    code = 480,
                    aspect = aspect
                )
                _uploadPhotocontrolCarPhotoResponse.postValue(cr)
            }
        })
}
