package ru.bratanor.life_taxi_driver.data.repositories

import java.util.Date

import org.json.JSONObject

import ru.bratanor.life_taxi_driver.data.remote.models.SubmitPhotocontrolBody
import ru.bratanor.life_taxi_driver.utils.getSha1

//Добавляет на сервер отчет о фотоконтроле
internal suspend fun UserRepository.submitPhotocontrol(parkId:String, userId:String, photocontrolId:String) {
    val token = this.sharedPreferences.getString("token", "")
    val timestamp = Date().time

    val submitPhotocontrolBody = SubmitPhotocontrolBody(
        token = token!!,
        parkId = parkId,
        userId = userId,
        photocontrolId = photocontrolId,
        timestamp = timestamp
    )
    val gson = submitPhotocontrolBody.toString()
    val jsonObject = JSONObject(gson)
    val sign = getSha1(jsonObject, "SIGN_SECRET_PLACEHOLDER")

    network.submitPhotocontrol(submitPhotocontrolBody, sign).enqueue(SubmitPhotocontrolCallback(this, submitPhotocontrolBody))
}
