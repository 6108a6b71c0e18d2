/*
 * Starts an asynchronous fetch of one station's structure; the callback keeps this object so it
 * can reach the repository.
 */
package ru.bratanor.life_taxi_driver.data.repositories

class AzsStructureBzLambda(val repository: FuelsRepository, private val stationId: String, private val apiKey: String) {
    operator fun invoke() {
        repository.networkBenzuber.fetchAzsStructureBenzuber(stationId, apiKey).enqueue(AzsStructureBzCallback(this))
    }
}
