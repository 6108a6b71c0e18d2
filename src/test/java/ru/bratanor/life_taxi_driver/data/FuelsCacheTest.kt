/*
 * Runs FuelsRepository against a MockWebServer whose dispatcher answers both station endpoints and
 * counts requests per path, so each assertion can tell a network call from a local read. Each
 * service gets its own path prefix on the same server, so the counts stay apart. The test runs the
 * same sequence for each service: a plain read, a second plain read, a forced read, then a read
 * after the stored update time is pushed back. Each read resets the repository's LiveData and
 * idles the main looper until a result is posted.
 */
package ru.bratanor.life_taxi_driver.data

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.ApiServiceBenzuber
import ru.bratanor.life_taxi_driver.data.remote.ApiServiceFuelUp
import ru.bratanor.life_taxi_driver.data.repositories.FuelsRepository

/**
 * The station cache rule of FuelsRepository, for both services: stations are fetched when the
 * table is empty, older than 72 hours or a refresh is forced, and read from Room otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class FuelsCacheTest {

    private val server = MockWebServer()
    /**
     * Requests per encoded path. MockWebServer calls the dispatcher on its own threads, so the map
     * is a concurrent one. Because it is keyed by path, the FuelUp counts start from zero after
     * the Benzuber round.
     */
    private val hits = ConcurrentHashMap<String, Int>()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // A request without the expected apikey query parameter gets a 403 and is not
                // counted, so a 200 result also shows the key reached the URL.
                if (url.queryParameter("apikey") != API_KEY) return MockResponse().setResponseCode(403)
                // merge stores 1 for a new path and adds 1 otherwise: the first Benzuber call
                // gives 1 and the next gives 2.
                hits.merge(url.encodedPath, 1, Int::plus)
                return when (url.encodedPath) {
                    BENZUBER -> MockResponse().setBody(BENZUBER_STATIONS)
                    FUEL_UP -> MockResponse().setBody(FUEL_UP_STATIONS)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        System.setProperty("api.base.url", server.url("/crm/v2/").toString())
        System.setProperty("api.benzuber.base.url", server.url("/benzuber/v1/").toString())
        System.setProperty("api.fuelup.base.url", server.url("/fuelup/v2/").toString())
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun stationsAreFetchedWhenEmptyOldOrForcedAndReadFromRoomOtherwise() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // Built as the fuel screens build it.
        val repository = FuelsRepository.getRepository(
            ApiServiceBenzuber.retrofitApi, ApiServiceFuelUp.retrofitApi, ApiService.retrofitApi,
            getDatabase(app), prefs
        )
        // Each path is paired with the station ids its JSON body holds, in body order. The numeric
        // StationID 101 is expected back as the string "101".
        for ((path, ids) in listOf(BENZUBER to listOf("101", "102"), FUEL_UP to listOf("f-1"))) {
            fun stations(forceUpdate: Boolean = false): List<String> {
                // The LiveData must be cleared first because await returns as soon as the value is
                // non-null. Without this, the previous call's result would pass at once.
                repository.resetStationsList()
                runBlocking {
                    if (path == BENZUBER) repository.getStationsBz(API_KEY, forceUpdate)
                    else repository.getStationsFuelUp(API_KEY, forceUpdate)
                }
                val result = await(repository.stationsListDomain)
                assertEquals(200, result.code)
                return result.response!!.map { it.stationId }
            }
            assertEquals(ids, stations())
            assertEquals(1, hits[path])
            assertEquals(ids, stations())
            assertEquals("fresh cache is read from Room", 1, hits[path])
            assertEquals(ids, stations(forceUpdate = true))
            assertEquals(2, hits[path])
            // 73 hours back is one hour past the 72-hour limit. commit writes synchronously, so
            // the next read already sees the old timestamp.
            prefs.edit().putLong("last_update", System.currentTimeMillis() - 73 * HOUR).commit()
            assertEquals(ids, stations())
            assertEquals("a cache older than 72 hours is fetched again", 3, hits[path])
        }
    }

    /** Idles the main looper, where postValue lands, until the LiveData holds a result. */
    private fun <T> await(live: LiveData<T?>): T {
        // Allows ten seconds for the fetch, which may run off the main thread, to post its value.
        val deadline = System.currentTimeMillis() + 10_000
        while (live.value == null) {
            check(System.currentTimeMillis() < deadline) { "no result posted" }
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeping gives work on other threads time to finish before the next idle.
            Thread.sleep(10)
        }
        return live.value!!
    }

    private companion object {
        const val API_KEY = "test-key"
        /**
         * One hour in milliseconds: 3,600,000.
         */
        const val HOUR = 60 * 60 * 1000L
        const val BENZUBER = "/benzuber/v1/stations"
        const val FUEL_UP = "/fuelup/v2/station"
        /**
         * The second station has a fuel without a name and empty Columns, so a sparse entry is
         * parsed alongside a full one.
         */
        val BENZUBER_STATIONS = """[
            {"StationID":101,"Enable":true,"Postpay":false,"OrderBefore":true,"TakeBefore":false,
             "Name":"АЗС 1","City":"Москва","Address":"ул. Первая, 1",
             "Fuels":[{"id":"a95","marka":"АИ-95","name":"Бензин"}],
             "Location":{"Lat":55.75,"Lon":37.61},"Columns":{"1":{"Fuels":["a95"]}}},
            {"StationID":102,"Enable":true,"Postpay":false,"OrderBefore":false,"TakeBefore":false,
             "Name":"АЗС 2","City":"Москва","Address":"ул. Вторая, 2",
             "Fuels":[{"id":"dt","marka":"ДТ"}],
             "Location":{"Lat":55.76,"Lon":37.62},"Columns":{}}
        ]"""
        val FUEL_UP_STATIONS = """[
            {"Id":"f-1","Enable":true,"PostPay":false,"TakeOffBefore":false,"Name":"FuelUp 1",
             "Address":"ул. Третья, 3","Fuels":[{"id":"a92","name":"АИ-92"}],
             "Location":{"Lat":55.7,"Lon":37.5},"Columns":{"2":{"Fuels":["a92"]}}}
        ]"""
    }
}
