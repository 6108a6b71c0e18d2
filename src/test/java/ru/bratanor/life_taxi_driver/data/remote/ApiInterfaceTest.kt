/*
 * Sends authSendCode through the Retrofit interface to a MockWebServer and checks the recorded
 * request: its method, its path under the /crm/v2/ prefix, the sign header and the JSON body
 * fields. The signature is computed from the body's own JSON and then recomputed from the JSON the
 * server received, so both must agree.
 */
package ru.bratanor.life_taxi_driver.data.remote

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.life_taxi_driver.data.remote.models.AuthSendCodeBody
import ru.bratanor.life_taxi_driver.utils.getSha1

@RunWith(RobolectricTestRunner::class)
class ApiInterfaceTest {

    @Test
    fun sendCodeRequestCarriesItsBodyAndAVerifiableSignature() {
        val server = MockWebServer()
        // There is one queued reply. The call runs synchronously, so takeRequest finds the request
        // already recorded.
        server.enqueue(MockResponse().setBody("{\"success\":true,\"message\":\"Код отправлен\",\"timestamp\":1700000000,\"code\":200}"))
        server.start()
        System.setProperty("api.base.url", server.url("/crm/v2/").toString())

        // Built and signed as AuthRepository.sendAuthCode does.
        val body = AuthSendCodeBody(phone = "+7 (900) 123-45-67", device_id = "device-1", timestamp = 1700000000000)
        val sign = JSONObject(body.toString()).getSha1("API_SIGNATURE_KEY_PLACEHOLDER")
        val response = ApiService.retrofitApi.authSendCode(body, sign).execute()

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/crm/v2/auth/send/code", request.path)
        assertEquals(sign, request.getHeader("sign"))
        val sent = JSONObject(request.body.readUtf8())
        assertEquals("+7 (900) 123-45-67", sent.getString("phone"))
        assertEquals("device-1", sent.getString("device_id"))
        // app_id is not passed to the constructor, so it comes from AuthSendCodeBody's default.
        assertEquals("lifetaxi", sent.getString("app_id"))
        assertEquals(1700000000000, sent.getLong("timestamp"))
        // The server can check the signature against exactly the JSON it received.
        assertEquals(sign, getSha1(sent, "API_SIGNATURE_KEY_PLACEHOLDER"))
        assertTrue(response.body()!!.success)
        server.shutdown()
    }
}
