/*
 * Builds a photocontrol report for the stored session, signs it and enqueues it, handing the
 * repository and the same body to SubmitPhotocontrolCallback for the reply.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.SubmitPhotocontrolBody
import ru.bratanor.life_taxi_driver.utils.getSha1

//Добавляет на сервер отчет о фотоконтроле
internal suspend fun UserRepository.submitPhotocontrolTask(parkId:String, userId:String, photocontrolId:String) {
    val token = this.sharedPreferences.getString("token", "")
    val timestamp = Date().time

    val submitPhotocontrolBody = SubmitPhotocontrolBody(
        auth_token = token!!,
        cabinet_id = parkId,
        user_id = userId,
        photo_control_id = photocontrolId,
        timestamp = timestamp
    )
    val gson = submitPhotocontrolBody.toString()
    val jsonObject = JSONObject(gson)
    // The signature is taken over the JSON that the body's toString produces, so the body must not
    // change between here and the call below.
    val sign = getSha1(jsonObject, "SIGN_SECRET_PLACEHOLDER")

    network.submitPhotocontrol(submitPhotocontrolBody, sign).enqueue(SubmitPhotocontrolCallback(this, submitPhotocontrolBody))
}
