// Stand-in for the MyTracker analytics SDK, which no registry here serves: it keeps what the app
// reports (set-up and events) in memory and prints it, so a run shows what is reported.
package com.my.tracker

import android.content.Context

object MyTracker {
    /** Everything tracked so far, one line each, in order. */
    @JvmStatic
    val tracked: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private fun track(line: String) {
        tracked.add(line)
        println("MyTracker: $line")
    }

    @JvmStatic
    fun initTracker(id: String, context: Context) = track("init $id")

    @JvmStatic
    fun flush() = track("flush")

    @JvmStatic
    fun trackEvent(name: String) = track("event $name")

    @JvmStatic
    fun trackEvent(name: String, params: Map<String, String?>?) = track("event $name $params")
}
