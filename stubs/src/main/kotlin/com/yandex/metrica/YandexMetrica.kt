// Stand-in for the AppMetrica analytics SDK, which no registry here serves: it keeps what the app
// reports (activation, events, profile) in memory and prints it, so a run shows what is reported.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import com.yandex.metrica.profile.UserProfile

object YandexMetrica {
    /** Everything reported so far, one line each, in order. */
    @JvmStatic
    val reported: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private fun report(line: String) {
        reported.add(line)
        println("AppMetrica: $line")
    }

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) = report("activate ${config.apiKey}")

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) = report("activity auto-tracking")

    @JvmStatic
    fun reportEvent(name: String) = report("event $name")

    @JvmStatic
    fun reportEvent(name: String, json: String?) = report("event $name $json")

    @JvmStatic
    fun setUserProfileID(id: String?) = report("profile id $id")

    @JvmStatic
    fun reportUserProfile(profile: UserProfile) = report("profile ${profile.attributes}")
}
