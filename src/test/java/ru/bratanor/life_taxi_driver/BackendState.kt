package ru.bratanor.life_taxi_driver

import com.google.gson.JsonObject
import stub.backend.BackendServer

/** The backend stand-in's in-memory state and its driver with [phone]. */
private fun TestHost.stateAndDriver(phone: String): Pair<Any, JsonObject> {
    val state = BackendServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(backend)
    return synchronized(state) {
        @Suppress("UNCHECKED_CAST")
        val drivers = state.javaClass.getMethod("getDrivers").invoke(state) as List<JsonObject>
        state to drivers.first { it.get("phone").asString == phone }
    }
}

/**
 * A copy of the driver with [phone] as the backend stand-in holds it now (signed_in, push_token,
 * parks…), read from its in-memory state.
 */
fun TestHost.driver(phone: String = PHONE): JsonObject {
    val (state, driver) = stateAndDriver(phone)
    return synchronized(state) { driver.deepCopy() }
}

/**
 * Runs [body] while the stand-in holds the seeded driver's park at [index] as [change] leaves it
 * (the replies for that park carry the change), then puts the park's record back.
 */
fun <T> TestHost.withParkChanged(index: Int, change: (JsonObject) -> Unit, body: () -> T): T {
    val (state, driver) = stateAndDriver(PHONE)
    val parks = driver.getAsJsonArray("parks")
    val before = synchronized(state) { parks[index].deepCopy().also { change(parks[index].asJsonObject) } }
    try {
        return body()
    } finally {
        synchronized(state) { parks.set(index, before) }
    }
}
