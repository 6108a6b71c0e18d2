package ru.bratanor.life_taxi_driver

import com.google.gson.JsonObject
import stub.backend.BackendServer

/**
 * A copy of the driver with [phone] as the backend stand-in holds it now (signed_in, push_token,
 * parks…), read from its in-memory state.
 */
fun TestHost.driver(phone: String = PHONE): JsonObject {
    val state = BackendServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(backend)
    // Holds the state object's monitor while reading the driver list.
    return synchronized(state) {
        @Suppress("UNCHECKED_CAST")
        val drivers = state.javaClass.getMethod("getDrivers").invoke(state) as List<JsonObject>
        // Throws NoSuchElementException if no driver has this phone. The deep copy keeps the
        // caller's object apart from the live state.
        drivers.first { it.get("phone").asString == phone }.deepCopy()
    }
}
