/*
 * Drives UserRepository.getParksList through Retrofit against one shared MockWebServer and reads
 * the ParksListResponse the repository posts to its LiveData. Each test sets its reply and calls
 * parksListAfter, which stores a token, resets the LiveData, runs the call and idles the main
 * looper until a value appears. A success, an HTTP error and a dropped connection all end up in
 * the same response type, told apart by success, message and code.
 */
package ru.bratanor.life_taxi_driver.data.repositories

import android.content.Context
import android.os.Looper
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.ParksListResponse

/**
 * The parks list call as ParksListViewModel makes it, against a MockWebServer: the shared rules
 * for a 200 reply, an error reply and a transport failure.
 */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    /**
     * The server is held in the companion, so it starts once for the class, when first touched,
     * and all tests share it.
     */
    companion object {
        // Every request gets the reply the running test set, retries included.
        var reply = MockResponse()
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = reply
            }
            // Port 0 lets the system pick a free port. The base URL uses the same literal address,
            // not a host name.
            start(InetAddress.getByName("127.0.0.1"), 0)
            System.setProperty("api.base.url", "http://127.0.0.1:$port/crm/v2/")
        }
    }

    private fun parksListAfter(response: MockResponse): ParksListResponse {
        reply = response
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // The stored token is what the request body must carry as auth_token.
        prefs.edit().putString("token", "driver-token").commit()
        val repository = UserRepository.getRepository(ApiService.retrofitApi, getDatabase(app), prefs)
        repository.resetParksList()
        runBlocking { repository.getParksList() }
        val deadline = System.currentTimeMillis() + 10_000
        // Nothing is checked here: after ten seconds the loop just stops, and the !! below fails
        // if nothing was posted.
        while (repository.parksListResponse.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return repository.parksListResponse.value!!
    }

    @Test
    fun okReplyIsPostedAsParsed() {
        val result = parksListAfter(MockResponse().setBody("""{"success":true,"message":"","total":1,"cabinets":[
            {"cabinet_id":"7","cabinet_name":"Парк Север","user_id":"42","user_name":"Иван","user_role_name":"Водитель",
            "user_photo":"","domain":"north","status":1,"balance":"1500.50"}],"timestamp":1700000000000,"code":200}"""))

        assertTrue(result.success)
        assertEquals("Парк Север", result.cabinets!!.single().cabinet_name)
        assertEquals("1500.50", result.cabinets!!.single().balance)
        val request = server.takeRequest()
        assertEquals("/crm/v2/user/get/cabinets", request.path)
        assertTrue(request.body.readUtf8().contains("\"auth_token\":\"driver-token\""))
        // 40 lowercase hex characters is the length of a SHA-1 digest written in hex.
        assertTrue(request.getHeader("sign")!!.matches(Regex("[0-9a-f]{40}")))
    }

    @Test
    fun errorReplyIsPostedWithItsMessageTimestampAndCode() {
        // For a non-2xx reply, the message and timestamp come from the error body and the code
        // comes from the HTTP status, here 403.
        val result = parksListAfter(MockResponse().setResponseCode(403)
            .setBody("""{"success":false,"message":"Доступ запрещён","timestamp":1700000000123}"""))

        assertFalse(result.success)
        assertEquals("Доступ запрещён", result.message)
        assertEquals(1700000000123, result.timestamp)
        assertEquals(403, result.code)
    }

    @Test
    fun transportFailureIsPostedAsNoConnection() {
        // The server closes the socket after reading the request, so the call fails in transport.
        // The repository then posts its fixed no-connection message with code 480.
        val result = parksListAfter(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST))

        assertFalse(result.success)
        assertEquals("Нет доступа к интернету. Проверьте подключение или попробуйте позже!", result.message)
        assertEquals(480, result.code)
    }
}
