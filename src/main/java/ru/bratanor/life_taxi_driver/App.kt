/*
 * Starts the analytics and download libraries when the app process starts. AppMetrica is activated
 * before activity auto-tracking is turned on, and MyTracker is initialised before its queued
 * events are flushed.
 */
package ru.bratanor.life_taxi_driver

import android.app.Application
import com.liulishuo.filedownloader.FileDownloader
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

private const val APP_METRICA_KEY = "YOUR_APP_METRICA_KEY"
private const val MY_TRACKER_ID = "YOUR_MY_TRACKER_ID"

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Auto-tracking on the next line relies on this activation having already run with the
        // key.
        YandexMetrica.activate(applicationContext, YandexMetricaConfig.newConfigBuilder(APP_METRICA_KEY).build())
        YandexMetrica.enableActivityAutoTracking(this)
        FileDownloader.setupOnApplicationOnCreate(this)
        MyTracker.initTracker(MY_TRACKER_ID, this)
        MyTracker.flush()
    }
}
