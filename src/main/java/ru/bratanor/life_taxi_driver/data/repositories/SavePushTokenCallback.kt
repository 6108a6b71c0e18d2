/*
 * Handles the reply to a push-token save. Both handler bodies are empty, so neither a reply nor a
 * failure changes any state.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.life_taxi_driver.data.remote.models.SavePushTokenResponse

class SavePushTokenCallback: Callback<SavePushTokenResponse> {
    override fun onResponse(call: Call<SavePushTokenResponse>, response: Response<SavePushTokenResponse>) {

    }

    override fun onFailure(call: Call<SavePushTokenResponse>, t: Throwable) {

    }

}
