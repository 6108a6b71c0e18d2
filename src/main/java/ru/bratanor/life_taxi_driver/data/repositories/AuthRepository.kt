/*
 * Runs the driver authorization requests: registration, sending a code or a call, checking a code
 * or a stored token, confirming a push login and ending a session. Each suspend method reads the
 * device id or token from SharedPreferences, adds the current time, signs the body's JSON with
 * getSha1 and queues the call through Retrofit. Callbacks post the outcome to a LiveData for that
 * request. Non-200 replies are parsed by makeErrorResponse and sent to AppMetrica by reportError.
 * Callers observe a LiveData, call its method, then call the matching reset method after handling
 * the result.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.life_taxi_driver.data.remote.ApiInterface
import ru.bratanor.life_taxi_driver.data.remote.models.AuthSendCallBody
import ru.bratanor.life_taxi_driver.data.remote.models.AuthSendCallResponse
import ru.bratanor.life_taxi_driver.data.remote.models.AuthSendCodeBody
import ru.bratanor.life_taxi_driver.data.remote.models.AuthSendCodeResponse
import ru.bratanor.life_taxi_driver.data.remote.models.KillVerificationAuthBody
import ru.bratanor.life_taxi_driver.data.remote.models.KillVerificationAuthResponse
import ru.bratanor.life_taxi_driver.data.remote.models.PushAuthenticationBody
import ru.bratanor.life_taxi_driver.data.remote.models.PushAuthenticationResponse
import ru.bratanor.life_taxi_driver.data.remote.models.RegistrationBody
import ru.bratanor.life_taxi_driver.data.remote.models.RegistrationResponse
import ru.bratanor.life_taxi_driver.data.remote.models.VerificationAuthBody
import ru.bratanor.life_taxi_driver.data.remote.models.VerificationAuthResponse
import ru.bratanor.life_taxi_driver.data.remote.models.VerificationAuthTokenBody
import ru.bratanor.life_taxi_driver.data.remote.models.VerificationAuthTokenResponse
import ru.bratanor.life_taxi_driver.utils.getSha1
import java.nio.CharBuffer
import java.util.Date

/**
 * Holds one mutable/read-only LiveData pair per request, so each screen observes only the result
 * it asked for. Instances are meant to come from getRepository, which keeps a single shared
 * object.
 */
class AuthRepository(private val network: ApiInterface, private val sharedPreferences: SharedPreferences ) {

    /**
     * The private MutableLiveData is written by the network callbacks with postValue. The public
     * getter exposes it only as LiveData.
     */
    private val _sendAuthCodeResponse = MutableLiveData<AuthSendCodeResponse>()
    val sendAuthCodeResponse: LiveData<AuthSendCodeResponse>
        get() = _sendAuthCodeResponse

    private val _sendAuthCallResponse = MutableLiveData<AuthSendCallResponse>()
    val sendAuthCallResponse: LiveData<AuthSendCallResponse>
        get() = _sendAuthCallResponse

    private val _verificationAuthResponse = MutableLiveData<VerificationAuthResponse>()
    val verificationAuthResponse: LiveData<VerificationAuthResponse>
        get() = _verificationAuthResponse

    private val _verificationAuthTokenResponse = MutableLiveData<VerificationAuthTokenResponse>()
    val verificationAuthTokenResponse: LiveData<VerificationAuthTokenResponse>
        get() = _verificationAuthTokenResponse

    private val _registrationResponse = MutableLiveData<RegistrationResponse>()
    val registrationResponse: LiveData<RegistrationResponse>
        get() = _registrationResponse

    private val _pushAuthenticationResponse = MutableLiveData<PushAuthenticationResponse>()
    /**
     * Unlike the other results, this property has no LiveData type or getter, so it exposes the
     * MutableLiveData object itself.
     */
    val pushAuthenticationResponse = _pushAuthenticationResponse

    private val _killVerificationAuthResponse = MutableLiveData<KillVerificationAuthResponse>()
    val killVerificationAuthResponse: LiveData<KillVerificationAuthResponse>
        get() = _killVerificationAuthResponse

    /**
     * Every reset method assigns null through the value setter, which LiveData allows only on the
     * main thread. An observer that re-subscribes then receives null instead of an outcome it has
     * already handled.
     */
    fun resetAuthCall() {
        _sendAuthCallResponse.value = null
    }

    fun resetAuthCode() {
        _sendAuthCodeResponse.value = null
    }

    fun resetRegistration() {
        _registrationResponse.value = null
    }

    fun resetVerificationCode() {
        _verificationAuthResponse.value = null
    }

    fun resetVerifyAuthToken() {
        _verificationAuthTokenResponse.value = null
    }

    fun resetPushAuthenticationResponse() {
        _pushAuthenticationResponse.value = null
    }

    fun resetKillAuth() {
        _killVerificationAuthResponse.value = null
    }

    /**
     * Posts its result to registrationResponse. The function returns as soon as the call is
     * queued, not when the server replies. Optional fields stay null in the body.
     */
    suspend fun register(surname: String, name: String, thirdName: String?, phone: String, promocode: String?, refererId: String?, code: String?) = withContext(Dispatchers.IO) {
        // If no device id was saved, the default "" is returned, so the !! below does not throw
        // and an empty id is sent.
        val deviceId = sharedPreferences.getString("device_id", "")
        // The timestamp is in epoch milliseconds and is part of the signed body, so each request
        // gets a different signature.
        val timestamp = Date().time
        val body = RegistrationBody(device_id = deviceId!!,
            phone = phone,
            last_name = surname,
            first_name = name,
            timestamp = timestamp,
            middle_name = thirdName,
            referer_id = refererId,
            code = code,
            promocode = promocode)
        // The signature is computed over a JSONObject built from body.toString(). If that string
        // is not valid JSON, the constructor throws JSONException before anything is sent.
        val json = JSONObject(body.toString())
        val signature = json.getSha1("API_SIGNATURE_KEY_PLACEHOLDER")
        // enqueue runs the request on Retrofit's own executor. Callbacks may run on any thread,
        // which is why they use postValue rather than assigning value.
        network.registration(body, signature).enqueue(object : Callback<RegistrationResponse> {
            override fun onFailure(call: Call<RegistrationResponse>, t: Throwable) {
                // Transport failures are reported with code -1. Observers then get a fixed offline
                // message with code 480 and the local time instead of a server timestamp.
                reportError("registration", -1, body.toStringBody(), t.message.toString())
                _registrationResponse.postValue(RegistrationResponse(
                    false,
                    "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                    Date().time,
                    "",
                    480
                ))
            }

            override fun onResponse(
                call: Call<RegistrationResponse>,
                response: Response<RegistrationResponse>
            ) {
                // On exactly 200 the parsed body is posted unchanged. Every other status,
                // including other 2xx codes, is replaced by a failure object.
                var registrationResponse = response.body()
                // For a 2xx code other than 200, Retrofit provides no error body.
                // makeErrorResponse then parses an empty string, reports a JSON error event and
                // falls back to its generic message.
                if (response.code() != 200) {
                    // The error JSON is built first because both the posted response and the
                    // analytics report take their message from it.
                    val responseJson = makeErrorResponse(response)
                    registrationResponse = RegistrationResponse(
                        false,
                        responseJson.getString(MESSAGE_KEY),
                        responseJson.getLong(TIMESTAMP_KEY),
                        "",
                        response.code()
                    )
                    reportError(
                        "registration",
                        response.code(),
                        body.toStringBody(),
                        responseJson.getString(MESSAGE_KEY)
                    )
                }
                _registrationResponse.postValue(registrationResponse)
            }
        })
    }

    /**
     * Sends the stored "token" to check whether the saved session is still valid. A missing token
     * is sent as "". The result goes to verificationAuthTokenResponse.
     */
    suspend fun verifyAuthToken() = withContext(Dispatchers.IO) {
        val token = sharedPreferences.getString("token", "")
        val timestamp = Date().time
        val body = VerificationAuthTokenBody(
            auth_token = token!!,
            timestamp = timestamp
        )
        val json = JSONObject(body.toString())
        val signature = json.getSha1("API_SIGNATURE_KEY_PLACEHOLDER")
        network.verifyAuthToken(body, signature)
            .enqueue(object : Callback<VerificationAuthTokenResponse> {
                override fun onResponse(
                    call: Call<VerificationAuthTokenResponse>,
                    response: Response<VerificationAuthTokenResponse>
                ) {
                    var verificationAuthTokenResponse = response.body()
                    if (response.code() != 200 ) {
                        val responseJson = makeErrorResponse(response)
                        // Failed checks carry the server's message and timestamp, but the HTTP
                        // status is kept in code, so observers can tell a rejected token (non-200)
                        // apart from the offline case (480).
                        verificationAuthTokenResponse = VerificationAuthTokenResponse(
                            success = false,
                            message = responseJson.getString(MESSAGE_KEY),
                            timestamp = responseJson.getLong(TIMESTAMP_KEY),
                            code = response.code()
                        )
                        reportError(
                            "auth/check/token",
                            response.code(),
                            body.toStringBody(),
                            responseJson.getString(MESSAGE_KEY)
                        )
                    }
                    _verificationAuthTokenResponse.postValue(verificationAuthTokenResponse)
                }

                override fun onFailure(call: Call<VerificationAuthTokenResponse>, t: Throwable) {
                    reportError("auth/check/token", -1, body.toStringBody(), t.message.toString())
                    _verificationAuthTokenResponse.postValue(
                        VerificationAuthTokenResponse(
                            false,
                            "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                            Date().time,
                            480
                        )
                    )
                }
            })
    }

    /**
     * Asks the server to send a code to the phone number, with this device's id. The outcome is
     * posted to sendAuthCodeResponse.
     */
    suspend fun sendAuthCode(phoneNumber: String) = withContext(Dispatchers.IO) {
        val deviceId = sharedPreferences.getString("device_id", "")
        val timestamp = Date().time

        val body = AuthSendCodeBody(
            phone = phoneNumber,
            device_id = deviceId!!,
            timestamp = timestamp
        )
        val json = JSONObject(body.toString())
        val signature = json.getSha1("API_SIGNATURE_KEY_PLACEHOLDER")
        network.authSendCode(body, signature).enqueue(object : Callback<AuthSendCodeResponse> {
            override fun onFailure(call: Call<AuthSendCodeResponse>, t: Throwable) {
                reportError("auth/send/code", -1, body.toStringBody(), t.message.toString())
                _sendAuthCodeResponse.postValue(
                    AuthSendCodeResponse(
                        false,
                        "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                        Date().time,
                        480
                    )
                )
            }

            override fun onResponse(
                call: Call<AuthSendCodeResponse>,
                response: Response<AuthSendCodeResponse>
            ) {
                var authSendCodeResponse = response.body()
                if (response.code() != 200) {
                    val responseJson = makeErrorResponse(response)
                    authSendCodeResponse = AuthSendCodeResponse(
                        success = false,
                        message = responseJson.getString(MESSAGE_KEY),
                        timestamp = responseJson.getLong(TIMESTAMP_KEY),
                        code = response.code()
                    )
                    // A 406 is still reported to analytics as an error, but it is posted with
                    // success = true. The observer sees success together with the server's message
                    // and code 406. Example: a 406 with message "m" posts (true, "m", ts, 406).
                    if (response.code() == 406) {
                        authSendCodeResponse.success = true
                    }
                    reportError(
                        "auth/send/code",
                        response.code(),
                        body.toStringBody(),
                        responseJson.getString(MESSAGE_KEY)
                    )
                }
                _sendAuthCodeResponse.postValue(authSendCodeResponse)
            }
        })
    }

    /**
     * Same flow as sendAuthCode, including the 406 rule, but it calls authSendCall and posts to
     * sendAuthCallResponse.
     */
    suspend fun sendAuthCall(phoneNumber: String) = withContext(Dispatchers.IO) {
        val deviceId = sharedPreferences.getString("device_id", "")
        val timestamp = Date().time

        val body = AuthSendCallBody(
            phone = phoneNumber,
            device_id = deviceId!!,
            timestamp = timestamp
        )
        val json = JSONObject(body.toString())
        val signature = json.getSha1("API_SIGNATURE_KEY_PLACEHOLDER")
        network.authSendCall(body, signature).enqueue(object : Callback<AuthSendCallResponse> {
            override fun onFailure(call: Call<AuthSendCallResponse>, t: Throwable) {
                reportError("auth/send/call", -1, body.toStringBody(), t.message.toString())
                _sendAuthCallResponse.postValue(
                    AuthSendCallResponse(
                        false,
                        "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                        timestamp = Date().time,
                        code = 480
                    )
                )
            }

            override fun onResponse(
                call: Call<AuthSendCallResponse>,
                response: Response<AuthSendCallResponse>
            ) {
                var authSendCallResponse = response.body()
                if (response.code() != 200) {
                    val responseJson = makeErrorResponse(response)
                    authSendCallResponse = AuthSendCallResponse(
                        success = false,
                        message = responseJson.getString(MESSAGE_KEY),
                        timestamp = responseJson.getLong(TIMESTAMP_KEY),
                        code = response.code()
                    )
                    if (response.code() == 406) {
                        authSendCallResponse.success = true
                    }
                    reportError(
                        "auth/send/call",
                        response.code(),
                        body.toStringBody(),
                        responseJson.getString(MESSAGE_KEY)
                    )
                }
                _sendAuthCallResponse.postValue(authSendCallResponse)
            }
        })
    }

    /**
     * Sends the phone number, the code the user entered and the device id. The result goes to
     * verificationAuthResponse. On errors the fourth constructor field is set to "".
     */
    suspend fun verifyAuthCode(phoneNumber: String, code: String) = withContext(Dispatchers.IO) {
        val deviceId = sharedPreferences.getString("device_id", "")
        val timestamp = Date().time

        val body = VerificationAuthBody(
            phone = phoneNumber,
            code = code,
            device_id = deviceId!!,
            timestamp = timestamp
        )
        val json = JSONObject(body.toString())
        val signature = json.getSha1("API_SIGNATURE_KEY_PLACEHOLDER")
        network.verifyAuthCode(body, signature).enqueue(object : Callback<VerificationAuthResponse> {
            override fun onFailure(call: Call<VerificationAuthResponse>, t: Throwable) {
                reportError("auth/check/code", -1, body.toStringBody(), t.message.toString())
                _verificationAuthResponse.postValue(
                    VerificationAuthResponse(
                        false,
                        "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                        Date().time,
                        "",
                        480
                    )
                )
            }

            override fun onResponse(
                call: Call<VerificationAuthResponse>,
                response: Response<VerificationAuthResponse>
            ) {
                var verificationAuthResponse = response.body()
                if (response.code() != 200) {
                    val responseJson = makeErrorResponse(response)
                    verificationAuthResponse = VerificationAuthResponse(
                        false,
                        responseJson.getString(MESSAGE_KEY),
                        responseJson.getLong(TIMESTAMP_KEY),
                        "",
                        response.code()
                    )
                    reportError(
                        "auth/check/code",
                        response.code(),
                        body.toStringBody(),
                        responseJson.getString(MESSAGE_KEY)
                    )
                }
                _verificationAuthResponse.postValue(verificationAuthResponse)
            }
        })
    }

    /**
     * Needs both the stored token and the device id, along with the ids taken from the push. The
     * result goes to pushAuthenticationResponse, which carries only a success flag and a code.
     */
    suspend fun confirmPushAuthentication(cabinetId: String, userId: String, pushId: String, phone: String) = withContext(
        Dispatchers.IO){
        val token = sharedPreferences.getString("token", "")
        val deviceId = sharedPreferences.getString("device_id", "")
        val timestamp = Date().time

        val body = PushAuthenticationBody(
            auth_token = token!!,
            cabinet_id = cabinetId,
            user_id = userId,
            push_id = pushId,
            phone = phone,
            device_id = deviceId!!,
            timestamp = timestamp)
        val json = JSONObject(body.toString())
        val signature = json.getSha1("API_SIGNATURE_KEY_PLACEHOLDER")
        network.pushAuthentication(body, signature).enqueue(object : Callback<PushAuthenticationResponse> {
            override fun onFailure(call: Call<PushAuthenticationResponse>, t: Throwable) {
                reportError("auth/confirm/push/code", -1, body.toStringBody(), t.message.toString())
                _pushAuthenticationResponse.postValue(
                    PushAuthenticationResponse(
                        false,
                        480
                    )
                )
            }

            override fun onResponse(
                call: Call<PushAuthenticationResponse>,
                response: Response<PushAuthenticationResponse>
            ) {
                // The response body is never read here. A 200 always posts (true, 200), and any
                // other status posts (false, status).
                var pushAuthenticationResponse = PushAuthenticationResponse(
                    true,
                    200
                )
                if (response.code() != 200) {
                    // The error body is not parsed on this path, so the analytics report has an
                    // empty response message.
                    reportError(
                        "auth/confirm/push/code",
                        response.code(),
                        body.toStringBody(),
                        ""
                    )
                    pushAuthenticationResponse = PushAuthenticationResponse(
                        false,
                        response.code()
                    )
                }
                _pushAuthenticationResponse.postValue(pushAuthenticationResponse)
            }
        })
    }

    /**
     * Sends the stored token and the given push token to end the session. The result goes to
     * killVerificationAuthResponse.
     */
    suspend fun killAuth(pushToken: String) = withContext(Dispatchers.IO) {
        val token = sharedPreferences.getString("token", "")
        val timestamp = Date().time

        val body = KillVerificationAuthBody(
            auth_token = token!!,
            push_token = pushToken,
            timestamp = timestamp
        )
        val json = JSONObject(body.toString())
        val signature = json.getSha1("API_SIGNATURE_KEY_PLACEHOLDER")
        network.killAuth(body, signature).enqueue(object : Callback<KillVerificationAuthResponse> {
            override fun onFailure(call: Call<KillVerificationAuthResponse>, t: Throwable) {
                reportError("auth/kill", -1, body.toStringBody(), t.message.toString())
                _killVerificationAuthResponse.postValue(
                    KillVerificationAuthResponse(
                        success = false,
                        message = "Нет доступа к интернету. Проверьте подключение или попробуйте позже!",
                        code = 480,
                        timestamp = Date().time
                    )
                )
            }

            override fun onResponse(
                call: Call<KillVerificationAuthResponse>,
                response: Response<KillVerificationAuthResponse>
            ) {
                var killVerificationAuthResponse = response.body()
                if (response.code() != 200) {
                    val responseJson = makeErrorResponse(response)
                    killVerificationAuthResponse = KillVerificationAuthResponse(
                        success = false,
                        message = responseJson.getString(MESSAGE_KEY),
                        code = response.code(),
                        timestamp = responseJson.getLong(TIMESTAMP_KEY)
                    )
                    reportError(
                        "auth/kill",
                        response.code(),
                        body.toStringBody(),
                        responseJson.getString(MESSAGE_KEY)
                    )
                }
                _killVerificationAuthResponse.postValue(killVerificationAuthResponse)
            }
        })
    }

    companion object {
        @Volatile
        private var instance: AuthRepository? = null
        /**
         * Caps how many characters of an error body makeErrorResponse reads.
         */
        const val READER_BUFFER_SIZE = 4096
        const val MESSAGE_KEY = "message"
        const val TIMESTAMP_KEY = "timestamp"

        /**
         * Joins the file name, class name and method name of each frame with no separator, one
         * frame per line. A frame from file "A.kt", class "p.A", method "run" becomes
         * "A.ktp.Arun\n". A null file name appears as "null".
         */
        fun stackTraceToString(stackTrace: Array<StackTraceElement>): String {
            var stackTraceStr = ""
            for (i in stackTrace.indices) {
                stackTraceStr += stackTrace[i].fileName + stackTrace[i].className + stackTrace[i].methodName + "\n"
            }
            return stackTraceStr
        }

        /**
         * Creates the repository on the first call only. Later calls return that same object and
         * ignore their arguments until releaseRepository clears it.
         */
        fun getRepository(network: ApiInterface, sharedPreferences: SharedPreferences): AuthRepository {
            synchronized(this) {
                if (instance == null) {
                    instance = AuthRepository(network, sharedPreferences)
                }
                return instance!!
            }
        }

        /**
         * After this, the next getRepository call builds a new instance. Any earlier instance
         * keeps its own LiveData, so observers still attached to it receive nothing from the new
         * one.
         */
        fun releaseRepository() {
            synchronized(this) {
                instance = null
            }
        }
    }

    /**
     * Turns a failed response's error body into a JSONObject that always has "message" and
     * "timestamp" keys. Callers can then call getString and getLong on those keys without a
     * missing-key exception.
     */
    private fun <T> makeErrorResponse(response: Response<T>): JSONObject {
        var responseJSON: JSONObject
        val buffer = CharBuffer.allocate(READER_BUFFER_SIZE)
        // A single read fills at most READER_BUFFER_SIZE characters, and it may return fewer. Any
        // longer tail of the body is dropped. When errorBody() is null, nothing is read and the
        // buffer stays empty.
        response.errorBody()?.charStream()?.read(buffer)
        // flip sets the limit to the number of characters written and moves the position back to
        // zero, so the loop below reads exactly what was read in.
        buffer.flip()
        var errorStr = ""
        while (buffer.hasRemaining()) {
            errorStr += buffer.get()
        }
        // Bodies that are not JSON, including an empty string, throw here. That case is logged
        // with the stack trace, the raw body and the device id.
        try {
            responseJSON = JSONObject(errorStr)
        } catch (e: JSONException) {
            val deviceId = sharedPreferences.getString("device_id", "") ?: ""
            YandexMetrica.reportEvent(
                "JSON Ошибка",
                "{\"error\":\"${stackTraceToString(e.stackTrace)}\", \"errorBody\": \"$errorStr\", \"deviceId\": \"$deviceId\"}"
            )
            // The fallback already contains both keys, so the checks below leave its timestamp of
            // 1234 as it is rather than replacing it with the current time.
            responseJSON =
                JSONObject("{\"success\":false, \"message\":\"Ошибка при обращении к серверу\", \"timestamp\":1234}")
        }
        // A valid JSON body without these keys gets the generic message and the local time in
        // milliseconds. Existing values are left untouched, whatever their type.
        if (!responseJSON.has(MESSAGE_KEY)) responseJSON.put(MESSAGE_KEY, "Ошибка при обращении к серверу")
        if (!responseJSON.has(TIMESTAMP_KEY)) responseJSON.put(TIMESTAMP_KEY, Date().time)
        return responseJSON
    }

    /**
     * Sends one "Ошибка API" event per failure. The path, the status (-1 for transport failures),
     * the response message and the request body text are placed into the event's description
     * string.
     */
    private fun reportError(path: String, code: Int, requestBody: String, responseBody: String) {
        YandexMetrica.reportEvent(
            "Ошибка API",
            "{\"description\": \"path = $path, code = $code, response_message = #$responseBody#, request_body = #$requestBody#\"}")
    }
}
