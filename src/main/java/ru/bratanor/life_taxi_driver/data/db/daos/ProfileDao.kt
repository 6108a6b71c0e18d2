/*
 * Reads and stores push token rows, keyed by the cabinetId and userId pair.
 */
package ru.bratanor.life_taxi_driver.data.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.bratanor.life_taxi_driver.data.db.models.PushToken

@Dao
interface ProfileDao {
    /**
     * Returns null when no row matches. If several rows match, Room returns the first.
     */
    @Query("SELECT * FROM push_token WHERE cabinetId = :cabinetId AND userId = :userId")
    fun getPushToken(cabinetId: String, userId: String): PushToken?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPushToken(pushToken: PushToken)
}
