package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolSettingsBody
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListBody
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsBody
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsPhotosBody
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsPhotosResponse
import ru.bratanor.life_taxi_driver.utils.getSha1

/**
 * Each fetch method posts its outcome to a LiveData-style holder via postValue instead of
 * returning it, so callers observe the matching response field rather than awaiting a result.
 */
class UserRepository {

    suspend fun getPhotocontrolSettings(parkId: String, userId: String) = withContext(Dispatchers.IO) {
        // A missing token becomes an empty string, not null, so the request is still sent and any
        // rejection comes back as a non-200 response.
        val token = sharedPreferences.getString("token", "")!!
        val time = Date().time
        val body = PhotocontrolSettingsBody(token, parkId, userId, time = time)
        // The signature is computed over the JSON form of the body, so any field added to the body
        // class changes the signature input. The time field makes each signature differ between
        // calls with the same ids.
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        // enqueue returns at once, so withContext finishes before the response arrives and the
        // callback later runs on Retrofit's callback thread. postValue is used because it may be
        // called off the main thread.
        network.getPhotocontrolSettings(body, sha1).enqueue(object: Callback<PhotocontrolSettingsResponse> {
            override fun onResponse(
                call: Call<PhotocontrolSettingsResponse>,
                response: Response<PhotocontrolSettingsResponse>
            ) {
                // On a 200 response the body is posted as is, and it may be null if the server
                // sent no parsable body.
                var result = response.body()
                // Every code other than 200, including other 2xx codes, is treated as an error and
                // replaced with a synthesized failure response.
                if (response.code() != 200) {
                    // The error payload must contain "message" and "timestamp".
                    // JSONObject.getString and getLong throw if either key is missing, which would
                    // abort the callback before anything is posted.
                    val errorResponse = makeErrorResponse(response)
                    result = PhotocontrolSettingsResponse(
                        succeed = false,
                        message = errorResponse.getString("message"),
                        timestamp = errorResponse.getLong("timestamp"),
                        error_code = response.code()
                    )
                    reportError(
                        request = "car/get/photocontrol/settings",
                        response = response.code(),
                        body = body.toStringBody(),
                        data = errorResponse.getString("message")
                    )
                }
                _photocontrolSettingsResponse.postValue(result)
            }

            // onFailure covers transport failures such as no connection, timeouts or an unparsable
            // success body, where no HTTP status exists. It is reported with response -1.
            override fun onFailure(call: Call<PhotocontrolSettingsResponse>, t: Throwable) {
                reportError(
                    request = "car/get/photocontrol/settings",
                    response = -1,
                    body = body.toStringBody(),
                    data = t.message.toString(),
                )
                // The synthesized failure uses error_code 480 and the local clock time, so
                // observers handle it through the same path as server errors. The user-facing
                // message always blames the connection, whatever the throwable was.
                val result = PhotocontrolSettingsResponse(
                    succeed = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    error_code = 480
                )
                _photocontrolSettingsResponse.postValue(result)
            }
        })
    }

    /**
     * Same flow as getPhotocontrolSettings, with the filter added to the signed body. Changing the
     * filter therefore changes the signature.
     */
    suspend fun getPhotocontrolsList(parkId: String, userId: String, filter: PhotocontrolsListFilter) = withContext(Dispatchers.IO) {
        val token = sharedPreferences.getString("token", "")!!
        val time = Date().time
        val body = PhotocontrolsListBody(token, parkId, userId, filter = filter, time = time)
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        network.getPhotocontrolsList(body, sha1).enqueue(object: Callback<PhotocontrolsListResponse> {
            override fun onResponse(
                call: Call<PhotocontrolsListResponse>,
                response: Response<PhotocontrolsListResponse>
            ) {
                var result = response.body()
                if (response.code() != 200) {
                    val errorResponse = makeErrorResponse(response)
                    result = PhotocontrolsListResponse(
                        succeed = false,
                        message = errorResponse.getString("message"),
                        timestamp = errorResponse.getLong("timestamp"),
                        error_code = response.code()
                    )
                    reportError(
                        request = "user/get/photocontrols",
                        response = response.code(),
                        body = body.toStringBody(),
                        data = errorResponse.getString("message")
                    )
                }
                // Outcomes of this call reach observers only through _photocontrolsListResponse.
                _photocontrolsListResponse.postValue(result)
            }

            override fun onFailure(call: Call<PhotocontrolsListResponse>, t: Throwable) {
                reportError(
                    request = "user/get/photocontrols",
                    response = -1,
                    body = body.toStringBody(),
                    data = t.message.toString(),
                )
                val result = PhotocontrolsListResponse(
                    succeed = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    error_code = 480
                )
                _photocontrolsListResponse.postValue(result)
            }
        })
    }

    /**
     * Same request, error and failure handling as the other fetches, for the profile settings
     * endpoint.
     */
    suspend fun getProfileSettings(parkId: String, userId: String) = withContext(Dispatchers.IO) {
        val token = sharedPreferences.getString("token", "")!!
        val time = Date().time
        val body = ProfileSettingsBody(token, parkId, userId, time = time)
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        network.getProfileSettings(body, sha1).enqueue(object: Callback<ProfileSettingsResponse> {
            override fun onResponse(
                call: Call<ProfileSettingsResponse>,
                response: Response<ProfileSettingsResponse>
            ) {
                var result = response.body()
                if (response.code() != 200) {
                    val errorResponse = makeErrorResponse(response)
                    result = ProfileSettingsResponse(
                        succeed = false,
                        message = errorResponse.getString("message"),
                        timestamp = errorResponse.getLong("timestamp"),
                        error_code = response.code(),

                    )
                    reportError(
                        request = "user/get/cabinet/profile/settings",
                        response = response.code(),
                        body = body.toStringBody(),
                        data = errorResponse.getString("message")
                    )
                }
                // Outcomes of this call reach observers only through _profileSettingsResponse.
                _profileSettingsResponse.postValue(result)
            }

            override fun onFailure(call: Call<ProfileSettingsResponse>, t: Throwable) {
                reportError(
                    request = "user/get/cabinet/profile/settings",
                    response = -1,
                    body = body.toStringBody(),
                    data = t.message.toString(),
                )
                val result = ProfileSettingsResponse(
                    succeed = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    error_code = 480
                )
                _profileSettingsResponse.postValue(result)
            }
        })
    }

    /**
     * Same request, error and failure handling as the other fetches, for the profile photos
     * endpoint.
     */
    suspend fun getProfileSettingsPhotos(parkId: String, userId: String) = withContext(Dispatchers.IO) {
        val token = sharedPreferences.getString("token", "")!!
        val time = Date().time
        val body = ProfileSettingsPhotosBody(token, parkId, userId, time = time)
        val sha1 = getSha1(JSONObject(body.toString()), "SIGNATURE_SALT_PLACEHOLDER")
        network.getProfileSettingsPhotos(body, sha1).enqueue(object: Callback<ProfileSettingsPhotosResponse> {
            override fun onResponse(
                call: Call<ProfileSettingsPhotosResponse>,
                response: Response<ProfileSettingsPhotosResponse>
            ) {
                var result = response.body()
                if (response.code() != 200) {
                    val errorResponse = makeErrorResponse(response)
                    result = ProfileSettingsPhotosResponse(
                        succeed = false,
                        message = errorResponse.getString("message"),
                        timestamp = errorResponse.getLong("timestamp"),
                        error_code = response.code(),

                    )
                    reportError(
                        request = "user/get/cabinet/photos",
                        response = response.code(),
                        body = body.toStringBody(),
                        data = errorResponse.getString("message")
                    )
                }
                // Outcomes of this call reach observers only through
                // _profileSettingsPhotosResponse.
                _profileSettingsPhotosResponse.postValue(result)
            }

            override fun onFailure(call: Call<ProfileSettingsPhotosResponse>, t: Throwable) {
                reportError(
                    request = "user/get/cabinet/photos",
                    response = -1,
                    body = body.toStringBody(),
                    data = t.message.toString(),
                )
                val result = ProfileSettingsPhotosResponse(
                    succeed = false,
                    message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    timestamp = Date().time,
                    error_code = 480
                )
                _profileSettingsPhotosResponse.postValue(result)
            }
        })
    }


}
