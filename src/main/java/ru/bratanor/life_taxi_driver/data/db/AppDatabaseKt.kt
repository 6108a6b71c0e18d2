/*
 * Lazily builds one process-wide Room database file named "AppDatabase" and registers the
 * migrations that upgrade the schema step by step from version 1 to 7. Both getDatabase functions
 * share the same lazily set instance. Steps 1→2 and 6→7 change nothing, and the other steps create
 * or recreate tables with raw SQL. No destructive fallback is set, so each upgrade must find a
 * continuous chain of steps.
 */
@file:JvmName("AppDatabaseKt")

package ru.bratanor.life_taxi_driver.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Every call takes the lock, even after initialisation. The application context is used so that
 * the instance does not hold on to an activity.
 */
fun getDatabase(context: Context): AppDatabase {
    synchronized(AppDatabase::class.java) {
        if (!::INSTANCE.isInitialized) {
            INSTANCE = Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "AppDatabase"
            )
                .addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7
                )
                .build()
        }
        return INSTANCE
    }
}

/**
 * Without this name, the extension would compile to the same static getDatabase(Context) signature
 * as the function above, and the JVM names would clash.
 */
@JvmName("getDatabaseOf")
fun Context.getDatabase(): AppDatabase = getDatabase(this)

/**
 * Written only inside the synchronized block above.
 */
private lateinit var INSTANCE: AppDatabase

/**
 * Even an empty step must be registered, or Room finds no path from version 1 and throws on
 * upgrade.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No schema changes in this version.
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // After migrating, Room checks this table against the PushToken entity, so the columns
        // must match its fields.
        database.execSQL("CREATE TABLE `push_token` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cabinetId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSaved` TINYINT(1) NOT NULL)")
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `fuel_info` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fuelId` TEXT NOT NULL, `fuelMarka` TEXT NOT NULL, `fuelName` TEXT, `stationId` INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE `station_info` (`stationId` INTEGER PRIMARY KEY NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `address` TEXT NOT NULL)")
        database.execSQL("CREATE TABLE `location_info` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` real NOT NULL, `lon` real NOT NULL, `stationId` INTEGER NOT NULL)")
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping the table discards any cached stations before the wider layout is created.
        database.execSQL("DROP TABLE station_info")
        database.execSQL("CREATE TABLE `station_info` (`stationId` INTEGER PRIMARY KEY NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `address` TEXT NOT NULL, `fuels` TEXT NOT NULL, `location` TEXT NOT NULL, `postpay` TINYINT(1) NOT NULL, `enable` TINYINT(1) NOT NULL, `orderBefore` TINYINT(1) NOT NULL, `takeBefore` TINYINT(1) NOT NULL)")
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Unlike station_info, the primary key here is TEXT.
        database.execSQL("CREATE TABLE `station_info_fuel_up` (`stationId` TEXT PRIMARY KEY NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `fuels` TEXT NOT NULL, `columns` TEXT NOT NULL, `location` TEXT NOT NULL, `postpay` TINYINT(1) NOT NULL, `enable` TINYINT(1) NOT NULL, `takeBefore` TINYINT(1) NOT NULL)")
    }
}

val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No schema changes in this version.
    }
}
