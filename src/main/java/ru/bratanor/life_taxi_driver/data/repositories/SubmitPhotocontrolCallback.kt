/*
 * Retrofit callback for committing photocontrol. It turns each outcome into a
 * SubmitPhotocontrolResponse on the repository's _submitPhotocontrolResponse. Failures are also
 * passed to reportError together with the body that was sent.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.SubmitPhotocontrolBody
import ru.bratanor.life_taxi_driver.data.remote.models.SubmitPhotocontrolResponse

/**
 * The body is kept only so that error reports can include its toStringBody text.
 */
class SubmitPhotocontrolCallback(private val repository: UserRepository, private val body: SubmitPhotocontrolBody): Callback<SubmitPhotocontrolResponse> {
    override fun onResponse(call: Call<SubmitPhotocontrolResponse>, response: Response<SubmitPhotocontrolResponse>) {
        var r = response.body()
        // Any status other than 200 counts as an error. A 200 reply posts response.body()
        // unchanged, even when it is null.
        if (response.code() != 200) {
            val error = repository.makeErrorResponse(response)
            r = SubmitPhotocontrolResponse(false, message = error.getString("message"), timestamp = error.getLong("timestamp"), code = response.code())
            repository.reportError("car/photocontrol/commit", response.code(), body.toStringBody(), error.getString("message"))
        }
        repository._submitPhotocontrolResponse.postValue(r)
    }

    /**
     * Network failures are reported with code -1 and posted with code 480, a fixed no-internet
     * message and the current time.
     */
    override fun onFailure(call: Call<SubmitPhotocontrolResponse>, t: Throwable) {
        repository.reportError("car/photocontrol/commit", -1, body.toStringBody(), t.message.toString())
        repository._submitPhotocontrolResponse.postValue(SubmitPhotocontrolResponse(false, message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!", timestamp = Date().time, code = 480))
    }
}
