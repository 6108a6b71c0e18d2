/*
 * Declares the Room database with its eight entity tables and four DAOs. Room generates the
 * implementation, which is built once through getDatabase. The version number here must equal the
 * last target of the migration chain registered there.
 */
package ru.bratanor.life_taxi_driver.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.bratanor.life_taxi_driver.data.db.daos.BenzuberDao
import ru.bratanor.life_taxi_driver.data.db.daos.FuelUpDao
import ru.bratanor.life_taxi_driver.data.db.daos.ProfileDao
import ru.bratanor.life_taxi_driver.data.db.daos.RequisiteDao
import ru.bratanor.life_taxi_driver.data.db.models.BankAccount
import ru.bratanor.life_taxi_driver.data.db.models.BankCard
import ru.bratanor.life_taxi_driver.data.db.models.PushToken
import ru.bratanor.life_taxi_driver.data.db.models.QiwiCard
import ru.bratanor.life_taxi_driver.data.db.models.benzuber.FuelDb
import ru.bratanor.life_taxi_driver.data.db.models.benzuber.LocationDb
import ru.bratanor.life_taxi_driver.data.db.models.benzuber.StationDb
import ru.bratanor.life_taxi_driver.data.db.models.fuel_up.StationDbFuelUp

/**
 * Because exportSchema is false, no schema file is written. Any change to these entities needs a
 * version bump and a matching Migration.
 */
@Database(
    entities = [
        BankAccount::class,
        BankCard::class,
        QiwiCard::class,
        PushToken::class,
        FuelDb::class,
        StationDb::class,
        LocationDb::class,
        StationDbFuelUp::class
    ],
    version = 7,
    exportSchema = false
)
/**
 * Callers obtain the single instance from getDatabase rather than constructing this class.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getRequisiteDao(): RequisiteDao
    abstract fun getProfileDao(): ProfileDao
    abstract fun getBenzuberDao(): BenzuberDao
    abstract fun getFuelUpDao(): FuelUpDao
}
